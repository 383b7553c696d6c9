/*
 * Lists meetings with a ListAdapter that diffs each submitted list through MeetingDiffCallback and
 * binds rows with ItemMeetingInvitationBinding data binding. A single click callback, registered
 * through setOnItemChildClickListener, receives the row position and view.
 */
package com.ixdarix.yykywd.mvvm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdarix.yykywd.databinding.ItemMeetingInvitationBinding
import com.ixdarix.yykywd.mvvm.entity.MeetingBean

class MeetingAdapter1() : ListAdapter<MeetingBean.Data, MeetingAdapter1.ViewHolder>(MeetingDiffCallback()) {

    class ViewHolder(val binding: ItemMeetingInvitationBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * Stays null until setOnItemChildClickListener is called; taps before that do nothing.
     */
    private var mListener: ((Int, View) -> Unit)? = null

    fun setOnItemChildClickListener(mListener: (Int, View) -> Unit) {
        this.mListener = mListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        // The holder's current position, not the one captured at bind time, which goes stale when
        // items move without a rebind.
        holder.itemView.setOnClickListener {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) while a removal is pending, and
            // it is passed to the listener unchanged.
            mListener?.invoke(holder.adapterPosition, it)
        }
        holder.binding.meeting = data
        // Applies the new meeting to the views right away rather than on the next frame, so the
        // row measures with current data.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingAdapter1.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        return ViewHolder(ItemMeetingInvitationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
