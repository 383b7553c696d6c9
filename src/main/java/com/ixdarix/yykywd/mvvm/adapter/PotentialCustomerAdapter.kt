/*
 * Binds one potential-customer row at a time in a BaseQuickAdapter list. The screen is fixed by
 * the constructor's type string ("c_customer", "potential_customer" or "sign_contract"), and each
 * item's client_type picks the card. convert works in two passes. The first picks the hospital or
 * agent card, colours the type tag and fills that card from fields that differ by screen. The
 * second sets the status badge, the person and time lines, and either the pool countdown or the
 * site count.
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
import com.ixdarix.yykywd.getPersonName
import com.ixdarix.yykywd.getTime
import com.ixdarix.yykywd.mvvm.entity.PotentialCustomerBean

class PotentialCustomerAdapter(
    private val context: Context,
    private val type: String,
    layoutResId: Int, data: MutableList<PotentialCustomerBean.Data>
) : BaseQuickAdapter<PotentialCustomerBean.Data, BaseViewHolder>(
    layoutResId, data
) {

    override fun convert(helper: BaseViewHolder, item: PotentialCustomerBean.Data) {
        val clHospital = helper.getView<ConstraintLayout>(R.id.cl_hospital)
        val tvIntoHighSea = helper.getView<TextView>(R.id.tv_into_high_sea)
        val tvSiteNumHint = helper.getView<TextView>(R.id.tv_site_num_hint)
        val tvSiteNum = helper.getView<TextView>(R.id.tv_site_num)
        val clAgent = helper.getView<ConstraintLayout>(R.id.cl_agent)

        val tvType = helper.getView<TextView>(R.id.tv_type)
        val tvCustomerStatus = helper.getView<TextView>(R.id.tv_customer_status)

        // client_type 1 picks the hospital card with the col_68c3d4 tag. Any other value,
        // including 0, falls to the agent card with col_f5c161. Both cards have their visibility
        // set so a recycled holder never shows the wrong one.
        if (item.client_type == 1) {
            tvType.setBackgroundResource(R.color.col_68c3d4)
            clHospital.visibility = View.VISIBLE
            clAgent.visibility = View.GONE
            // Only the source fields change between screens. c_customer reads the visitor and
            // contact from fname and phone, while the other two screens read call_name and
            // call_phone. sign_contract also takes the name from clientname instead of hos_name. A
            // type outside the three strings leaves these labels as the holder last showed them.
            when (type) {
                "c_customer" -> {
                    helper.setText(R.id.tv_hospital_name, item.hos_name)
                    helper.setText(R.id.tv_site_type, item.type_name)
                    helper.setText(R.id.tv_visitor, item.fname)
                    helper.setText(R.id.tv_contact, item.phone)
                }
                "potential_customer" -> {
                    helper.setText(R.id.tv_hospital_name, item.hos_name)
                    helper.setText(R.id.tv_site_type, item.type_name)
                    helper.setText(R.id.tv_visitor, item.call_name)
                    helper.setText(R.id.tv_contact, item.call_phone)
                }
                "sign_contract" -> {
                    helper.setText(R.id.tv_hospital_name, item.clientname)
                    helper.setText(R.id.tv_site_type, item.type_name)
                    helper.setText(R.id.tv_visitor, item.call_name)
                    helper.setText(R.id.tv_contact, item.call_phone)
                }
            }
        }else{
            tvType.setBackgroundResource(R.color.col_f5c161)
            clHospital.visibility = View.GONE
            clAgent.visibility = View.VISIBLE
            // The agent card mirrors the hospital mapping: the hospital-name field doubles as the
            // agent name, and type_name fills the region label.
            when (type) {
                "c_customer" -> {
                    helper.setText(R.id.tv_agent, item.hos_name)
                    helper.setText(R.id.tv_agent_contact, item.phone)
                    helper.setText(R.id.tv_region, item.type_name)
                }
                "potential_customer" -> {
                    helper.setText(R.id.tv_agent, item.hos_name)
                    helper.setText(R.id.tv_agent_contact, item.call_phone)
                    helper.setText(R.id.tv_region, item.type_name)
                }
                "sign_contract" -> {
                    helper.setText(R.id.tv_agent, item.clientname)
                    helper.setText(R.id.tv_agent_contact, item.call_phone)
                    helper.setText(R.id.tv_region, item.type_name)
                }
            }
        }
        // This second pass fills the footer shared by both cards. The countdown label and the
        // site-count pair never show together: the two pool screens show the countdown, and
        // sign_contract shows the agent count.
        when (type) {
            "potential_customer" -> {
                tvIntoHighSea.visibility = View.VISIBLE
                tvSiteNumHint.visibility = View.GONE
                tvSiteNum.visibility = View.GONE
                helper.setText(R.id.tv_customer_status, item.types_wz)
                tvCustomerStatus.setBackgroundResource(R.drawable.shape_2dp2)
                tvCustomerStatus.setTextColor(ContextCompat.getColor(context, R.color.col_e61a13))
                helper.setText(R.id.tv_person, getPersonName(item.name, item.get_name))
                // The time helper gets create_time and update_time here, while sign_contract
                // passes cretime and upd_time instead.
                helper.setText(R.id.tv_time, getTime(item.name, item.create_time, item.update_time))
                // add_gh_day 0 shows the fixed tonight-at-24:00 text. Any other value, negative
                // included, is printed as a day count, so 3 gives "3天后流至公海".
                if (item.add_gh_day == 0) {
                    helper.setText(R.id.tv_into_high_sea, "于今晚24:00流至公海")
                } else {
                    helper.setText(R.id.tv_into_high_sea, "${item.add_gh_day}天后流至公海")
                }
            }
            "c_customer" -> {
                tvIntoHighSea.visibility = View.VISIBLE
                tvSiteNumHint.visibility = View.GONE
                tvSiteNum.visibility = View.GONE
                // The C-class badge has a fixed label with shape_2dp4 and col_5987ff, unlike the
                // item-supplied status text on the other two screens.
                helper.setText(R.id.tv_customer_status, "C类客户")
                tvCustomerStatus.setBackgroundResource(R.drawable.shape_2dp4)
                tvCustomerStatus.setTextColor(ContextCompat.getColor(context, R.color.col_5987ff))
                // belong_type 1 credits the creator (name) with create_time. Any other value
                // credits the claimer (usname) with update_time, and both times are formatted by
                // getCommonTime.
                if (item.belong_type == 1) {
                    helper.setText(R.id.tv_person, "创建人：${item.name}")
                    helper.setText(R.id.tv_time, "创建时间：${getCommonTime(item.create_time)}")
                } else {
                    helper.setText(R.id.tv_person, "认领人：${item.usname}")
                    helper.setText(R.id.tv_time, "认领时间：${getCommonTime(item.update_time)}")
                }

                if (item.add_gh_day == 0) {
                    helper.setText(R.id.tv_into_high_sea, "于今晚24:00流至公海")
                } else {
                    helper.setText(R.id.tv_into_high_sea, "${item.add_gh_day}天后流至公海")
                }
            }
            "sign_contract" -> {
                tvIntoHighSea.visibility = View.GONE
                tvSiteNumHint.visibility = View.VISIBLE
                tvSiteNum.visibility = View.VISIBLE
                tvSiteNum.text = item.agency_count.toString()
                helper.setText(R.id.tv_customer_status, item.flag_wz)
                tvCustomerStatus.setBackgroundResource(R.drawable.shape_2dp2)
                tvCustomerStatus.setTextColor(ContextCompat.getColor(context, R.color.col_e61a13))
                helper.setText(R.id.tv_person, getPersonName(item.name, item.get_name))
                helper.setText(R.id.tv_time, getTime(item.name, item.cretime, item.upd_time))
            }
        }
    }
}
