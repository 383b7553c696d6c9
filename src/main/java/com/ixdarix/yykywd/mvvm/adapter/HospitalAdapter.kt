/*
 * Supplies AgentListBean.Data rows to a RecyclerView through BaseQuickAdapter, which inflates
 * layoutResId for each row and calls convert to bind it.
 */
package com.ixdarix.yykywd.mvvm.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixdarix.yykywd.mvvm.entity.AgentListBean

class HospitalAdapter(private val context: Context, layoutResId: Int, data: MutableList<AgentListBean.Data>) :
    BaseQuickAdapter<AgentListBean.Data, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: AgentListBean.Data) {
    }
}
