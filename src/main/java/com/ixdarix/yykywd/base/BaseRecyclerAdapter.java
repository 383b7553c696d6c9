/*
 * Rows are inflated from itemLayoutId and bound by handing the subclass each item, its position
 * and whether the list is moving. Attaching records the RecyclerView and watches its scroll state;
 * that state goes to convert, and the recorded view goes to the click listener.
 */
package com.ixdarix.yykywd.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter over the caller's list (kept by reference) with one row layout; the subclass fills
 * each row in convert.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {
    protected final Context context;
    protected final List<T> list;
    private final int itemLayoutId;
    private RecyclerView recyclerView;
    private boolean isScrolling;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public BaseRecyclerAdapter(Context context, List<T> list, int itemLayoutId) {
        this.context = context;
        this.list = list;
        this.itemLayoutId = itemLayoutId;
    }

    public abstract void convert(BaseRecyclerHolder holder, T item, int position, boolean isScrolling);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // A new scroll listener is added on each attach, and the view is kept for onItemClick.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // Dragging or settling counts as scrolling; only the idle state clears it.
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            }
        });
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(LayoutInflater.from(context).inflate(itemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        // convert sees the flag as it is at bind time; this adapter does not rebind rows when
        // scrolling stops.
        convert(holder, list.get(position), position, isScrolling);
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                // The listener and the position are read at click time, so a listener set after
                // binding still works; getAdapterPosition() can be RecyclerView.NO_POSITION (-1)
                // for a row that is being removed.
                listener.onItemClick(recyclerView, view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }
}
