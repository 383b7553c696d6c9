/*
 * Records a business follow-up entered on this screen and submits it through
 * BusinessFollowViewModel. Intent extras seed the view model and the visitor fields, then initData
 * asks the view model for follow types, which arrive through the followType observer and build the
 * type picker. The picked type's label decides which sections are shown and which checks the save
 * button runs before calling saveFollow. A chosen meeting comes back through onActivityResult, and
 * the save result arrives through base. viewModel is lateinit and assigned in initView, so
 * initView has to run before setListener and initData touch it.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer

import com.bigkoo.pickerview.view.OptionsPickerView
import com.ixdarix.yykywd.FOLLOW_CODE
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.getTextString
import com.ixdarix.yykywd.getViewModel
import com.ixdarix.yykywd.showOptionsPicker
import com.ixdarix.yykywd.base.BaseActivity
import com.ixdarix.yykywd.mvvm.view_model.BusinessFollowViewModel
import com.ixdarix.yykywd.util.ToAnotherActivity
import com.ixdarix.yykywd.util.ToastUtil
import kotlinx.android.synthetic.main.activity_business_follow.*

/**
 * 类描述：业务跟进
 */
class BusinessFollowActivity : BaseActivity() {
    // Holds the state the whole screen shares: the source type, the visitor fields, inviteResult,
    // the meeting id mid and the chosen followId.
    private lateinit var viewModel: BusinessFollowViewModel
    // Assigned only when followType emits, which is why the tv_follow_type click handler checks
    // isInitialized first.
    private lateinit var showOptionsPicker: OptionsPickerView<Any>

    override fun getLayoutId(): Int {
        return R.layout.activity_business_follow
    }

    override fun initView() {
        setBackArrow()
        setTitle("业务跟进")
        tv_execute.text = "保存"

        viewModel = getViewModel(this, BusinessFollowViewModel::class.java)
        viewModel.id = intent.getStringExtra("id")
        // The type extra is compared later against the agent source strings to choose which
        // follow-type list the picker shows.
        viewModel.type = intent.getStringExtra("type")
        viewModel.name = intent.getStringExtra("visitor_name")
        viewModel.position = intent.getStringExtra("visitor_position")
        viewModel.phone = intent.getStringExtra("visitor_phone")
        // These prefilled values are read back from the fields on save, so anything the user edits
        // replaces the intent values.
        et_visit_name.setText(viewModel.name)
        et_visitor_position.setText(viewModel.position)
        et_visitor_phone.setText(viewModel.phone)
    }

    override fun initData() {
        // The loaded types are delivered asynchronously through the followType observer set up in
        // setListener.
        viewModel.getType()
    }

