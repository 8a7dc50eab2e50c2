/*
 * Shows a short toast with the context the caller passes in.
 */
package com.brarivel.lawyer.utils

import android.content.Context
import android.widget.Toast

object TToast {
    fun show(context: Context, msg: String) = Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}
