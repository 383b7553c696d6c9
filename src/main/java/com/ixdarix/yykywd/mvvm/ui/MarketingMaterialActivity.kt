/*
 * Shows a pageable list of marketing materials and lets the user add or delete entries. The
 * adapter is built over viewModel.mMaterials, the same list passed to showStateLayout, so both
 * read one shared list. reloadData calls refresh and then fetches again. It runs on each resume,
 * on pull-to-refresh and after a successful delete, so returning from AddMaterialActivity shows
 * new entries. Adding goes through checkPermission, and its answer arriving on base decides
 * whether the add screen opens.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.base.BaseActivity
import com.ixdarix.yykywd.bean.BaseBean
import com.ixdarix.yykywd.getViewModel
import com.ixdarix.yykywd.hideRefreshAndLoadMore
import com.ixdarix.yykywd.listenter.ToolbarListenter
import com.ixdarix.yykywd.mvvm.adapter.MaterialAdapter
import com.ixdarix.yykywd.mvvm.entity.MaterialBean
import com.ixdarix.yykywd.mvvm.view_model.MaterialViewModel
import com.ixdarix.yykywd.showStateLayout
import com.ixdarix.yykywd.util.ToAnotherActivity
import com.ixdarix.yykywd.util.ToastUtil
import com.ixdarix.yykywd.widght.LoadingLayout

class MarketingMaterialActivity : BaseActivity() {
    private lateinit var viewModel: MaterialViewModel
    private lateinit var materialAdapter: MaterialAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_marketing_material
    }

    override fun initView() {
        setTitle("营销素材")
        setBackArrow()
        setMainTitleRightText("添加素材", object : ToolbarListenter {
            override fun onClickListenter() {
                // The click only asks for permission; navigation happens later in the base
                // observer, once the answer arrives.
                viewModel.checkPermission()
            }
        })
        viewModel = getViewModel(this, MaterialViewModel::class.java)
        materialAdapter = MaterialAdapter(mActivity, R.layout.item_material, viewModel.mMaterials)
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(mActivity)
        findViewById<RecyclerView>(R.id.rv).adapter = materialAdapter
    }

    override fun initData() {
        // Only the loading view is shown here; the fetch itself is left to reloadData in onResume.
        findViewById<LoadingLayout>(R.id.loading_layout).showLoading()
    }

    override fun onResume() {
        super.onResume()
        reloadData()
    }

    override fun setListener() {
        super.setListener()
        // viewModel and materialAdapter are assigned in initView, so setListener must run after it
        // or these lateinit reads throw.
        viewModel.mMaterial.observe(this, object : Observer<MaterialBean> {
            override fun onChanged(bean: MaterialBean) {
                hideRefreshAndLoadMore(findViewById(R.id.srl))
                showStateLayout(
                    materialAdapter,
                    bean.code,
                    viewModel.mMaterials,
                    bean.msg,
                    findViewById(R.id.loading_layout)
                )
            }
        })
        findViewById<SmartRefreshLayout>(R.id.srl)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Unlike refresh, load-more does not call viewModel.refresh; it only calls
                    // loadMore before fetching.
                    viewModel.loadMore()
                    viewModel.getMaterials()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    reloadData()
                }
            })
        materialAdapter.setOnItemChildClickListener(object :
            BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position: Int
            ) {
                // position indexes mMaterials directly, which works because the adapter displays
                // that same list; the id is sent as a string.
                viewModel.delMaterial(viewModel.mMaterials[position].id.toString())
            }
        })
        viewModel.base.observe(this, object : Observer<BaseBean> {
            override fun onChanged(bean: BaseBean) {
                // Any code other than 200 counts as a refusal: the message is shown and the add
                // screen stays closed.
                if (bean.code != 200) {
                    ToastUtil.showShort(bean.msg)
                    return
                }
                ToAnotherActivity.toCommonActivity(mActivity, AddMaterialActivity::class.java)
            }
        })
        viewModel.mDelSuccess.observe(this, object : Observer<BaseBean> {

            override fun onChanged(bean: BaseBean) {
                // The message is shown for success and failure alike, but the list is reloaded
                // only on 200, so the deleted row disappears.
                ToastUtil.showShort(bean.msg)
                if (bean.code == 200) {
                    reloadData()
                }
            }

        })
    }

    private fun reloadData() {
        viewModel.refresh(viewModel.mMaterials)
        viewModel.getMaterials()
    }
}
