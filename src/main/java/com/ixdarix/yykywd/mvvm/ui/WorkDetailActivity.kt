/*
 * Shows the detail screen for one customer record, either an agent or a hospital. initView copies
 * the id, type and flags from the launching intent into WorkDetailViewModel, picks the title and
 * visible sections from the type string, and attaches three five-column image grids to the view
 * model's lists. initData starts the detail request, and the LiveData observers registered in
 * setListener fill in the text fields. They also sort the returned pictures into the view model's
 * lists by their type code and swap the loading view for content. setListener uses the adapters
 * that initView creates, so it must run after initView. A FinishWorkDetail event from the default
 * EventBus closes the screen.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.orhanobut.logger.Logger
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.getCommonTime
import com.ixdarix.yykywd.getCommonTimeWithYMD
import com.ixdarix.yykywd.getContractType
import com.ixdarix.yykywd.setLoadingLayoutError
import com.ixdarix.yykywd.base.BaseActivity
import com.ixdarix.yykywd.config.HttpUrl
import com.ixdarix.yykywd.mvvm.adapter.ImageViewAdapter
import com.ixdarix.yykywd.mvvm.event.FinishWorkDetail
import com.ixdarix.yykywd.mvvm.view_model.WorkDetailViewModel
import com.ixdarix.yykywd.util.DensityUtils
import com.ixdarix.yykywd.util.GlideUtils
import com.ixdarix.yykywd.util.ToAnotherActivity
import com.ixdarix.yykywd.util.ToastUtil
import com.ixdarix.yykywd.widght.SpaceItemDecoration

import kotlinx.android.synthetic.main.activity_work_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkDetailActivity : BaseActivity() {
    /**
     * Grid adapter over viewModel.surveyForm; it is lateinit, so it has no value until initView
     * has run.
     */
    private lateinit var surveyAdapter: ImageViewAdapter

    /**
     * Grid adapter over viewModel.licences, the type-4 pictures.
     */
    private lateinit var licenceAdapter: ImageViewAdapter

    /**
     * Grid adapter over viewModel.permit, the type-6 pictures.
     */
    private lateinit var permitAdapter: ImageViewAdapter

    /**
     * Obtained through ViewModelProviders for this activity, so it holds the request parameters
     * and the picture lists the observers fill.
     */
    private lateinit var viewModel: WorkDetailViewModel

    /**
     * Lets code that holds only this activity reach the view model.
     */
    fun accessViewModel() = viewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_work_detail
    }

    override fun initView() {
        // Registered first so finishDetail can receive FinishWorkDetail for the whole life of the
        // screen; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
        viewModel = ViewModelProviders.of(this).get(WorkDetailViewModel::class.java)
        // The type string chosen by the launching screen decides the title, which record and
        // contract sections show, which bottom bar variant appears and, in some branches,
        // viewModel.detail.
        viewModel.id = intent.getStringExtra("id")
        viewModel.type = intent.getStringExtra("type")
        // flag, showType and typeS fall back to 0 when absent. showType 1 shows the bottom bar in
        // the branches that check it, and typeS 1 lets the agent observer show the full-payment
        // contract block.
        viewModel.flag = intent.getIntExtra("flag", 0)
        viewModel.showType = intent.getIntExtra("show_type", 0)
        viewModel.typeS = intent.getIntExtra("type_s", 0)
        setBackArrow()
        // Each branch toggles cl_agent against cl_hospital to pick the record layout,
        // cl_contract_info against cl_hos_contract_info, and the cl_all_bottom bar. Where a branch
        // sets cl_bottom through cl_bottom4, it makes exactly one of them visible. A type that
        // matches no branch leaves the views as inflated.
        when (viewModel.type) {
            "from_potential_customer_hospital" -> {
                // Both potential-customer types share setPotentialLayout, which uses the type
                // again to choose the hospital or agent layout.
                setPotentialLayout(viewModel.type)
                notShowThrowOpenSeaTime()
            }
            "from_potential_customer_agent" -> {
                setPotentialLayout(viewModel.type)
                notShowThrowOpenSeaTime()
            }
            "from_customer_return_money_agent" -> {
                // Read-only agent contract view: the bottom bar is hidden, and the agent contract
                // info is shown instead of the hospital one.
                setTitle("全款合同详情")
                cl_agent.visibility = View.VISIBLE
                cl_hospital.visibility = View.GONE
                cl_all_bottom.visibility = View.GONE
                cl_contract_info.visibility = View.VISIBLE
                cl_hos_contract_info.visibility = View.GONE
                iv.setImageResource(R.drawable.icon_dls1)
                notShowThrowOpenSeaTime()
            }
            "from_sign_contract_hospital" -> {
                setTitle("签订合同详情")
                // The bar's visibility depends on showType, but inside it only cl_bottom is shown,
                // with tv_add and tv_save relabelled for this case.
                if (viewModel.showType == 1) {
                    cl_all_bottom.visibility = View.VISIBLE
                } else {
                    cl_all_bottom.visibility = View.GONE
                }
                cl_agent.visibility = View.GONE
                cl_hospital.visibility = View.VISIBLE
                cl_contract_info.visibility = View.GONE
                cl_hos_contract_info.visibility = View.VISIBLE
                cl_bottom1.visibility = View.GONE
                cl_bottom2.visibility = View.GONE
                cl_bottom3.visibility = View.GONE
                cl_bottom4.visibility = View.GONE
                cl_bottom.visibility = View.VISIBLE
                tv_add.text = "业务跟进"
                tv_save.text = "安装完成"
                // detail is 1 in the hospital branches and 2 in the agent ones; the return-money,
                // open-sea and install branches leave it unchanged.
                viewModel.detail = 1
                notShowThrowOpenSeaTime()
            }
            "from_c_customer_agent" -> {
                // Agent C-type view: when showType is 1, the bar appears with the cl_bottom4
                // variant.
                setTitle("C类客户详情")
                if (viewModel.showType == 1) {
                    cl_all_bottom.visibility = View.VISIBLE
                } else {
                    cl_all_bottom.visibility = View.GONE
                }
                cl_agent.visibility = View.VISIBLE
                cl_hospital.visibility = View.GONE
                cl_contract_info.visibility = View.GONE
                cl_hos_contract_info.visibility = View.GONE
                cl_bottom1.visibility = View.GONE
                cl_bottom2.visibility = View.GONE
                cl_bottom3.visibility = View.GONE
                cl_bottom4.visibility = View.VISIBLE
                cl_bottom.visibility = View.GONE
                viewModel.detail = 2
                notShowThrowOpenSeaTime()
            }
            "从客户界面公海代理商跳转" -> {
                // The two open-sea branches always show the bar with the cl_bottom3 variant and
                // replace the days countdown with the time the record was thrown to open sea.
                setTitle("公海客户")
                cl_all_bottom.visibility = View.VISIBLE
                cl_bottom1.visibility = View.GONE
                cl_bottom2.visibility = View.GONE
                cl_bottom3.visibility = View.VISIBLE
                cl_bottom4.visibility = View.GONE
                cl_bottom.visibility = View.GONE
                cl_agent.visibility = View.VISIBLE
                cl_hospital.visibility = View.GONE
                cl_contract_info.visibility = View.GONE
                cl_hos_contract_info.visibility = View.GONE
                showThrowOpenSeaTime()
            }
            "从客户界面公海医院跳转" -> {
                // Same as the open-sea agent branch except that the hospital layout is shown.
                setTitle("公海客户")
                cl_all_bottom.visibility = View.VISIBLE
                cl_bottom1.visibility = View.GONE
                cl_bottom2.visibility = View.GONE
                cl_bottom3.visibility = View.VISIBLE
                cl_bottom4.visibility = View.GONE
                cl_bottom.visibility = View.GONE
                cl_agent.visibility = View.GONE
                cl_hospital.visibility = View.VISIBLE
                cl_contract_info.visibility = View.GONE
                cl_hos_contract_info.visibility = View.GONE
                showThrowOpenSeaTime()
            }
            "from_install_hospital" -> {
                // Read-only hospital view with the bottom bar hidden and the hospital contract
                // info shown.
                setTitle("安装医院详情")
                cl_agent.visibility = View.GONE
                cl_hospital.visibility = View.VISIBLE
                cl_all_bottom.visibility = View.GONE
                cl_contract_info.visibility = View.GONE
                cl_hos_contract_info.visibility = View.VISIBLE
                notShowThrowOpenSeaTime()
            }
            "from_c_customer_hospital" -> {
                // Hospital C-type view, which matches the agent C-type branch apart from the
                // record layout and detail 1.
                setTitle("C类客户详情")
                if (viewModel.showType == 1) {
                    cl_all_bottom.visibility = View.VISIBLE
                } else {
                    cl_all_bottom.visibility = View.GONE
                }
                cl_agent.visibility = View.GONE
                cl_hospital.visibility = View.VISIBLE
                cl_bottom1.visibility = View.GONE
                cl_bottom2.visibility = View.GONE
                cl_bottom3.visibility = View.GONE
                cl_bottom4.visibility = View.VISIBLE
                cl_bottom.visibility = View.GONE
                cl_contract_info.visibility = View.GONE
                cl_hos_contract_info.visibility = View.GONE
                viewModel.detail = 1
                notShowThrowOpenSeaTime()
            }
        }
        // Each picture row is a five-column grid with a 10dp gap converted to pixels for the
        // device. The adapters are given the view model's lists, which the observers fill before
        // calling notifyDataSetChanged.
        rv_business_licence.layoutManager = GridLayoutManager(mActivity, 5)
        rv_business_licence.addItemDecoration(
            SpaceItemDecoration(
                DensityUtils.dp2px(
                    mActivity,
                    10F
                )
            )
        )
        licenceAdapter = ImageViewAdapter(mActivity, R.layout.item_iv, viewModel.licences)
        rv_business_licence.adapter = licenceAdapter
        // Survey-form grid, set up the same way as the licence grid.
        rv_survey_form.layoutManager = GridLayoutManager(mActivity, 5)
        rv_survey_form.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(mActivity, 10F)))
        surveyAdapter = ImageViewAdapter(mActivity, R.layout.item_iv, viewModel.surveyForm)
        rv_survey_form.adapter = surveyAdapter

        // Permit grid; the hospital observer shows or hides it depending on whether any permits
        // arrived.
        rv_permit.layoutManager = GridLayoutManager(mActivity, 5)
        rv_permit.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(mActivity, 10F)))
        permitAdapter = ImageViewAdapter(mActivity, R.layout.item_iv, viewModel.permit)
        rv_permit.adapter = permitAdapter
    }

    override fun initData() {
        // The loading view stays up until an agentDetail or hospitalDetail result arrives and
        // calls showContent, or a failed request shows the error state.
        loading_layout.showLoading()
        // Started after initView has set id, type and detail on the view model, so the request
        // sees them.
        viewModel.getReturnMoneyDetail()
    }

    override fun setListener() {
        super.setListener()
        cl_business_process_tracking.setOnClickListener {
            // The last format argument is "2" for the four agent types and "1" for every other
            // type. For example, from_c_customer_agent gives "2" and from_install_hospital gives
            // "1".
            val url = String.format(
                HttpUrl.BUSINESS_PROCESS_TRACKING,
                viewModel.id,
                if (viewModel.type != "from_customer_return_money_agent" && viewModel.type != "from_potential_customer_agent"
                    && viewModel.type != "from_c_customer_agent" && viewModel.type != "从客户界面公海代理商跳转"
                ) "1" else "2"
            )
            ToAnotherActivity.toWebActivity(mActivity, url, "业务流程跟踪")
        }
        // The position indexes the same list the adapter was built from; the full picture URL is
        // BASE_PIC_URL plus the stored path.
        surveyAdapter.setOnItemClickListener { _, _, position ->
            ToAnotherActivity.toPicActivity(
                mActivity,
                HttpUrl.BASE_PIC_URL + viewModel.surveyForm[position]
            )
        }
        licenceAdapter.setOnItemClickListener { _, _, position ->
            ToAnotherActivity.toPicActivity(
                mActivity,
                HttpUrl.BASE_PIC_URL + viewModel.licences[position]
            )
        }
        permitAdapter.setOnItemClickListener { _, _, position ->
            ToAnotherActivity.toPicActivity(
                mActivity,
                HttpUrl.BASE_PIC_URL + viewModel.permit[position]
            )
        }
        // Uses the path from the most recent type-2 picture bound by an observer.
        iv_id_front.setOnClickListener {
            ToAnotherActivity.toPicActivity(
                mActivity,
                HttpUrl.BASE_PIC_URL + viewModel.idFront
            )
        }
        // Uses the path from the most recent type-3 picture bound by an observer.
        iv_id_back.setOnClickListener {
            ToAnotherActivity.toPicActivity(
                mActivity,
                HttpUrl.BASE_PIC_URL + viewModel.idBack
            )
        }
        // This button, tv_add and tv_business_follow2 to 4 all open the same follow-up screen with
        // the type, id and visitor details held on the view model.
        tv_business_follow.setOnClickListener {
            ToAnotherActivity.toBusinessFollowActivity(
                mActivity,
                viewModel.type,
                viewModel.id,
                viewModel.visitorName,
                viewModel.visitorPosition,
                viewModel.visitorPhone
            )
        }
        tv_add.setOnClickListener {
            ToAnotherActivity.toBusinessFollowActivity(
                mActivity,
                viewModel.type,
                viewModel.id,
                viewModel.visitorName,
                viewModel.visitorPosition,
                viewModel.visitorPhone
            )
        }
        tv_business_follow2.setOnClickListener {
            ToAnotherActivity.toBusinessFollowActivity(
                mActivity,
                viewModel.type,
                viewModel.id,
                viewModel.visitorName,
                viewModel.visitorPosition,
                viewModel.visitorPhone
            )
        }
        tv_business_follow3.setOnClickListener {
            ToAnotherActivity.toBusinessFollowActivity(
                mActivity,
                viewModel.type,
                viewModel.id,
                viewModel.visitorName,
                viewModel.visitorPosition,
                viewModel.visitorPhone
            )
        }
        tv_business_follow4.setOnClickListener {
            ToAnotherActivity.toBusinessFollowActivity(
                mActivity,
                viewModel.type,
                viewModel.id,
                viewModel.visitorName,
                viewModel.visitorPosition,
                viewModel.visitorPhone
            )
        }
        // Both upload buttons go through toUploadContract, which chooses the upload mode from the
        // type and isPerson.
        tv_upload_contract.setOnClickListener {
            toUploadContract()
        }
        tv_upload_contract4.setOnClickListener {
            toUploadContract()
        }
        // The throw, set-to-C and save actions are handled by listener objects that receive this
        // activity.
        tv_throw.setOnClickListener(ThrowClickListener(this))
        tv_throw4.setOnClickListener(ThrowClickListener(this))
        tv_set_c.setOnClickListener(SetCClickListener(this))
        tv_save.setOnClickListener(SaveClickListener(this))
        // Agent result. data fills the profile section and info fills the contract section.
        // Pictures are sorted by p.type: 1 contracts, 2 ID front, 3 ID back, 4 licences, 5 survey
        // form, 6 permits.
        viewModel.agentDetail.observe(this, Observer {
            iv.setImageResource(R.drawable.icon_dls1)
            it.data?.run {
                // Keeps the collected amount on the view model as text.
                viewModel.amountCollected = already_money.toString()
                tv_number.text = operation_num
                tv_return_money_status.text = tag_client
                // add_gh_day 0 shows that the record flows to open sea tonight at 24:00; any other
                // value, for example 3, shows as "3天".
                if (add_gh_day == 0) {
                    tv_days.text = "于今晚24:00流至公海"
                } else {
                    tv_days.text = "${add_gh_day}天"
                }
                // belong_type 2 marks a record claimed from open sea, so the labels switch to
                // claimer and claim time and the time comes from update_time. Any other value
                // shows the creator and create_time.
                if (belong_type == 2) {
                    tv_founder_lint.text = "业务认领人"
                    tv_founder.text = claimname
                    tv_create_time_lint.text = "从公海认领时间"
                    tv_create_time.text = getCommonTime(update_time)
                } else {
                    tv_founder_lint.text = "业务创建人"
                    tv_founder.text = addname
                    tv_create_time_lint.text = "创建时间"
                    tv_create_time.text = getCommonTime(create_time)
                }
                tv_throw_sea_time.text = getCommonTime(cast_time)
                // ptype 1 is a person. isPerson later steers toUploadContract, and the licence row
                // is hidden because only a company shows one. Any other value is treated as a
                // company.
                if (ptype == 1) {
                    tv_agent_type.text = "个人"
                    viewModel.isPerson = true
                    tv_id_photo_lint.text = "代理商身份证照片"
                    tv_business_licence_lint.visibility = View.GONE
                    rv_business_licence.visibility = View.GONE
                } else {
                    tv_agent_type.text = "公司"
                    viewModel.isPerson = false
                    tv_id_photo_lint.text = "法人身份证照片"
                    tv_business_licence_lint.visibility = View.VISIBLE
                    rv_business_licence.visibility = View.VISIBLE
                }
                tv_agent_name.text = agentname
                tv_contact.text = phone

                tv_agent_region.text = area
                tv_agent_source.text = source

                // When trade or desc is null or blank, both its label and its value are hidden so
                // that no empty row is left.
                if (trade.isNullOrBlank()) {
                    tv_agent_industry_lint.visibility = View.GONE
                    tv_agent_industry.visibility = View.GONE
                } else {
                    tv_agent_industry_lint.visibility = View.VISIBLE
                    tv_agent_industry.visibility = View.VISIBLE
                    tv_agent_industry.text = trade
                }
                if (desc.isNullOrBlank()) {
                    tv_agent_describe_lint.visibility = View.GONE
                    tv_agent_describe.visibility = View.GONE
                } else {
                    tv_agent_describe_lint.visibility = View.VISIBLE
                    tv_agent_describe.visibility = View.VISIBLE
                    tv_agent_describe.text = desc
                }
            }
            it.info?.run {
                // Contract flag 2 shows the hint. If typeS is also 1, the full-payment block is
                // filled from info2 and its pictures are added to allContracts. Any other flag
                // hides both.
                if (flag == 2) {
                    tv_contract_hint.visibility = View.VISIBLE
                    if (viewModel.typeS == 1) {
                        cl_all_contract.visibility = View.VISIBLE
                        // Here it is the observer's value, not info: the run receiver is info, and
                        // it is not shadowed inside run.
                        val info2 = it.info2
                        tv_all_contact_type.text = getContractType(info2.flag)
                        tv_all_contact_num.text = info2.order_code_1
                        info2.pic.forEach { p ->
                            viewModel.allContracts.add(p.path)
                        }
                    }
                } else {
                    tv_contract_hint.visibility = View.GONE
                    cl_all_contract.visibility = View.GONE
                }
                tv_agent_site_type.text = status
                tv_agent_price.text = agency_money.toString()
                tv_contact_type.text = getContractType(flag)
                tv_contact_num.text = order_code
                // A picture type outside 1 to 6 is ignored. For types 2 and 3, a later picture
                // overwrites an earlier one, while the other types add to their lists.
                pic.forEach { p ->
                    run {
                        val url = p.path
                        when (p.type) {
                            1 -> {
                                viewModel.contracts.add(url)
                            }
                            2 -> {
                                viewModel.idFront = url
                            }
                            3 -> {
                                viewModel.idBack = url
                            }
                            4 -> {
                                viewModel.licences.add(url)
                            }
                            5 -> {
                                viewModel.surveyForm.add(url)
                            }
                            6 -> {
                                viewModel.permit.add(url)
                            }
                        }
                    }
                }
            }

            // Loaded after the picture loop so that the ID images use the paths just set; this
            // also runs when info is null.
            GlideUtils.loadRoundCircleImage(
                mActivity,
                HttpUrl.BASE_PIC_URL + viewModel.idFront,
                iv_id_front,
                4
            )
            GlideUtils.loadRoundCircleImage(
                mActivity,
                HttpUrl.BASE_PIC_URL + viewModel.idBack,
                iv_id_back,
                4
            )
            licenceAdapter.notifyDataSetChanged()
            // The loading view gives way to content, and nv is revealed, only once a result has
            // been bound.
            loading_layout.showContent()
            nv.visibility = View.VISIBLE
        })
        // A failed detail request ends the loading state with the error text.
        viewModel.error.observe(this, Observer { loading_layout.setLoadingLayoutError(mActivity) })
        // Both contract buttons open the viewer with the type-1 pictures gathered by whichever
        // observer ran.
        tv_contract_img.setOnClickListener {
            ToAnotherActivity.toContractImgActivity(mActivity, viewModel.contracts)
        }
        tv_hos_contract_img.setOnClickListener {
            ToAnotherActivity.toContractImgActivity(mActivity, viewModel.contracts)
        }
        // Opens the viewer with the info2 pictures that the agent observer gathers when flag is 2
        // and typeS is 1.
        tv_all_contract_img.setOnClickListener {
            ToAnotherActivity.toContractImgActivity(mActivity, viewModel.allContracts)
        }
        // Hospital result. It uses the same claim, creator and countdown handling as the agent
        // observer, adds the hospital and visitor fields, and sorts pictures by the same type
        // codes.
        viewModel.hospitalDetail.observe(this, Observer {
            iv.setImageResource(R.drawable.icon_yy1)
            it.data?.run {
                tv_return_money_status.text = tag_client
                if (belong_type == 2) {
                    tv_founder_lint.text = "业务认领人"
                    tv_founder.text = claimname
                    tv_create_time_lint.text = "从公海认领时间"
                    tv_create_time.text = getCommonTime(update_time)
                } else {
                    tv_founder_lint.text = "业务创建人"
                    tv_founder.text = addname
                    tv_create_time_lint.text = "创建时间"
                    tv_create_time.text = getCommonTime(create_time)
                }
                tv_throw_sea_time.text = getCommonTime(cast_time)
                tv_number.text = operation_num
                tv_hospital_name.text = hos_name
                tv_hospital_type.text = type_name
                tv_hospital_level.text = grade_name
                // The visit time uses the year-month-day formatter, while the other times use
                // getCommonTime.
                tv_visit_time.text = getCommonTimeWithYMD(call_time)
                tv_visitor_name.text = call_name
                tv_visitor_position.text = call_grade
                tv_visitor_phone.text = call_phone
                tv_hospital_situation.text = hos_text
                if (add_gh_day == 0) {
                    tv_days.text = "于今晚24:00流至公海"
                } else {
                    tv_days.text = "${add_gh_day}天"
                }
            }
            it.info?.run {
                tv_hos_site_type.text = status
                tv_hos_contact_num.text = order_code
                pic.forEach { p ->
                    run {
                        val url = p.path
                        when (p.type) {
                            1 -> {
                                viewModel.contracts.add(url)
                            }
                            2 -> {
                                viewModel.idFront = url
                            }
                            3 -> {
                                viewModel.idBack = url
                            }
                            4 -> {
                                viewModel.licences.add(url)
                            }
                            5 -> {
                                viewModel.surveyForm.add(url)
                            }
                            6 -> {
                                viewModel.permit.add(url)
                            }
                        }
                    }
                }
                // The permit row and its label appear only when at least one type-6 picture
                // arrived, and the permit grid is refreshed only in that case.
                if (viewModel.permit.isEmpty()) {
                    rv_permit.visibility = View.GONE
                    tv_medical_lint.visibility = View.GONE
                } else {
                    rv_permit.visibility = View.VISIBLE
                    tv_medical_lint.visibility = View.VISIBLE
                    permitAdapter.notifyDataSetChanged()
                }
                surveyAdapter.notifyDataSetChanged()
            }
            // This runs even when both data and info are null, so the loading view is always
            // replaced once a hospital result arrives.
            loading_layout.showContent()
            nv.visibility = View.VISIBLE
        })
        // base carries the result of an action request. Its msg is toasted every time, and code
        // 200 also closes the screen.
        viewModel.base.observe(this, Observer {
            ToastUtil.showShort(it.msg)
            if (it.code == 200) {
                finish()
            }
        })
        // Passes the id and type on so that the claim screen knows which record and kind it is
        // claiming.
        tv_claim.setOnClickListener {
            ToAnotherActivity.toClaimCustomerActivity(
                mActivity,
                viewModel.id,
                viewModel.type
            )
        }
    }

    private fun toUploadContract() {
        // Logs the type at error level on each tap.
        Logger.e(viewModel.type)
        // The two hospital types use hospital upload. Every other type uses the isPerson value set
        // by the agent observer, so a company agent gives "from_agent_company_upload".
        if (viewModel.type == "from_potential_customer_hospital" || viewModel.type == "from_c_customer_hospital") {
            ToAnotherActivity.toUploadContractActivity(
                mActivity,
                "from_hospital_upload",
                viewModel.id
            )
        } else {
            if (viewModel.isPerson) {
                ToAnotherActivity.toUploadContractActivity(
                    mActivity,
                    "from_agent_personal_upload",
                    viewModel.id
                )
            } else {
                ToAnotherActivity.toUploadContractActivity(
                    mActivity,
                    "from_agent_company_upload",
                    viewModel.id
                )
            }
        }
    }

    /**
     * Shared by both potential-customer types. The type selects the hospital layout with detail 1
     * or the agent layout with detail 2, and cl_bottom1 is the bar variant shown.
     */
    private fun setPotentialLayout(type: String) {
        setTitle("意向客户详情")
        if (viewModel.showType == 1) {
            cl_all_bottom.visibility = View.VISIBLE

        } else {
            cl_all_bottom.visibility = View.GONE
        }
        if (type == "from_potential_customer_hospital") {
            cl_agent.visibility = View.GONE
            cl_hospital.visibility = View.VISIBLE
            viewModel.detail = 1
        } else {
            cl_agent.visibility = View.VISIBLE
            cl_hospital.visibility = View.GONE
            viewModel.detail = 2
        }
        cl_contract_info.visibility = View.GONE
        cl_hos_contract_info.visibility = View.GONE
        cl_bottom1.visibility = View.VISIBLE
        cl_bottom2.visibility = View.GONE
        cl_bottom3.visibility = View.GONE
        cl_bottom4.visibility = View.GONE
        cl_bottom.visibility = View.GONE
    }

    /**
     * This toggle and notShowThrowOpenSeaTime are opposites: open-sea records show when they were
     * thrown, and the others show the days countdown.
     */
    private fun showThrowOpenSeaTime() {
        tv_throw_sea_time_hint.visibility = View.VISIBLE
        tv_throw_sea_time.visibility = View.VISIBLE
        tv_days_hint.visibility = View.GONE
        tv_days.visibility = View.GONE
    }

    private fun notShowThrowOpenSeaTime() {
        tv_throw_sea_time_hint.visibility = View.GONE
        tv_throw_sea_time.visibility = View.GONE
        tv_days_hint.visibility = View.VISIBLE
        tv_days.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView, so the bus stops delivering events to this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so finish runs there whatever thread
     * posted FinishWorkDetail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishDetail(event: FinishWorkDetail) {
        finish()
    }

}
