/*
 * Draws a red rounded badge whose size comes from its type and text. It places itself inside the
 * FrameLayout that bindToTargetView wraps around the target. Gravity and margins only take effect
 * once the badge has FrameLayout params, so setters called before binding are stored and applied
 * by the updatePosition call at the end of binding. The number drives both visibility and the
 * text, with values above 99 shown as "99+".
 */
package com.rennevan.goalon.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * A red badge on the corner of another view: a dot (type 0) or a count (type 1). A number of 0
 * or less hides it.
 */
public class BadgeView extends View {
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Converts the dp sizes below to px; at density 3, the 8 dp dot is 24 px.
     */
    private final float mDensity;
    private int mBadgeType;
    private int mBadgeNumber;
    private boolean mOverlap = true;
    private boolean mOffset;
    private int mMarginLeft, mMarginTop, mMarginRight, mMarginBottom;

    public BadgeView(Context context) {
        super(context);
        mDensity = context.getResources().getDisplayMetrics().density;
        mBgPaint.setColor(Color.parseColor("#ff3b30"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(10 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Hidden until setBadgeNumber receives a positive number.
        setVisibility(GONE);
    }

    public BadgeView setBadgeType(int type) {
        mBadgeType = type;
        // The type changes the measured size, so a new layout pass is requested.
        requestLayout();
        return this;
    }

    public BadgeView setBadgeOverlap(boolean overlap) {
        return setBadgeOverlap(overlap, false);
    }

    /**
     * overlap: the badge sits in the target's top-end corner, else at the middle of its end edge.
     * offset: the badge is moved half its size out of the corner.
     */
    public BadgeView setBadgeOverlap(boolean overlap, boolean offset) {
        mOverlap = overlap;
        mOffset = offset;
        updatePosition();
        return this;
    }

    public BadgeView setBadgeMargins(int left, int top, int right, int bottom) {
        mMarginLeft = left;
        mMarginTop = top;
        mMarginRight = right;
        mMarginBottom = bottom;
        updatePosition();
        return this;
    }

    /**
     * Puts the target in a FrameLayout that takes its place, and the badge above it in that
     * frame.
     */
    public void bindToTargetView(View target) {
        // A target with no parent cannot be wrapped, and the call does nothing.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            return;
        }
        // The index and params are read before removal, so the frame takes the target's exact slot
        // and size.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        // Siblings of a RelativeLayout may be placed relative to the target's id.
        if (parent instanceof RelativeLayout) {
            // Giving the frame the target's id keeps sibling rules such as below that id pointing
            // at the wrapped view.
            frame.setId(target.getId());
        }
        // Keeps a badge that is translated past the corner from being cut off at the frame's edge.
        frame.setClipChildren(false);
        parent.addView(frame, index, params);
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        // The target fills the frame unless it was wrap_content in that dimension. A fixed 48 dp
        // width becomes match_parent here, while the frame itself holds the 48 dp.
        frame.addView(target, new FrameLayout.LayoutParams(params.width == wrap ? wrap : match,
                params.height == wrap ? wrap : match));
        frame.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        // Applies the stored overlap and margins, now that the badge has FrameLayout params.
        updatePosition();
    }

    public void setBadgeNumber(int number) {
        mBadgeNumber = number;
        // Zero or a negative number hides the badge; 5 shows "5", and 120 shows "99+".
        setVisibility(number > 0 ? VISIBLE : GONE);
        // The text width can change with the number, so both a layout pass and a redraw are
        // requested.
        requestLayout();
        invalidate();
    }

    private void updatePosition() {
        // Before binding the params are not FrameLayout ones, so the settings wait in the fields
        // until bindToTargetView.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = mOverlap ? Gravity.TOP | Gravity.END : Gravity.CENTER_VERTICAL | Gravity.END;
        params.setMargins(mMarginLeft, mMarginTop, mMarginRight, mMarginBottom);
        setLayoutParams(params);
    }

    private String getText() {
        return mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mBadgeType == 0) {
            // The dot is an 8 dp square, which the rounded rect below draws as a circle.
            int size = (int) (8 * mDensity);
            setMeasuredDimension(size, size);
        } else {
            int height = (int) (16 * mDensity);
            // The count badge is 16 dp high. Its width is the text plus 8 dp of padding, never
            // less than the height, so "5" gives a circle and "99+" a pill.
            int width = Math.max(height, (int) (mTextPaint.measureText(getText()) + 8 * mDensity));
            setMeasuredDimension(width, height);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With offset set, the badge shifts right by half its width and up by half its height, so
        // its centre sits on the corner. Translation moves only the drawing, not the layout.
        setTranslationX(mOffset ? w / 2f : 0);
        setTranslationY(mOffset ? -h / 2f : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        // A corner radius of half the height rounds the short sides fully.
        canvas.drawRoundRect(mRect, getHeight() / 2f, getHeight() / 2f, mBgPaint);
        if (mBadgeType != 0) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Ascent is negative and descent positive, so subtracting their average from the
            // centre gives a baseline that centres the glyphs vertically.
            float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(getText(), getWidth() / 2f, baseline, mTextPaint);
        }
    }
}