    override fun setListener() {
        super.setListener()
        tv_meeting_name.setOnClickListener {
            // The chosen meeting is expected back through onActivityResult.
            ToAnotherActivity.toMeetingInvitationActivity(mActivity, "from_business_follow")
        }
        // Only inviteResult, the label and the hint change here, and section visibility stays as
        // it is. inviteResult decides which prompt a blank situation gets in the
        // meeting-invitation save check.
        rg_attend.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_agree_attend -> {
                    viewModel.inviteResult = true
                    tv_follow_situation_hint.text = "跟进情况"
                    et_follow_situation.hint = "请填写跟进情况，如院方有意合作，预计下周签订合同"
                }
                R.id.rb_not_agree_attend -> {
                    viewModel.inviteResult = false
                    tv_follow_situation_hint.text = "未参会原因"
                    et_follow_situation.hint = "请填写未参会原因"
                }
            }
        }
        // The picker is built only inside this observer, so the tap handler on tv_follow_type
        // does nothing until followType has emitted once. Every new emission builds a fresh picker
        // and resets the label and the visible sections.
        viewModel.followType.observe(this, Observer { bean ->
            // agent sources use the agent follow types, everything else the hospital ones
            if (viewModel.type == "from_potential_customer_agent"
                || viewModel.type == "from_c_customer_agent" || viewModel.type == "from_sign_contract_agent"
                || viewModel.type == "从客户界面公海代理商跳转") {
                // This default label drives save validation until the user picks a type, and with
                // it only the follow situation is required.
                tv_follow_type.text = "电话回访"
                cl_meeting_invitation.visibility = View.GONE
                cl_visitor_info.visibility = View.GONE
                // options1 is used to index both agent_data and agentFollowType, so the two lists
                // must line up. For example, picking row 2 takes agent_data[2].id and
                // agentFollowType[2] as the label.
                showOptionsPicker = showOptionsPicker(mActivity) { options1, option2, options3 ->
                    viewModel.followId = viewModel.followTypeBean.agent_data[options1].id
                    tv_follow_type.text = viewModel.agentFollowType[options1]
                    // Visibility follows the label text, so a label that matches none of these
                    // cases leaves the sections unchanged.
                    when (tv_follow_type.getTextString()) {
                        "会议邀约" -> {
                            cl_meeting_invitation.visibility = View.VISIBLE
                            cl_visitor_info.visibility = View.GONE
                        }
                        "微信跟进", "电话回访", "邮件回访", "邀约公司", "其他跟进" -> {
                            cl_meeting_invitation.visibility = View.GONE
                            cl_visitor_info.visibility = View.GONE
                        }
                    }
                }
                showOptionsPicker.setPicker(viewModel.agentFollowType)
            }else {
                // With this default the visitor section is visible, and save requires visitor
                // name, position and phone unless another type is picked.
                tv_follow_type.text = "再次拜访"
                cl_meeting_invitation.visibility = View.GONE
                cl_visitor_info.visibility = View.VISIBLE
                showOptionsPicker = showOptionsPicker(mActivity) { options1, option2, options3 ->
                    viewModel.followId = viewModel.followTypeBean.hos_data[options1].id
                    tv_follow_type.text = viewModel.hospitalFollowType[options1]
                    when (tv_follow_type.getTextString()) {
                        "会议邀约" -> {
                            cl_meeting_invitation.visibility = View.VISIBLE
                            cl_visitor_info.visibility = View.GONE
                        }
                        "再次拜访" -> {
                            cl_meeting_invitation.visibility = View.GONE
                            cl_visitor_info.visibility = View.VISIBLE
                        }
                        "其他跟进", "电话回访", "邀约公司" -> {
                            cl_meeting_invitation.visibility = View.GONE
                            cl_visitor_info.visibility = View.GONE
                        }
                    }

                }
                showOptionsPicker.setPicker(viewModel.hospitalFollowType)
            }
            // Each emission moves the wheels back to the first row.
            showOptionsPicker.setSelectOptions(0, 0,0)
        })
        tv_follow_type.setOnClickListener {
            if (!::showOptionsPicker.isInitialized) return@setOnClickListener
            showOptionsPicker.show()
        }

        tv_execute.setOnClickListener {
            // Checks run in order, and the first failing one shows a toast and returns, so
            // saveFollow never runs with a missing required field.
            when (tv_follow_type.getTextString()) {
                "会议邀约" -> {
                    if (viewModel.mid.isBlank()) {
                        ToastUtil.showShort("请选择会议邀约")
                        return@setOnClickListener
                    }
                    // When the user did not attend, a blank situation gets the reason prompt.
                    // Otherwise the next check catches it, so a blank situation is rejected in
                    // both cases with a different message.
                    if (!viewModel.inviteResult) {
                        if (et_follow_situation.getTextString().isBlank()) {
                            ToastUtil.showShort("请填写未参会原因")
                            return@setOnClickListener
                        }
                    }
                    if (et_follow_situation.getTextString().isBlank()) {
                        ToastUtil.showShort("请填写跟进情况")
                        return@setOnClickListener
                    }
                }
                else -> {
                    if (et_follow_situation.getTextString().isBlank()) {
                        ToastUtil.showShort("请填写跟进情况")
                        return@setOnClickListener
                    }
                    // Only a repeat visit requires the visitor fields, checked in the order name,
                    // position, phone.
                    if (tv_follow_type.getTextString() == "再次拜访") {
                        if (et_visit_name.getTextString().isBlank()) {
                            ToastUtil.showShort("请填写拜访人姓名")
                            return@setOnClickListener
                        }
                        if (et_visitor_position.getTextString().isBlank()) {
                            ToastUtil.showShort("请填写拜访人职位")
                            return@setOnClickListener
                        }
                        if (et_visitor_phone.getTextString().isBlank()) {
                            ToastUtil.showShort("请填写拜访人电话")
                            return@setOnClickListener
                        }
                    }
                }
            }
            // saveFollow is reached only after every check for the chosen type has passed. The
            // visitor data sent is what the fields show.
            viewModel.name = et_visit_name.getTextString()
            viewModel.position = et_visitor_position.getTextString()
            viewModel.phone = et_visitor_phone.getTextString()
            // The outcome is reported back through the base observer below.
            viewModel.saveFollow(et_follow_situation.getTextString())
        }
        viewModel.base.observe(this, Observer { bean ->
            ToastUtil.showShort(bean.msg)
            // Only code 200 closes the screen. Any other code shows its message and keeps the form
            // so the user can retry.
            if (bean.code == 200) {
                finish()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The meeting selection is accepted only when both the request code and the result code
        // are FOLLOW_CODE. Other results are ignored.
        if (requestCode == FOLLOW_CODE && resultCode == FOLLOW_CODE) {
            if (data == null) return
            // mid is the value the meeting-invitation save check tests for blank.
            viewModel.mid = data.getStringExtra("mid")
            tv_meeting_name.text = data.getStringExtra("m_name")
        }
    }
}
