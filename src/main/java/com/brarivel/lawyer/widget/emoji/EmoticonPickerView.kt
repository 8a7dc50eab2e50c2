/*
 * Builds its one grid of emoji lazily. The first show call creates a seven-column GridView and a
 * one-page PagerAdapter on scrPlugin; later calls only swap the listener. The grid's click handler
 * reads the listener field at click time, so the latest show call decides where picks go, and null
 * silences them. Each cell draws its key with TextDrawable rather than an image resource.
 */
package com.brarivel.lawyer.widget.emoji

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.brarivel.lawyer.databinding.NimEmojiItemBinding
import com.brarivel.lawyer.databinding.NimEmojiLayoutBinding

/**
 * Emoji panel: one page of unicode emoji in nim_emoji_item cells, ending with a delete key that is
 * reported as "/DEL". show(listener) fills the page on first use and sets where picks go.
 */
class EmoticonPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val bind = NimEmojiLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: IEmoticonSelectedListener? = null

    fun show(listener: IEmoticonSelectedListener?) {
        this.listener = listener
        // A set adapter marks the page as built, so repeat calls keep the same grid.
        if (bind.scrPlugin.adapter != null) return
        // Paint sizes are in pixels, so 24 sp is converted here.
        val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24f, resources.displayMetrics)
        val grid = GridView(context).apply {
            // The 21 keys fill three rows of seven.
            numColumns = 7
            adapter = object : BaseAdapter() {
                override fun getCount() = KEYS.size
                override fun getItem(position: Int) = KEYS[position]
                override fun getItemId(position: Int) = position.toLong()
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val item = if (convertView == null) {
                        NimEmojiItemBinding.inflate(LayoutInflater.from(context), parent, false)
                    } else {
                        NimEmojiItemBinding.bind(convertView)
                    }
                    val key = KEYS[position]
                    // The delete key is drawn as a backspace glyph, while its description and its
                    // reported key stay "/DEL".
                    item.imgEmoji.setImageDrawable(TextDrawable(if (key == DEL) "⌫" else key, textSize))
                    item.imgEmoji.contentDescription = key
                    return item.root
                }
            }
            setOnItemClickListener { _, _, position, _ -> this@EmoticonPickerView.listener?.onEmojiSelected(KEYS[position]) }
        }
        bind.scrPlugin.adapter = object : PagerAdapter() {
            override fun getCount() = 1
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            // The single page is the same grid instance each time it is instantiated.
            override fun instantiateItem(container: ViewGroup, position: Int): Any = grid.also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
    }

    /**
     * Draws a short text centred in its bounds, so an ImageView cell can show an emoji.
     */
    private class TextDrawable(private val text: String, size: Float) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = size
            textAlign = Paint.Align.CENTER
        }

        override fun draw(canvas: Canvas) {
            // drawText places the baseline at y and ascent is negative, so with ascent -22 and
            // descent 6 the baseline moves 8 px below the centre, which centres the glyph.
            canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint)
        }

        /**
         * A 72 px text gets a 90 px drawable, leaving room around the glyph.
         */
        override fun getIntrinsicWidth() = (paint.textSize * 1.25f).toInt()

        override fun getIntrinsicHeight() = (paint.textSize * 1.25f).toInt()

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        /**
         * Translucent because only the glyph's pixels are painted.
         */
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }

    companion object {
        private const val DEL = "/DEL"
        private val KEYS = arrayOf(
            "😀", "😁", "😂", "😊", "😍", "😘", "😎", "🤔", "😅", "😭", "😡", "😱", "😴",
            "👍", "👎", "👏", "🙏", "💪", "🌹", "❤", DEL
        )
    }
}
