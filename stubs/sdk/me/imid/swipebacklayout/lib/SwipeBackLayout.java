// Stand-in for SwipeBackLayout (me.imid.swipebacklayout), which no registry serves: just what this
// app calls.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Follows the activity's touches: a drag to the right that starts at the left edge moves the
 * window's content with the finger, and finishes the activity when let go past a third of the
 * width.
 */
public class SwipeBackLayout {

    private final Activity mActivity;
    private final int mEdgeSize;
    private final int mTouchSlop;
    private boolean mEnable = true;
    private boolean mTracking;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;

    public SwipeBackLayout(Activity activity) {
        mActivity = activity;
        mEdgeSize = (int) (20 * activity.getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /** Returns true while the touch is a swipe back, which the activity's views then don't get. */
    public boolean onTouchEvent(MotionEvent ev) {
        View content = ((ViewGroup) mActivity.getWindow().getDecorView()).getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTracking = mEnable && content != null && ev.getX() < mEdgeSize;
                mDragging = false;
                mDownX = ev.getX();
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (mTracking && !mDragging && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    // The views that had the touch so far let it go.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    mActivity.getWindow().superDispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    content.setTranslationX(Math.max(0, dx));
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean dragging = mDragging;
                mTracking = false;
                mDragging = false;
                if (dragging) {
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && content.getTranslationX() > content.getWidth() / 3f) {
                        mActivity.finish();
                    } else {
                        content.animate().translationX(0);
                    }
                }
                return dragging;
            default:
                return mDragging;
        }
    }
}
