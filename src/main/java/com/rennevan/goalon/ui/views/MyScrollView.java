/*
 * A NestedScrollView that reports vertical scroll changes to an optional listener and keeps the y
 * of the latest touch-down, which getTouchPointY returns. The listener must be set before
 * scrolling to receive any changes.
 */
package com.rennevan.goalon.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class MyScrollView extends NestedScrollView {
    private OnScrollListener onScrollListener;
    private int mFirstY;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // The listener's parameters are named x and y, but they carry the new and previous
            // vertical offsets.
            onScrollListener.onScroll(t, oldt);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Captured before the superclass decides on interception, so the value is set even
            // when the gesture turns into a scroll.
            mFirstY = (int) ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    public int getTouchPointY() {
        return mFirstY;
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public interface OnScrollListener {
        void onScroll(int x, int y);
    }
}
