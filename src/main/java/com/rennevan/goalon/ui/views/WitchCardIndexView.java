/*
 * Shows a row of page-indicator dots, one per item of a list, with the selected dot drawn wider
 * and with a different drawable. setList builds the dots and selects the first one. setIndex and
 * selector then move the highlight, but setIndex only restyles the new position and the dots on
 * either side of it.
 */
package com.rennevan.goalon.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.rennevan.goalon.R;
import com.rennevan.goalon.model.WithdrawAccountModel;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class WitchCardIndexView extends LinearLayout {

    /**
     * Drawable for unselected 8dp dots; selectorDotId is the drawable for the selected dot, which
     * is also widened to 20dp.
     */
    private int normalDotId;
    private int selectorDotId;

    private List<WithdrawAccountModel.DataBean> mList;

    public WitchCardIndexView(Context context) {
        super(context);
        init();
    }

    public WitchCardIndexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WitchCardIndexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        normalDotId = R.drawable.shape_321872_radius_5dp;
        selectorDotId = R.drawable.shape_361b76_oval;
    }

    /**
     * Keeps the caller's list and rebuilds every dot from it. The list is used only for its size
     * here and in selector.
     */
    public void setList(List<WithdrawAccountModel.DataBean> list) {
        this.mList = list;

        // Dots appear only for two or more items; a single page gets no indicator.
        if (mList != null && mList.size() > 1) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;

            removeAllViews();
            for (int i = 0; i < mList.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setBackgroundResource(normalDotId);

                LayoutParams imagePrams;
                // The first dot is built already in the selected state (20x8dp), so a fresh list
                // shows page 0 even before setIndex runs.
                if (i == 0) {
                    imagePrams = new LayoutParams(AutoSizeUtils.dp2px(getContext(), 20.0f), AutoSizeUtils.dp2px(getContext(), 8.0f));
                    imageView.setBackgroundResource(selectorDotId);
                } else {
                    imagePrams = new LayoutParams(AutoSizeUtils.dp2px(getContext(), 8.0f), AutoSizeUtils.dp2px(getContext(), 8.0f));
                    // Every dot after the first gets a 5dp left gap; the first has none, so the
                    // row has no leading gap.
                    imagePrams.setMargins(AutoSizeUtils.dp2px(getContext(), 5.0f), 0, 0, 0);
                }
                imageView.setLayoutParams(imagePrams);
                addView(imageView);
            }
            setIndex(0);
        } else {
            // A non-null list with zero or one item clears the old dots. A null list leaves
            // whatever dots are already shown.
            if (mList != null) removeAllViews();
        }
    }

    /**
     * Wraps index by the child count, for example 4 dots and index 5 give position 1. Only that
     * dot and its two neighbours are restyled, with wrap-around at both ends, so any other dot
     * keeps its current look.
     */
    public void setIndex(int index) {
        if (getChildCount() > 0) {
            int position = index;
            position = position % getChildCount();
            int left;
            int right;
            // At position 0 the left neighbour is the last dot. With 2 dots, left and right are
            // both dot 1.
            if (position == 0) {
                left = getChildCount() - 1;
                right = 1;
            } else if (position == getChildCount() - 1) {
                right = 0;
                left = position - 1;
            } else {
                right = position + 1;
                left = position - 1;
            }
            View viewLeft = getChildAt(left);
            View viewRight = getChildAt(right);
            View viewSelector = getChildAt(position);
            viewLeft.setBackgroundResource(normalDotId);
            viewRight.setBackgroundResource(normalDotId);
            viewSelector.setBackgroundResource(selectorDotId);
            viewLeft.getLayoutParams().width = AutoSizeUtils.dp2px(getContext(), 8.0f);
            viewRight.getLayoutParams().width = AutoSizeUtils.dp2px(getContext(), 8.0f);
            viewSelector.getLayoutParams().width = AutoSizeUtils.dp2px(getContext(), 20.0f);
            viewLeft.requestLayout();
            viewRight.requestLayout();
            viewSelector.requestLayout();
        }
    }

    /**
     * Ignores lists of zero or one item, which have no dots. A page at or past the end maps back
     * to 0.
     */
    public void selector(int currentPage) {
        if (mList == null || mList.size() <= 1) return;
        if (currentPage >= mList.size()) currentPage = 0;
        setIndex(currentPage);
    }
}
