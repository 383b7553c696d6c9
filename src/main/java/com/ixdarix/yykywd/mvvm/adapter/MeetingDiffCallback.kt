/*
 * Tells DiffUtil how to compare meetings: the id decides whether two entries are the same meeting,
 * and equality decides whether its row must be rebound.
 */
package com.ixdarix.yykywd.mvvm.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ixdarix.yykywd.mvvm.entity.MeetingBean

class MeetingDiffCallback : DiffUtil.ItemCallback<MeetingBean.Data>() {
    override fun areItemsTheSame(oldItem: MeetingBean.Data, newItem: MeetingBean.Data): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MeetingBean.Data, newItem: MeetingBean.Data): Boolean {
        return oldItem == newItem
    }
}
