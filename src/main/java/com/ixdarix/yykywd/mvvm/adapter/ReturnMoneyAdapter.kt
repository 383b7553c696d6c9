/*
 * Binds each returned-money contract row, choosing the card by the screen type passed at
 * construction. The state, person and time lines are filled first for every row. Then
 * "from_return_money_agent" selects the agent card with its contact, region and site count, and
 * any other string selects the hospital card with site type and order number.
 */
package com.ixdarix.yykywd.mvvm.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.getPersonName
import com.ixdarix.yykywd.getSiteType
import com.ixdarix.yykywd.getTime
import com.ixdarix.yykywd.mvvm.entity.FullContractBean

class ReturnMoneyAdapter(
    private val context: Context,
    private val type: String,
    layoutResId: Int, data: MutableList<FullContractBean.Data>
) : BaseQuickAdapter<FullContractBean.Data, BaseViewHolder>(
    layoutResId, data
) {

    override fun convert(helper: BaseViewHolder, item: FullContractBean.Data) {
        helper.setText(R.id.tv_state, item.status_a)
        helper.setText(R.id.tv_person, getPersonName(item.name, item.get_name))
        helper.setText(R.id.tv_time, getTime(item.name, item.create_time, item.create_time))

        val clHospital = helper.getView<ConstraintLayout>(R.id.cl_hospital)
        val clAgent = helper.getView<ConstraintLayout>(R.id.cl_agent)
        val tvAgentName = helper.getView<TextView>(R.id.tv_agent)
        val tvHospitalName = helper.getView<TextView>(R.id.tv_hospital_name)

        val tvType = helper.getView<TextView>(R.id.tv_type)

        // Each branch sets the visibility of both cards so a recycled holder never keeps the other
        // card showing.
        if (type == "from_return_money_agent"){
            clAgent.visibility = View.VISIBLE
            clHospital.visibility = View.GONE
            tvType.setBackgroundResource(R.color.col_f5c161)
            tvAgentName.text = item.agentname
            helper.setText(R.id.tv_agent_contact,item.phone)
            helper.setText(R.id.tv_region,item.area)
            // toString matters here, because an Int passed to setText would be taken as a string
            // resource id rather than the count.
            helper.setText(R.id.tv_site_num,item.agency_count.toString())
        }else{
            clAgent.visibility = View.GONE
            clHospital.visibility = View.VISIBLE
            tvType.setBackgroundResource(R.color.col_68c3d4)
            tvHospitalName.text = item.hos_name
            helper.setText(R.id.tv_site_type,getSiteType(item.status))
            helper.setText(R.id.tv_order_number,item.order_code)
        }

    }
}
