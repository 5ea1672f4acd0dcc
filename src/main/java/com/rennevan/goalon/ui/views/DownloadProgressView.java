/*
 * Draws a fixed 40dp circular download indicator. It shows a gray full ring, a blue gradient arc
 * that grows clockwise from the top in proportion to the progress, and the progress as a centred
 * percentage. The constructors call init once to build the sizes, paints and ring bounds.
 * setProgress stores the value and requests a redraw, and onDraw measures that value against a
 * maximum of 100. onMeasure always reports the fixed size, whatever the parent asks.
 */
package com.rennevan.goalon.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DownloadProgressView extends View {
    private final Context mContext;
    private Paint mRingPaint;
    private Paint mRingPaintBg;
    private RectF mOval;
    private RectF mOvalBg;
    private Paint mTextPaint; //文字画笔

    private float mRingWidth;   // 圆环的宽度
    private float mWidth; // 整个View的宽度
    private float mHeight;

    private float mTxtWidth; //数字的宽度
    private int mTxtHeight; //数字的高度

    private int mProgress; // 当前进度
    private int mTotalProgress = 100; // 最大进度

    private ClearCacheListener clearCacheListener;

    private int mXCenter;
    private int mYCenter;

    public DownloadProgressView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public DownloadProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public DownloadProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        mRingWidth = AutoSizeUtils.dp2px(mContext, 4);
        mWidth = AutoSizeUtils.dp2px(mContext, 40);
        mHeight = AutoSizeUtils.dp2px(mContext, 40);

        mRingPaintBg = new Paint();
        mRingPaintBg.setAntiAlias(true);
        mRingPaintBg.setColor(Color.parseColor("#b0b0b0"));
        mRingPaintBg.setStyle(Paint.Style.STROKE);
        mRingPaintBg.setStrokeWidth(mRingWidth);
        mOvalBg = new RectF();
        // Both ovals are inset by half the stroke width because a stroke is centred on its path.
        // Without the inset, the outer half of the ring would be clipped at the view edge.
        mOvalBg.left = mRingWidth / 2; // 左上角x
        mOvalBg.top = mRingWidth / 2; // 左上角y
        mOvalBg.right = mWidth - mRingWidth / 2; // 右下角x
        mOvalBg.bottom = mWidth - mRingWidth / 2; // 右下角y

        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        // The gradient runs top to bottom over the view height and is clamped. The arc therefore
        // shades from the darker blue at the top to the lighter one at the bottom, however far it
        // sweeps.
        Shader mRingShader =new LinearGradient(0, 0, 0, mHeight, new int[]{Color.parseColor("#3777f7"), Color.parseColor("#5baeeb")}, null, Shader.TileMode.CLAMP);
        mRingPaint.setShader(mRingShader);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mRingWidth);
        mOval = new RectF();
        mOval.left = mRingWidth / 2; // 左上角x
        mOval.top = mRingWidth / 2; // 左上角y
        mOval.right = mWidth - mRingWidth / 2; // 右下角x
        mOval.bottom = mWidth - mRingWidth / 2; // 右下角y

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(Color.parseColor("#3b75eb"));
        mTextPaint.setTextSize(AutoSizeUtils.dp2px(mContext, 12));
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Full glyph height from ascent to descent, rounded up. onDraw uses a third of it to push
        // the baseline below the centre so the digits look vertically centred.
        mTxtHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
    }

    /**
     * Any int is stored. Values above the maximum of 100 make onDraw skip the arc and text,
     * leaving only the gray ring.
     */
    public void setProgress(int progress) {
        this.mProgress = progress;
        invalidate();
    }

    public void setClearCacheListener(ClearCacheListener mClearCacheListener) {
        clearCacheListener = mClearCacheListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre comes from the laid-out size, which normally equals the fixed size reported
        // by onMeasure.
        mXCenter = getWidth() / 2; //获取圆心的x坐标
        mYCenter = getHeight() / 2; //圆心的y坐标
        if(mRingPaintBg == null){
            return;
        }
        canvas.drawArc(mOvalBg, 0, 360, false, mRingPaintBg);
        if (mProgress <= mTotalProgress) {
            // Starts at -90 degrees (12 o'clock) and sweeps clockwise. The float cast avoids
            // integer division, so progress 25 gives 25/100*360 = 90 degrees and ends at 3
            // o'clock.
            canvas.drawArc(mOval, -90, (float) mProgress / mTotalProgress * 360, false, mRingPaint);
            String text = mProgress + "%";
            mTxtWidth = mTextPaint.measureText(text, 0, text.length());
            // The text is centred horizontally by subtracting half its measured width. mTxtHeight
            // / 3 is integer division, so a 16px height lowers the baseline by 5px.
            canvas.drawText(text, mXCenter - mTxtWidth / 2, mYCenter + mTxtHeight / 3, mTextPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored, and the view always asks for its 40dp square.
        setMeasuredDimension((int)mWidth,(int)mHeight);
    }

    public interface ClearCacheListener {
        void onClearCacheFinish();
    }
}
