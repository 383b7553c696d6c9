/*
 * Fills one row of a customer list from AgentListBean.Data, showing it as an agent, hospital or
 * contract form, or a fallback public-pool form. The caller must call setLayoutType and
 * setCustomerType before rows are bound, since convert reads both lateinit fields and picks its
 * branch first by layout type and then by customer type. convert writes the shared texts first,
 * then shows or hides the agent, hospital and contract blocks and styles the status label. A
 * branch only changes the views it names, so other views keep the state left by the row's previous
 * binding.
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
import com.ixdarix.yykywd.mvvm.entity.AgentListBean

class AgentAdapter(private val context: Context,
                   layoutResId: Int,
                   data: MutableList<AgentListBean.Data>
) : BaseQuickAdapter<AgentListBean.Data, BaseViewHolder>(layoutResId, data) {

    /**
     * Compared against "1" to "4" to choose between the pool countdown and the site count, and to
     * pick the status label colours.
     */
    private lateinit var customerType: String
    /**
     * Matched against three fixed strings for the agent, hospital and contract forms; any other
     * value gives the public-pool form.
     */
    private lateinit var layout_type: String
    private lateinit var from: String

    fun setFrom(from: String) {
        this.from = from
    }

    fun setCustomerType(customerType: String) {
        this.customerType = customerType
    }

    fun setLayoutType(layout_type: String) {
        this.layout_type = layout_type
    }

    /**
     * All texts are set up front so that whichever block the later branches reveal is already
     * filled.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: AgentListBean.Data
    ) {
        helper.setText(R.id.tv_agent_name, item.agentname)//代理商名称
        helper.setText(R.id.tv_agent_contact, item.phone)//代理商联系方式

        helper.setText(R.id.tv_region, item.area)//大区
        helper.setText(R.id.tv_hos, item.hos_name)//医院
        helper.setText(R.id.tv_intention_model, item.type_name)//意向型号

        helper.setText(R.id.tv_visitor, item.call_name)//回访人
        helper.setText(R.id.tv_contact, item.call_phone)//回访人联系方式
        helper.setText(R.id.tv_order_code, item.order_code)//申请号
        helper.setText(R.id.tv_state, item.status)//客户状态

        val already_money = item.already_money
        if (already_money != null) {
            helper.setText(R.id.tv_amount_received, already_money)//已收金额
        }

        helper.setText(R.id.tv_contract_agent, item.agentname)//代理商
        helper.setText(R.id.tv_contract_hos, item.hos_name)//医院

        val tvStatus = helper.getView<TextView>(R.id.tv_status)
        val tvIntoHighSea = helper.getView<TextView>(R.id.tv_into_high_sea)
        val tvSiteNumHint = helper.getView<TextView>(R.id.tv_site_num_hint)
        val tvSiteNum = helper.getView<TextView>(R.id.tv_site_num)
        val tvType = helper.getView<TextView>(R.id.tv_type)

        // A belong_type of 1 shows the creator and creation time; any other value shows the
        // claimer and update time. The public-pool branch overwrites both lines again below.
        if (item.belong_type == 1) {
            helper.setText(R.id.tv_estab, "创建人：" + item.addname)
            helper.setText(R.id.tv_estab_time, "创建时间：" + item.create_time.getCommonTime())
        } else {
            helper.setText(R.id.tv_estab, "认领人：" + item.meetname)
            helper.setText(R.id.tv_estab_time, "认领时间：" + item.update_time.getCommonTime())

        }

        val clAgent = helper.getView<ConstraintLayout>(R.id.cl_agent)
        val clHospital = helper.getView<ConstraintLayout>(R.id.cl_hospital)
        val clContract = helper.getView<ConstraintLayout>(R.id.cl_contract)
        val tvAgentContactHint = helper.getView<TextView>(R.id.tv_agent_contact_hint)
        val tvAgentContact = helper.getView<TextView>(R.id.tv_agent_contact)
        val tvVisitorHint = helper.getView<TextView>(R.id.tv_visitor_hint)
        val tvVisitor = helper.getView<TextView>(R.id.tv_visitor)
        val tvContactHint = helper.getView<TextView>(R.id.tv_contact_hint)
        val tvContact = helper.getView<TextView>(R.id.tv_contact)
        val tvAmountReceivedHint = helper.getView<TextView>(R.id.tv_amount_received_hint)
        val tvAmountReceived = helper.getView<TextView>(R.id.tv_amount_received)
        val tvContractAgentHint = helper.getView<TextView>(R.id.tv_contract_agent_hint)
        val tvContractAgent = helper.getView<TextView>(R.id.tv_contract_agent)
        val tvContractHosHint = helper.getView<TextView>(R.id.tv_contract_hos_hint)
        val tvContractHos = helper.getView<TextView>(R.id.tv_contract_hos)

        // The status text comes from item.type for every form except the public-pool one, which
        // replaces it with a fixed label.
        tvStatus.text = item.type
        if (layout_type == "代理商布局") {//代理商布局
            clAgent.visibility=View.VISIBLE
            clHospital.visibility=View.GONE
            clContract.visibility=View.GONE
            tvAgentContactHint.visibility=View.VISIBLE
            tvAgentContact.visibility=View.VISIBLE
            tvType.setBackgroundResource(R.color.col_f5c161)
            // Types "1" and "2" show a countdown to the public pool and differ only in status
            // colours. Types "3" and "4" show the site count instead. Other values leave these
            // views as they were.
            when (customerType) {
                "1" -> {
                    tvIntoHighSea.visibility=View.VISIBLE
                    // An add_gh_day of 0 shows the move at midnight tonight; a value of 7 becomes
                    // "7天后流至公海", meaning in seven days.
                    if (item.add_gh_day == 0) {
                        tvIntoHighSea.text="于今晚24:00流至公海"
                    } else {
                        tvIntoHighSea.text=item.add_gh_day.toString() + "天后流至公海"
                    }
                    tvSiteNumHint.visibility=View.GONE
                    tvSiteNum.visibility=View.GONE
                    tvStatus.setBackgroundResource(R.drawable.shape_2dp2)//背景
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.col_e61a13))
                }
                "2" -> {
                    tvIntoHighSea.visibility=View.VISIBLE
//                    7天后流至公海”或者“今晚24：00流至公海”
                    if (item.add_gh_day == 0) {
                        tvIntoHighSea.text="于今晚24:00流至公海"
                    } else {
                        tvIntoHighSea.text=item.add_gh_day.toString() + "天后流至公海"

                    }
                    tvSiteNumHint.visibility=View.GONE
                    tvSiteNum.visibility=View.GONE
                    tvStatus.setBackgroundResource(R.drawable.shape_2dp4)//背景
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.col_5987ff))
                }
                "3" -> {
                    tvIntoHighSea.visibility=View.GONE
                    tvSiteNumHint.visibility=View.VISIBLE
                    tvSiteNum.visibility=View.VISIBLE
                    // agency_count is shown as plain number text.
                    tvSiteNum.text=item.agency_count.toString()
                    tvStatus.setBackgroundResource(R.drawable.shape_2dp2)//背景
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.col_e61a13))
                }
                "4" -> {
                    tvIntoHighSea.visibility=View.GONE
                    tvSiteNumHint.visibility=View.VISIBLE
                    tvSiteNum.visibility=View.VISIBLE
                    tvSiteNum.text=item.agency_count.toString()
                    tvStatus.setBackgroundResource(R.drawable.shape_2dp3)//背景
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.gray_aa))
                }
                else -> {
                }
            }
        } else if (layout_type == "医院布局") {//医院布局
            clAgent.visibility=View.GONE
            clHospital.visibility=View.VISIBLE
            clContract.visibility=View.GONE
            tvVisitorHint.visibility=View.VISIBLE
            tvVisitor.visibility=View.VISIBLE
            tvContactHint.visibility=View.VISIBLE
            tvContact.visibility=View.VISIBLE
            tvType.setBackgroundResource(R.color.col_68c3d4)

            // Only "1", "2" and "3" are handled here, and the site count views are not touched in
            // this form.
            if (customerType == "1") {
                tvIntoHighSea.visibility=View.VISIBLE
                if (item.add_gh_day == 0) {
                    tvIntoHighSea.text="于今晚24:00流至公海"
                } else {
                    tvIntoHighSea.text=item.add_gh_day.toString() + "天后流至公海"

                }
                tvStatus.setBackgroundResource(R.drawable.shape_2dp2)//背景
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.col_e61a13))
            } else if (customerType == "2") {
                tvIntoHighSea.visibility=View.VISIBLE
                if (item.add_gh_day == 0) {
                    tvIntoHighSea.text="于今晚24:00流至公海"
                } else {
                    tvIntoHighSea.text=item.add_gh_day.toString() + "天后流至公海"
                }
                tvStatus.setBackgroundResource(R.drawable.shape_2dp4)//背景
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.col_5987ff))
            } else if (customerType == "3") {
                tvIntoHighSea.visibility=View.GONE
                tvStatus.setBackgroundResource(R.drawable.shape_2dp2)//背景
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.col_e61a13))
            }
        } else if (layout_type == "合同布局") {//合同布局
            // The contract form hides the received amount and contract agent pairs, so only the
            // hospital pair of its block shows, even though all their texts were set above.
            tvIntoHighSea.visibility=View.GONE
            clAgent.visibility=View.GONE
            clHospital.visibility=View.GONE
            clContract.visibility=View.VISIBLE

            tvAmountReceivedHint.visibility=View.GONE
            tvAmountReceived.visibility=View.GONE
            tvContractAgentHint.visibility=View.GONE
            tvContractAgent.visibility=View.GONE

            tvContractHosHint.visibility=View.VISIBLE
            tvContractHos.visibility=View.VISIBLE
            tvStatus.setBackgroundResource(R.drawable.shape_2dp3)//背景
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.gray_aa))
            tvType.setBackgroundResource(R.color.col_68c3d4)
        } else {//公海客户
            // Public-pool rows ignore item.type and customerType and use client_type to choose
            // between the hospital and agent blocks.
            tvStatus.text = "公海客户"//公海客户
            tvIntoHighSea.visibility=View.GONE
            tvStatus.setBackgroundResource(R.drawable.shape_2dp4)//背景
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.col_5987ff))

            // Hospital rows here hide the visitor and contact pairs that the hospital form shows.
            if (item.client_type == 1) {//医院
                clAgent.visibility=View.GONE
                clHospital.visibility=View.VISIBLE
                clContract.visibility=View.GONE
                tvVisitorHint.visibility=View.GONE
                tvVisitor.visibility=View.GONE
                tvContactHint.visibility=View.GONE
                tvContact.visibility=View.GONE
            } else {
                clAgent.visibility=View.VISIBLE
                clHospital.visibility=View.GONE
                clContract.visibility=View.GONE
                tvAgentContactHint.visibility=View.GONE
                tvAgentContact.visibility=View.GONE
                // The agent block is reused for a non-hospital pool row, so its name and region
                // fields are refilled with hos_name and type_name.
                helper.setText(R.id.tv_agent_name, item.hos_name)
                helper.setText(R.id.tv_region, item.type_name)
            }
            // This replaces the creator or claimer text chosen by belong_type above with item.name
            // and the creation time.
            helper.setText(R.id.tv_estab, "创建人：" + item.name)
            helper.setText(R.id.tv_estab_time, "创建时间：" + item.create_time.getCommonTime())

            // The type tag colour follows the same client_type split as the blocks above.
            if (item.client_type == 1) {
                tvType.setBackgroundResource(R.color.col_68c3d4)
            } else {
                tvType.setBackgroundResource(R.color.col_f5c161)
            }
        }

    }
}
