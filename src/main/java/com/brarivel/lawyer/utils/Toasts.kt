/*
 * Kotlin shortcuts that hand toasts and mobile checks to Util.
 */
package com.brarivel.lawyer.utils

fun toast(msg: String) = Util.toast(msg)

@JvmName("toastThis")
fun String.toast() = Util.toast(this)

fun matchMobile(mobile: String?) = Util.matchMobile(mobile)
