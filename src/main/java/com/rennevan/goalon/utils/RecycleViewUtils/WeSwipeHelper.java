package com.rennevan.goalon.utils.RecycleViewUtils;

import android.view.View;

/**
 * Swipe-to-reveal support for list rows. Rows describe their swipe layout through
 * SwipeLayoutTypeCallBack.
 */
public class WeSwipeHelper {

    public interface SwipeLayoutTypeCallBack {
        /** The view that moves when the row is swiped. */
        View needSwipeLayout();

        /** How far the row may be swiped, in px. */
        float getSwipeWidth();

        /** The part of the row that stays on screen. */
        View onScreenView();
    }
}
