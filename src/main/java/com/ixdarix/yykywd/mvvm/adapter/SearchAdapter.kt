/*
 * Binds search results into a BaseQuickAdapter list. A type string set after construction picks
 * the card, and each item's common_type picks the badge text and which contact rows show. convert
 * fills the labels of both the agent and hospital cards for every item, then only toggles
 * visibility, so both cards always hold the current item's data. Pool items (common_type 1) get a
 * fixed badge and hide every contact row. Other items show their flag_name and the contact rows
 * that belong to the visible card.
 */
package com.ixdarix.yykywd.mvvm.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.getCommonTime
import com.ixdarix.yykywd.mvvm.entity.SearchBean

class SearchAdapter(
    private val context: Context,
    layoutResId: Int, data: MutableList<SearchBean.Data>
) : BaseQuickAdapter<SearchBean.Data, BaseViewHolder>(
    layoutResId, data
) {

    /**
     * setType must run before the first row binds, since reading an unassigned lateinit throws
     * UninitializedPropertyAccessException. "agent" picks the agent card, and any other value
     * picks the hospital card.
     */
    private lateinit var type: String

    fun setType(type: String) {
        this.type = type
    }

    override fun convert(helper: BaseViewHolder, item: SearchBean.Data) {
        // client_name and phone go to both cards' labels, because which card is visible is only
        // decided further down.
        helper.setText(R.id.tv_agent, item.client_name)
        helper.setText(R.id.tv_agent_contact, item.phone)
        helper.setText(R.id.tv_region, item.area)
        helper.setText(R.id.tv_hospital_name, item.client_name)
        helper.setText(R.id.tv_site_type, item.type_name)
        helper.setText(R.id.tv_visitor, item.ccname)
        helper.setText(R.id.tv_contact, item.phone)
        val tvCustomerStatus = helper.getView<TextView>(R.id.tv_status)
        // belong_type 1 credits the creator (addname) with create_time. Any other value credits
        // the claimer (meetname) with update_time.
        if (item.belong_type == 1) {
            helper.setText(R.id.tv_person, "创建人：${item.addname}")
            helper.setText(R.id.tv_time, "创建时间：${getCommonTime(item.create_time)}")
        } else {
            helper.setText(R.id.tv_person, "认领人：${item.meetname}")
            helper.setText(R.id.tv_time, "认领时间：${getCommonTime(item.update_time)}")
        }

        val clAgent = helper.getView<ConstraintLayout>(R.id.cl_agent)
        val clHospital = helper.getView<ConstraintLayout>(R.id.cl_hospital)
        val clContract = helper.getView<ConstraintLayout>(R.id.cl_contract)
        // The contract section is hidden on every bind, so it never shows in search results.
        clContract.visibility = View.GONE

        val tvAgentContactHint = helper.getView<TextView>(R.id.tv_agent_contact_hint)
        val tvAgentContact = helper.getView<TextView>(R.id.tv_agent_contact)
        val tvVisitorHint = helper.getView<TextView>(R.id.tv_visitor_hint)
        val tvVisitor = helper.getView<TextView>(R.id.tv_visitor)
        val tvContactHint = helper.getView<TextView>(R.id.tv_contact_hint)
        val tvContact = helper.getView<TextView>(R.id.tv_contact)

        val tvType = helper.getView<TextView>(R.id.tv_type)

        // The badge style is the same for every item; only its text differs in the branches below.
        tvCustomerStatus.setBackgroundResource(R.drawable.shape_2dp4)
        tvCustomerStatus.setTextColor(ContextCompat.getColor(context, R.color.col_5987ff))


        // Each of the four branches sets all six contact views and both cards, so nothing carries
        // over from a recycled holder. For example, a non-pool item under "agent" shows only the
        // agent contact pair, a non-pool hospital item shows the visitor and contact pairs, and a
        // pool item shows none.
        if (item.common_type == 1) {
            tvCustomerStatus.text = "公海客户"
            tvAgentContactHint.visibility = View.GONE
            tvAgentContact.visibility = View.GONE
            tvVisitorHint.visibility = View.GONE
            tvVisitor.visibility = View.GONE
            tvContactHint.visibility = View.GONE
            tvContact.visibility = View.GONE
            if (type == "agent") {
                clAgent.visibility = View.VISIBLE
                clHospital.visibility = View.GONE
                tvType.setBackgroundResource(R.color.col_f5c161)

            }else{
                clAgent.visibility = View.GONE
                clHospital.visibility = View.VISIBLE
                tvType.setBackgroundResource(R.color.col_68c3d4)
            }
        } else {
            tvCustomerStatus.text = item.flag_name
            if (type == "agent") {
                clAgent.visibility = View.VISIBLE
                clHospital.visibility = View.GONE
                tvAgentContactHint.visibility = View.VISIBLE
                tvAgentContact.visibility = View.VISIBLE
                tvVisitorHint.visibility = View.GONE
                tvVisitor.visibility = View.GONE
                tvContactHint.visibility = View.GONE
                tvContact.visibility = View.GONE
                tvType.setBackgroundResource(R.color.col_f5c161)
            }else{
                clAgent.visibility = View.GONE
                clHospital.visibility = View.VISIBLE
                tvAgentContactHint.visibility = View.GONE
                tvAgentContact.visibility = View.GONE
                tvVisitorHint.visibility = View.VISIBLE
                tvVisitor.visibility = View.VISIBLE
                tvContactHint.visibility = View.VISIBLE
                tvContact.visibility = View.VISIBLE
                tvType.setBackgroundResource(R.color.col_68c3d4)
            }
        }
    }
}
