/*
 * Runs a searchable list screen: the user enters a name or phone, chooses one of two search types
 * from a drop-down popup, and pages through matching rows. The adapter is built on the view
 * model's searchs list, so view model calls fill the rows and the activity only notifies the
 * adapter. New searches start from the search button or pull-to-refresh through research, further
 * pages through loadMore then search, and each result arrives at the mSearch observer, which ends
 * the refresh indicators and picks content, empty state or a toast. setListener uses the lateinit
 * adapter and popup, so initView must have run first.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.getTextString
import com.ixdarix.yykywd.getViewModel
import com.ixdarix.yykywd.hideRefreshAndLoadMore
import com.ixdarix.yykywd.base.BaseActivity
import com.ixdarix.yykywd.mvvm.adapter.SearchAdapter
import com.ixdarix.yykywd.mvvm.view_model.SearchViewModel
import com.ixdarix.yykywd.util.ToAnotherActivity
import com.ixdarix.yykywd.util.ToastUtil
import kotlinx.android.synthetic.main.activity_search.*

//代理商 医院
class SearchActivity : BaseActivity() {

    private lateinit var popupWindow: PopupWindow
    private lateinit var searchAdapter: SearchAdapter
    private lateinit var searchViewModel: SearchViewModel
    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initView() {
        searchViewModel =
            getViewModel(SearchViewModel::class.java)
        hidetoolBar()
        initPopupWindow()
        // The adapter holds the view model's searchs list itself, so rows change without being
        // handed over again.
        searchAdapter = SearchAdapter(mActivity, R.layout.item_agent, searchViewModel.searchs)
        searchAdapter.setType("agent")
        rv.layoutManager = LinearLayoutManager(mActivity)
        rv.adapter = searchAdapter
        // Before any search the content is shown and the no-result hint hidden.
        tv_hint.visibility = View.GONE
        loading_layout.showContent()

    }

    private fun initPopupWindow() {
        val contentView = LayoutInflater.from(mActivity).inflate(R.layout.type_pop, null)
        // Wrap-content in both directions sizes the popup to its two options.
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.isOutsideTouchable = true
        // 设置此参数获得焦点，否则无法点击
        popupWindow.isFocusable = true
        // A non-null background together with outside touches lets a tap outside close the popup.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvHospital = contentView.findViewById<TextView>(R.id.tv_hospital)
        val tvAgent = contentView.findViewById<TextView>(R.id.tv_agent)
        // Switching type changes the view model and the adapter and clears the results of the
        // other type, so a listed row is always opened with the type it was found by.
        tvHospital.setOnClickListener {
            tv_type.text = "医院"
            searchViewModel.type = "hospital"
            searchAdapter.setType("hospital")
            searchViewModel.refresh(searchViewModel.searchs)
            searchAdapter.notifyDataSetChanged()
            popupWindow.dismiss()
        }
        tvAgent.setOnClickListener {
            tv_type.text = "代理商"
            searchViewModel.type = "agent"
            searchAdapter.setType("agent")
            searchViewModel.refresh(searchViewModel.searchs)
            searchAdapter.notifyDataSetChanged()
            popupWindow.dismiss()
        }
    }

    override fun initData() {
    }

    override fun setListener() {
        super.setListener()
        tv_type.setOnClickListener {
            // Drops the popup below tv_type, start-aligned, with no offset.
            PopupWindowCompat.showAsDropDown(popupWindow, tv_type, 0, 0, Gravity.START)

        }

        iv_back.setOnClickListener {
            finish()
        }
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            if (searchViewModel.searchs.isEmpty())return@setOnItemClickListener
            // Only rows whose common_type is 1 open a detail screen; other rows ignore the click.
            if (searchViewModel.searchs[position].common_type != 1) {
                return@setOnItemClickListener
            }
            // The label passed depends on the type chosen, which is the type the listed rows were
            // found by.
            if (searchViewModel.type == "agent"){

            // The row id goes as a string; the three trailing arguments are always zero here.
            ToAnotherActivity.toReturnMoneyDetailActivity(mActivity,"从客户界面公海代理商跳转",searchViewModel.searchs[position].id.toString(), 0, 0, 0)
            }else{
                ToAnotherActivity.toReturnMoneyDetailActivity(mActivity,"从客户界面公海医院跳转",searchViewModel.searchs[position].id.toString(), 0, 0, 0)
            }
        }
        searchViewModel.mSearch.observe(this, Observer {
            // Refresh and load-more indicators end on every response, success or not.
            srl.hideRefreshAndLoadMore()
            searchAdapter.notifyDataSetChanged()
            if (it.code == 200) {
                loading_layout.showContent()
                tv_hint.visibility = View.GONE
            } else {
                // A failed response shows the empty state only if no rows are listed; with rows
                // still listed, they stay visible and the message appears as a toast.
                if (searchViewModel.searchs.size == 0) {
                    loading_layout.setEmptyTextColor(mActivity, R.color.black_33)
                    loading_layout.showEmpty(
                        R.drawable.pic_wssdgkh, "未搜索到该客户"
                    )
                    tv_hint.visibility = View.VISIBLE

                } else {
                    loading_layout.showContent()
                    ToastUtil.showShort(it.msg)
                    tv_hint.visibility = View.GONE
                }

            }
        })
        tv_search.setOnClickListener {
            research()
        }
        srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                research()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // loadMore runs before search, so whatever paging state it sets is in place when
                // the same text is queried; unlike research, blank text is not checked here.
                searchViewModel.loadMore()
                searchViewModel.search(et_search.getTextString())
            }

        })

    }

    // Whitespace-only input, such as "  ", fails isNotBlank and only shows a toast, leaving the
    // list as it was; otherwise refresh runs on the list before the new query is sent.
    private fun research() {
        val nameOrPhone = et_search.getTextString()
        if (nameOrPhone.isNotBlank()) {
            searchViewModel.refresh(searchViewModel.searchs)
            searchViewModel.search(nameOrPhone)
        } else {
            ToastUtil.showShort("请输入手机号或者姓名查询")
        }
    }
}
