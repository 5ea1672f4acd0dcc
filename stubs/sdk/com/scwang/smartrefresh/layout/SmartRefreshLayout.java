// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: just what
// this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view (from XML or setRefreshContent) under a header. Pulling the content down
 * past the header's height, by touch or by nested scrolling, starts a refresh.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private final RefreshHeader mHeader;
    private final int mTouchSlop;
    private OnRefreshListener mListener;
    private ValueAnimator mAnimator;
    private boolean mNestedScroll;
    private boolean mRefreshing;
    private float mDownX;
    private float mDownY;
    /** Finger travel of the current pull, in px. */
    private float mPull;
    private int mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : new MaterialHeader(context);
        addView(mHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setEnableNestedScroll(boolean enabled) {
        mNestedScroll = enabled;
    }

    public void setRefreshContent(View content) {
        View old = getContent();
        if (old != null) {
            removeView(old);
        }
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the header and starts a refresh, unless one is running. */
    public void autoRefresh() {
        if (!mRefreshing) {
            startRefresh();
        }
    }

    /** Ends the running refresh and hides the header. */
    public void finishRefresh() {
        // The header slides back at once here, unlike SmartRefreshLayout, where the header's
        // onFinish returns a delay in ms that the layout waits, with the header showing its
        // finished state, before it springs back.
        mRefreshing = false;
        animateTo(0);
    }

    private void startRefresh() {
        mRefreshing = true;
        animateTo(mHeader.getView().getMeasuredHeight());
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void release() {
        mPull = 0;
        int height = mHeader.getView().getMeasuredHeight();
        if (height > 0 && mOffset >= height) {
            startRefresh();
        } else {
            animateTo(0);
        }
    }

    private void animateTo(int offset) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, offset).setDuration(250);
        mAnimator.addUpdateListener(animation -> setOffset((Integer) animation.getAnimatedValue()));
        mAnimator.start();
    }

    private void setOffset(int offset) {
        mOffset = offset;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        mHeader.getView().setTranslationY(offset);
        mHeader.onMoving(offset, mRefreshing);
    }

    private void pullTo(float pull) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mPull = Math.max(0, pull);
        // The offset is always half the finger travel, with no upper bound, unlike
        // SmartRefreshLayout, which damps the pull beyond the header height and stops it at a
        // maximum drag height set as a multiple of that height.
        setOffset((int) (mPull * DRAG_RATE));
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeader.getView()) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean canPull() {
        return isEnabled() && !mRefreshing;
    }

    /** Whether the view, or a descendant under the point (x, y in its own coordinates), can scroll up. */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScrollUp(child, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContent();
        int width = 0;
        int height = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        mHeader.getView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View header = mHeader.getView();
        header.layout(0, -header.getMeasuredHeight(), r - l, 0);
        View content = getContent();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            View content = getContent();
            return dy > mTouchSlop && dy > Math.abs(ev.getX() - mDownX) && content != null
                    && !canScrollUp(content, ev.getX() - content.getLeft(), ev.getY() - content.getTop());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (canPull()) {
                    pullTo(ev.getY() - mDownY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (canPull()) {
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return mNestedScroll && canPull() && (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // While pulled, an upward scroll first closes the pull.
        if (dy > 0 && mPull > 0) {
            int used = (int) Math.min(dy, Math.ceil(mPull));
            pullTo(mPull - used);
            consumed[1] = used;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyUnconsumed < 0) {
            pullTo(mPull - dyUnconsumed);
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return mPull > 0;
    }

    @Override
    public void onStopNestedScroll(View child) {
        super.onStopNestedScroll(child);
        if (mPull > 0) {
            release();
        }
    }
}
