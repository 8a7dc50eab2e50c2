/*
 * Shows a list of text entries one at a time in a switcher, sliding each new entry in on a timer,
 * and reports taps to a listener. setData stores the list, shows the first entry and starts a
 * main-thread handler that bumps a shared position, shows that entry and posts itself again. The
 * click handler on each child view reads that same position. Detaching from the window removes the
 * pending message and so ends the rotation.
 */
package com.brarivel.lawyer.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.brarivel.lawyer.R;
import com.brarivel.lawyer.utils.Util;

import java.util.ArrayList;

public class ScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Removing this message from the handler is the only way the rotation stops.
     */
    private final int AUTOSCROLL = 100;
    private ArrayList<CharSequence> txtArray = new ArrayList<>();
    private Context context;
    private Handler handler;
    private int position = 0;
    /**
     * Gap between entries in milliseconds; each later step waits delayTime + deltaTime, 4000 + 0 =
     * 4000 ms by default.
     */
    private int delayTime = 4000;
    private int deltaTime = 0;
    private OnClickTextListener mOnClickTextListener;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Cycles to the next entry and reschedules itself
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Example: with two entries, position 1 becomes 2, fails the size check and
                // returns to 0.
                position++;
                if (position >= txtArray.size()) {
                    position = 0;
                }
                ScrollTextView.this.setText(txtArray.get(position));
                this.sendEmptyMessageDelayed(AUTOSCROLL, delayTime + deltaTime);
            }
        };
        handler.removeMessages(AUTOSCROLL);
        setInAnimation(context, R.anim.window_bottom_in);
        setOutAnimation(context, R.anim.window_top_out);
        // Runs makeView to build the switcher's children, which is why context is assigned above
        // first.
        setFactory(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void setText(CharSequence text) {
        super.setText(text);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public View makeView() {
        TextView t = new FocusTextView(context);
        t.setTextColor(ContextCompat.getColor(context, R.color.black));
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        // A limit of -1 repeats the marquee without end.
        t.setMarqueeRepeatLimit(-1);
        t.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks position against the list size before reading, so a stale index cannot go
                // out of range.
                if (mOnClickTextListener != null && position < txtArray.size()) {
                    mOnClickTextListener.onClick(position, txtArray.get(position));
                }
            }
        });

        return t;
    }


    /**
     * Null or empty input changes nothing. Any other list is kept by reference, its first entry is
     * shown at once, and the rotation restarts after delayTime.
     */
    public void setData(ArrayList<CharSequence> strs) {
        if (strs != null && strs.size() != 0) {
            txtArray = strs;
            position = 0;
            this.setText(strs.get(0));
            handler.removeMessages(AUTOSCROLL);
            handler.sendEmptyMessageDelayed(AUTOSCROLL, delayTime);
        }
    }


    public void setOnClickTextListener(OnClickTextListener mOnClickTextListener) {
        this.mOnClickTextListener = mOnClickTextListener;
    }

    public interface OnClickTextListener {
        void onClick(int index, CharSequence mCharSequence);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Util.log("ScrollTextView onDetachedFromWindow");
        // Stops the self-posting loop. Reattaching does not resume it; setData has to be called
        // again.
        handler.removeMessages(AUTOSCROLL);
        context = null;
    }
}
