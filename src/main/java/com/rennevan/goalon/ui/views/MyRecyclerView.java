/*
 * A RecyclerView that records where each gesture started vertically while keeping the default
 * intercept behaviour, so callers can read that position through getTouchPointY.
 */
package com.rennevan.goalon.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    private int mFirstY;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Recorded only on ACTION_DOWN, so later moves leave the start y unchanged until the next
        // gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mFirstY = (int) ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Returns 0 until the first touch-down.
     */
    public int getTouchPointY() {
        return mFirstY;
    }
}
