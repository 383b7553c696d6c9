/*
 * Lists dynamic broadcast reports for the id passed in the launching intent, with pull-to-refresh
 * and load-more paging. initView creates the view model and binds the adapter to
 * viewModel.reports, which is the same list later handed to showStateLayout, so the adapter and
 * the state layout read one shared list. initData then issues the first getReport, and each
 * gesture calls refresh or loadMore on the view model before requesting again. Every response on
 * dynamicBroadcast stops the indicators and lets showStateLayout pick what to display from the
 * code and message.
 */
package com.ixdarix.yykywd.mvvm.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.base.BaseActivity
import com.ixdarix.yykywd.getViewModel
import com.ixdarix.yykywd.hideRefreshAndLoadMore
import com.ixdarix.yykywd.mvvm.adapter.DynamicBroadCastAdapter1
import com.ixdarix.yykywd.mvvm.entity.DynamicBroadcastBean
import com.ixdarix.yykywd.mvvm.view_model.DynamicBroadcastViewModel
import com.ixdarix.yykywd.showStateLayout
import com.ixdarix.yykywd.widght.LoadingLayout

class DynamicBroadcastActivity : BaseActivity() {
    private lateinit var viewModel: DynamicBroadcastViewModel
    private lateinit var adapter: DynamicBroadCastAdapter1
    override fun getLayoutId(): Int {
        return R.layout.activity_dynamic_broadcast
    }

    override fun initData() {
        // viewModel is only assigned in initView, so this call needs initView to have run first;
        // reading the lateinit field earlier throws.
        viewModel.getReport()

    }

    override fun initView() {
        setBackArrow()
        setTitle("动态播报")
        findViewById<LoadingLayout>(R.id.loading_layout).showLoading()
        viewModel = getViewModel(this, DynamicBroadcastViewModel::class.java)
        viewModel.id = intent.getStringExtra("id")
        findViewById<RecyclerView>(R.id.rv).layoutManager =
            LinearLayoutManager(mActivity)
        adapter = DynamicBroadCastAdapter1(
            mActivity,
            R.layout.item_dynamic_broadcast,
            viewModel.reports
        )
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        viewModel.dynamicBroadcast.observe(this, object : Observer<DynamicBroadcastBean> {
            override fun onChanged(bean: DynamicBroadcastBean) {
                // Refresh and load-more both end here, so hiding both indicators on every response
                // covers whichever gesture started the request.
                hideRefreshAndLoadMore(findViewById(R.id.srl))
                showStateLayout(
                    adapter,
                    bean.code,
                    viewModel.reports,
                    bean.msg,
                    findViewById(R.id.loading_layout)
                )

            }
        })
    }

    override fun setListener() {
        super.setListener()
        findViewById<SmartRefreshLayout>(R.id.srl)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // loadMore is called before getReport, so any paging change it makes is in
                    // place when the request goes out; refresh instead passes the shared list to
                    // viewModel.refresh first.
                    viewModel.loadMore()
                    viewModel.getReport()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.refresh(viewModel.reports)
                    viewModel.getReport()
                }
            })

    }


}
