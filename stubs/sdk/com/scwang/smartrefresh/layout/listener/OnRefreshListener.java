// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: just what
// this app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when a pull or autoRefresh starts a refresh.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
