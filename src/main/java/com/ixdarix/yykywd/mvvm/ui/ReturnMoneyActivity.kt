/*
 * Shows a pull-to-refresh, load-more list of return records held by ReturnMoneyViewModel and opens
 * a detail screen when a row is tapped. initView creates the view model and an adapter that shares
 * the view model's returns list. setListener, which relies on the adapter initView assigned, wires
 * row taps, LiveData observers and the refresh callbacks. The intent's "type" extra picks both the
 * title and which detail screen a tap opens, and onResume reloads the list each time the screen
 * comes back.
 */
package com.ixdarix.yykywd.mvvm.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.base.BaseActivity
import com.ixdarix.yykywd.hideRefreshAndLoadMore
import com.ixdarix.yykywd.mvvm.adapter.ReturnMoneyAdapter
import com.ixdarix.yykywd.mvvm.entity.FullContractBean
import com.ixdarix.yykywd.mvvm.view_model.ReturnMoneyViewModel
import com.ixdarix.yykywd.setLoadingLayoutError
import com.ixdarix.yykywd.showStateLayout
import com.ixdarix.yykywd.util.ToAnotherActivity
import kotlinx.android.synthetic.main.activity_return_money.*

/**
 * desc: 回款完成
 */
class ReturnMoneyActivity : BaseActivity() {

    private lateinit var viewModel: ReturnMoneyViewModel
    private lateinit var adapter: ReturnMoneyAdapter

    override fun getLayoutId() = R.layout.activity_return_money

    override fun initView() {
        setBackArrow()

        loading_layout.showLoading()
        viewModel = ViewModelProviders.of(this).get(ReturnMoneyViewModel::class.java)
        // If the extra is missing, type is null and the code takes the non-agent branches below.
        viewModel.type = intent.getStringExtra("type")
        if (viewModel.type == "from_return_money_agent") {
            setTitle("回款完成")
        } else {
            setTitle("安装医院")
        }
        rv.layoutManager = LinearLayoutManager(mActivity)
        // The adapter holds the same list object as viewModel.returns, so whatever the view model
        // puts in that list is what the adapter draws.
        adapter = ReturnMoneyAdapter(mActivity, viewModel.type,
            R.layout.item_return_money, viewModel.returns)
        rv.adapter = adapter
    }

    override fun setListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val returnData = viewModel.returns[position]
            // A null show_type is passed on as 0.
            val showType = returnData.show_type ?: 0
            if (viewModel.type == "from_return_money_agent") {
                ToAnotherActivity.toDetailActivity(mActivity, viewModel.type,
                    returnData.id.toString(), showType)
            } else {
                // The non-agent path passes a fixed 0 and the record's type_s, which the agent
                // path does not use.
                ToAnotherActivity.toReturnMoneyDetailActivity(mActivity, viewModel.type,
                    returnData.id.toString(), 0, showType, returnData.type_s)
            }

        }

        // Each result stops both refresh indicators, then showStateLayout chooses what to show
        // from the response code, the shared list and the message.
        viewModel.fullContract.observe(this, Observer<FullContractBean> { t ->
            srl.hideRefreshAndLoadMore()
            adapter.showStateLayout(t.code, viewModel.returns, t.msg, loading_layout)
        })

        viewModel.error.observe(this, Observer<String> {
            loading_layout.setLoadingLayoutError(mActivity)
        })

        srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // loadMore is called before the request so the fetch sees whatever paging state it
                // sets.
                viewModel.loadMore()
                viewModel.getReturnMoneyList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                reloadData()
            }
        })
    }

    override fun initData() {

    }


    // Reloading here means that coming back from a detail screen shows fresh data.
    override fun onResume() {
        super.onResume()
        reloadData()
    }

    private fun reloadData() {
        // The shared list is handed to refresh before the new request is made.
        viewModel.refresh(viewModel.returns)
        viewModel.getReturnMoneyList()
    }
}
