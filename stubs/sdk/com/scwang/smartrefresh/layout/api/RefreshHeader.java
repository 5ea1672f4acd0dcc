// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: just what
// this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A header shown above the content while it is pulled down.
 */
public interface RefreshHeader {

    View getView();

    /** The content is pulled down by offset px; refreshing while the refresh runs. */
    void onMoving(int offset, boolean refreshing);
}
