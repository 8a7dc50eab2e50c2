/*
 * Provides helpers that turn small integers into Chinese numeral text and convert between
 * millisecond or second timestamps, date strings and Calendar objects. Most conversions pin
 * Locale.CHINA and GMT+08:00, so their output does not depend on the device zone. Parsing helpers
 * catch exceptions and return null, 0 or an empty string instead of throwing. getNewChatTime
 * builds relative chat labels in the device's default zone and passes older dates to getTime or
 * getYearTime.
 */
package com.brarivel.lawyer.utils

import android.annotation.SuppressLint
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object StringUtil {
    private val bigTxt = arrayOf(
        "一", "二", "三", "四", "五", "六", "七", "八", "九", "十",
        "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九",
        "二十"
    )

    fun number2Big(number: Int): String {
        // Values 0 through 19 index the table directly, and anything else, such as 25 or -1, comes
        // back as its decimal string.
        return if (number < 0 || number >= bigTxt.size) {
            number.toString()
        } else {
            bigTxt[number]
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun long2Date(time: Long?, format: String): String {
        if (time == null) return ""
        val sdf = SimpleDateFormat(format, Locale.CHINA)
        sdf.timeZone = TimeZone.getTimeZone("GMT+08:00")
        return sdf.format(time)
    }

    @SuppressLint("SimpleDateFormat")
    fun seconds2Date(time: Long?, format: String): String {
        if (time == null) return ""
        val sdf = SimpleDateFormat(format, Locale.CHINA)
        sdf.timeZone = TimeZone.getTimeZone("GMT+08:00")
        // Input is in seconds and is scaled to milliseconds, so 1 becomes 1000 ms.
        return sdf.format(time * 1000)
    }

    @SuppressLint("SimpleDateFormat")
    fun string2Second(src: String): Long? {
        // Spaces are removed first, so "2019 / 04 / 19" parses like "2019/04/19". The pattern is
        // chosen by separator, checking slash before dash before 月.
        val str = src.replace(" ", "")
        val format: String = if (str.contains("/")) { // 日期类型 2019/04/19
            "yyyy/MM/dd"
        } else if (str.contains("-")) { // 日期类型 2019-04-19
            "yyyy-MM-dd"
        } else if (str.contains("月")) {
            "yyyy年MM月dd日"
        }else "";

        try {
            val sdf =  SimpleDateFormat(format, Locale.CHINA)
            sdf.timeZone = TimeZone.getTimeZone("GMT+08:00")
            // Integer division truncates to whole seconds, and any parse failure falls through to
            // null.
            return sdf.parse(str).time / 1000
        } catch (e: Exception) {

        }
        return null;
    }


    @SuppressLint("SimpleDateFormat")
    fun string2Second(src: String?, format: String): Long {
        try {
            val sdf = SimpleDateFormat(format, Locale.CHINA)
            sdf.timeZone = TimeZone.getTimeZone("GMT+08:00")
            return sdf.parse(src).time / 1000
        } catch (e: Exception) {

        }
        return 0L
    }

    @SuppressLint("SimpleDateFormat")
    fun string2Time(src: String, format: String): Long {

        try {
            val sdf = SimpleDateFormat(format,Locale.CHINA)
            sdf.timeZone = TimeZone.getTimeZone("GMT+08:00")
            // Returns milliseconds rather than seconds, and a parse failure yields 0.
            return sdf.parse(src).time
        } catch (e: Exception) {

        }
        return 0L
    }

    fun splitDate(dateStr: String?, split: String): Array<Int> {
        // For example, "2019-04-19" split on "-" gives [2019, 4, 19]. Null gives an empty array,
        // but a non-numeric part throws NumberFormatException out of this method.
        return dateStr?.split(split)?.map { it.toInt() }?.toTypedArray() ?: arrayOf()
    }


    fun compareDateFormat(
        dateStrForlater: String?, dateStr: String?,
        format: String
    ): Int {
        // The first argument is checked first, so two empty strings give -1. Unparsable strings
        // compare as 0 ms through string2Time.
        if (dateStrForlater == null || dateStrForlater.isEmpty()) {
            return -1
        }
        if (dateStr == null || dateStr.isEmpty()) {
            return 1
        }
        val laterTime = string2Time(dateStrForlater,format)
        val time = string2Time(dateStr,format)
        return if (laterTime > time) {
            1
        } else if (laterTime < time) {
            -1
        } else {
            0
        }
    }

    fun formatMoney(str: String?):String{
        if (str == null) return "0"
        return try {
            // The pattern groups thousands and keeps two decimals, and DOWN truncates toward zero.
            // For example, "1234.567" becomes "1,234.56" and "-1.239" becomes "-1.23". Non-numeric
            // text prints a stack trace and returns "0".
            val decimalFormat = DecimalFormat(",##0.00")
            decimalFormat.roundingMode = RoundingMode.DOWN
            decimalFormat.format(BigDecimal(str))
        } catch (e: Exception) {
            e.printStackTrace()
            "0"
        }
    }

    fun calendar2String(calendar: Calendar, format: String): String? {
        try {
            val sdf = SimpleDateFormat(format, Locale.CHINA)
            sdf.timeZone = TimeZone.getTimeZone("GMT+08:00")
            // A bad pattern throws inside the try block, so it yields null.
            return sdf.format(calendar.time)
        } catch (e: Exception) {

        }
        return null

    }

    @SuppressLint("SimpleDateFormat")
    fun chatTime(time: Long?): String {
        try {
            val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA)
            sdf.timeZone = TimeZone.getTimeZone("GMT+08:00")
            // Input is in seconds, and null is treated as 0, which gives "1970/01/01 08:00".
            return sdf.format((time ?: 0) * 1000)
        } catch (e: Exception) {

        }
        return ""
    }

    var dayNames = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    /**
     * 消息的显示时间
     */
    fun getNewChatTime(timestamp: Long): String {
        val result: String
        // This formatter and both Calendars use the device's default zone, unlike the GMT+08:00
        // helpers above, and timestamp is in milliseconds.
        val sdf = SimpleDateFormat("HH:mm")
        val today = Calendar.getInstance()
        val timeDate = Calendar.getInstance()
        timeDate.timeInMillis = timestamp
        val currentHour = timeDate.get(Calendar.HOUR_OF_DAY)
        val clockTime = sdf.format(Date(timestamp))
        if (today.get(Calendar.YEAR) == timeDate.get((Calendar.YEAR))) {
            if (today.get(Calendar.MONTH) == timeDate.get(Calendar.MONTH)) {
                // Once year and month match, only the day-of-month difference is used. A
                // difference of 0 shows just the clock time and 1 prefixes 昨天. For 2 to 6, a
                // weekday name is shown only when both dates share WEEK_OF_MONTH, and any other
                // case uses MM-dd HH:mm.
                when (today.get(Calendar.DAY_OF_MONTH) - timeDate.get(Calendar.DAY_OF_MONTH)) {
                    0 -> result = clockTime
                    1 -> result = "昨天 " + clockTime
                    2, 3, 4, 5, 6 -> {
                        if (timeDate.get(Calendar.WEEK_OF_MONTH) == today.get(Calendar.WEEK_OF_MONTH)) {
                            val dayOfWeek: Int = timeDate[Calendar.DAY_OF_WEEK]
                            result = if (dayOfWeek != 1) {
                                // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one
                                // indexes dayNames. For example, Wednesday is 4, which gives "周三",
                                // joined to the time with no space. Sunday is excluded above.
                                dayNames[dayOfWeek - 1] + clockTime
                            } else {
                                getTime(timestamp, "MM-dd HH:mm")
                            }
                        } else {
                            result = getTime(timestamp, "MM-dd HH:mm")
                        }
                    }
                    else -> result = getTime(timestamp, "MM-dd HH:mm")
                }
            } else {
                result = getTime(timestamp, "MM-dd HH:mm")
            }
        } else {
            // A different year gets the full year in the label.
            result = getYearTime(timestamp, "yyyy-MM-dd HH:mm")
        }
        return result
    }

    /**
     * Like getTime and getYearTime, this formats milliseconds in the device's default zone.
     */
    fun getHourAndMin(time: Long): String {
        return SimpleDateFormat("HH:mm").format(Date(time))
    }

    fun getTime(time: Long, timeFormat: String): String {
        return SimpleDateFormat(timeFormat).format(Date(time))
    }

    // 不是同一年时的显示时间
    fun getYearTime(time: Long, yearTimeFormat: String): String {
        return SimpleDateFormat(yearTimeFormat).format(Date(time))
    }

}
