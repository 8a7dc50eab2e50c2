package com.brarivel.lawyer.widget.emoji

import android.content.Context
import android.view.View
import android.widget.TextView

/**
 * Puts message text into views. The emoji are plain unicode characters, so the text is shown as it
 * is, with no image replacement.
 */
object MoonUtil {

    /**
     * Shows value in an input field. A field that already holds this text (the picker has just
     * inserted the emoji) is left alone, so its cursor stays where it is.
     */
    fun identifyFaceExpression(context: Context, textView: View?, value: String, align: Int) {
        if (textView is TextView && textView.text.toString().trim() != value) {
            textView.text = value
        }
    }

    fun identifyFaceAndHtml(context: Context, textView: TextView?, value: String?, align: Int) {
        textView?.text = value ?: ""
    }
}
