package com.ixdarix.yykywd.mvvm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdarix.yykywd.databinding.ItemAgentInfoBinding
import com.ixdarix.yykywd.databinding.ItemHospitalBinding
import com.ixdarix.yykywd.mvvm.entity.SearchCustomerBean

/**
 * A ListAdapter whose two row layouts are chosen by client_type. Items are compared through
 * SearchCustomerDiffCallback when a new list is submitted.
 */
class SearchCustomerAdapter : ListAdapter<SearchCustomerBean.Data, RecyclerView.ViewHolder>(
    SearchCustomerDiffCallback()
) {

    private var mListener: ((position: Int, view: View) -> Unit)? = null
    /**
     * Exposed to the item layouts through the bound adapter variable, so the bindings can read the
     * current search text.
     */
    var searchText: String = ""

    fun setOnItemChildClickListener(mListener: (position: Int, view: View) -> Unit) {
        this.mListener = mListener
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // client_type 2 uses view type 1, the agent layout. Every other value, unknown ones
        // included, uses view type 2, the hospital layout.
        return if (item.client_type == 2) {
            1
        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The listener captures the bind-time position. If items move without a rebind, the
        // reported position can be out of date.
        holder.itemView.setOnClickListener {
            mListener?.invoke(position, it)
        }
        if (holder is AgentViewHolder) {
            holder.binding.search = item
            holder.binding.adapter = this
            holder.binding.executePendingBindings()
        } else {
            // This cast holds because onCreateViewHolder only ever creates AgentViewHolder or
            // HospitalViewHolder.
            holder as HospitalViewHolder
            holder.binding.search = item
            holder.binding.adapter = this
            // Bindings are executed right away so the row shows the new item in this frame and not
            // on the next one.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // This must match getItemViewType, where 1 is the agent layout. Any other view type
            // falls to the hospital layout.
            1 -> {
                val binding =
                    ItemAgentInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AgentViewHolder(binding)
            }
            else -> {
                val binding =
                    ItemHospitalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HospitalViewHolder(binding)
            }
        }
    }

    class AgentViewHolder(val binding: ItemAgentInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HospitalViewHolder(val binding: ItemHospitalBinding) :
        RecyclerView.ViewHolder(binding.root)

}
