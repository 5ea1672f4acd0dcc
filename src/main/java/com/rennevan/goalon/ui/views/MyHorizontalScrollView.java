/*
 * A HorizontalScrollView that passes each scroll change to an optional listener. It also remembers
 * the y of the last touch-down it saw while deciding whether to intercept, and getTouchPointY
 * returns that value.
 */
package com.rennevan.goalon.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {
    private OnScrollListener onScrollListener;
    private int mFirstY;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // The listener receives the new horizontal offset and the previous vertical offset.
            onScrollListener.onScroll(l, oldt);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN updates mFirstY, so the value holds the start of the current gesture
        // until the next one begins. The intercept decision itself is left to the superclass.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mFirstY = (int) ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Y in this view's coordinates; 0 before any touch.
     */
    public int getTouchPointY() {
        return mFirstY;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public interface OnScrollListener {
        void onScroll(int x, int y);
    }
}
