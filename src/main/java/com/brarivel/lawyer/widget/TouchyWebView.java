/*
 * Extends the SDK's WebView so that touches on it are not taken over by scrolling parent views.
 */
package com.brarivel.lawyer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.smtt.sdk.WebView;

public class TouchyWebView extends WebView {
    public TouchyWebView(Context context) {
        super(context);
    }

    public TouchyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Asking on every event, before the WebView handles it, keeps ancestors from intercepting
        // the rest of the gesture.
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }
}
