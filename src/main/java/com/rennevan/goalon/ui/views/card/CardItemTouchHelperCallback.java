/*
 * Handles swipe gestures on the cards laid out by CardLayoutManager. Only left and right swipes
 * are allowed. The dragged card tilts while the cards under it grow towards the next level. A
 * completed swipe removes the item from the list shared with the adapter. Swipes start only when
 * CardLayoutManager's touch listener calls ItemTouchHelper.startSwipe. Progress and results go to
 * an optional OnSwipeListener, and a full adapter refresh makes the layout manager rebuild the
 * stack.
 */
package com.rennevan.goalon.ui.views.card;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lets the top card of a CardLayoutManager stack be swiped off to the left or right. The swiped
 * item is removed from the shared list.
 */
public class CardItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {
    /**
     * Tilt in degrees once the drag reaches the swipe threshold.
     */
    private static final float MAX_ROTATION = 15f;
    private final RecyclerView.Adapter<?> mAdapter;
    /**
     * The list behind the adapter: it is changed here before notifyDataSetChanged, so both must
     * refer to the same data.
     */
    private final List<T> mDataList;
    private OnSwipeListener<T> mListener;

    public CardItemTouchHelperCallback(RecyclerView.Adapter<?> adapter, List<T> dataList) {
        mAdapter = adapter;
        mDataList = dataList;
    }

    public void setOnSwipedListener(OnSwipeListener<T> listener) {
        mListener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // With no drag flags, items cannot be reordered, which is why onMove only returns false.
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * Swipes start only from CardLayoutManager's touch handler, so only the top card moves.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // Skips a holder that has no valid adapter position, such as -1.
        if (position < 0 || position >= mDataList.size()) {
            return;
        }
        // Clears the touch listener that CardLayoutManager set, so the leaving view cannot start
        // another swipe.
        viewHolder.itemView.setOnTouchListener(null);
        T removed = mDataList.remove(position);
        if (mListener != null) {
            mListener.onSwiped(viewHolder, removed, direction);
            if (mDataList.isEmpty()) {
                mListener.onSwipedClear();
            }
        }
        // A full refresh makes CardLayoutManager lay out the next items from position 0.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        // Example: a 1000 px wide list with the default threshold of 0.5 gives 500; a dX of -250
        // gives ratio -0.5 and a tilt of -7.5 degrees. Past the threshold the ratio is clamped to
        // the range -1 to 1.
        float threshold = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        float ratio = threshold == 0 ? 0 : Math.max(-1f, Math.min(1f, dX / threshold));
        viewHolder.itemView.setRotation(ratio * MAX_ROTATION);
        // The cards below grow toward the next level as the top card leaves.
        int count = recyclerView.getChildCount();
        for (int level = 1; level < count; level++) {
            // Children are added bottom card first, so the last child is the top card and level
            // counts down from it.
            View child = recyclerView.getChildAt(count - 1 - level);
            // Example: level 1 rests at scale 0.95, one 8 dp gap lower; at ratio 1 it reaches
            // scale 1.0 and no offset, which is the top card's place.
            float scale = 1 - level * CardLayoutManager.SCALE_GAP + Math.abs(ratio) * CardLayoutManager.SCALE_GAP;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationY((level - Math.abs(ratio)) * CardLayoutManager.getTranslateGap(recyclerView));
        }
        if (mListener != null) {
            int direction = ratio < 0 ? ItemTouchHelper.LEFT : ratio > 0 ? ItemTouchHelper.RIGHT : 0;
            mListener.onSwiping(viewHolder, ratio, direction);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Undoes the tilt set in onChildDraw once the card is released or settles.
        viewHolder.itemView.setRotation(0f);
    }
}
