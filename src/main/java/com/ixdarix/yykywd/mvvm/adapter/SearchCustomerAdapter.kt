/*
 * Shows customer search results in a ListAdapter that diffs by id and binds through DataBinding,
 * with one layout for agents and one for hospitals. getItemViewType maps each item to a view type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the binding the
 * item and the adapter itself. The setSpan binding adapter at the bottom colours a search string
 * inside a whole text.
 */
package com.ixdarix.yykywd.mvvm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdarix.yykywd.databinding.ItemAgentInfoBinding
import com.ixdarix.yykywd.databinding.ItemHospitalBinding
import com.ixdarix.yykywd.mvvm.entity.SearchCustomerBean
import com.ixdarix.yykywd.util.setTextForegroundColor

class SearchCustomerAdapter : ListAdapter<SearchCustomerBean.Data, RecyclerView.ViewHolder>(
    SearchCustomerDiffCallback()
) {

    /**
     * It is set through setOnItemChildClickListener, and while it is null, row clicks do nothing.
     */
    private var mListener: ((position: Int, view: View) -> Unit)? = null
    /**
     * An empty value makes setSpan show the plain text with no colouring.
     */
    var searchText: String = ""

    fun setOnItemChildClickListener(mListener: (position: Int, view: View) -> Unit) {
        this.mListener = mListener
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // For example, client_type 2 returns 1 (agent layout), while 1, 0 or any other code
        // returns 2 (hospital layout).
        return if (item.client_type == 2) {
            1
        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The holder's current position, not the one captured at bind time, which goes stale when
        // items move without a rebind; none while the list is being redrawn.
        holder.itemView.setOnClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) mListener?.invoke(holder.adapterPosition, it)
        }
        if (holder is AgentViewHolder) {
            holder.binding.search = item
            holder.binding.adapter = this
            // executePendingBindings applies the values now rather than on the next frame, so a
            // recycled row does not draw the previous item.
            holder.binding.executePendingBindings()
        } else {
            // onCreateViewHolder creates only these two holder classes, so any holder that is not
            // an agent holder is a hospital one.
            holder as HospitalViewHolder
            holder.binding.search = item
            holder.binding.adapter = this
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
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

class SearchCustomerDiffCallback : DiffUtil.ItemCallback<SearchCustomerBean.Data>() {
    override fun areItemsTheSame(oldItem: SearchCustomerBean.Data, newItem: SearchCustomerBean.Data): Boolean {
        // The same id means the same row, so DiffUtil moves or updates it instead of removing and
        // reinserting it.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SearchCustomerBean.Data, newItem: SearchCustomerBean.Data): Boolean {
        // Contents compare through the bean's equals, and the row is rebound when they differ.
        return oldItem == newItem
    }
}

/**
 * These values equal the view types that getItemViewType returns.
 */
const val SEARCH_AGENT = 1 //搜索代理商名称
const val SEARCH_HOSPITAL = 2 //搜索客户名称
/**
 * requireAll means this adapter runs only when a layout sets both attributes.
 */
@BindingAdapter(value = ["wholeText", "searchText"], requireAll = true)
fun TextView.setSpan(whole_text: String, searchText: String) {
    if (searchText.isNotEmpty()) {
        setTextForegroundColor(context, this, searchText, whole_text)
    } else {
        text = whole_text
    }
}
