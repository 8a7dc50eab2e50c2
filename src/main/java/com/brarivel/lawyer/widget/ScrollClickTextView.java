/*
 * Rotates through a list of text entries one at a time, animating each change, and reports taps on
 * the shown entry to a listener. setData stores the list, shows its first entry and starts a
 * main-thread handler loop that advances a shared position index and reschedules itself. Detaching
 * from the window stops that loop. Each child view built by makeView reads the same position when
 * clicked, so the listener gets the index and entry last set on screen.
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
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.brarivel.lawyer.R;
import com.brarivel.lawyer.utils.Util;

import java.util.ArrayList;

public class ScrollClickTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Identifies the self-rescheduling message; removing it is how this code stops the cycle.
     */
    private final int AUTOSCROLL = 100;
    private ArrayList<CharSequence> txtArray = new ArrayList<>();
    private Context context;
    private Handler handler;
    private int position = 0;
    private boolean enableHorizontalScroll = true;
    /**
     * Milliseconds between entries. The handler waits delayTime plus deltaTime, which with these
     * defaults is 4000 + 0 = 4000 ms.
     */
    private int delayTime = 4000;
    private int deltaTime = 0;
    private OnClickTextListener mOnClickTextListener;

    public ScrollClickTextView(Context context) {
        this(context, null);
    }

    public ScrollClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Cycles to the next entry and reschedules itself
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Wraps past the end: with three entries, position 2 becomes 3 and is reset to 0,
                // so the first entry shows again.
                position++;
                if (position >= txtArray.size()) {
                    position = 0;
                }
                ScrollClickTextView.this.setText(txtArray.get(position));
                this.sendEmptyMessageDelayed(AUTOSCROLL, delayTime + deltaTime);
            }
        };
        handler.removeMessages(AUTOSCROLL);
        setInAnimation(context, R.anim.window_bottom_in);
        setOutAnimation(context, R.anim.window_top_out);
        // Context must be stored before this call, because setFactory builds the switcher's child
        // views through makeView, which reads it.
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
        MySpannableTextView t = new MySpannableTextView(context);
        t.setTextColor(ContextCompat.getColor(context, R.color.black));
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        t.setSingleLine(true);
        t.setGravity(Gravity.CENTER_VERTICAL);

        t.setEllipsize(TextUtils.TruncateAt.END);

        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check keeps a stale position from reading past the end of the list.
                if (mOnClickTextListener != null && position < txtArray.size()) {
                    mOnClickTextListener.onClick(position, txtArray.get(position));
                }
            }
        });
        LinkTouchMovementMethod linkTouchMovementMethod = new LinkTouchMovementMethod();
        t.setLinkTouchMovementMethod(linkTouchMovementMethod);
        t.setMovementMethod(linkTouchMovementMethod);

        return t;
    }


    /**
     * A null or empty list is ignored, leaving any earlier list and its running cycle in place.
     * Otherwise the passed list itself, not a copy, becomes the source, so later edits by the
     * caller show up in the rotation.
     */
    public void setData(ArrayList<CharSequence> strs) {
        if (strs != null && strs.size() != 0) {
            txtArray = strs;
            position = 0;
            this.setText(strs.get(0));
            // Clearing pending messages first means repeated calls never leave two cycles running
            // at once.
            handler.removeMessages(AUTOSCROLL);
            handler.sendEmptyMessageDelayed(AUTOSCROLL, delayTime);
        }
    }


    public void setEnableHorizontalScroll(boolean enable) {
        enableHorizontalScroll = enable;
    }

    public int getCurrentPosition() {
        return position;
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
        // Without this, the handler would keep posting to itself after the view is gone. Attaching
        // again does not restart the cycle, so setData must be called again.
        handler.removeMessages(AUTOSCROLL);
        context = null;
    }
}
