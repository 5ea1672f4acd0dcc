/*
 * Places at most MAX_SHOW_COUNT items centred on top of each other. Item 0 is on top, and each
 * later item is scaled down by SCALE_GAP and moved down by an 8 dp gap per level. Only item 0 gets
 * a touch listener, which hands its holder to the ItemTouchHelper on first touch.
 * CardItemTouchHelperCallback uses SCALE_GAP and getTranslateGap to animate the lower cards while
 * that card is dragged.
 */
package com.rennevan.goalon.ui.views.card;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out the first items as a stack of cards, the first on top and each one below a little
 * smaller and lower. Touching the top card starts a swipe through the ItemTouchHelper.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Number of cards kept in the layout; later items are attached only as earlier ones are
     * removed.
     */
    static final int MAX_SHOW_COUNT = 3;
    static final float SCALE_GAP = 0.05f;
    private final RecyclerView mRecyclerView;
    private final ItemTouchHelper mItemTouchHelper;

    public CardLayoutManager(@NonNull RecyclerView recyclerView, @NonNull ItemTouchHelper itemTouchHelper) {
        mRecyclerView = recyclerView;
        mItemTouchHelper = itemTouchHelper;
    }

    static float getTranslateGap(RecyclerView recyclerView) {
        // 8 dp in px, for example 24 px at density 3.
        return 8 * recyclerView.getResources().getDisplayMetrics().density;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each layout starts from an empty parent, so the stack is rebuilt from position 0 after
        // every data change.
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(getItemCount(), MAX_SHOW_COUNT);
        float translateGap = getTranslateGap(mRecyclerView);
        // Added from the bottom card up, so the top card is drawn last.
        for (int position = count - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            // Every card is centred in the RecyclerView; the stacked look comes only from scale
            // and translation.
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            // Resets any tilt, scale and offset left over from a swipe, because reused views keep
            // these properties.
            view.setRotation(0f);
            // Example: position 2 gets scale 0.9 and sits two gaps lower.
            view.setScaleX(1 - position * SCALE_GAP);
            view.setScaleY(1 - position * SCALE_GAP);
            view.setTranslationY(position * translateGap);
            if (position == 0) {
                view.setOnTouchListener((v, event) -> {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        // Returning false leaves the touch to normal dispatch, while startSwipe
                        // lets ItemTouchHelper take over the moves that follow.
                        mItemTouchHelper.startSwipe(mRecyclerView.getChildViewHolder(v));
                    }
                    return false;
                });
            } else {
                // A lower card loses any listener it had while on top, so only the top card can
                // start a swipe.
                view.setOnTouchListener(null);
            }
        }
    }
}
