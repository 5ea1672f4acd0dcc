/*
 * Draws a 185dp circular goal-progress dial over a background image. A red, round-capped arc grows
 * counterclockwise from the top, and a ball image rides at the arc's leading end. init fixes the
 * sizes, paint, ring bounds and background. setProgress stores the value and redraws, while setMax
 * changes the denominator without redrawing. onDraw uses one rotation angle for both the arc sweep
 * and the ball, so the two stay aligned.
 */
package com.rennevan.goalon.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.rennevan.goalon.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class FiveMGoalProgressView extends View {
    private Context mContext;
    private Paint mRingPaint;
    private Paint mRingPaintBg;
    private RectF mOval;
    private RectF mOvalBg;
    private Bitmap bitmapBall;

    private int mRingWidth; //圆环宽度
    private int mWidth; // 整个View的宽度
    private int mHeight; //整个View的高度

    private long mProgress; // 当前进度
    private long mTotalProgress = 100; // 最大进度
    private int mOvalPadding;

    public FiveMGoalProgressView(Context context) {
        super(context);
        init(context);
    }

    public FiveMGoalProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FiveMGoalProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mRingWidth = AutoSizeUtils.dp2px(mContext, 7);
        mOvalPadding = AutoSizeUtils.dp2px(mContext, 20);
        mWidth = AutoSizeUtils.dp2px(mContext, 185);
        mHeight = AutoSizeUtils.dp2px(mContext, 185);
        bitmapBall = BitmapFactory.decodeResource(getResources(), R.mipmap.word_cup_ball);

        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(Color.parseColor("#de0000"));
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mRingWidth);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);

        mOval = new RectF();
        // The ring sits 20dp inside the view edge plus half the 7dp stroke. The stroke's outer
        // edge therefore lies exactly on the padding line.
        mOval.left = mOvalPadding + mRingWidth / 2f; // 左上角x
        mOval.top = mOvalPadding + mRingWidth / 2f; // 左上角y
        mOval.right = mWidth - mOvalPadding - mRingWidth / 2f; // 右下角x
        mOval.bottom = mWidth - mOvalPadding - mRingWidth / 2f; // 右下角y

        setBackgroundResource(R.mipmap.match_bet_5m_goal_progress_bg);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRingPaint == null) {
            return;
        }
        // Progress above the maximum draws nothing but the background image.
        if (mProgress <= mTotalProgress) {
            // The angle is negative because the dial runs counterclockwise. For example, 25 of 100
            // gives -90, so the arc runs from 12 o'clock to 9 o'clock. Float division keeps
            // fractions, so 1 of 3 gives -120.
            float angle = -((float) mProgress / mTotalProgress * 360);
            canvas.drawArc(mOval, -90, angle, false, mRingPaint);
            // Moving the origin to the centre and rotating by the same angle swings the ball
            // around to the arc's end. This changes the canvas for the rest of the draw, so it
            // must come after the arc.
            canvas.translate(mWidth / 2f, mHeight / 2f);
            canvas.rotate(angle);
            // In the rotated frame the ball is centred on the vertical axis. Its top sits half a
            // stroke above the ring's outer edge, which puts it just above the ring at 12 o'clock
            // before rotation.
            canvas.drawBitmap(bitmapBall, -bitmapBall.getWidth() / 2f, mOvalPadding - mRingWidth / 2f - mHeight / 2f, mRingPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored, and the view always requests its fixed 185dp square.
        setMeasuredDimension(mWidth, mHeight);
    }

    public void setProgress(long progress) {
        this.mProgress = progress;
        invalidate();
    }

    /**
     * Changes only the denominator. The new maximum appears at the next draw, such as the one
     * setProgress requests.
     */
    public void setMax(long max) {
        this.mTotalProgress = max;
    }
}
