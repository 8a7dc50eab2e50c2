package com.brarivel.lawyer.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Claims only touches that land on a ClickableSpan, which is clicked on ACTION_UP. Other touches
 * return false, so MySpannableTextView passes them on to the view's own click handling.
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return false;
        }
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        if (spans.length == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            spans[0].onClick(widget);
        }
        return true;
    }
}
