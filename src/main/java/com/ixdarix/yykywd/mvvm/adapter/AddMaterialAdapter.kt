/*
 * Shows the picked image paths as rows, plus a trailing add tile while fewer than maxImages are
 * picked. onBindViewHolder draws either an image with a remove icon or the add tile, and both
 * kinds of tap reach the single listener from setOnItemChildClickListener as position and view.
 */
package com.ixdarix.yykywd.mvvm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.config.HttpUrl
import com.ixdarix.yykywd.util.GlideUtils

class AddMaterialAdapter(private val context: Context,
                         private val list: MutableList<String>
) : RecyclerView.Adapter<AddMaterialAdapter.ViewHolder>() {
    var maxImages = 4
    private var mListener: ((Int, View) -> Unit)? = null

    /**
     * 设置点击事件
     */
    fun setOnItemChildClickListener(mListener: (Int, View) -> Unit) {
        this.mListener = mListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_add_material, parent, false)
        return ViewHolder(view)
    }

    // One extra slot for the "add" button until the maximum is reached
    override fun getItemCount(): Int {
        // With maxImages 4, three paths give four rows ending in the add tile, while four paths
        // would give five, which is over the cap, so only the four images show.
        val size = list.size + 1
        if (size > maxImages) return list.size
        return size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        if (position < list.size) {
            GlideUtils.loadRoundCircleImage(
                context,
                HttpUrl.BASE_PIC_URL + list[position],
                holder.iv,
                4
            )
            holder.ivRemove.visibility = View.VISIBLE
            // Clicks are turned off because a recycled holder may still carry the add tile's click
            // listener from an earlier binding.
            holder.iv.isClickable = false
        } else {
            GlideUtils.loadResourceImage(context, R.drawable.pic_tjzp, holder.iv)
            holder.ivRemove.visibility = View.INVISIBLE
            holder.iv.isClickable = true
            holder.iv.setOnClickListener { view -> mListener?.invoke(position, view) }
        }
        // This is set on both kinds of row, but on the add tile the icon is invisible and so takes
        // no taps.
        holder.ivRemove.setOnClickListener { view -> mListener?.invoke(position, view) }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv: ImageView
        val ivRemove: ImageView

        init {
            iv = itemView.findViewById(R.id.iv)
            ivRemove = itemView.findViewById(R.id.iv_remove)
        }
    }
}
