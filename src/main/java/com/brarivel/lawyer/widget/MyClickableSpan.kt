/*
 * Clickable span that runs a lambda on tap and draws its text without underline, in the colour
 * from setColor or in a red resource when that colour is 0. setColor returns the span, so it can
 * be chained.
 */
package com.brarivel.lawyer.widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.brarivel.lawyer.R
import com.brarivel.lawyer.colorRes

/**
 * 可点击的文字Span，未设置颜色时默认为红色，无下划线
 */

class MyClickableSpan(var click: () -> Unit):ClickableSpan() {
    /**
     * 0 means unset, so fully transparent black can't be chosen.
     */
    private var  mColor:Int  =0
    override fun onClick(widget: View) {
        click()
        if (widget is TextView) {
            // Makes the tap highlight on the hosting TextView transparent.
            widget.highlightColor=colorRes(R.color.transparency)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        if (mColor!=0){
            ds.color=mColor
        }else{
            ds.color= colorRes(R.color.red_E62129)
        }
        ds.isUnderlineText=false
    }
    fun setColor(color:Int):MyClickableSpan{
        mColor=color
        return this
    }
}
