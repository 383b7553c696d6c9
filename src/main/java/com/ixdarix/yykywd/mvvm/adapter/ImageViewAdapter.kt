/*
 * Shows a list of image paths as rounded thumbnails, loading each one through GlideUtils from the
 * HttpUrl.BASE_PIC_URL prefix plus the item.
 */
package com.ixdarix.yykywd.mvvm.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.config.HttpUrl
import com.ixdarix.yykywd.util.GlideUtils

class ImageViewAdapter(
    private val context: Context,
    layoutResId: Int,
    data: MutableList<String>
) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    /**
     * MaterialAdapter builds this adapter from paths without the prefix, so adding the prefix here
     * keeps it from being applied twice; 4 is passed to the loader as its rounding argument.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        // Items are relative paths on the image server
        GlideUtils.loadRoundCircleImage(
            context,
            HttpUrl.BASE_PIC_URL + item,
            helper.getView<ImageView>(R.id.iv),
            4
        )
    }
}
