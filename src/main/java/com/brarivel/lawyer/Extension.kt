/*
 * Kotlin helpers for Android views: click handlers that drop repeated taps, dp/px conversion,
 * Glide image loading, color lookup, visibility toggles and finishing refresh-layout states. The
 * tap filters keep their timing in file-level timestamps, so views that use the same filter share
 * one window.
 */
package com.brarivel.lawyer

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.brarivel.lawyer.utils.Util
import com.scwang.smart.refresh.layout.api.RefreshLayout

private var lastTime: Long = 0
/**
 * With noDouble, the view becomes unclickable before block runs and is re-enabled 500 ms later
 * through a post to its message queue, so taps in that window are ignored.
 */
fun View.click(block: () -> Unit, noDouble: Boolean = true) {
    setOnClickListener {
        if (noDouble){
            isClickable = false
            postDelayed({ isClickable = true }, 500)
        }
        block()
    }
}

fun View.click(block: () -> Unit) = click(block, true)

@JvmName("clickView")
fun click(view: View, block: () -> Unit) = view.click(block)

/**
 * Read and written by OnClickEvent.onClick to space out clicks across every listener of that type.
 */
var firstTime = 0L

var lastedTime = 0L



/**
 * Multiplies by the system density and truncates, e.g. 10 at density 2.75 gives 27.
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun ImageView.head(url: String?) {
    Glide.with(Util.context).load(url).error(R.mipmap.ic_default_head2).into(this)
}

fun colorRes(res: Int) = ContextCompat.getColor(Util.context, res)  //获取color

fun colorListRes(res: Int) = ContextCompat.getColorStateList(Util.context, res)  //获取colorList

fun View.clickEvent(click: OnClickEvent) {
    setOnClickListener(click)
}

fun find(view: View, id : Int): View {
    return view.findViewById(id)
}


fun ImageView.srcLarge(url : String?){  //加载大图
    Glide.with(this.context).load(url).into(this)
}

/**
 * Only Exception subclasses are caught and turned into fallback; an Error still propagates.
 */
fun <T> tryCatch(block: () -> T, fallback: T): T = try {
    block()
} catch (e: Exception) {
    e.printStackTrace()
    fallback
}

fun setVisibility(view: Array<View>, visible: Boolean) {
    view.forEach {
        it.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

fun setVisibility(view: View?, visible: Boolean) {
    view?.run {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/**
 * isRefresh chooses between ending a refresh and ending a load-more; hasMore false ends it in the
 * no-more-data state.
 */
fun RefreshLayout.completed(isRefresh: Boolean, hasMore: Boolean) {
    if (isRefresh) if (hasMore) {
        finishRefresh()
    } else {
        finishRefreshWithNoMoreData()
    } else if (hasMore) {
        finishLoadMore()
    } else {
        finishLoadMoreWithNoMoreData()
    }
}


/**
 * The view stays unclickable after the first tap, since this listener never sets it back.
 */
inline fun <R> View.onceClick(
    crossinline block: () -> Unit,
    crossinline then: () -> R
) {
    setOnClickListener {
        isClickable = false
        block()
        then()
    }
}

/**
 * Divides and truncates, so a toPx then toDp round trip can come back one lower.
 */
fun Int.toDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()


fun Drawable.setSize(w: Int, h: Int):Drawable{
    setBounds(0, 0, w, h)
    return this
}

/**
 * Returns true within 500 ms of the last accepted call; a rejected call leaves lastedTime alone,
 * so the window counts from the last accepted call.
 */
fun  checkIsFast(): Boolean {
    val now = SystemClock.uptimeMillis()
    var value = false
    if (now - lastedTime < 500) {
        value = true
        Util.log("您点击的太快了")
    } else {
        lastedTime = now
    }
    return value
}

/**
 * lastTime is a single file-level value, so an accepted click on any view using singleClick blocks
 * all such views for 500 ms.
 */
fun View.singleClick(block: (View) -> Unit) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastTime > 500) {
            lastTime = currentTime
            block(this)
        }

    }
}
