/*
 * Shows the contract image paths passed in the "contract_img" intent extra in a three-column grid.
 * Tapping a cell opens the picture screen with HttpUrl.BASE_PIC_URL put in front of that path.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.base.BaseActivity
import com.ixdarix.yykywd.config.HttpUrl
import com.ixdarix.yykywd.mvvm.adapter.ImageViewAdapter
import com.ixdarix.yykywd.util.DensityUtils
import com.ixdarix.yykywd.util.ToAnotherActivity
import com.ixdarix.yykywd.widght.SpaceItemDecoration

import kotlinx.android.synthetic.main.activity_contract_img.*

class ContractImgActivity:BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_contract_img
    }

    override fun initData() {
    }

    override fun initView() {
        // The extra holds paths without the base URL; the click handler below adds
        // HttpUrl.BASE_PIC_URL to the front of each.
        val imgList = intent.getStringArrayListExtra("contract_img")
        setBackArrow()
        setTitle("合同图片")
        rv.layoutManager = GridLayoutManager(mActivity, 3)
        rv.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(mActivity, 15f)))
        val adapter = ImageViewAdapter(mActivity, R.layout.item_iv, imgList)
        rv.adapter = adapter
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                    view: View?,
                    position: Int
            ) {
                // position indexes imgList, the same list handed to the adapter, so the tapped
                // cell and the opened path match.
                ToAnotherActivity.toPicActivity(
                        mActivity,
                        HttpUrl.BASE_PIC_URL + imgList[position]
                )
            }
        })
    }
}
