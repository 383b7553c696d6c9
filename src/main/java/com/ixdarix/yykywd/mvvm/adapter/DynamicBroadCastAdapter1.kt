/*
 * Binds DynamicBroadcastBean.Data rows the same way the HomeBean report adapter binds its rows:
 * time, name and state text, plus a left icon on the time view chosen by flag.
 */
package com.ixdarix.yykywd.mvvm.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.mvvm.entity.DynamicBroadcastBean

class DynamicBroadCastAdapter1(
    private val context: Context,
    layoutResId: Int,
    data: MutableList<DynamicBroadcastBean.Data>
) : BaseQuickAdapter<DynamicBroadcastBean.Data, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: DynamicBroadcastBean.Data) {
        helper.setText(R.id.tv_time, item.createtime)
        helper.setText(R.id.tv_name, item.name)
        // tv_content shows the state field, not a separate content field.
        helper.setText(R.id.tv_content, item.state)
        val time = helper.getView<TextView>(R.id.tv_time)
        // flag 1 selects icon_yy and every other value selects icon_dls; setting the icon in both
        // branches overwrites whatever a recycled holder showed before.
        if (item.flag == 1) {
            time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yy, 0, 0, 0);
        } else {
            time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_dls, 0, 0, 0);
        }
    }
}
