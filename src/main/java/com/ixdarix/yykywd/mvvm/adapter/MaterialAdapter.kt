/*
 * Binds MaterialBean.Data posts: author, department, time and text, a delete button and a
 * three-column grid of picture thumbnails. Each bind builds a fresh ImageViewAdapter for the
 * nested RecyclerView from the post's pics. A thumbnail tap opens the picture viewer with the full
 * URL. Visibility of the delete button, text and grid is reset on every bind, so recycled holders
 * show only the current post's state.
 */
package com.ixdarix.yykywd.mvvm.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.config.HttpUrl
import com.ixdarix.yykywd.cutTwoCharacter
import com.ixdarix.yykywd.getCommonTime
import com.ixdarix.yykywd.mvvm.entity.MaterialBean
import com.ixdarix.yykywd.stringToList
import com.ixdarix.yykywd.util.DensityUtils
import com.ixdarix.yykywd.util.ToAnotherActivity
import com.ixdarix.yykywd.widght.SpaceItemDecoration

class MaterialAdapter(
    private val context: Context,
    layoutResId: Int,
    data: MutableList<MaterialBean.Data>
) : BaseQuickAdapter<MaterialBean.Data, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: MaterialBean.Data) {
        helper.setText(R.id.tv_name, item.name.cutTwoCharacter())
        helper.setText(R.id.tv_username, item.name)
        helper.setText(R.id.tv_docInfo, item.depname)
        helper.setText(R.id.tv_time, item.create_time.getCommonTime())
        helper.setText(R.id.tv_content, item.content)
        // Delete taps go to the adapter's item-child click listener, which the host screen
        // registers; this adapter does not handle them.
        helper.addOnClickListener(R.id.tv_del)
        val del_view = helper.getView<TextView>(R.id.tv_del)
        val content_view = helper.getView<TextView>(R.id.tv_content)
        val picture_view = helper.getView<RecyclerView>(R.id.rv)
        // Full URLs for the picture viewer; relative paths for the thumbnail adapter
        val picUrls = ArrayList<String>()
        val picPaths = ArrayList<String>()
        val pics = item.pics
        if (pics!= null) {
            // Both lists come from the same split in the same order, so index i in picUrls is the
            // same picture as index i in picPaths.
            var list = pics.stringToList()
            picUrls.addAll(list.map {
                HttpUrl.BASE_PIC_URL + it
            })
            picPaths.addAll(pics.stringToList())
        }
        // The layout manager is replaced on every bind, giving 3 columns each time.
        picture_view.layoutManager = GridLayoutManager(context, 3)
        // Holders are recycled, so adding the decoration unconditionally would stack another 10dp
        // spacing on each rebind; the count check adds it only once.
        if (picture_view.itemDecorationCount == 0) {
            picture_view.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(context, 10f)))
        }
        val imageAdapter = ImageViewAdapter(context, R.layout.item_iv, picPaths)
        picture_view.adapter = imageAdapter
        // The position comes from the thumbnail list, which matches picUrls one for one, so
        // picUrls[position] is the tapped picture's full URL.
        imageAdapter.setOnItemClickListener { adapter, view, position ->
            ToAnotherActivity.toPicActivity(context,picUrls[position])
        }

        // Only is_del_show == 1 shows delete; any other value hides it.
        if(item.is_del_show==1){
            del_view.visibility =View.VISIBLE
        }else{
            del_view.visibility =View.GONE
        }
        if (item.content.isNullOrBlank()) {
            content_view.visibility = View.GONE
        } else {
            content_view.visibility = View.VISIBLE
        }
        // When pics is null or blank the grid is hidden even though its adapter was already set,
        // with empty lists if pics was null.
        if (item.pics.isNullOrBlank()) {
            picture_view.visibility = View.GONE
        } else {
            picture_view.visibility = View.VISIBLE
        }
    }
}
