/*
 * Shows one of three customer lists, chosen by the "type" intent extra, in a pull-to-refresh
 * RecyclerView backed by PotentialCustomerViewModel. initView reads the extra, sets the title and
 * the filter bar's visibility, builds the adapter over viewModel.potentials and creates the two
 * filter popups. setListener then wires refresh, paging, the LiveData observer, row clicks and the
 * popups, so it relies on initView having set the lateinit fields. Every fetch calls getList with
 * the current customerType and customerScope, and tapping a row opens a detail screen chosen by
 * list type and client_type.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.base.BaseActivity
import com.ixdarix.yykywd.getLevel
import com.ixdarix.yykywd.hideRefreshAndLoadMore
import com.ixdarix.yykywd.mvvm.adapter.PotentialCustomerAdapter
import com.ixdarix.yykywd.mvvm.entity.PotentialCustomerBean
import com.ixdarix.yykywd.mvvm.entity.Screen
import com.ixdarix.yykywd.mvvm.view_model.PotentialCustomerViewModel
import com.ixdarix.yykywd.showStateLayout
import com.ixdarix.yykywd.util.ToAnotherActivity
import kotlinx.android.synthetic.main.activity_potential_customer.*
import razerdp.basepopup.BasePopupWindow

/**
 * 意向客户/C类客户/签订合同
 */
class PotentialCustomerActivity : BaseActivity() {

    private lateinit var viewModel: PotentialCustomerViewModel
    private lateinit var potentialCustomerAdapter: PotentialCustomerAdapter
    private lateinit var typePopup: ScreenPopup
    private lateinit var scopePopup: ScreenPopup
    private lateinit var type: List<Screen>
    private lateinit var scope: List<Screen>
    /**
     * Filter values sent to getList. The defaults 0 and 1 equal the flags of the entries marked
     * true in type and scope, so the first load matches the preselected 全部客户 labels.
     */
    private var customerType: Int = 0
    private var customerScope: Int = 1

    override fun getLayoutId(): Int = R.layout.activity_potential_customer

    override fun initView() {
        viewModel = ViewModelProviders.of(this).get(PotentialCustomerViewModel::class.java)
        viewModel.type = intent.getStringExtra("type")
        setBackArrow()
        // A missing or other type matches no branch. setTitle is then skipped and the three filter
        // views stay as laid out.
        when (viewModel.type) {
            "potential_customer" -> {
                setTitle("意向客户")
                cl_search.visibility = View.VISIBLE
                cl_type.visibility = View.VISIBLE
                cl_scope.visibility = View.VISIBLE
            }
            "c_customer" -> {
                setTitle("C类客户")
                // The C list hides search and both filters, so its requests always keep
                // customerType 0 and customerScope 1.
                cl_search.visibility = View.GONE
                cl_type.visibility = View.GONE
                cl_scope.visibility = View.GONE
            }
            "sign_contract" -> {
                setTitle("签订合同")
                cl_search.visibility = View.VISIBLE
                cl_type.visibility = View.VISIBLE
                cl_scope.visibility = View.VISIBLE
            }
        }
        potentialCustomerAdapter =
            PotentialCustomerAdapter(mActivity, viewModel.type, R.layout.item_potential_customer, viewModel.potentials)
        rv.layoutManager = LinearLayoutManager(mActivity)
        rv.adapter = potentialCustomerAdapter
        // Each Screen's flag is the value sent as customerType. Picking index 1 (代理商客户) sends 2,
        // and index 2 (医院客户) sends 1.
        type = listOf(
            Screen("全部客户", true, 0),
            Screen("代理商客户", false, 2),
            Screen("医院客户", false, 1)
        )
        val allScope = Screen("全部客户", true, 1)
        val selfScope = Screen("只看自己", false, 2)
        val subordinateScope = Screen("查看下属", false, 3)
        // Any level other than 普通员工 gets all three scopes (flags 1, 2, 3). Ordinary staff get only
        // the all entry, so customerScope stays 1.
        scope = if (getLevel() != "普通员工") listOf(allScope, selfScope, subordinateScope) else listOf(allScope)
        typePopup = ScreenPopup(mActivity, type, CUSTOMER_TYPE)
        scopePopup = ScreenPopup(mActivity, scope, CUSTOMER_SCOPE)
    }

    override fun initData() {
        // Only shows the loading state; the fetch itself is started by onResume.
        loading_layout.showLoading()
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume does the first load and also refreshes the list after
        // returning from a detail or search screen.
        reloadData()
    }

