/** Stand-in for SmartRefreshLayout 1.x (not the real library): a footer shown while loading more. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
