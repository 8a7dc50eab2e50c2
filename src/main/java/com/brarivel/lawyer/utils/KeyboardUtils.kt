/*
 * Shows and hides the soft keyboard through InputMethodManager; both methods do nothing when given
 * null.
 */
package com.brarivel.lawyer.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    fun hideSoftInput(activity: Activity?) {
        activity ?: return
        // Any view in the window supplies the token; the decor view covers the case where nothing
        // has focus.
        val view = activity.currentFocus ?: activity.window.decorView
        imm(activity).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showSoftInput(view: View?) {
        view ?: return
        view.requestFocus()
        imm(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun imm(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