    override fun setListener() {
        super.setListener()
        srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                reloadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // loadMore runs before getList, which then fetches with the same filters as the
                // last reload.
                viewModel.loadMore()
                viewModel.getList(customerType, customerScope)
            }

        })
        viewModel.potentialCustomers.observe(this, Observer<PotentialCustomerBean> {
            // Every response, success or not, stops both refresh and load-more indicators. It then
            // hands code, msg, the list and the loading layout to showStateLayout.
            srl.hideRefreshAndLoadMore()
            showStateLayout(
                potentialCustomerAdapter,
                it.code,
                viewModel.potentials,
                it.msg,
                loading_layout
            )
        })
        potentialCustomerAdapter.setOnItemClickListener { _, _, position ->
            val item = viewModel.potentials[position]
            when (viewModel.type) {
                "potential_customer" -> {
                    // client_type 1 picks the hospital variant of the source string; any other
                    // value picks the agent variant.
                    if (item.client_type == 1)
                        ToAnotherActivity.toReturnMoneyDetailActivity(
                            mActivity, "from_potential_customer_hospital",
                            item.id.toString(), item.flag, item.show_type, 0
                        )
                    else
                        ToAnotherActivity.toReturnMoneyDetailActivity(
                            mActivity, "from_potential_customer_agent",
                            item.id.toString(), item.flag, item.show_type, 0
                        )
                }
                "c_customer" -> {
                    if (item.client_type == 1)
                        ToAnotherActivity.toReturnMoneyDetailActivity(
                            mActivity, "from_c_customer_hospital", item.id.toString(),
                            item.flag, item.show_type, 0
                        )
                    else
                        ToAnotherActivity.toReturnMoneyDetailActivity(
                            mActivity, "from_c_customer_agent", item.id.toString(),
                            item.flag, item.show_type, 0
                        )
                }
                "sign_contract" -> {
                    // Only signed-contract hospital rows pass their own type_s, while the other
                    // rows pass 0. Signed-contract agent rows open a different screen through
                    // toDetailActivity.
                    if (item.client_type == 1)
                        ToAnotherActivity.toReturnMoneyDetailActivity(
                            mActivity, "from_sign_contract_hospital", item.id.toString(),
                            item.flag, item.show_type, item.type_s
                        )
                    else
                        ToAnotherActivity.toDetailActivity(
                            mActivity, "from_sign_contract_agent", item.id.toString(),
                            item.show_type
                        )
                }
            }
        }
        cl_search.setOnClickListener {
            ToAnotherActivity.toSearchCustomerActivity(mActivity, viewModel.type)
        }
        cl_type.setOnClickListener {
            it.let { v ->
                typePopup.setAlignBackground(true)
                typePopup.setAlignBackgroundGravity(Gravity.TOP)
                typePopup.showPopupWindow(v)
                // Opening a popup highlights its label and swaps its icon; the dismiss listeners
                // below undo both.
                tv_type.setTextColor(ContextCompat.getColor(mActivity, R.color.col_5987ff))
                iv1.setImageResource(R.drawable.icon_sq)
            }
        }
        cl_scope.setOnClickListener {
            it.let { v ->
                scopePopup.setAlignBackground(true)
                scopePopup.setAlignBackgroundGravity(Gravity.TOP)
                scopePopup.showPopupWindow(v)
                tv_scope.setTextColor(ContextCompat.getColor(mActivity, R.color.col_5987ff))
                iv2.setImageResource(R.drawable.icon_sq)
            }
        }
        typePopup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                tv_type.setTextColor(ContextCompat.getColor(mActivity, R.color.black_33))
                iv1.setImageResource(R.drawable.icon_zk)
            }
        })
        scopePopup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                tv_scope.setTextColor(ContextCompat.getColor(mActivity, R.color.black_33))
                iv2.setImageResource(R.drawable.icon_zk)
            }
        })
    }

    /**
     * onResume, pull-to-refresh and both filter picks all take this one path: refresh with the
     * shown list, then getList with the current filters.
     */
    private fun reloadData() {
        viewModel.refresh(viewModel.potentials)
        viewModel.getList(customerType, customerScope)
    }

    /**
     * 点击了对应的客户类型
     */
    fun getSelectedType(index: Int) {
        // Dismissing first runs the dismiss listener, which resets the label color. index must lie
        // within type (0..2); index 2 sets customerType 1 and reloads.
        typePopup.dismiss()
        tv_type.text = type[index].type
        customerType = type[index].flag
        reloadData()
    }

    /**
     * 点击了对应的客户范围
     */
    fun getSelectedScope(index: Int) {
        // For ordinary staff scope has a single entry, so only index 0 is in range. For other
        // staff, index 1 sets customerScope 2.
        scopePopup.dismiss()
        tv_scope.text = scope[index].type
        customerScope = scope[index].flag
        reloadData()
    }
}
