/*
 * Styles a TextView's text by finding a substring inside a larger message and applying spans to
 * that range only. setTextForegroundColor finds the range and passes it to setTextColor, which
 * colors it. setTextClick colors, underlines and makes the range clickable. Each function assigns
 * its result straight to the TextView and shows the unstyled message when the substring is absent.
 */
package com.ixdarix.yykywd.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ixdarix.yykywd.R

/**
 * 文字颜色变换
 * @param setMessage 需要更改颜色的子string
 * @param message 母string
 */
fun setTextForegroundColor(context: Context, tv: TextView, setMessage: String, message: String) {
    // Only the first occurrence is styled; for message "Read the terms" and setMessage "terms",
    // startIndex is 9 and endIndex is 14.
    val startIndex = message.indexOf(setMessage)
    val endIndex = startIndex + setMessage.length
    setTextColor(context, tv, startIndex, endIndex, message)
}

/**
 * 文字颜色变换
 * @param message 母string
 * @param startIndex 文字变色开始位置
 * @param endIndex 文字变色结束位置
 */
fun setTextColor(context: Context, tv: TextView, startIndex: Int, endIndex: Int, message: String) {
    val builder = SpannableStringBuilder(message)
    // A start of -1 comes from a failed indexOf and means there is nothing to color, so the plain
    // message is shown and no span is set.
    if (startIndex == -1) {
        tv.text = message
    } else {
        // INCLUSIVE_EXCLUSIVE lets text inserted later at the start of the range take the color,
        // but not text appended at its end.
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_51)),
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tv.text = builder
    }

}



/**
 * 文字动态点击
 * @param setMessage 需要点击的子string
 * @param message 母string
 * @param mListener TextView的点击事件
 */
fun setTextClick(context: Context, tv: TextView, setMessage: String, message: String, mListener: (() -> Unit)) {
    val ss = SpannableString(message)

    // 设置下划线文字
    val startIndex = message.indexOf(setMessage)
    val endIndex = startIndex + setMessage.length
    // As in setTextColor, a missing substring shows the plain text.
    if (startIndex == -1) {
        tv.text = message
        return
    }



    // The span only forwards the click to mListener; touches reach it only because
    // LinkMovementMethod is installed on the TextView further down.
    val mClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            mListener()
        }
    }
    ss.setSpan(mClickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    // 设置文字的前景色
    val colorSpan = object : UnderlineSpan() {
        // super turns the underline on, and setting the color after it makes the link text use
        // blue_51.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // 重新设置文字颜色
            ds.color = ContextCompat.getColor(context, R.color.blue_51)
        }
    }
    ss.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    tv.text = ss
    // 设置点击后的颜色为透明，否则会一直出现高亮
    tv.highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
    // Without this movement method the ClickableSpan receives no touch events, so mListener would
    // never run.
    tv.movementMethod = LinkMovementMethod.getInstance()
}
