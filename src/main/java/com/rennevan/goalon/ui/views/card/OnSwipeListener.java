package com.rennevan.goalon.ui.views.card;

import androidx.recyclerview.widget.RecyclerView;

public interface OnSwipeListener<T> {

    /**
     * While the top card is dragged. ratio runs from -1 (far left) to 1 (far right); direction is
     * ItemTouchHelper.LEFT, RIGHT or 0 when centred.
     */
    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    /**
     * The card was swiped away and its item removed from the list.
     */
    void onSwiped(RecyclerView.ViewHolder viewHolder, T data, int direction);

    /**
     * The last card was swiped away.
     */
    void onSwipedClear();
}
