/*
 * Shows a business dashboard that combines home data and a date-ranged search, both loaded through
 * BusinessViewModel and drawn into text views, a report list and two pie charts. initView must run
 * before initData and setListener because it assigns the lateinit viewModel and fills the colour
 * lists that the charts read. The home LiveData fills today's figures, the report list and the
 * customer statistics. The search LiveData fills the hospital or agent channel panel. A refresh
 * pull or a RefreshHomeData event reloads both and clears the date fields.
 */
package com.ixdarix.yykywd.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.orhanobut.logger.Logger
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.aa.PieChartManager
import com.ixdarix.yykywd.base.BaseFragment
import com.ixdarix.yykywd.mvvm.adapter.DynamicBroadCastAdapter
import com.ixdarix.yykywd.mvvm.entity.HomeBean
import com.ixdarix.yykywd.mvvm.event.RefreshHomeData
import com.ixdarix.yykywd.mvvm.view_model.BusinessViewModel
import com.ixdarix.yykywd.util.ToAnotherActivity
import com.ixdarix.yykywd.util.ToastUtil
import com.ixdarix.yykywd.compareDate
import com.ixdarix.yykywd.showTimePicker
import com.ixdarix.yykywd.textString
import com.ixdarix.yykywd.getFragmentViewModel
import kotlinx.android.synthetic.main.fragment_business.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BusinessFragment : BaseFragment() {
    private lateinit var viewModel: BusinessViewModel
    /**
     * Assigned only in the home observer; the customer tab listeners check isInitialized before
     * reading it.
     */
    private lateinit var statistics: HomeBean.Data.Count
    private lateinit var adapter: DynamicBroadCastAdapter
    /**
     * Draws the customer statistics for both customer tabs; channelPieChartManager draws the
     * channel results.
     */
    private lateinit var pieChartManager: PieChartManager
    private lateinit var channelPieChartManager: PieChartManager

    companion object {
        /**
         * The id goes into the arguments bundle so it can be read back in initView.
         */
        fun newInstance(id: Int): BusinessFragment {
            val args = Bundle()
            args.putInt("id", id)
            val fragment = BusinessFragment()
            fragment.arguments = args
            return fragment
        }
    }

    public override fun getLayoutId(): Int {
        return R.layout.fragment_business
    }

    /**
     * Starts both requests; the first search uses whatever the date fields hold at this point.
     */
    override fun initData() {
        viewModel.loadHome()
        viewModel.getSearchData(tv_start_time.textString, tv_end_time.textString)
    }

    /**
     * Registers for EventBus here; onDestroy unregisters, so the two calls stay paired over the
     * fragment's life.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        viewModel = getFragmentViewModel(BusinessViewModel::class.java)
        // The id is kept as a string and compared with "0" later; if arguments were null, the
        // string would be "null" and no id-0 branch would run.
        viewModel.id = arguments?.getInt("id").toString()

        rv.layoutManager = LinearLayoutManager(activity)
        // The adapter is built over viewModel.reports, and the home observer only notifies it; it
        // never hands it a new list.
        adapter = DynamicBroadCastAdapter(requireActivity(), R.layout.item_dynamic_broadcast, viewModel.reports)
        rv.adapter = adapter

        pieChartManager = PieChartManager(activity, pieChart)
        channelPieChartManager = PieChartManager(activity, pieChart_statistical)
        // The colours are appended to lists held by the view model, and their order matches the
        // slice order of the pie data lists they are paired with.
        viewModel.colors.add(ContextCompat.getColor(requireActivity(), R.color.col_5987ff))
        viewModel.colors.add(ContextCompat.getColor(requireActivity(), R.color.col_68c3d4))
        viewModel.colors.add(ContextCompat.getColor(requireActivity(), R.color.col_f5c161))
        viewModel.statisticsHospitalIntegers.add(ContextCompat.getColor(requireActivity(), R.color.col_5987ff))
        viewModel.statisticsHospitalIntegers.add(ContextCompat.getColor(requireActivity(), R.color.col_56c83e))
        viewModel.statisticsHospitalIntegers.add(ContextCompat.getColor(requireActivity(), R.color.col_f5c161))
        viewModel.statisticsHospitalIntegers.add(ContextCompat.getColor(requireActivity(), R.color.col_68c3d4))
        // With id "0" each statistics colour list gets a fifth colour, matching the extra row
        // shown in that mode; otherwise each list has four.
        if (viewModel.id == "0") { // 公海客户
            viewModel.statisticsHospitalIntegers.add(ContextCompat.getColor(requireActivity(), R.color.col_ea6b66))
        }
        viewModel.statisticsAgentIntegers.add(ContextCompat.getColor(requireActivity(), R.color.col_5987ff))
        viewModel.statisticsAgentIntegers.add(ContextCompat.getColor(requireActivity(), R.color.col_56c83e))
        viewModel.statisticsAgentIntegers.add(ContextCompat.getColor(requireActivity(), R.color.col_f5c161))
        viewModel.statisticsAgentIntegers.add(ContextCompat.getColor(requireActivity(), R.color.col_3b889e))
        if (viewModel.id == "0") { // 公海客户
            viewModel.statisticsAgentIntegers.add(ContextCompat.getColor(requireActivity(), R.color.col_ea6b66))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setListener() {
        super.setListener()
        // Picks the channel panel from the last tab choice, so a tab tapped before the result
        // arrived is still honoured.
        viewModel.search.observe(this, Observer {
            if (viewModel.selectedHospitalCustomer) { // 医院客户
                setHospitalChannel()
            } else {
                setAgentChannel()
            }
        })

        // Each home response resets the customer tab to the agent view and ends the
        // pull-to-refresh animation.
        viewModel.home.observe(this, Observer {
            adapter.notifyDataSetChanged()
            Logger.e(viewModel.reports.toString())
            // With no reports, the loading layout stays visible with the empty image and text, and
            // space1 takes up the room.
            if (viewModel.reports.size != 0) {
                loading_layout.visibility = View.GONE
                space1.visibility = View.GONE
            } else {
                loading_layout.visibility = View.VISIBLE
                loading_layout.showEmpty(R.mipmap.icon_zwsj,"暂无数据");
                space1.visibility = View.VISIBLE
            }
            it.data.today_data.run {
                tv_add_customer_hospital.text = this.hosaddcount.toString()
                tv_add_customer_agent.text = this.agentaddcount.toString()
                tv_sign_contract_hospital.text = this.hospactcount.toString()
                tv_sign_contract_agent.text = this.agentpactcount.toString()
                tv_install_hospital_num.text = this.inserthos.toString()
                // A null amount counts as "0". Above 10000 it is shown in units of ten thousand,
                // e.g. "25000" becomes 2.5. Otherwise it is cut to a whole number, e.g. "9999.9"
                // becomes 9999; exactly 10000 stays in yuan.
                var money = this.answer_money
                if (money == null) money = "0"
                if (money.toFloat() > 10000) {
                    money = (money.toFloat() / 10000).toString()
                    tv_unit2.text = "万元"
                } else {
                    money = money.toFloat().toInt().toString()
                    tv_unit2.text = "元"
                }
                tv_return_money_num.text = money
            }

            // Must run before setAgentStatistic(). Both statistics tab handlers read the lateinit
            // field, so they do nothing until a home response has arrived.
            statistics = viewModel.customerStatistics
            setAgentStatistic()
            srl.finishRefresh()
        }) // 第一部分

        tv_more.setOnClickListener { ToAnotherActivity.toDynamicBroadcastActivity(requireActivity(), viewModel.id) } // 动态播报

        // Customer tabs redraw from the stored statistics; channel tabs below depend on the search
        // result instead.
        rl_hospital_customer1.setOnClickListener { if (::statistics.isInitialized) setHospitalStatistic() } // 医院客户
        rl_agent_customer1.setOnClickListener { if (::statistics.isInitialized) setAgentStatistic() } // 代理商客户
        // The channel tabs read the search result's lateinit fields; before it arrives only the
        // choice is kept, and the search observer draws it.
        rl_hospital_customer2.setOnClickListener { // 医院渠道
            viewModel.selectedHospitalCustomer = true
            if (viewModel.search.value != null) setHospitalChannel()
        }
        rl_agent_customer2.setOnClickListener { // 代理商渠道
            viewModel.selectedHospitalCustomer = false
            if (viewModel.search.value != null) setAgentChannel()
        }
        // Both pickers get the same startDate and endDate from the view model, and the chosen
        // string is written into the field.
        tv_start_time.setOnClickListener {
            showTimePicker(
                requireActivity(),
                true, true, true, false, false, false,
                viewModel.startDate,
                viewModel.endDate,
                "yyyy-MM-dd"
            ) { tv_start_time.text = it }
        }
        tv_end_time.setOnClickListener {
            showTimePicker(
                requireActivity(),
                true, true, true, false, false, false,
                viewModel.startDate,
                viewModel.endDate,
                "yyyy-MM-dd"
            ) { tv_end_time.text = it }
        }
        // Checks run in order: both fields empty, then start empty, then end empty, then order;
        // the first failing check shows a toast and stops.
        tv_search.setOnClickListener {
            if (tv_start_time.textString.isEmpty() && tv_end_time.textString.isEmpty()) {
                ToastUtil.showShort("请选择查询时间")
                return@setOnClickListener
            }
            if (tv_start_time.textString.isEmpty()) {
                ToastUtil.showShort("请选择开始时间")
                return@setOnClickListener
            }
            if (tv_end_time.textString.isEmpty()) {
                ToastUtil.showShort("请选择结束时间")
                return@setOnClickListener
            }
            // Only a positive compareDate result blocks the search, so equal start and end dates
            // pass.
            if (compareDate(tv_start_time.textString, tv_end_time.textString, "yyyy-MM-dd") > 0) {
                ToastUtil.showShort(requireActivity(), "结束时间需晚于开始时间")
                return@setOnClickListener
            }
            viewModel.getSearchData(tv_start_time.textString, tv_end_time.textString)
        } // 搜索
        // Searches with the date range cleared, through the same path as a refresh.
        tv_all.setOnClickListener {
            reloadSearchData()
        } // 查看全部

        // Only pull-to-refresh is used; load-more is turned off.
        srl.setEnableLoadMore(false)
        srl.setOnRefreshListener {
            reloadData()
        } // 刷新控件
    }

    // 以下为第二部分
    @SuppressLint("SetTextI18n")
    private fun setHospitalStatistic() {
        // The selected tab gets the highlight colour and background, and the other tab gets the
        // plain ones.
        tv_hospital_customer1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_5987ff))
        rl_hospital_customer1.setBackgroundResource(R.drawable.yyxz)
        tv_agent_customer1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_33))
        rl_agent_customer1.setBackgroundResource(R.drawable.wxz)

        tv_potential_customer.text = "意向客户：" + statistics.hosaddcount
        tv_c_customer.text = "C类客户：" + statistics.choscount
        tv_sign_contract_customer.text = "签订合同客户：" + statistics.pactcount
        // The hospital view shows the install-complete row and hides the receive-complete row;
        // setAgentStatistic does the reverse.
        tv_install_complete.visibility = View.VISIBLE
        tv_install_complete.text = "安装完成：" + statistics.okcount
        tv_open_sea_customer.text = "公海客户：" + statistics.ghcount
        tv_receive_complete_customer.visibility = View.GONE

        // 动态设置有没有“公海客户”
        if (viewModel.id == "0") {
            tv_open_sea_customer.visibility = View.VISIBLE
        } else {
            tv_open_sea_customer.visibility = View.GONE
        }
        // The slice count should match statisticsHospitalIntegers; the centre text is the hospital
        // customer total.
        pieChartManager.setData(
            viewModel.statisticsHospitalPielist, viewModel.statisticsHospitalIntegers, viewModel.hospitalCustomerSum.toString()
        )
    }

    @SuppressLint("SetTextI18n")
    private fun setAgentStatistic() {

        tv_hospital_customer1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_33))
        rl_hospital_customer1.setBackgroundResource(R.drawable.wxz)
        tv_agent_customer1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_5987ff))
        rl_agent_customer1.setBackgroundResource(R.drawable.yyxz)

        tv_receive_complete_customer.visibility = View.VISIBLE
        // The agent view reads the d-prefixed counters of the same statistics object.
        tv_potential_customer.text = "意向客户：" + statistics.dhosaddcount
        tv_c_customer.text = "C类客户：" + statistics.dchoscount
        tv_sign_contract_customer.text = "签订合同客户：" + statistics.dpactcount
        tv_install_complete.visibility = View.GONE
        tv_receive_complete_customer.text = "回款完成客户：" + statistics.dmoneyokcount
        tv_open_sea_customer.text = "公海客户：" + statistics.dghcount

        // 动态设置有没有“公海客户”
        if (viewModel.id == "0") {
            tv_open_sea_customer.visibility = View.VISIBLE
        } else {
            tv_open_sea_customer.visibility = View.GONE
        }
        // Uses the same chart as the hospital view, with the agent pie list, colour list and
        // total.
        pieChartManager.setData(
            viewModel.statisticsAgentPielist, viewModel.statisticsAgentIntegers, viewModel.agentCustomerSum.toString()
        )
    }

    @SuppressLint("SetTextI18n")
    private fun setHospitalChannel() {
        tv_hospital_customer2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_5987ff))
        rl_hospital_customer2.setBackgroundResource(R.drawable.yyxz)
        tv_agent_customer2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_33))
        rl_agent_customer2.setBackgroundResource(R.drawable.wxz)
        // Only one of the two channel panels is visible at a time; the shared rows below are
        // overwritten by whichever tab was drawn last.
        cl_hospital.visibility = View.VISIBLE
        cl_agent.visibility = View.GONE

        tv_sign_site_num.text = viewModel.hospital.sitecount.toString()
        tv_install_site_num.text = viewModel.hospital.insertok.toString()
        // tv_hint and the three site-size rows are shared by both channels, so each setter
        // rewrites all of them.
        tv_hint.text = "签约站点"
        tv_small_site.text = "小型站点：" + viewModel.hospital.hsmall.toString()
        tv_medium_site.text = "中型站点：" + viewModel.hospital.hcenter.toString()
        tv_large_site.text = "大型站点：" + viewModel.hospital.hbig.toString()
        // channelPieChartManager is kept only for the channel results. Hospital and agent results
        // share the colour list `colors`.
        channelPieChartManager.setData(
            viewModel.hospitalPieList, viewModel.colors, viewModel.hospitalCustomerSum1.toString()
        )
    }

    @SuppressLint("SetTextI18n")
    private fun setAgentChannel() {
        tv_agent_customer2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_5987ff))
        rl_agent_customer2.setBackgroundResource(R.drawable.yyxz)
        tv_hospital_customer2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_33))
        rl_hospital_customer2.setBackgroundResource(R.drawable.wxz)
        cl_agent.visibility = View.VISIBLE
        cl_hospital.visibility = View.GONE

        // A null or empty amount is shown as "0"; any other value is shown as received, without
        // conversion.
        if (viewModel.agent.getmoneycount.isNullOrEmpty()) {
            tv_total_num.text = "0"
        } else {
            tv_total_num.text = viewModel.agent.getmoneycount
        }
        tv_dhk_num.text = viewModel.agent.timemoney.toString()
        tv_hk_num.text = viewModel.agent.moneycount.toString()
        tv_dhk.text = viewModel.agent.nomoneycount.toString()
        tv_hint.text = "签订合同"
        tv_small_site.text = "小型站点：" + viewModel.agent.asmall.toString()
        tv_medium_site.text = "中型站点：" + viewModel.agent.acenter.toString()
        tv_large_site.text = "大型站点：" + viewModel.agent.abig.toString()
        channelPieChartManager.setData(
            viewModel.agentPieList, viewModel.colors, viewModel.agentCustomerSum1.toString()
        )
    }

    /**
     * Pairs with the register call in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so reloadData can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomeData(event: RefreshHomeData) {
        reloadData()
    }

    /**
     * Reloads both data sources; the home observer ends the refresh animation when its response
     * arrives.
     */
    private fun reloadData() {
        viewModel.loadHome()
        reloadSearchData()
    }

    private fun reloadSearchData() {
        // Clearing the fields first means the search below is sent with both dates empty, which
        // drops the range filter.
        tv_start_time.text = ""
        tv_end_time.text = ""
        viewModel.getSearchData(
            tv_start_time.textString, tv_end_time.textString
        )
    }
}
