/*
 * Lays the letters out as equal rows, each at most 20 dp tall, centred vertically. Drawing and
 * touch share the row geometry from getItemHeight, so a touch's y maps to the letter drawn there.
 * mChoose holds the highlighted row: down or move sets it when it changes to a valid row and
 * reports it once per change, and gesture end resets it to -1. reset replaces the letters and
 * clears the highlight.
 */
package com.rennevan.goalon.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical letter index. Touching or sliding over a letter reports it with its position.
 */
public class SideBar extends View {
    private final List<String> mLetters = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private OnLetterChangedListener mListener;
    /**
     * -1 means no row is highlighted.
     */
    private int mChoose = -1;
    private int mTextColor = Color.WHITE;
    private int mChooseColor = Color.parseColor("#fff700");

    public interface OnLetterChangedListener {
        void onChange(int position, String letter);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setTextSize(12 * mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        mListener = listener;
    }

    /**
     * 0: light letters for a dark background, 1: dark letters for a light one.
     */
    public void setType(int type) {
        mTextColor = type == 0 ? Color.WHITE : Color.parseColor("#2e2645");
        mChooseColor = type == 0 ? Color.parseColor("#fff700") : Color.parseColor("#7361ff");
        invalidate();
    }

    public void reset(List<String> letters) {
        mLetters.clear();
        mLetters.addAll(letters);
        mChoose = -1;
        invalidate();
    }

    private float getItemHeight() {
        // Rows split the height evenly, capped at 20 dp. With 26 letters in 780 px at density 3,
        // 30 px per row is under the 60 px cap, so rows are 30 px. An empty list gives 0.
        return mLetters.isEmpty() ? 0 : Math.min(getHeight() / (float) mLetters.size(), 20 * mDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getItemHeight();
        // Height left over by the cap is split above and below the letters.
        float top = (getHeight() - itemHeight * mLetters.size()) / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mLetters.size(); i++) {
            mPaint.setColor(i == mChoose ? mChooseColor : mTextColor);
            float baseline = top + itemHeight * (i + 0.5f) - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mLetters.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = getItemHeight();
        // With no letters the touch is not consumed.
        if (itemHeight <= 0) {
            return false;
        }
        float top = (getHeight() - itemHeight * mLetters.size()) / 2f;
        // floor rather than a cast keeps a touch just above the first row at -1 instead of 0. With
        // top at 0 and 30 px rows, y = 75 gives index 2.
        int index = (int) Math.floor((event.getY() - top) / itemHeight);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Touches above or below the rows are ignored, and moving within one row reports
                // nothing new.
                if (index != mChoose && index >= 0 && index < mLetters.size()) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onChange(index, mLetters.get(index));
                    }
                    invalidate();
                }
                // Consumed even outside the rows, so the rest of the gesture keeps coming here.
                return true;
            // Up, cancel and any other action clear the highlight without notifying the listener.
            default:
                mChoose = -1;
                invalidate();
                return true;
        }
    }
}
