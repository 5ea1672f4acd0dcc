// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: just what
// this app calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Builds the header of every new refresh layout.
 */
public interface DefaultRefreshHeaderCreator {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
