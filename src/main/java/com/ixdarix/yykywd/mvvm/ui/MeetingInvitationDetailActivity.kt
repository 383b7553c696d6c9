/*
 * Shows one meeting invitation's details, loaded through MeetingInvitationViewModel using the id
 * passed in the intent. initView sets up the view model and a customer list adapter backed by the
 * view model's mCustomers list. initData shows a loading state, and onResume requests the detail.
 * The observer registered in setListener then fills the views, arranges the layout by status and
 * reveals the content. An expand toggle swaps mCustomers between mCustomerParts and mCustomerAll,
 * and the action button opens a screen chosen by the last received status.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.base.BaseActivity
import com.ixdarix.yykywd.getTextString
import com.ixdarix.yykywd.whetherHaveMeetingPermission
import com.ixdarix.yykywd.getCommonTime
import com.ixdarix.yykywd.mvvm.adapter.CustomerAdapter
import com.ixdarix.yykywd.mvvm.view_model.MeetingInvitationViewModel
import com.ixdarix.yykywd.util.ToAnotherActivity
import kotlinx.android.synthetic.main.activity_meeting_invitation_detail.*

/**
 * 会议邀约详情
 */
class MeetingInvitationDetailActivity : BaseActivity() {
    private lateinit var viewModel: MeetingInvitationViewModel

    // Shares the viewModel.mCustomers list, so every change to that list must be followed by
    // notifyDataSetChanged.
    private lateinit var customerAdapter: CustomerAdapter
    override fun getLayoutId() = R.layout.activity_meeting_invitation_detail

    override fun initView() {
        viewModel = ViewModelProviders.of(this).get(MeetingInvitationViewModel::class.java)
        // Read by getMeetingDetail and passed on by the action button, so it must be set before
        // onResume runs.
        viewModel.detailId = intent.getStringExtra("id")
        customerAdapter = CustomerAdapter(mActivity, R.layout.item_invited_customer, viewModel.mCustomers)
        rv.layoutManager = LinearLayoutManager(mActivity)
        rv.adapter = customerAdapter
        setBackArrow()
        setTitle("会议邀约详情")
        tv_execute.text = "修改会议"
    }

    override fun setListener() {
        cl_expand.setOnClickListener {
            // The toggle state is kept only in the label text, so comparing it with expand_all
            // decides which list to load.
            if (tv_expand.getTextString() == getString(R.string.expand_all)) {
                tv_expand.text = getString(R.string.pack_up)
                viewModel.mCustomers.clear()
                viewModel.mCustomers.addAll(viewModel.mCustomerAll)
                customerAdapter.notifyDataSetChanged()
                tv_expand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sq, 0)
            } else {
                viewModel.mCustomers.clear()
               viewModel. mCustomers.addAll( viewModel.mCustomerParts)
                customerAdapter.notifyDataSetChanged()
                tv_expand.text = getString(R.string.expand_all)
                tv_expand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_zkkqb, 0)
            }
        }
        viewModel.mMeetingDetail.observe(this, Observer {
            val data = it.data
            tv_founder.text = "会议创建人：" + data.uname
            tv_create_time.text = "创建时间：" + getCommonTime(data.create_time)
            tv_meeting_name.text = data.name
            tv_meeting_region.text = data.region
            tv_meeting_site.text = data.site
            tv_meeting_start_time.text = getCommonTime(data.start_time)
            tv_meeting_overview.text = data.remark
            tv_return_money_num.text = data.money
            tv_attendance.text = "${data.num}人"
            tv_meeting_summary.text = data.summary
            // The adapter reads the view model's list directly, so it is redrawn each time a
            // detail arrives.
            customerAdapter.notifyDataSetChanged()
            //已邀约的客户大于5 显示展开
            if (viewModel.mCustomerParts.size < 6) {
                cl_expand.visibility = View.GONE
            } else {
                cl_expand.visibility = View.VISIBLE
            }
            // Kept so the click handler acts on the most recently loaded status, not the value at
            // click time.
            viewModel.detailStatus = data.status
            when (data.status) {
                1 -> {//未开始
                    setLayout()
                    tv_execute.text = "修改会议"
                    iv.setImageResource(R.drawable.icon_hywks)
                }
                2 -> {//会议开始
                    setLayout()
                    tv_execute.text = "会议结束"
                    iv.setImageResource(R.drawable.icon_hyyks)
                }
                3 ->//会议结束
                {
                    // setLayout hides the summary, so the summary is made visible only after this
                    // call.
                    setLayout()
                    rl.visibility = View.GONE
                    cl_meeting_summary.visibility = View.VISIBLE
                    iv.setImageResource(R.drawable.icon_hyyjs)
                }
            }
            // Ends the loading state started in initData once the first detail has been bound.
            loading_layout.showContent()
            nsv.visibility = View.VISIBLE
        })
        tv_execute.setOnClickListener {
            // When this returns true, the click does nothing.
            if (whetherHaveMeetingPermission()) {
                return@setOnClickListener
            }
            // Status 3 or any other value matches no branch, so the click has no effect.
            when ( viewModel.detailStatus) {
                1 -> {//未开始
                    ToAnotherActivity.toCreateOrModifyMeetingInvitationActivity(mActivity, "modify", viewModel.detailId)
                }
                2 -> {//会议开始
                    ToAnotherActivity.toMeetingEndActivity(mActivity, viewModel.detailId)
                }
            }
        }
    }

    // Shows the customer section only when mCustomerParts has entries, and hides the summary in
    // every status.
    private fun setLayout() {
        if (viewModel.mCustomerParts.size == 0) {
            cl_customer.visibility = View.GONE
        } else {
            cl_customer.visibility = View.VISIBLE
        }
        cl_meeting_summary.visibility = View.GONE
    }

    override fun initData() {
        loading_layout.showLoading()
    }


    // Reloads on every resume, so the data is fresh after returning from the modify or end screen.
    override fun onResume() {
        super.onResume()
        viewModel.getMeetingDetail()
    }
}
