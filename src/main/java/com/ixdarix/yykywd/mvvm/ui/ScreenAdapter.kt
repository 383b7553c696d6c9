/*
 * Binds each Screen to a filter row showing its type text. A selected item gets a visible check
 * icon, a tinted background and blue text. Any other item hides the icon and gets a white
 * background with grey text.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.mvvm.entity.Screen

class ScreenAdapter(private val context: Context, layoutResId: Int,
                    data: List<Screen>) :
    BaseQuickAdapter<Screen, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Screen) {
        val rlItem = helper.getView<RelativeLayout>(R.id.rl_item)
        val ivStatus = helper.getView<ImageView>(R.id.iv_status)
        val tvName = helper.getView<TextView>(R.id.tv_name)

        tvName.text = item.type

        // Every selection-dependent view property is set in both branches, so a recycled row never
        // keeps the previous item's look.
        if (item.isSelected) {
            ivStatus.visibility = View.VISIBLE
            rlItem.setBackgroundResource(R.color.col_1a7299fe)
            tvName.setTextColor(ContextCompat.getColor(context, R.color.col_5987ff))
        } else {
            ivStatus.visibility = View.GONE
            rlItem.setBackgroundResource(R.color.white)
            tvName.setTextColor(ContextCompat.getColor(context, R.color.col_80))
        }
    }
}
