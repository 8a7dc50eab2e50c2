/*
 * Click listener that passes a click to onClickEvent only if more than 800 ms have passed since
 * the last passed click, across all implementers.
 */
package com.brarivel.lawyer

import android.os.SystemClock
import android.view.View

/**
 *修复不可预料的重复点击问题
 */

interface OnClickEvent : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = SystemClock.uptimeMillis()
        if (currentTime - firstTime > 800) {
            onClickEvent(v)
            firstTime = currentTime
        }
    }

    fun onClickEvent(v: View)
}
