/*
 * Formats epoch milliseconds as text and parses text back in the default time zone, building a new
 * SimpleDateFormat on each call.
 */
package com.brarivel.lawyer.utils

import java.text.SimpleDateFormat
import java.util.Date

object TimeUtils {
    fun getDate(timeStamp: Long): String {
        val date = Date(timeStamp)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sdf.format(date)
    }

    fun getDate2(timeStamp: Long): String {
        val date = Date(timeStamp)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return sdf.format(date)
    }

    fun getTimeMills(dateStr: String): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = sdf.parse(dateStr)
        // Returns seconds, not milliseconds: a parse result of 1700000000123 ms becomes
        // 1700000000.
        return date.time / 1000
    }
}
