// Stand-in for SmartRefreshLayout's MaterialHeader (com.scwang.smartrefresh), which no registry
// serves: just what this app calls.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * A spinner that grows with the pull and turns while refreshing, over an optional curved fill in
 * the primary colour.
 */
public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private final ProgressBar mProgress;
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mWavePath = new Path();
    private boolean mShowBezierWave;
    private int mOffset;

    public MaterialHeader(Context context) {
        super(context);
        setWillNotDraw(false);
        setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(INVISIBLE);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        mShowBezierWave = show;
        return this;
    }

    public MaterialHeader setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            mWavePaint.setColor(colors[0]);
        }
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(int offset, boolean refreshing) {
        mOffset = offset;
        float scale = refreshing ? 1f : Math.min(1f, offset / (float) Math.max(1, getHeight()));
        mProgress.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        mProgress.setScaleX(scale);
        mProgress.setScaleY(scale);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mShowBezierWave && mOffset > 0) {
            // Fills the shown part of the header, bulging down in the middle.
            int top = getHeight() - mOffset;
            mWavePath.rewind();
            mWavePath.moveTo(0, top);
            mWavePath.lineTo(getWidth(), top);
            mWavePath.quadTo(getWidth() / 2f, getHeight() + mOffset / 2f, 0, top);
            canvas.drawPath(mWavePath, mWavePaint);
        }
    }
}
