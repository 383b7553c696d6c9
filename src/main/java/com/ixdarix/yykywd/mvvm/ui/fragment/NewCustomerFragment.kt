/*
 * Lists customers in three tabs (agent, hospital, open sea), with a row of four category chips
 * under the first two, and opens the matching detail screen when a row is tapped. All state lives
 * in CustomerViewModel: from holds the tab, type holds the chip ("1" to "4"), and layoutType holds
 * a layout key. The tab and chip methods change the views and those fields, and each click then
 * calls reloadData. reloadData copies the three fields into AgentAdapter and asks the view model
 * for the list and the open sea count. The two LiveData observers then end the spinners, show the
 * list state and fill in the count.
 */
package com.ixdarix.yykywd.mvvm.ui.fragment

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.base.BaseFragment
import com.ixdarix.yykywd.getFragmentViewModel
import com.ixdarix.yykywd.hideRefreshAndLoadMore
import com.ixdarix.yykywd.mvvm.adapter.AgentAdapter
import com.ixdarix.yykywd.mvvm.ui.SearchActivity
import com.ixdarix.yykywd.mvvm.view_model.CustomerViewModel
import com.ixdarix.yykywd.showStateLayout
import com.ixdarix.yykywd.util.ToAnotherActivity.toCommonActivity
import com.ixdarix.yykywd.util.ToAnotherActivity.toDetailActivity
import com.ixdarix.yykywd.util.ToAnotherActivity.toReturnMoneyDetailActivity
import com.ixdarix.yykywd.whetherHavePermission
import com.ixdarix.yykywd.widght.LoadingLayout

/**
 * Every view lookup goes through requireView(), so the methods below may only run while the
 * fragment's view exists, from initView onward.
 */
