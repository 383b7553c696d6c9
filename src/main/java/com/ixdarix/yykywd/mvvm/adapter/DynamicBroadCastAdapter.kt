/*
 * Binds each HomeBean.Data.Report row for BaseQuickAdapter by writing its createtime, name and
 * state into three TextViews, then picks the time view's left icon from the row's flag.
 */
package com.ixdarix.yykywd.mvvm.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.mvvm.entity.HomeBean

class DynamicBroadCastAdapter(
    private val context: Context,
    layoutResId: Int,
    data: MutableList<HomeBean.Data.Report>
) : BaseQuickAdapter<HomeBean.Data.Report, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: HomeBean.Data.Report) {
        helper.setText(R.id.tv_time, item.createtime)
        helper.setText(R.id.tv_name, item.name)
        helper.setText(R.id.tv_content, item.state)
        val time = helper.getView<TextView>(R.id.tv_time)
        // A flag of 1 gives icon_yy and any other value gives icon_dls; both branches set the
        // icon, so a recycled holder never keeps the previous row's icon.
        if (item.flag == 1) {
            time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yy, 0, 0, 0);
        } else {
            time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_dls, 0, 0, 0);
        }
    }
}
