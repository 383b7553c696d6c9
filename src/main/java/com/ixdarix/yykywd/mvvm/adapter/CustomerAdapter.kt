/*
 * Binds MeetingDetailBean.Arr items into rows that show the name and the business creator, with a
 * type icon placed before the name.
 */
package com.ixdarix.yykywd.mvvm.adapter

import android.content.Context
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.mvvm.entity.MeetingDetailBean

class CustomerAdapter(private val context: Context,
                      layoutResId: Int,
                      data: MutableList<MeetingDetailBean.Arr>
) : BaseQuickAdapter<MeetingDetailBean.Arr, BaseViewHolder>(layoutResId, data) {

    override fun convert(
        helper: BaseViewHolder,
        item: MeetingDetailBean.Arr
    ) {
        helper.setText(R.id.tv_estab, "业务创建人：" + item.uname)
        helper.setText(R.id.tv_name, item.name)
        val tvName = helper.getView<TextView>(R.id.tv_name)

        // A client_type of 1 takes icon_yy and any other value takes icon_dls. The zeros clear the
        // top, right and bottom drawables, so a recycled row keeps only the new left icon.
        if (item.client_type == 1) {
            tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yy, 0, 0, 0)
        } else {
            tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_dls, 0, 0, 0)

        }
    }
}
