/*
 * Customer search screen in which the view model fetches results and publishes searchInfo. Its
 * observer pushes mList and searchText into the adapter and switches the loading layout between a
 * prompt and a no-result state. Pull-to-refresh, load-more and the FinishWorkDetail event each
 * call a view-model step (refresh or loadMore) before searchInfo, so every request starts from the
 * updated list state. Tapping a result opens a detail screen chosen by the launch "type" and the
 * item's client_type. EventBus registration in initView is undone in onDestroy.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.getViewModel
import com.ixdarix.yykywd.hideRefreshAndLoadMore
import com.ixdarix.yykywd.base.NewBaseActivity
import com.ixdarix.yykywd.databinding.ActivitySearchCustomerBinding
import com.ixdarix.yykywd.mvvm.adapter.SearchCustomerAdapter
import com.ixdarix.yykywd.mvvm.event.FinishWorkDetail
import com.ixdarix.yykywd.mvvm.view_model.SearchCustomerViewModel
import com.ixdarix.yykywd.util.ToAnotherActivity
import com.ixdarix.yykywd.widght.LoadingLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Describe:客户搜索
 */
class SearchCustomerActivity : NewBaseActivity() {
    /**
     * Created on first access, which is the binding assignment in initView, so the layout and the
     * listeners share one instance.
     */
    private val viewModel by lazy { getViewModel(this, SearchCustomerViewModel::class.java) }
    private val adapter by lazy { SearchCustomerAdapter() }
    var type: String = ""

    override fun initView() {
        // Between this call and onDestroy, finishDetail receives FinishWorkDetail events.
        EventBus.getDefault().register(this)
        val dataBinding: ActivitySearchCustomerBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_search_customer)
        dataBinding.apply {
            this.viewModel = this@SearchCustomerActivity.viewModel
            // A lifecycle owner is needed for LiveData used in the layout's bindings to update the
            // views.
            lifecycleOwner = this@SearchCustomerActivity
        }
        // This value decides which detail screen a result tap opens. Values other than
        // "sign_contract" or "potential_customer" make taps do nothing.
        viewModel.type = intent.getStringExtra("type")
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        // Before any search the layout shows the prompt picture and search_text1. The observer
        // restores this state whenever the search text is empty.
        findViewById<LoadingLayout>(R.id.loading_layout).showState(
            R.drawable.pic_wssdgkh,
            getString(R.string.search_text1)
        )
        findViewById<LoadingLayout>(R.id.loading_layout).setStateMargin(resources.getDimension(R.dimen.dp_20).toInt())
        findViewById<LoadingLayout>(R.id.loading_layout).setStateTextColor(
            ContextCompat.getColor(
                mActivity,
                R.color.black_33
            )
        )
    }

    override fun setListener() {
        // Runs on every searchInfo emission, including those caused by refresh, load-more and
        // finishDetail.
        viewModel.searchInfo.observe(this) {
            findViewById<SmartRefreshLayout>(R.id.srl).hideRefreshAndLoadMore()
            adapter.searchText = viewModel.searchText
            adapter.submitList(viewModel.mList)
            // Forces a full rebind after submitList, so visible rows are redrawn with the new
            // searchText.
            adapter.notifyDataSetChanged()
            // An empty list with blank text means no search yet, so the prompt is shown. An empty
            // list with text means nothing matched. A non-empty list leaves the loading layout
            // untouched here.
            if (viewModel.mList.isEmpty()) {
                if (viewModel.searchText.isEmpty()) {
                    findViewById<LoadingLayout>(R.id.loading_layout).showState(
                        R.drawable.pic_wssdgkh,
                        getString(R.string.search_text1)
                    )
                } else {
                    findViewById<LoadingLayout>(R.id.loading_layout).showEmpty(
                        R.drawable.pic_wssdgkh,
                        "未搜索到该客户"
                    )
                }
            }
        }
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // loadMore runs before searchInfo so the request uses the state it sets.
                viewModel.loadMore()
                viewModel.searchInfo()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The current list is handed to refresh before searching again. finishDetail
                // repeats this same sequence.
                viewModel.refresh(viewModel.mList)
                viewModel.searchInfo()
            }
        })
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            finish()
        }
        // pos indexes viewModel.mList, the same list submitted to the adapter, so adapter
        // positions match list entries.
        adapter.setOnItemChildClickListener { pos, _ ->
            val item = viewModel.mList[pos]
            // client_type 1 marks the hospital branch. For example, type "potential_customer" with
            // client_type 2 opens toReturnMoneyDetailActivity with
            // "from_potential_customer_agent".
            when (viewModel.type) {
                "sign_contract" -> {
                    //签约丨转签约
                    if (item.client_type == 1) {
                        ToAnotherActivity.toReturnMoneyDetailActivity(
                            mActivity,
                            "from_sign_contract_hospital",
                            item.id.toString(),
                            0,
                            1,
                            0,
                        )
                    } else {
                        // Only this branch uses toDetailActivity, and only this branch forwards
                        // the item's show_type.
                        ToAnotherActivity.toDetailActivity(
                            mActivity,
                            "from_sign_contract_agent",
                            item.id.toString(),
                            item.show_type
                        )
                    }
                }
                "potential_customer" -> {
                    //潜在转报备
                    if (item.client_type == 1) {
                        ToAnotherActivity.toReturnMoneyDetailActivity(
                            mActivity,
                            "from_potential_customer_hospital",
                            item.id.toString(),
                            0,
                            1,
                            0,
                        )
                    } else {
                        ToAnotherActivity.toReturnMoneyDetailActivity(
                            mActivity,
                            "from_potential_customer_agent",
                            item.id.toString(),
                            0,
                            1,
                            0,
                        )
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so the list and adapter updates it triggers run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishDetail(event: FinishWorkDetail) {
        viewModel.refresh(viewModel.mList)
        viewModel.searchInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
