/*
 * Tracks the first and last visible item positions of a RecyclerView by listening for scroll state
 * changes.
 */
package com.rennevan.goalon.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtils {
    private final RecyclerView recyclerView;
    /**
     * Both positions start at 0 and change only when the scroll state changes, not on every
     * scrolled pixel, so they can lag behind the list during a fling or after adapter updates.
     */
    private int mLastItemPosition;
    private int mFirstItemPosition;

    public RecyclerViewUtils(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Other layout managers leave the stored positions untouched; GridLayoutManager
                // extends LinearLayoutManager and is covered. A value of -1 means no item is
                // visible.
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager _layoutManager = (LinearLayoutManager) layoutManager;
                     mLastItemPosition = _layoutManager.findLastVisibleItemPosition();
                    mFirstItemPosition = _layoutManager.findFirstVisibleItemPosition();
                }
            }
        });
    }

    public int getFirstItemPosition() {
        return mFirstItemPosition;
    }

    public int getLastItemPosition() {
        return mLastItemPosition;
    }
}
