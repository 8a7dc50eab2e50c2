/*
 * Holds a single url, which is null when the answer has none.
 */
package com.brarivel.lawyer.bean

data class TextTipResponse(var url: String? = null)
