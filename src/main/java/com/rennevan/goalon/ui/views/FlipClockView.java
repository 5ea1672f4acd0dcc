package com.rennevan.goalon.ui.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One digit card of a flip clock. A change of digit turns the card over its horizontal axis,
 * showing the new digit on the way back.
 */
public class FlipClockView extends AppCompatTextView {
    private static final long HALF_FLIP_MS = 150;
    private int mValue;

    public FlipClockView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
    }

    /**
     * Text size in px.
     */
    public void setClockTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setClockTextColor(int color) {
        setTextColor(color);
    }

    public void setClockBackgroundResource(int resId) {
        setBackgroundResource(resId);
    }

    /**
     * Shows the digit at once, without a flip.
     */
    public void setClockTime(String digit) {
        animate().cancel();
        setRotationX(0);
        mValue = Integer.parseInt(digit.trim());
        setText(String.valueOf(mValue));
    }

    public int getCurrentValue() {
        return mValue;
    }

    /**
     * Flips down to the previous digit.
     */
    public void smoothFlip() {
        setInvisibleTextView(mValue - 1);
    }

    /**
     * Flips the card over to show value. getCurrentValue returns value at once.
     */
    public void setInvisibleTextView(final int value) {
        mValue = value;
        animate().cancel();
        setRotationX(0);
        animate().rotationX(90).setDuration(HALF_FLIP_MS).withEndAction(() -> {
            setText(String.valueOf(value));
            setRotationX(-90);
            animate().rotationX(0).setDuration(HALF_FLIP_MS);
        });
    }
}
