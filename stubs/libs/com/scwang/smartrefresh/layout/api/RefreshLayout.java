/** Stand-in for SmartRefreshLayout 1.x (not the real library): the operations of a refresh layout. */
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.ColorRes;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);

    /** When true, touches on the content are swallowed while a refresh runs. */
    RefreshLayout setDisableContentWhenRefresh(boolean disable);

    /** Spinner offset = finger distance * rate. */
    RefreshLayout setDragRate(float rate);

    RefreshLayout setReboundDuration(int duration);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Ends a running refresh; does nothing when no refresh is running. */
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    /** Ends a running load-more; does nothing when none is running. */
    RefreshLayout finishLoadMore();

    /** Starts a refresh as if the user had pulled down: shows the header and calls onRefresh. */
    boolean autoRefresh();

    /** Starts a load-more as the end of the content would: shows the footer and calls onLoadMore. */
    boolean autoLoadMore();
}
