/*
 * Data-binding adapters that let layout XML set view state from bound values. A LoadingLayout
 * switches among its loading, error, empty and content views according to a BusinessApiStatus.
 * Text views format the fields and status of a meeting entry. Login widgets toggle clickability,
 * colors, hints and input rules. Each adapter that takes a nullable value does nothing on null, so
 * the view keeps its previous state until a value arrives.
 */
package com.ixdarix.yykywd.mvvm

import android.text.InputFilter
import android.text.InputType
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.google.android.material.textfield.TextInputEditText
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.getCommonTime
import com.ixdarix.yykywd.mvvm.entity.MeetingBean
import com.ixdarix.yykywd.mvvm.view_model.BusinessApiStatus
import com.ixdarix.yykywd.widght.LoadingLayout

/**
 * A null status leaves the layout unchanged, and any value not listed also falls through without
 * changing it.
 */
@BindingAdapter("businessApiStatus")
fun LoadingLayout.bindStatus(status: BusinessApiStatus?) {
    status?.let {
        when (it) {
            BusinessApiStatus.LOADING -> showLoading()
            BusinessApiStatus.ERROR -> showState(resources.getString(R.string.network_error))
            BusinessApiStatus.EMPTY -> showEmpty("暂无数据")
            BusinessApiStatus.DONE -> showContent()
            else -> {}
        }
    }
}

@BindingAdapter("startTime")
fun TextView.setStartTime(item: MeetingBean.Data?) {
    item?.let {
        text = it.start_time.getCommonTime()
    }
}

@BindingAdapter("founder")
fun TextView.setFounder(item: MeetingBean.Data?) {
    item?.let {
        text = "创建人：${it.name}"
    }
}

@BindingAdapter("createTime")
fun TextView.setCreateTime(item: MeetingBean.Data?) {
    item?.let {
        text = "创建时间：${it.create_time.getCommonTime()}"
    }
}

/**
 * A status other than 1, 2 or 3 leaves both the text and the color as they were.
 */
@BindingAdapter("meetingStatus")
fun TextView.setMeetingStatus(item: MeetingBean.Data?) {
    item?.let {
        when (it.status) {
            1 -> {
                text = "会议未开始"
                setTextColor(ContextCompat.getColor(context, R.color.col_5987ff))
            }

            2 -> {
                text = "会议已开始"
                setTextColor(ContextCompat.getColor(context, R.color.col_f5c161))
            }

            3 -> {
                text = "会议已结束"
                setTextColor(ContextCompat.getColor(context, R.color.gray_aa))
            }
        }
    }
}

/**
 * Zero means no countdown is running, so the view becomes clickable again. Any other value, for
 * example 42, shows "42s后重发" and blocks taps.
 */
@BindingAdapter("sendStatus")
fun TextView.setSendStatus(currentTime: Long) {
    if (currentTime != 0L) {
        isClickable = false
        text = "${currentTime}s后重发"
        setTextColor(resources.getColor(R.color.gray_c1))
    } else {
        isClickable = true
        text = "获取验证码"
        setTextColor(resources.getColor(R.color.blue_51))
    }
}

/**
 * Clickability and background are switched together, so the look matches whether taps register.
 */
@BindingAdapter("forbidden")
fun TextView.setForbidden(forbidden: Boolean) {
    if (forbidden) {
        isClickable = false
        setBackgroundResource(R.drawable.shape_4dp10)
    } else {
        isClickable = true
        setBackgroundResource(R.drawable.shape_4dp9)
    }
}

@BindingAdapter("codeForbidden")
fun TextView.setCodeForbidden(forbidden: Boolean) {
    if (forbidden) {
        isClickable = false
        setTextColor(ContextCompat.getColor(context, R.color.gray_d7))
    } else {
        isClickable = true
        setTextColor(ContextCompat.getColor(context, R.color.blue_43))
    }
}

/**
 * Switches one input field between password mode and a 4-digit numeric code mode, each with its
 * own hint and leading icon.
 */
@BindingAdapter("setIcon")
fun TextInputEditText.setIcon(isPwdLogin: Boolean) {
    if (isPwdLogin) {
        hint = "请输入密码"
        // Plain text input, and the empty filter array lifts the 4-digit limit set below.
        inputType = InputType.TYPE_CLASS_TEXT
        filters = arrayOf()
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_mm, 0, 0, 0)
    } else {
        hint = "请输入验证码"
        // Numeric input, for the verification code.
        inputType = InputType.TYPE_CLASS_NUMBER

        //限制输入长度4位
        filters = arrayOf(InputFilter.LengthFilter(4))
        setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_code, 0, 0, 0)
    }
}

/**
 * The background color follows the login mode: col_ddd for password login, blue_51 for code login.
 */
@BindingAdapter("codeStyle1")
fun TextView.setCodeStyle1(isPwdLogin: Boolean) {
    if (isPwdLogin) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.col_ddd))
    } else {
        setBackgroundColor(ContextCompat.getColor(context, R.color.blue_51))
    }
}
