package com.brarivel.lawyer.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A single-line TextView that always reports itself focused, so a marquee ellipsize keeps running
 * without the view taking focus.
 */
public class FocusTextView extends AppCompatTextView {

    public FocusTextView(Context context) {
        this(context, null);
    }

    public FocusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
