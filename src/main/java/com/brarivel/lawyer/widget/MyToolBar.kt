/*
 * Builds the title bar once, during construction. The binding is inflated into this FrameLayout
 * first; then the init block reads every MyToolBar attribute from one TypedArray and hands each
 * slot to a helper that sets its content and its visibility together. After construction only the
 * centre title can change, through setCenterTitle; the other slots keep what the attributes gave
 * them.
 */
package com.brarivel.lawyer.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brarivel.lawyer.R
import com.brarivel.lawyer.databinding.BaseTitleBinding

/**
 * Title bar built from R.layout.base_title and set up from the MyToolBar attributes. ivLeft is the
 * back button that BaseActivity wires up. Image and end-text slots without a value stay hidden; the
 * shadow line shows only with tb_show_shadow true.
 */
class MyToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Declared above init because Kotlin runs initializers and init blocks in order, and the init
     * block reads bind.
     */
    private val bind = BaseTitleBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MyToolBar)
        a.getString(R.styleable.MyToolBar_tb_title_text)?.let { bind.tvTitle.text = it }
        if (a.hasValue(R.styleable.MyToolBar_tb_title_color)) {
            // Guarded by hasValue so a missing attribute keeps the layout's own colour instead of
            // colour 0.
            bind.tvTitle.setTextColor(a.getColor(R.styleable.MyToolBar_tb_title_color, 0))
        }
        if (a.hasValue(R.styleable.MyToolBar_tb_title_size)) {
            // getDimension already returns pixels, so the size is applied as PX to avoid scaling
            // it a second time.
            bind.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.MyToolBar_tb_title_size, 0f))
        }
        a.getDrawable(R.styleable.MyToolBar_tb_start_icon)?.let { bind.ivLeft.setImageDrawable(it) }
        bind.ivLeft.visibility = if (a.getBoolean(R.styleable.MyToolBar_tb_start_icon_show, true)) VISIBLE else GONE
        image(bind.ivImage1, a.getDrawable(R.styleable.MyToolBar_tb_image1))
        image(bind.ivImage2, a.getDrawable(R.styleable.MyToolBar_tb_image2))
        endText(bind.tvRight1, a, R.styleable.MyToolBar_tb_end_textview1_txt,
            R.styleable.MyToolBar_tb_end_textview1_color, R.styleable.MyToolBar_tb_end_textview1_icon)
        endText(bind.tvRight2, a, R.styleable.MyToolBar_tb_end_textview2_txt,
            R.styleable.MyToolBar_tb_end_textview2_color, R.styleable.MyToolBar_tb_end_textview2_icon)
        bind.shadowLine.visibility = if (a.getBoolean(R.styleable.MyToolBar_tb_show_shadow, false)) VISIBLE else GONE
        // Every read happens above, since the array is released here.
        a.recycle()
    }

    private fun image(view: ImageView, drawable: Drawable?) {
        view.setImageDrawable(drawable)
        view.visibility = if (drawable == null) GONE else VISIBLE
    }

    /**
     * The icon sits before the text. The slot shows when it has a text or an icon.
     */
    private fun endText(view: TextView, a: TypedArray, txt: Int, color: Int, icon: Int) {
        val text = a.getString(txt)
        val drawable = a.getDrawable(icon)
        view.text = text
        if (a.hasValue(color)) view.setTextColor(a.getColor(color, 0))
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        // For example, an icon with no text still shows the slot, with the icon alone.
        view.visibility = if (text == null && drawable == null) GONE else VISIBLE
    }

    fun setCenterTitle(title: String) {
        bind.tvTitle.text = title
    }
}
