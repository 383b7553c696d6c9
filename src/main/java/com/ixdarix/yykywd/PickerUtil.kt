/*
 * Shows pickers from the pickerview library with shared styling: a white title bar, dark confirm
 * text, grey cancel text and size-15 content. The time picker is built and shown at once and
 * reports a formatted string. The options picker is only built and returned, and it reports the
 * three selected indexes.
 */
package com.ixdarix.yykywd

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

import java.util.Calendar

/**
 * The six flags map in order onto the year, month, day, hour, minute and second columns. The wheel
 * starts on startDate and is limited to the range startDate to endDate. A pick is turned into text
 * by date.getTime(pattern) before mListener runs.
 */
fun showTimePicker(
    context: Context,
    showYear: Boolean,
    showMonth: Boolean,
    showDay: Boolean,
    showHour: Boolean,
    showMinute: Boolean,
    showSecond: Boolean,
    startDate: Calendar,
    endDate: Calendar,
    pattern: String,
    mListener: (String) -> Unit
) {
    //时间选择器
    val pvTime = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
        //选中事件回调
        mListener(date.getTime(pattern))
    })
        .setTitleBgColor(Color.WHITE)
        .setTitleText("选择日期")
        .setSubmitText("确定")
        .setSubCalSize(15)
        .setSubmitColor(0xff212121.toInt())
        .setCancelText("取消")
        .setSubCalSize(15)
        .setCancelColor(0xff777777.toInt())
        .setDividerColor(0xffd7d7d7.toInt())
        .setTextColorCenter(Color.BLACK)
        .setContentTextSize(15)
        .setLineSpacingMultiplier(2.5f)
        .setLabel("年", "月", "日", "时", "分", "秒")
        .setType(booleanArrayOf(showYear, showMonth, showDay, showHour, showMinute, showSecond))
        .setDate(startDate)
        .setRangDate(startDate, endDate)
        .build()
    pvTime.show()
}

/**
 * Returned without being shown: the caller must fill the picker with data and call show.
 */
fun showOptionsPicker(context: Context, mListener: (Int, Int, Int) -> Unit): OptionsPickerView<Any> {
    val options = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, option2, options3, v ->

        mListener.invoke(options1, option2, options3)
    })
        .setTitleBgColor(Color.WHITE)
        .setTitleText("")
        .setSubmitText("确定")
        .setSubCalSize(15)
        .setSubmitColor(0xff212121.toInt())
        .setCancelText("取消 ")
        .setSubCalSize(15)
        .setCancelColor(0xff777777.toInt())
        .setDividerColor(ContextCompat.getColor(context, R.color.gray_d7))
        .setTextColorCenter(Color.BLACK)
        .setContentTextSize(15)
        .isDialog(false)
        .setSelectOptions(14, 1, 1)
        .setLineSpacingMultiplier(3f)
        .isRestoreItem(false)
        .build<Any>()

    // Resets the initial selection to the first item in each column, replacing the 14, 1, 1 set on
    // the builder.
    options.setSelectOptions(0, 0, 0)

    return options
}
