/** Stand-in for SmartRefreshLayout 1.x (not the real library): a header shown while pulling down. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
