// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: just what
// this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as its listener and header creator are handed it.
 */
public interface RefreshLayout {
}
