/*
 * NestedScrollView that takes over upward vertical drags from its children until its content
 * reaches the bottom, and that can refuse touch scrolling. onInterceptTouchEvent stores the down
 * point, then on each move claims the gesture if the finger moved up more than sideways and the
 * bottom isn't reached. onTouchEvent drops all events when scrolling is disabled.
 */
package com.brarivel.lawyer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class MyNestedScrollView : NestedScrollView {
    private var mStartX = 0f
    private var mStartY = 0f
    private var canScroll = true //是否可以滑动
    private var interceptEvent = true //是否截取事件

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * Read only in onTouchEvent; interception in onInterceptTouchEvent is not affected.
     */
    fun enableScroll(enable: Boolean) {
        canScroll = enable
    }

    //设置是否截取事件
    fun isIntercept(intercept: Boolean) {
        interceptEvent = intercept
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // NestedScrollView hosts a single child, whose full height is compared with the scroll
        // offset below.
        val childHeight =
            getChildAt(0).height //获得子View的高度

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录下点击坐标
                mStartX = ev.x
                mStartY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                // 向上滑动且以竖直方向为主
                if (mStartY > y && Math.abs(y - mStartY) > Math.abs(x - mStartX)) {
                    // At the bottom, child height minus scrollY equals the view height; for
                    // example, child 2000, view 800 and scrollY 1200 match, so the base class
                    // decides.
                    if (childHeight - scrollY == height) {
                        //当滑动到底端，把拦截交给系统处理
                        return super.onInterceptTouchEvent(ev)
                    } else {
                        // 拦截触摸事件，触发手势处理
                        return true
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Returning false while disabled makes the view ignore drags and flings from its own touches.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        //不可滑动时不处理触摸事件
        return if (canScroll) {
            super.onTouchEvent(ev)
        } else false
    }
}
