/*
 * Inflates the given layout once during construction, sets it as the AlertDialog's content and
 * hands it to the subclass hook initView. When the dialog is shown, unless a subclass has turned
 * the default off, it applies a shared window animation and sizes the window to 80% of the screen
 * width with content height.
 */
package com.brarivel.lawyer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import com.brarivel.lawyer.R
import com.brarivel.lawyer.utils.Util

/**
 * 基类Dialog
 * 所有Dialog统一大小
 * 所有Dialog统一样式 {@link R#style#MyDialogStyle}
 * 所有Dialog统一设置了动画 {@link R#style#ShareDialogAnim}
 */
abstract class BaseDialog(
    context: Context, @LayoutRes layoutId: Int,
    style: Int? = null
) : AlertDialog(context, style ?: R.style.MyDialogStyle) {
    lateinit var mRoot: View
    /**
     * Declared above the init block, so it is already true when initView runs; a subclass calling
     * useDefaultLayout(false) from initView keeps that value.
     */
    private var useDefaultLayout: Boolean = true

    init {
        mRoot = LayoutInflater.from(context).inflate(layoutId, null)
        setView(mRoot)
        // Runs inside the base constructor, before any subclass property initializers, so subclass
        // fields set here must not also have initializers, which would overwrite them afterwards.
        initView(mRoot)
    }

    abstract fun initView(root: View)

    override fun show() {
        super.show()
        // Window settings are applied after super.show(). Example: a 1080 px wide screen gives a
        // 864 px wide window.
        if (useDefaultLayout) {
            window?.apply {
                setWindowAnimations(R.style.ShareDialogAnim)
                setLayout((Util.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    fun useDefaultLayout(use: Boolean) {
        this.useDefaultLayout = use
    }

    fun getContentView(): View {
        return mRoot
    }
}
