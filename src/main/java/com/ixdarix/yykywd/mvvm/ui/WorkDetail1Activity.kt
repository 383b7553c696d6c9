/*
 * Shows the detail of one agent record as a tab strip, with a first tab for base information and
 * one tab per agency site, plus panels whose visibility depends on the entry type and show_type.
 * initView reads the intent extras into WorkDetailViewModel, onResume asks the view model to load
 * the detail, and the agentDetail1 observer rebuilds tabs, pager and tab listeners from every
 * emission. Selecting a tab copies that site's contract id, amounts and name into the view model,
 * and the click listeners read those fields when launching the refund, return-money and completion
 * screens. A FinishWorkDetail event or a base result with code 200 closes the screen.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.adapter.MyPagerAdapter
import com.ixdarix.yykywd.base.BaseActivity
import com.ixdarix.yykywd.bean.BaseBean
import com.ixdarix.yykywd.config.HttpUrl
import com.ixdarix.yykywd.getCommonTime
import com.ixdarix.yykywd.setLoadingLayoutError
import com.ixdarix.yykywd.mvvm.event.FinishWorkDetail
import com.ixdarix.yykywd.mvvm.view_model.WorkDetailViewModel
import com.ixdarix.yykywd.util.ToAnotherActivity
import com.ixdarix.yykywd.util.ToastUtil
import kotlinx.android.synthetic.main.activity_work_detail1.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkDetail1Activity : BaseActivity() {
    /**
     * Set in initView; the observers, click listeners and onResume all read it, so it must be
     * assigned before any of them runs.
     */
    private lateinit var viewModel: WorkDetailViewModel

    override fun initView() {
        // Paired with the unregister in onDestroy; finishDetail only receives events while this
        // registration is active.
        EventBus.getDefault().register(this)
        viewModel = ViewModelProviders.of(this).get(WorkDetailViewModel::class.java)
        viewModel.id = intent.getStringExtra("id")
        viewModel.type = intent.getStringExtra("type")
        // A missing extra defaults to 0, so the action panels below appear only when the caller
        // passes show_type 1.
        viewModel.showType = intent.getIntExtra("show_type", 0)
        setBackArrow()
        // Only the two listed type groups get a title and styling here; any other type keeps the
        // layout defaults. The tab listener is attached only after the tabs are added, so this
        // block decides what the first tab shows.
        when (viewModel.type) {
            "from_sign_contract_agent" -> {//签约
                setTitle("签订合同详情")
                tv_return_money_status.setBackgroundResource(R.drawable.shape_2dp5)
                tv_return_money_status.setTextColor(ContextCompat.getColor(mActivity, R.color.col_5987ff))
                // Signing entries with show_type 1 start on the base-info panel.
                if (viewModel.showType == 1) {
                    cl_base_info.visibility = View.VISIBLE
                } else cl_base_info.visibility = View.GONE
            }
            "from_return_money_agent",
            "from_customer_return_money_agent" -> {//回款、客户回款
                setTitle("回款完成详情")
                tv_return_money_status.setBackgroundResource(R.drawable.shape_2dp3)
                tv_return_money_status.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_aa))
                cl_base_info.visibility = View.GONE
                // For return-money entries with show_type 1, the first tab shows the add-site
                // action and hides the second refund button; cl_base_info stays hidden in both
                // branches.
                if (viewModel.showType == 1) {
                    cl_complete.visibility = View.VISIBLE
                    tv_add_proxy_site.visibility = View.VISIBLE
                    tv_agent_refund2.visibility = View.GONE
                } else cl_complete.visibility = View.GONE
            }
        }
    }

    /**
     * The loading state is shown until the first detail emission calls showContent, or an error
     * shows the error state. The fetch itself is started from onResume.
     */
    override fun initData() {
        loading_layout.showLoading()
    }

    override fun setListener() {
        super.setListener()
        // The tracking URL template is filled with the record id and the literal "2", then opened
        // in the web screen.
        cl_business_process_tracking.setOnClickListener {//业务流程跟踪
            val url: String =
                String.format(HttpUrl.BUSINESS_PROCESS_TRACKING, viewModel.id, "2")
            ToAnotherActivity.toWebActivity(mActivity, url, "业务流程跟踪")
        }
        // Passes the visitor fields held in the view model, along with the type and id.
        tv_business_follow.setOnClickListener {//添加业务跟进
            ToAnotherActivity.toBusinessFollowActivity(
                mActivity, viewModel.type, viewModel.id, viewModel.visitorName,
                viewModel.visitorPosition, viewModel.visitorPhone
            )
        }
        // Uses the position and pact_id of the last selected site tab; both keep their previous
        // values while tab 0 is shown.
        tv_add_return_money.setOnClickListener {//添加回款
            ToAnotherActivity.toAddReturnActivity(mActivity, viewModel.position, viewModel.id, viewModel.type, viewModel.pact_id)
        }
        // stillNeedMoney comes from the rxhk_money of the site selected in onTabSelected.
        tv_completion_contract.setOnClickListener {//完工合同
            ToAnotherActivity.toCompletionContractActivity(
                mActivity, viewModel.id, viewModel.pact_id,
                viewModel.back_money_num, viewModel.stillNeedMoney
            )
        }
        // Runs for every emission, including each reload from onResume, so everything below
        // rebuilds tabs, adapter and listeners from scratch instead of updating them.
        viewModel.agentDetail1.observe(this, Observer {
            // Header fields are filled only when data is present; the tab rebuild below still runs
            // when data is null.
            it.data?.let { data ->
                tv_number.text = data.operation_num
                tv_return_money_status.text = data.tag_client

                // belong_type 2 swaps the labels to the claimer name and uses update_time as the
                // shown time; any other value shows the creator and create_time.
                if (data.belong_type == 2) {//2公海
                    tv_founder_lint.text = "业务认领人"
                    tv_founder.text = data.claimname
                    tv_create_time_lint.text = "从公海认领时间"
                    tv_create_time.text = data.update_time.getCommonTime()
                } else {
                    tv_founder_lint.text = "业务创建人"
                    tv_founder.text = data.addname
                    tv_create_time_lint.text = "创建时间"
                    tv_create_time.text = data.create_time.getCommonTime()
                }
                // isPerson decides which upload flag the two add-site buttons pass.
                if (data.ptype == 1) viewModel.isPerson = true//1个人
                else viewModel.isPerson = false
                tv_agency_count.text = data.agency_count.toString()
            }
            // The title list has one more entry than info: for example, two sites give the base
            // tab plus two site titles, three tabs in all.
            val mTitleDataList = mutableListOf("代理商基本信息")
            val list = it.info
            for ((i, _) in list.withIndex()) {
                mTitleDataList.add("代理站点" + (i + 1))
            }
            val adapter = MyPagerAdapter(this, viewModel.type, mTitleDataList, it)
            // Clears the tabs from a previous emission so that repeated loads do not append
            // duplicates.
            tabLayout.removeAllTabs()
            //第0个tab为基本信息，其后每个tab对应一个站点
            for ((i: Int, content) in mTitleDataList.withIndex()) {
                val view = View.inflate(mActivity, R.layout.item_site, null)
                view.findViewById<TextView>(R.id.tv).text = content
                // Only the first title equals this text, so this branch styles tab 0 with no dot
                // and the selected colour; site tabs start in the unselected colour.
                if (content == "代理商基本信息") {
                    view.findViewById<TextView>(R.id.indicate).visibility = View.GONE
                    view.findViewById<TextView>(R.id.tv).setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.col_5987ff
                        )
                    )
                } else {
                    // Tab i maps to info[i - 1] because tab 0 is base information; with three
                    // tabs, tab 2 reads info[1]. A red_dot of 1 shows the dot, and any other value
                    // hides it.
                    if (it.info[i - 1].red_dot == 1) view.findViewById<TextView>(R.id.indicate).visibility =
                        View.VISIBLE //红点
                    else view.findViewById<TextView>(R.id.indicate).visibility = View.GONE
                    view.findViewById<TextView>(R.id.tv).setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.black_33
                        )
                    )
                }
                val tab = tabLayout.newTab()
                tab.customView = view
                tabLayout.addTab(tab)
            }
            // The adapter is set after the tabs exist; pages and tabs line up by index because
            // both come from mTitleDataList.
            viewPager.adapter = adapter
            // Both listener lists are cleared before new listeners are added; otherwise each
            // reload would stack another pair on the same views.
            viewPager.clearOnPageChangeListeners()
            tabLayout.clearOnTabSelectedListeners()
            //联动
            viewPager.addOnPageChangeListener(object : TabLayout.TabLayoutOnPageChangeListener(tabLayout) {})
            tabLayout.addOnTabSelectedListener(object :
                TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    super.onTabUnselected(tab)
                    tab.customView?.let { view ->
                        view.findViewById<TextView>(R.id.tv)?.let {
                            it.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.black_33
                                )
                            )
                        }
                    }
                }

                // The super call switches the pager page; the rest recolours the tab and picks the
                // panels and stored site fields by type, showType and position.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    super.onTabSelected(tab)
                    tab.customView?.let { view ->
                        view.findViewById<TextView>(R.id.tv)?.let {
                            it.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.col_5987ff
                                )
                            )
                        }
                    }
                    // Only signing and "from_return_money_agent" are handled here;
                    // "from_customer_return_money_agent" keeps whatever visibility initView or
                    // earlier selections left.
                    when (viewModel.type) {
                        "from_sign_contract_agent" -> {
                            cl_complete.visibility = View.GONE
                            if (viewModel.showType == 1) {
                                // Position 0 shows cl_base_info; a site position shows cl_site,
                                // with its actions chosen by that site's tag_list.
                                if (tab.position == 0) {
                                    cl_base_info.visibility = View.VISIBLE
                                    cl_site.visibility = View.GONE
                                } else {
                                    cl_base_info.visibility = View.GONE
                                    cl_site.visibility = View.VISIBLE
                                    Logger.e(
                                        list.get(tab.position - 1).agency_name + (tab.position - 1) + list.get(
                                            tab.position - 1
                                        ).tag_list
                                    )
                                    // tag_list picks which of the three site actions are visible.
                                    // A value of 2 shows all three, 3 hides add-return, 4 hides
                                    // completion, 5 shows only refund, and 6 hides the whole site
                                    // panel. Other values leave the buttons as they were.
                                    when (list.get(tab.position - 1).tag_list) {
                                        2 -> {
                                            tv_add_return_money.visibility = View.VISIBLE
                                            tv_completion_contract.visibility = View.VISIBLE
                                            tv_agent_refund.visibility = View.VISIBLE
                                        }
                                        3 -> {
                                            tv_add_return_money.visibility = View.GONE
                                            tv_completion_contract.visibility = View.VISIBLE
                                            tv_agent_refund.visibility = View.VISIBLE
                                        }
                                        4 -> {
                                            tv_add_return_money.visibility = View.VISIBLE
                                            tv_completion_contract.visibility = View.GONE
                                            tv_agent_refund.visibility = View.VISIBLE
                                        }
                                        5 -> {
                                            tv_add_return_money.visibility = View.GONE
                                            tv_completion_contract.visibility = View.GONE
                                            tv_agent_refund.visibility = View.VISIBLE
                                        }
                                        6 -> {
                                            cl_site.visibility = View.GONE
                                        }
                                    }
                                    // Copies the site's fields into the view model so that the
                                    // action buttons act on this site; position is the index into
                                    // info, so tab 1 gives 0.
                                    viewModel.pact_id = it.info[tab.position - 1].pact_id.toString()
                                    viewModel.amountCollected =
                                        it.info[tab.position - 1].already_money.toString()
                                    viewModel.position = tab.position - 1
                                    viewModel.name = it.info[tab.position - 1].agency_name ?: ""
                                    viewModel.stillNeedMoney = it.info[tab.position - 1].rxhk_money
                                }
                            } else {
                                // With a showType other than 1, neither panel shows on any tab.
                                cl_base_info.visibility = View.GONE
                                cl_site.visibility = View.GONE
                            }
                        }
                        "from_return_money_agent" -> {//回款
                            cl_base_info.visibility = View.GONE
                            cl_site.visibility = View.GONE
                            // cl_complete is reset on each tab. Tab 0 shows the add-site action,
                            // and a site tab shows the refund action unless is_show is 2, which
                            // hides the panel.
                            if (viewModel.showType == 1) {
                                cl_complete.visibility = View.VISIBLE
                                if (tab.position == 0) {
                                    tv_add_proxy_site.visibility = View.VISIBLE
                                    tv_agent_refund2.visibility = View.GONE
                                } else {
                                    tv_add_proxy_site.visibility = View.GONE
                                    if (it.info[tab.position - 1].is_show == 2) {
                                        cl_complete.visibility = View.GONE
                                    } else {
                                        cl_complete.visibility = View.VISIBLE
                                        tv_agent_refund2.visibility = View.VISIBLE
                                    }
                                    // Only the contract id, name and collected amount are stored
                                    // here; position and stillNeedMoney keep earlier values.
                                    viewModel.pact_id = it.info[tab.position - 1].pact_id.toString()
                                    viewModel.name = it.info[tab.position - 1].agency_name ?: ""
                                    viewModel.amountCollected =
                                        it.info[tab.position - 1].already_money.toString()
                                    Logger.e(viewModel.pact_id)
                                    Logger.e(viewModel.amountCollected)
                                }
                            } else cl_complete.visibility = View.GONE
                        }
                    }
                }
            })
            // Ends the loading state started in initData and reveals nv.
            loading_layout.showContent()
            nv.visibility = View.VISIBLE
        })
        // A failed detail request ends the loading state with the error text.
        viewModel.error.observe(this, Observer {
            loading_layout.setLoadingLayoutError(mActivity)
        })
        // Shows a toast for every posted result's message; only code 200 also closes the screen.
        viewModel.base.observe(this, object : Observer<BaseBean> {
            override fun onChanged(t: BaseBean) {
                ToastUtil.showShort(t.msg)
                if (t.code == 200) {
                    finish()
                }
            }
        })
        // Opens the refund screen for the selected signing site, using the values stored by
        // onTabSelected.
        tv_agent_refund.setOnClickListener {
            ToAnotherActivity.toAgentRefundActivity(
                mActivity,
                viewModel.refund_num,
                viewModel.back_money_num,
                viewModel.name,
                viewModel.pact_id, viewModel.id,
                viewModel.amountCollected
            )
        }
        // isPerson, taken from the latest detail, picks the personal or company upload flow.
        tv_add_site.setOnClickListener {
            if (viewModel.isPerson)
                ToAnotherActivity.toUploadContractActivity(
                    mActivity,
                    "from_agent_personal_add",
                    viewModel.id
                )//个人
            else
                ToAnotherActivity.toUploadContractActivity(
                    mActivity,
                    "from_agent_company_add",
                    viewModel.id
                )//企业
        }
        // Same refund launch as tv_agent_refund, offered from the return-money panel.
        tv_agent_refund2.setOnClickListener {
            ToAnotherActivity.toAgentRefundActivity(
                mActivity,
                viewModel.refund_num,
                viewModel.back_money_num,
                viewModel.name,
                viewModel.pact_id, viewModel.id,
                viewModel.amountCollected
            )
        }
        // Same upload choice as tv_add_site, offered from the return-money panel on tab 0.
        tv_add_proxy_site.setOnClickListener {
            if (viewModel.isPerson)
                ToAnotherActivity.toUploadContractActivity(
                    mActivity,
                    "from_agent_personal_add",
                    viewModel.id
                )//个人
            else
                ToAnotherActivity.toUploadContractActivity(
                    mActivity,
                    "from_agent_company_add",
                    viewModel.id
                )//企业
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register in initView so that no events reach the destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The MAIN thread mode makes finish run on the UI thread, whatever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishDetail(event: FinishWorkDetail) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from a launched screen refreshes the detail and
        // rebuilds the tabs.
        viewModel.loadAgentDetail1()
    }

    override fun getLayoutId(): Int {
        // Supplies the layout whose synthetic views are used throughout.
        return R.layout.activity_work_detail1
    }
}
