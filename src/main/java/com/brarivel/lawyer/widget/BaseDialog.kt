/*
 * Abstract AlertDialog base that inflates the given layout once, passes it to setView and then to
 * the subclass's initView, all during construction. After show it sets a window animation and
 * sizes the window to 80% of screen width with wrap-content height, unless useDefaultLayout(false)
 * was called first.
 */
package com.brarivel.lawyer.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import com.brarivel.lawyer.R
import com.brarivel.lawyer.utils.Util

/**
 * 对话框基类
 * 1.默认使用 MyDialogStyle 主题，传入null 时同样使用默认主题
 * 2.默认在show 之后设置动画，宽度为屏幕的80%，高度为WRAP_CONTENT，可通过useDefaultLayout(false) 关闭
 */
abstract class BaseDialog(context: Context, @LayoutRes layoutId: Int,  @StyleRes theme: Int? = R.style.MyDialogStyle) : AlertDialog(context, theme ?: R.style.MyDialogStyle) {

    /**
     * Inflated with a null parent, so layout params on the layout's root are ignored; the window
     * size set in show decides the width.
     */
    var mRoot: View = LayoutInflater.from(context).inflate(layoutId, null)
    private var useDefaultLayout: Boolean = true

    init {
        setView(mRoot)
        // Runs inside the base constructor, before subclass property initializers, so subclass
        // fields with inline values are not yet assigned when initView runs.
        initView(mRoot)
    }

    /**
     * The if below guards only the window block, which must come after super.show() for setLayout
     * to take effect.
     */
    override fun show() {
        super.show()
        //设置宽高，需要在show 之后
        if(useDefaultLayout)
        window?.apply {
            setWindowAnimations(R.style.ShareDialogAnim)
            val width = (Util.getScreenWidth()*0.8).toInt()
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            setLayout(width, height)
        }

    }

    /**
     * The flag is only read in show, so it must be set before show is called.
     */
    fun useDefaultLayout(use: Boolean) {
        useDefaultLayout = use
    }

    abstract fun initView(root: View)

    fun getContentView(): View {
        return mRoot
    }
}