class NewCustomerFragment : BaseFragment() {
    /**
     * Holds the tab, chip and layout fields and the shared list. Obtained in initView, so the
     * lateinit is set before setListener or any click uses it.
     */
    private lateinit var viewModel: CustomerViewModel
    /**
     * Built over viewModel.list. Item clicks index viewModel.list by adapter position, so both
     * must refer to the same rows.
     */
    private lateinit var agentAdapter: AgentAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_customer
    }

    /**
     * Sets up the view model first, then the default tab, then the adapter and the RecyclerView.
     * No data is requested here; the list is first loaded by reloadData, called from
     * interfaceIsVisible or a click.
     */
    override fun initView() {
        viewModel = getFragmentViewModel(this, CustomerViewModel::class.java)
        // Has to come after viewModel is assigned, because it writes from, type and layoutType. It
        // touches no adapter, so it is safe before agentAdapter exists.
        setAgentLayout()
        // The adapter starts without from, type or layoutType; reloadData pushes those in before
        // each fetch.
        agentAdapter = AgentAdapter(requireActivity(), R.layout.item_agent, viewModel.list)
        requireView().findViewById<RecyclerView>(R.id.rv_agent).layoutManager = LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.rv_agent).adapter = agentAdapter
    }

    /**
     * Left empty; loading is driven by reloadData instead.
     */
    override fun initData() {

    }

    /**
     * Called after initView, since the observers and the item listener use viewModel and
     * agentAdapter.
     */
    override fun setListener() {
        super.setListener()
        requireView().findViewById<TextView>(R.id.tv_search).setOnClickListener {
            toCommonActivity(requireActivity(), SearchActivity::class.java)
        }
        // Each tab or chip handler first updates the views and the view model fields, then
        // reloads. The order matters, because reloadData reads from, type and layoutType.
        requireView().findViewById<LinearLayout>(R.id.ll_agent).setOnClickListener {
            setAgentLayout()
            reloadData()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_hospital).setOnClickListener {
            setHospitalLayout()
            reloadData()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_open_sea).setOnClickListener {
            setOpenSeaLayout()
            reloadData()
        }
        // Chip handlers keep the current from, so a chip picks a category inside the agent or
        // hospital tab. In the open sea tab the chip row is hidden.
        requireView().findViewById<RelativeLayout>(R.id.rl_potential_client).setOnClickListener {
            selectPotentialClient()
            reloadData()
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_c_client).setOnClickListener {
            selectCClient()
            reloadData()
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_sign_contract_client).setOnClickListener {
            selectSignContractClient()
            reloadData()
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_return_money_complete).setOnClickListener {
            selectReturnMoneyComplete()
            reloadData()
        }
        // Pull-to-refresh reloads everything. Load-more only asks for the next part of the list
        // and does not refetch the open sea count.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // loadMore runs before getAgentCustomer, so any paging state it changes is in
                // place when the request is built.
                viewModel.loadMore()
                viewModel.getAgentCustomer()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                reloadData()
            }
        })
        // Registered with the fragment as lifecycle owner. It fires for both refresh and load-more
        // results.
        viewModel.getListSuccess.observe(this,{
            // Stops whichever spinner is running before the list state is shown.
            requireView().findViewById<SmartRefreshLayout>(R.id.srl).hideRefreshAndLoadMore()
            // Uses the response code, the current list, the message and the loading layout to
            // decide what the list area shows.
            agentAdapter.showStateLayout(it.code,viewModel.list,it.msg,requireView().findViewById(R.id.loading_layout))
        })
        viewModel.getOpenSeaNumSuccess.observe(this,{
            // Shows the count inside full-width parentheses, for example "（12）" when num is 12.
            // getOpenSeaNum runs on every reloadData, so the label follows each reload.
            requireView().findViewById<TextView>(R.id.tv_open_sea_num).text = "（${it.data.num}）"
        })
        // The screen opened depends on from, then on type or client_type, and each launch passes
        // the clicked row's id as a string.
        agentAdapter.setOnItemClickListener { adapter, view, position ->
            if (viewModel.from == "open_sea") {//公海
                // When whetherHavePermission() returns true, the click is dropped and no screen
                // opens.
                if (whetherHavePermission()) return@setOnItemClickListener
                // In the open sea tab, rows are told apart by their own client_type, not by the
                // chip type. A value of 2 gets the agent route label; any other value gets the
                // hospital one.
                when (viewModel.list[position].client_type) {
                    2 -> toReturnMoneyDetailActivity(requireActivity(), "从客户界面公海代理商跳转", viewModel.list[position].id.toString(), 0, 0, 0)
                    else ->
                        toReturnMoneyDetailActivity(requireActivity(), "从客户界面公海医院跳转", viewModel.list[position].id.toString(), 0, 0, 0)
                }
            } else if (viewModel.from == "agent") {//代理商客户
                // A null type_s is sent as 0.
                val typeS = viewModel.list[position].type_s
                // The type strings "1" to "4" match the four chips in selectPotentialClient to
                // selectReturnMoneyComplete. The else branch covers "4", the return-money-complete
                // chip.
                when (viewModel.type) {
                    "1" -> toReturnMoneyDetailActivity(
                        requireActivity(),
                        "from_potential_customer_agent",
                        viewModel.list[position].id.toString(),
                        0,
                        0,
                        typeS ?: 0)//潜在客户
                    "2" -> toReturnMoneyDetailActivity(
                        requireActivity(),
                        "from_c_customer_agent",
                        viewModel.list[position].id.toString(),
                        0,
                        0,
                        typeS ?: 0) //c类客户
                    "3" -> toDetailActivity(requireActivity(), "from_sign_contract_agent",viewModel.list[position].id.toString(),0)//签约客户
                    else -> toDetailActivity(
                        requireActivity(),
                        "from_customer_return_money_agent",
                        viewModel.list[position].id.toString(),
                        0)//回款完成客户
                }
            } else {//医院客户
                // Any from other than "open_sea" or "agent" lands here, which in practice is
                // "hospital". Every hospital route uses toReturnMoneyDetailActivity with zeros for
                // the three numbers. For example, after the hospital tab and the fourth chip, type
                // is "4", so the else branch opens "from_install_hospital".
                when (viewModel.type) {
                    "1" -> toReturnMoneyDetailActivity(
                        requireActivity(),
                        "from_potential_customer_hospital",
                        viewModel.list[position].id.toString(),
                        0,
                        0,
                        0)//潜在客户
                    "2" -> toReturnMoneyDetailActivity(
                        requireActivity(),
                        "from_c_customer_hospital",
                        viewModel.list[position].id.toString(),
                        0,
                        0,
                        0) //c类客户
                    "3" -> //签约客户
                        toReturnMoneyDetailActivity(
                            requireActivity(), "from_sign_contract_hospital", viewModel.list[position].id.toString(), 0, 0, 0
                        )
                    else -> toReturnMoneyDetailActivity(
                        requireActivity(),
                        "from_install_hospital",
                        viewModel.list[position].id.toString(),
                        0,
                        0,
                        0)//安装医院
                }
            }
        }
    }

    /**
     * Selects the agent tab: bold 16sp title with its underline, the other two tabs at normal
     * 14sp, and the chip row shown. It then resets to the first chip through
     * selectPotentialClient. It loads nothing itself, so click handlers follow it with reloadData.
     */
    private fun setAgentLayout() {
        requireView().findViewById<TextView>(R.id.tv_agent).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        requireView().findViewById<TextView>(R.id.tv_agent).textSize = 16F
        requireView().findViewById<TextView>(R.id.tv_agent_line).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_hospital).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        requireView().findViewById<TextView>(R.id.tv_hospital).textSize = 14F
        requireView().findViewById<TextView>(R.id.tv_hospital_line).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_open_sea).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        requireView().findViewById<TextView>(R.id.tv_open_sea).textSize = 14F
        requireView().findViewById<TextView>(R.id.tv_open_sea_line).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_classify).visibility = View.VISIBLE
        // The fourth chip's label changes per tab; setHospitalLayout overwrites it, so this
        // restores the agent text.
        requireView().findViewById<TextView>(R.id.tv_return_money_complete).text = "回款完成客户"
        viewModel.from = "agent"
        // selectPotentialClient has to run after from is set, because it picks the layout type
        // from viewModel.from.
        selectPotentialClient()
    }

    /**
     * The first chip's highlight and type "1" are set here and then set again by
     * selectPotentialClient. The fourth chip is relabelled for hospitals.
     */
    private fun setHospitalLayout() {
        // Mirrors setAgentLayout, with the hospital tab emphasised and the other two reset.
        requireView().findViewById<TextView>(R.id.tv_hospital).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        requireView().findViewById<TextView>(R.id.tv_hospital).textSize = 16F
        requireView().findViewById<TextView>(R.id.tv_hospital_line).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_agent).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        requireView().findViewById<TextView>(R.id.tv_agent).textSize = 14F
        requireView().findViewById<TextView>(R.id.tv_agent_line).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_open_sea).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        requireView().findViewById<TextView>(R.id.tv_open_sea).textSize = 14F
        requireView().findViewById<TextView>(R.id.tv_open_sea_line).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_classify).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_potential_client).setBackgroundResource(R.drawable.shape_4dp4)
        requireView().findViewById<TextView>(R.id.tv_potential_client).setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_5987ff))
        requireView().findViewById<TextView>(R.id.tv_return_money_complete).text = "安装医院"
        viewModel.from = "hospital"
        viewModel.type = "1"
        // As in setAgentLayout, from must be "hospital" before selectPotentialClient so it chooses
        // the hospital layout type.
        selectPotentialClient()
    }

    /**
     * Open sea has no categories, so the chip row is hidden. viewModel.type keeps its last value,
     * and layoutType is set directly instead of through a chip select call.
     */
    private fun setOpenSeaLayout() {
        requireView().findViewById<TextView>(R.id.tv_open_sea).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        requireView().findViewById<TextView>(R.id.tv_open_sea).textSize = 16F
        requireView().findViewById<TextView>(R.id.tv_open_sea_line).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_agent).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        requireView().findViewById<TextView>(R.id.tv_agent).textSize = 14F
        requireView().findViewById<TextView>(R.id.tv_agent_line).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_hospital).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        requireView().findViewById<TextView>(R.id.tv_hospital).textSize = 14F
        requireView().findViewById<TextView>(R.id.tv_hospital_line).visibility = View.GONE
        // Hiding the chip row means no chip click can change type while from is "open_sea".
        requireView().findViewById<LinearLayout>(R.id.ll_classify).visibility = View.GONE
        viewModel.from = "open_sea"
        // This is the only place this layout key is set; every chip method sets its own key
        // instead.
        viewModel.layoutType = "公海布局"
    }


    /**
     * Highlights only the first chip. The four chip select methods each reset the other three chips
     * to transparent and grey, so exactly one chip stays highlighted.
     */
    private fun selectPotentialClient() {
        requireView().findViewById<TextView>(R.id.tv_potential_client).setBackgroundResource(R.drawable.shape_4dp4)
        requireView().findViewById<TextView>(R.id.tv_potential_client).setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_5987ff))
        requireView().findViewById<TextView>(R.id.tv_c_client).setBackgroundResource(android.R.color.transparent)
        requireView().findViewById<TextView>(R.id.tv_c_client).setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_808080))
        requireView().findViewById<TextView>(R.id.tv_sign_contract_client).setBackgroundResource(android.R.color.transparent)
        requireView().findViewById<TextView>(R.id.tv_sign_contract_client)
            .setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_808080))
        requireView().findViewById<TextView>(R.id.tv_return_money_complete).setBackgroundResource(android.R.color.transparent)
        requireView().findViewById<TextView>(R.id.tv_return_money_complete)
            .setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_808080))
        viewModel.type = "1"
        // The first three chips share this rule: the agent tab gets "代理商布局", and any other from
        // gets "医院布局".
        viewModel.layoutType = if (viewModel.from == "agent") "代理商布局" else "医院布局"
    }

    /**
     * Same pattern as selectPotentialClient for the second chip, setting type "2".
     */
    private fun selectCClient() {
        requireView().findViewById<TextView>(R.id.tv_c_client).setBackgroundResource(R.drawable.shape_4dp4)
        requireView().findViewById<TextView>(R.id.tv_c_client).setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_5987ff))
        requireView().findViewById<TextView>(R.id.tv_potential_client).setBackgroundResource(android.R.color.transparent)
        requireView().findViewById<TextView>(R.id.tv_potential_client).setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_808080))
        requireView().findViewById<TextView>(R.id.tv_sign_contract_client).setBackgroundResource(android.R.color.transparent)
        requireView().findViewById<TextView>(R.id.tv_sign_contract_client)
            .setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_808080))
        requireView().findViewById<TextView>(R.id.tv_return_money_complete).setBackgroundResource(android.R.color.transparent)
        requireView().findViewById<TextView>(R.id.tv_return_money_complete)
            .setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_808080))
        viewModel.type = "2"
        viewModel.layoutType = if (viewModel.from == "agent") "代理商布局" else "医院布局"
    }

    /**
     * Third chip: type "3". In the agent tab, rows open through toDetailActivity; in the hospital
     * tab they open through toReturnMoneyDetailActivity.
     */
    private fun selectSignContractClient() {
        requireView().findViewById<TextView>(R.id.tv_sign_contract_client).setBackgroundResource(R.drawable.shape_4dp4)
        requireView().findViewById<TextView>(R.id.tv_sign_contract_client)
            .setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_5987ff))
        requireView().findViewById<TextView>(R.id.tv_c_client).setBackgroundResource(android.R.color.transparent)
        requireView().findViewById<TextView>(R.id.tv_c_client).setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_808080))
        requireView().findViewById<TextView>(R.id.tv_potential_client).setBackgroundResource(android.R.color.transparent)
        requireView().findViewById<TextView>(R.id.tv_potential_client).setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_808080))
        requireView().findViewById<TextView>(R.id.tv_return_money_complete).setBackgroundResource(android.R.color.transparent)
        requireView().findViewById<TextView>(R.id.tv_return_money_complete)
            .setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_808080))
        viewModel.type = "3"
        viewModel.layoutType = if (viewModel.from == "agent") "代理商布局" else "医院布局"
    }

    /**
     * Fourth chip: type "4". Its layout key differs from the other chips outside the agent tab.
     */
    private fun selectReturnMoneyComplete() {
        requireView().findViewById<TextView>(R.id.tv_return_money_complete).setBackgroundResource(R.drawable.shape_4dp4)
        requireView().findViewById<TextView>(R.id.tv_return_money_complete)
            .setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_5987ff))
        requireView().findViewById<TextView>(R.id.tv_c_client).setBackgroundResource(android.R.color.transparent)
        requireView().findViewById<TextView>(R.id.tv_c_client).setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_808080))
        requireView().findViewById<TextView>(R.id.tv_potential_client).setBackgroundResource(android.R.color.transparent)
        requireView().findViewById<TextView>(R.id.tv_potential_client).setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_808080))
        requireView().findViewById<TextView>(R.id.tv_sign_contract_client).setBackgroundResource(android.R.color.transparent)
        requireView().findViewById<TextView>(R.id.tv_sign_contract_client)
            .setTextColor(ContextCompat.getColor(requireActivity(), R.color.col_808080))
        viewModel.type = "4"
        // For example, hospital tab plus this chip gives layoutType "合同布局", while the agent tab
        // still gives "代理商布局".
        viewModel.layoutType = if (viewModel.from == "agent") "代理商布局" else "合同布局"
    }

    /**
     * Runs after any tab or chip change, on pull-to-refresh, and when the fragment becomes
     * visible.
     */
    private fun reloadData() {
        // The loading state stays up until the getListSuccess observer hands the result to
        // showStateLayout.
        requireView().findViewById<LoadingLayout>(R.id.loading_layout).showLoading()
        // The adapter is updated before the request, so rows that arrive are bound with the
        // current tab, chip and layout key.
        agentAdapter.setFrom(viewModel.from)
        agentAdapter.setCustomerType(viewModel.type)
        agentAdapter.setLayoutType(viewModel.layoutType)
        // Receives the same list the adapter shows, before a new list request is made.
        viewModel.refresh(viewModel.list)
        viewModel.getAgentCustomer()
        // Requested on every reload, whichever tab is active, so the open sea count stays current.
        viewModel.getOpenSeaNum()
    }


    /**
     * Reloads each time this callback runs, using whatever tab and chip were last selected.
     */
    override fun interfaceIsVisible() {
        super.interfaceIsVisible()
        reloadData()
    }

    /**
     * TAG only names this fragment, for example as a log tag.
     */
    companion object{
        const val TAG="NewCustomerFragment"
    }
}
