/*
 * Builds one tab per adapter page title inside a horizontal LinearLayout and paints a bar on the
 * strip's own canvas under the current tab. setViewPager attaches a page-change listener. Drag
 * events store the page index and the fraction dragged, so onDraw can slide the bar between two
 * tabs. Page selection recolours the tabs and scrolls the chosen one into view.
 * notifyDataSetChanged must be called again after the adapter's titles change, and
 * setTextTabMargins rebuilds the tabs because margins are applied only while the tabs are created.
 */
package com.rennevan.goalon.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrollable row of tabs, one per page title of a ViewPager, with a line under the selected
 * tab that follows the page as it is dragged.
 */
public class TransactionPagerSlidingTabStripExtends extends HorizontalScrollView {
    private static final int SELECTED_COLOR = Color.WHITE;
    /**
     * Text colour of unselected tabs, a translucent white in ARGB form; SELECTED_COLOR is used
     * both for the selected tab's text and for the bar.
     */
    private static final int NORMAL_COLOR = 0x99FFFFFF;

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private final int mTabPadding;
    private ViewPager mPager;
    private int mSelectedPosition;
    /**
     * Page index and fraction (0 up to 1) from the last drag; onDraw positions the bar from these
     * rather than from mSelectedPosition, so the bar can rest between two tabs.
     */
    private int mScrollPosition;
    private float mScrollOffset;
    /**
     * Set on each tab's LayoutParams when the tabs are built, and subtracted in scrollToChild so
     * the margin left of a tab stays in view.
     */
    private int mTabMargins;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // positionOffset grows from 0 towards 1 as the page after position comes in;
            // invalidate makes onDraw move the bar to match.
            mScrollPosition = position;
            mScrollOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // setSelectedPosition resets the offset to 0, so the bar snaps fully under the
            // selected tab before the strip scrolls.
            setSelectedPosition(position);
            scrollToChild(position, 0);
        }
    };

    public TransactionPagerSlidingTabStripExtends(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // Makes sure onDraw is called for this view group, since the bar is painted there.
        setWillNotDraw(false);
        // Sizes are given in dp and converted to px; at density 3 the bar is 6 px high and each
        // tab has 36 px of side padding.
        float density = context.getResources().getDisplayMetrics().density;
        mIndicatorHeight = (int) (2 * density);
        mTabPadding = (int) (12 * density);
        mIndicatorPaint.setColor(SELECTED_COLOR);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        // Detaches from the previous pager, so its swipes no longer move this strip's bar.
        if (mPager != null) {
            mPager.removeOnPageChangeListener(mPageListener);
        }
        mPager = pager;
        pager.addOnPageChangeListener(mPageListener);
        // Starts the bar on the pager's current page without waiting for a scroll event.
        mSelectedPosition = pager.getCurrentItem();
        mScrollPosition = mSelectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the adapter's page titles.
     */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        // With no pager or adapter the strip stays empty, and onDraw then returns early because
        // there is no child.
        PagerAdapter adapter = mPager == null ? null : mPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy, so each click listener keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            // The click only changes the pager; the pager's listener then recolours and scrolls
            // the strip.
            tab.setOnClickListener(v -> mPager.setCurrentItem(position));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(mTabMargins, 0, mTabMargins, 0);
            mTabsContainer.addView(tab, params);
        }
        updateTabStyles();
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        mScrollPosition = position;
        mScrollOffset = 0;
        updateTabStyles();
        invalidate();
    }

    /**
     * Scrolls so that the tab at position starts offset px from the left edge, once laid out.
     */
    public void scrollToChild(final int position, final int offset) {
        // Posted so the tab's position is read after the next layout pass; a position with no tab
        // is ignored.
        post(() -> {
            View child = mTabsContainer.getChildAt(position);
            if (child != null) {
                // Example: a tab whose left edge is at 200, with margins 8 and offset 0, scrolls
                // the strip to x 192.
                smoothScrollTo(child.getLeft() - mTabMargins - offset, 0);
            }
        });
    }

    /**
     * The horizontal margin in px on each side of every tab.
     */
    public void setTextTabMargins(int margins) {
        mTabMargins = margins;
        notifyDataSetChanged();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            // Every child is a TextView created in notifyDataSetChanged.
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setTextColor(i == mSelectedPosition ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = mTabsContainer.getChildAt(mScrollPosition);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = mTabsContainer.getChildAt(mScrollPosition + 1);
        // Both edges move towards the next tab by the offset. For example, a tab spanning 0 to 100
        // and a next tab spanning 100 to 260, at offset 0.5, give a bar from 50 to 180. On the
        // last tab there is no next tab, so the bar stays put.
        if (next != null && mScrollOffset > 0) {
            left += (next.getLeft() - left) * mScrollOffset;
            right += (next.getRight() - right) * mScrollOffset;
        }
        canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
    }
}
