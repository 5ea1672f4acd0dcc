// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: just what this app
// calls.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;

import java.util.List;

/**
 * Shows the pages of one guide, one after another, in a layer over the activity's window. A tap on
 * a highlight that has a click listener runs it; any other tap goes to the next page, or removes
 * the guide after the last one.
 */
public class Controller {

    private final Activity mActivity;
    private final List<GuidePage> mPages;
    private final OnGuideChangedListener mListener;
    private GuideLayout mLayout;
    private int mIndex;
    private boolean mShowing;

    public Controller(Activity activity, List<GuidePage> pages, OnGuideChangedListener listener) {
        mActivity = activity;
        mPages = pages;
        mListener = listener;
    }

    /** Shows the first page once the window has handled what is pending, so the highlighted views are laid out. */
    public void show() {
        mShowing = true;
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        decor.post(() -> {
            if (!mShowing || mPages.isEmpty()) {
                return;
            }
            mLayout = new GuideLayout();
            decor.addView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            showPage();
            if (mListener != null) {
                mListener.onShowed(this);
            }
        });
    }

    /** True from show() until the guide is removed. */
    public boolean isShowing() {
        return mShowing;
    }

    public void remove() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        if (mLayout != null && mLayout.getParent() != null) {
            ((ViewGroup) mLayout.getParent()).removeView(mLayout);
        }
        if (mListener != null) {
            mListener.onRemoved(this);
        }
    }

    private void showPage() {
        mLayout.removeAllViews();
        for (HighLight highLight : mPages.get(mIndex).getHighLights()) {
            HighlightOptions options = highLight.getOptions();
            if (options != null && options.getRelativeGuide() != null) {
                options.getRelativeGuide().addGuideLayout(mLayout, highLight.getRectF(mLayout), this);
            }
        }
        mLayout.invalidate();
    }

    private void onTap(float x, float y) {
        for (HighLight highLight : mPages.get(mIndex).getHighLights()) {
            HighlightOptions options = highLight.getOptions();
            if (options != null && options.getOnClickListener() != null && highLight.getRectF(mLayout).contains(x, y)) {
                options.getOnClickListener().onClick(highLight.getView());
                return;
            }
        }
        if (mIndex + 1 < mPages.size()) {
            mIndex++;
            showPage();
        } else {
            remove();
        }
    }

    /** The layer: the page's background with its highlights cut out, then the guide layouts. It takes every touch. */
    private class GuideLayout extends FrameLayout {

        private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout() {
            super(mActivity);
            mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            GuidePage page = mPages.get(mIndex);
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(page.getBackgroundColor());
            for (HighLight highLight : page.getHighLights()) {
                highLight.drawShape(canvas, highLight.getRectF(this), mClearPaint);
            }
            canvas.restoreToCount(layer);
            for (HighLight highLight : page.getHighLights()) {
                HighlightOptions options = highLight.getOptions();
                if (options != null && options.getOnHighlightDrewListener() != null) {
                    options.getOnHighlightDrewListener().onHighlightDrew(canvas, highLight.getRectF(this));
                }
            }
            super.dispatchDraw(canvas);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return true;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                onTap(ev.getX(), ev.getY());
            }
            return true;
        }
    }
}
