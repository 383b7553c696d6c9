/*
 * Binds MeetingBean.Data rows: name, address, formatted start time, creator and creation time with
 * fixed Chinese labels. It also sets a status text and color chosen from the status code.
 */
package com.ixdarix.yykywd.mvvm.adapter

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.getCommonTime
import com.ixdarix.yykywd.mvvm.entity.MeetingBean

class MeetingAdapter(private val context: Context,layoutResId: Int, data: MutableList<MeetingBean.Data>) :
    BaseQuickAdapter<MeetingBean.Data, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: MeetingBean.Data) {
        helper.setText(R.id.tv_meeting_name,item.meeting_name)
        helper.setText(R.id.tv_meeting_address,item.address)
        helper.setText(R.id.tv_meeting_time,item.start_time.getCommonTime())
        helper.setText(R.id.tv_creater,"创建人："+item.name)
        helper.setText(R.id.tv_create_time,"创建时间："+item.create_time.getCommonTime())
        val tvStatus = helper.getView<TextView>(R.id.tv_meeting_status)

        // Status 1 is not started (blue), 2 is started (yellow) and 3 is ended (gray). Any other
        // value changes neither text nor color, so the view keeps whatever its last bind set.
        when(item.status){
            1 ->{
                tvStatus.text = "会议未开始"
                tvStatus.setTextColor(ContextCompat.getColor(context,R.color.col_5987ff))
            }
            2 ->{
                tvStatus.text = "会议已开始"
                tvStatus.setTextColor(ContextCompat.getColor(context,R.color.col_f5c161))
            }
            3 ->{
                tvStatus.text = "会议已结束"
                tvStatus.setTextColor(ContextCompat.getColor(context,R.color.gray_aa))
            }
        }
    }
}
