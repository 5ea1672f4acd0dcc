/*
 * Shows a list of strings one at a time in a TextSwitcher. On a repeating timer it switches to the
 * next string, which slides up from below while the old line slides out of the top. setTextList
 * fills the list and shows the current string without animation. startAutoScroll posts a runnable
 * that advances the index and reposts itself every mStillTime ms; stopAutoScroll, or detaching
 * from the window, removes it.
 */
package com.rennevan.goalon.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text that moves up to the next text of its list every still time.
 */
public class VerticalTextView extends TextSwitcher {
    private final List<String> mTextList = new ArrayList<>();
    /**
     * Index of the string on show; it is kept across setTextList unless it falls past the end of
     * the new list.
     */
    private int mIndex;
    /**
     * Milliseconds between switches; a new value is used from the next repost on.
     */
    private long mStillTime = 3000;

    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // With zero or one string nothing changes, but the runnable still reposts itself, so a
            // longer list set later starts moving. With three strings the index runs 0, 1, 2, 0.
            if (mTextList.size() > 1) {
                mIndex = (mIndex + 1) % mTextList.size();
                setText(mTextList.get(mIndex));
            }
            postDelayed(this, mStillTime);
        }
    };

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory builds the switcher's child views, so each one gets the same single-line,
        // end-ellipsized, white style.
        setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(Color.WHITE);
            textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return textView;
        });
        setAnimTime(300);
    }

    public void setTextList(List<String> textList) {
        mTextList.clear();
        mTextList.addAll(textList);
        // Example: index 4 with a new list of 3 strings restarts at 0.
        if (mIndex >= mTextList.size()) {
            mIndex = 0;
        }
        if (!mTextList.isEmpty()) {
            // setCurrentText replaces the shown text without playing the slide animations.
            setCurrentText(mTextList.get(mIndex));
        }
    }

    /**
     * Text size in sp, padding in px on every side.
     */
    public void setText(float textSize, int padding, int textColor) {
        setText(textSize, padding, padding, textColor);
    }

    /**
     * Text size in sp, horizontal and vertical padding in px.
     */
    public void setText(float textSize, int paddingHorizontal, int paddingVertical, int textColor) {
        // Styles every child TextView, so the next line switched in looks like the current one.
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setTextSize(textSize);
            textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
            textView.setTextColor(textColor);
        }
    }

    public void setTextStillTime(long stillTime) {
        mStillTime = stillTime;
    }

    public void setAnimTime(long animTime) {
        // The incoming line moves from one parent height below to its place, and the outgoing line
        // moves from its place to one height above; both last animTime ms.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        in.setDuration(animTime);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1);
        out.setDuration(animTime);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void startAutoScroll() {
        // Removing first means a repeated start cannot run two timers at once.
        removeCallbacks(mScrollRunnable);
        postDelayed(mScrollRunnable, mStillTime);
    }

    public void stopAutoScroll() {
        removeCallbacks(mScrollRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }
}
