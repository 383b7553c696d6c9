/*
 * Converts between formatted date strings and epoch seconds with SimpleDateFormat, in the default
 * time zone, and compares two dates by their parsed seconds.
 */
package com.ixdarix.yykywd

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

fun compareDate(DATE1: String, DATE2: String, format: String): Int {
    var result = 0
    
    val dt1 = getTimeViaFormat(DATE1, format)
    val dt2 = getTimeViaFormat(DATE2, format)
    
    result = if (dt1 > dt2) {
        1
    } else if (dt1 < dt2) {
        -1
    } else {
        0
    }
    
    return result
}

fun getTimeViaFormat(DATE1: String, format: String): Long {
    val formatter = SimpleDateFormat(format)
    
    return try {
        val dt1 = formatter.parse(DATE1)
        dt1.time / 1000
    } catch (e: ParseException) {
        e.printStackTrace()
        // An unparsable string yields 0, so compareDate treats it as the epoch.
        0
    }
}

fun getCommonTime(time: Int): String {
    // Seconds are multiplied as Long, so values above about 2.1 million don't overflow Int.
    return getDayWithPattern(time * 1000L, "yyyy-MM-dd HH:mm")
}

fun getCommonTimeWithYMD(time: Int): String {
    return getDayWithPattern(time * 1000L, "yyyy-MM-dd")
}

/**
 * 将时间戳按格式转换为日期
 */
fun getDayWithPattern(timeStamp: Long, format: String): String {
    val formatter = SimpleDateFormat(format)
    val date = Date(timeStamp)
    return formatter.format(date)
}

/**
 * 格式化日期转为时间戳
 */
fun transToTimeStamp(date: String, format: String): Long {
    val formatter = SimpleDateFormat(format)
    val parsed = formatter.parse(date)
    // Unlike getTimeViaFormat, a parse failure is thrown to the caller rather than mapped to 0.
    return parsed.time / 1000
}
