package com.brarivel.lawyer.widget;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose link spans and plain text take separate taps: a touch on a span goes to the
 * LinkTouchMovementMethod only, any other touch to the view's own click listener.
 */
public class MySpannableTextView extends AppCompatTextView {

    private LinkTouchMovementMethod mLinkTouchMovementMethod;

    public MySpannableTextView(Context context) {
        super(context);
    }

    public MySpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLinkTouchMovementMethod(LinkTouchMovementMethod method) {
        mLinkTouchMovementMethod = method;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLinkTouchMovementMethod != null && getText() instanceof Spannable
                && mLinkTouchMovementMethod.onTouchEvent(this, (Spannable) getText(), event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
