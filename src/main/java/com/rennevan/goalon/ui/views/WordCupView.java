/*
 * Animates a match timeline of 0 to 120 minutes. A gradient bar grows along a track in real time,
 * and goal balls drop onto the track (home above, away below) once the bar reaches their minute.
 * Call clearBallInfo first, because it builds the paths, the end point and the clock that onDraw
 * and setBallInfo rely on; then add goals with setBallInfo. Each frame reports the goals reached
 * so far through GoalListener.onGoalListener and schedules another frame until the bar reaches its
 * end. The view then calls onMatchFinish once, delayed.
 */
package com.rennevan.goalon.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class WordCupView extends View {

    private Paint paintTv;
    private Paint paint;
    private Paint paintBg;
    private Paint paintMaxBg;
    private Path pathBg;
    private Path pathMaxBg;
    private LinearGradient linearGradient;
    private Path path;
    private Bitmap mBallBitmap;

    /**
     * mCurrentIndex is the bar's current x in pixels and mMaxIndex the x where it stops.
     * mProgressHeight is the y of the track and mTimeHeight the baseline of the minute labels.
     */
    private float mCurrentIndex = 0;
    private float mMaxIndex;
    private float mStartIndex;
    private float mProgressHeight;
    private float mTimeHeight;
    private int mWidth;
    private int mHeight;

    /**
     * 比赛总时长（分钟）
     */
    private final int mMaxRatio = 120;

    private int mTextSize = 30;
    private int mProgressSize = 10;
    private int mProgressBgSize = 25;

    private int mCircleSize;

    private Context mContext;
    private List<Ball> mBalls;

    private long mLastTime = 0;

    private boolean mMatchFinished = false;

    /**
     * Animation lengths in milliseconds: mNorTime (14s) covers a 90-minute game and mAddTime (18s)
     * covers one with extra time. Their ratio is also the share of the width up to the 90-minute
     * mark.
     */
    private int mAddTime;
    private int mNorTime;

    /**
     * Duration of the current run, chosen in clearBallInfo.
     */
    private int mTime;

    public WordCupView(Context context) {
        super(context);
        mAddTime = 18000;
        mNorTime = 14000;
        mTime = mNorTime;
        init(context);
    }

    public WordCupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mAddTime = 18000;
        mNorTime = 14000;
        mTime = mNorTime;
        init(context);
    }

    public WordCupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAddTime = 18000;
        mNorTime = 14000;
        mTime = mNorTime;
        init(context);
    }

    /**
     * Records the full measured size, which clearBallInfo and setBallInfo use for geometry. A
     * later clearBallInfo is needed for paths to follow a new size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (null == paintBg) {
            initPaint();
        }
    }

    private void init(Context context) {
        mContext = context;
        mBallBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.word_cup_goalon_ball);
        mBallBitmap = BitmapUtil.setImgSize(mBallBitmap, AutoSizeUtils.dp2px(getContext(), 20), AutoSizeUtils.dp2px(getContext(), 16));
        paintTv = new Paint();
        paintBg = new Paint();
        paintMaxBg = new Paint();
        paint = new Paint();
        mBalls = new ArrayList<>();
        initPaint();
    }

    /**
     * Converts all sizes to pixels (10dp text, 10dp strokes) and sets up the three stroke paints.
     * The gradient spans 286dp and repeats beyond that.
     */
    private void initPaint() {
        mTextSize = AutoSizeUtils.dp2px(mContext, 10);
        mProgressSize = AutoSizeUtils.dp2px(mContext, 10);
        mProgressBgSize = AutoSizeUtils.dp2px(mContext, 10);
        mCircleSize = AutoSizeUtils.dp2px(mContext, 5);
        paintTv.setTextSize(mTextSize);
        paintTv.setColor(Color.WHITE);

        paintBg = getInitPaint(paintBg, Color.parseColor("#51ad65"));
        paintBg.setStrokeWidth(mProgressBgSize);

        paintMaxBg = getInitPaint(paintMaxBg, Color.parseColor("#6ac372"));
        paintMaxBg.setStrokeWidth(mProgressBgSize);

        // 创建一个线性渐变对象
        // 第1、2：表示渐变开始点的xy坐标
        // 第3、4：表示渐变结束点的xy坐标
        // 第5：渐变颜色，第6：颜色位置，第7：渐变模式
        linearGradient = new LinearGradient(0, 0, AutoSizeUtils.dp2px(mContext, 286), 0, new int[]{Color.parseColor("#fce50f"), Color.parseColor("#ff2f3e")}, null, Shader.TileMode.REPEAT);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setShader(linearGradient);
        paint.setStrokeWidth(mProgressSize);

        // Starts the bar 1.5 text widths in, which leaves room for the "0'" label.
        mCurrentIndex = (int) (paintTv.getTextSize() * 1.5);
        // Provisional label baseline; clearBallInfo replaces it with one based on the view height.
        mTimeHeight = paintTv.getTextSize() * 2 + mProgressBgSize + AutoSizeUtils.dp2px(mContext, 4);
    }

    /**
     * @param ints 50  1'-45  46-90   91-120
     */
    public void setBallInfo(List<Integer> ints, boolean home) {
        if (ints != null) {
            for (int i : ints) {
                Ball ball;
                ball = new Ball();
                // Maps a minute to x by width/120 per minute; for example a width of 900px and
                // minute 50 give 375.
                ball.x = (int) (mWidth / (float) mMaxRatio * i);
                // Clamps the ball between the bar's start and the bar's end minus one ball width,
                // so that every ball is reached and drawn. The upper bound uses mMaxIndex, which
                // is set only in clearBallInfo.
                if (ball.x < paintTv.getTextSize() * 1.5f) {
                    ball.x = (int) (paintTv.getTextSize() * 1.5f);
                } else if (ball.x >= mMaxIndex - mBallBitmap.getWidth()) {
                    ball.x = (int) (mMaxIndex - mBallBitmap.getWidth());
                }
                // Each ball starts one bitmap height above its resting offset and drops in during
                // onDraw.
                ball.y = -mBallBitmap.getHeight();
                ball.home = home;
                mBalls.add(ball);
            }
        }

    }

    /**
     * 传多个
     */
    public void setBallInfo(boolean home, List<Integer>... ints) {
        if (ints != null) {
            for (List<Integer> a : ints) {
                for (int i : a) {
                    Ball ball;
                    ball = new Ball();
                    // Uses integer division and no clamping, so with width 900 each minute is 7px
                    // and minute 50 lands at 350, not 375.
                    ball.x = mWidth / mMaxRatio * i;
                    ball.y = -mBallBitmap.getHeight();
                    ball.home = home;
                    mBalls.add(ball);
                }
            }
        }
        invalidate();
    }

    /**
     * Resets goals and the finish flag, then rebuilds the track geometry. gtDrawMax chooses the
     * 120-minute run over the 90-minute one, and gtDrawCurTime is the elapsed time in seconds to
     * resume from.
     */
    public void clearBallInfo(boolean gtDrawMax, long gtDrawCurTime) {
        mBalls.clear();
        mMatchFinished = false;
        // Falls back to 286x65dp when called before the view has been measured.
        if (mWidth <= 0) mWidth = AutoSizeUtils.dp2px(mContext, 286);
        if (mHeight <= 0) mHeight = AutoSizeUtils.dp2px(mContext, 65);
        mProgressHeight = mHeight / 2f;
        pathBg = new Path();
        pathBg.moveTo(paintTv.getTextSize() * 1.5f, mProgressHeight);
        pathBg.lineTo(mWidth - paintTv.getTextSize(), mProgressHeight);

        pathMaxBg = new Path();
        pathMaxBg.moveTo(paintTv.getTextSize() * 1.5f, mProgressHeight);
        // The lighter segment ends at the 90-minute share of the width (14/18). For 900px that is
        // 700px, before the text-width inset.
        pathMaxBg.lineTo(mWidth / (float) mAddTime * mNorTime - paintTv.getTextSize(), mProgressHeight);

        path = new Path();
        path.moveTo(paintTv.getTextSize() * 1.5f, mProgressHeight);

        // With extra time the bar can run to the end of the track. Otherwise it stops at the
        // 90-minute point, for example 700 of 900px.
        mMaxIndex = mWidth - paintTv.getTextSize();
        if (!gtDrawMax) mMaxIndex = mWidth / (float) mAddTime * mNorTime;

        mStartIndex = mCurrentIndex;
        mTime = gtDrawMax ? mAddTime : mNorTime;


        // Speed is mMaxIndex/mTime pixels per millisecond; for example 700/14000 = 0.05px/ms, so
        // resuming 5s in starts the bar at 250px.
        mCurrentIndex = (int) ((mMaxIndex / mTime) * (gtDrawCurTime * 1000));
        // Moves the clock's start back by the resumed time, so onDraw's elapsed time includes it.
        mLastTime = BaseApplication.getCurrentTime() - gtDrawCurTime * 1000;
        if (null == paintBg) {
            initPaint();
        }
        // Puts the minute labels two text sizes below the track's centre line.
        mTimeHeight = paintTv.getTextSize() * 2 + mHeight / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws only when there is at least one goal, the geometry is set and the bar has not
        // passed its end. With no goals nothing is drawn and no finish is reported.
        if (mBalls.size() > 0 && null != paintBg && mWidth != 0 && mCurrentIndex <= mMaxIndex) {
            canvas.drawText("0'", paintTv.getTextSize(), mTimeHeight, paintTv);
            canvas.drawText("45'", mWidth / (float) mMaxRatio * 45, mTimeHeight, paintTv);
            canvas.drawText("90'", mWidth / (float) mMaxRatio * 90, mTimeHeight, paintTv);
            // The "120'" label is right-aligned to the view's edge; the other labels start at
            // their minute's x.
            canvas.drawText("120'", mWidth / (float) mMaxRatio * 120 - paintTv.measureText("120'"), mTimeHeight, paintTv);

            // Starts the clock at the first frame if clearBallInfo has not set it.
            if (mLastTime == 0) mLastTime = BaseApplication.getCurrentTime();
            canvas.drawPath(pathBg, paintBg);

            canvas.drawPath(pathMaxBg, paintMaxBg);

            // The path is extended to mCurrentIndex each frame and never restarted, which is why
            // clearBallInfo must create a new path.
            if (mCurrentIndex == 0) {
                mCurrentIndex = paintTv.getTextSize() * 1.5f;
            }
            path.lineTo(mCurrentIndex, mProgressHeight);
            canvas.drawPath(path, paint);
            int homePos = 0;
            int clientPos = 0;
            for (Ball ball : mBalls
            ) {
                // A ball appears once the bar reaches its x and stays from then on.
                if (mCurrentIndex >= ball.x) {
                    if (ball.y < 0) {
                        // Moves 10px per frame until y reaches 0, which gives a short drop-in.
                        ball.y += 10;
                    }
                    if (ball.home) {
                        // Home balls rest above the track, one ball height plus the stroke width
                        // above its centre line.
                        canvas.drawBitmap(mBallBitmap, ball.x, ball.y + mHeight / 2f - mBallBitmap.getHeight() - mProgressSize, paintBg);
                        homePos++;
                    } else {
                        // y is subtracted here, so away balls rise from below toward their rest
                        // point, 2/3 of a ball height below the centre line.
                        canvas.drawBitmap(mBallBitmap, ball.x, mHeight / 2f - ball.y + mBallBitmap.getHeight() / 1.5f, paintBg);
                        clientPos++;
                    }
                }
            }
            // Sends the running "home ：away" count of balls reached so far, once per frame.
            if (null != mGoalListener) {
                mGoalListener.onGoalListener(String.format("%s ：%s", homePos, clientPos));
            }
            if (mCurrentIndex < mMaxIndex) {
                // Recomputes the position from the wall clock rather than adding a step, so frame
                // rate does not change the duration. The result is then clamped to the start inset
                // and mMaxIndex.
                mCurrentIndex = (mMaxIndex / mTime) * (BaseApplication.getCurrentTime() - mLastTime);
            }
            if (mCurrentIndex < paintTv.getTextSize() * 1.5f) {
                mCurrentIndex = paintTv.getTextSize() * 1.5f;
            }
            if (mCurrentIndex > mMaxIndex) {
                mCurrentIndex = mMaxIndex;
            }
            // Keeps redrawing until the bar reaches its end, then reports the finish.
            if (mCurrentIndex < mMaxIndex) {
                invalidate();
            } else {
                matchFinish();
            }

        } else {
            // Also reports the finish when drawing is skipped with goals set and the bar already
            // moved, for example when the bar has passed its end.
            if (mBalls.size() > 0 && mCurrentIndex != 0 && mMaxIndex != 0) {
                matchFinish();
            }
        }
    }

    /**
     * Counts every ball, including ones not yet reached. The result is delivered 2s later, and
     * only once until clearBallInfo is called again. The home flag is true only when home scores strictly more,
     * so a draw gives false.
     */
    private void matchFinish() {
        // matchFinish can be reached from every later onDraw; this flag keeps it to one report
        // until clearBallInfo resets it.
        if (mMatchFinished) return;
        mMatchFinished = true;
        int homePos = 0;
        int clientPos = 0;
        for (Ball ball : mBalls
        ) {
            if (ball.home) {
                homePos++;
            } else {
                clientPos++;
            }
        }
        int finalHomePos = homePos;
        int finalClientPos = clientPos;
        // The delay lets the last ball finish dropping before the result is delivered.
        postDelayed(()->{
            if (null != mGoalListener) {
                mGoalListener.onMatchFinish(String.format("%s ：%s", finalHomePos, finalClientPos), finalHomePos > finalClientPos);
            }
        },2000);

    }

    private GoalListener mGoalListener;

    public void setGoalListener(GoalListener goalListener) {
        mGoalListener = goalListener;
    }

    public interface GoalListener {
        void onGoalListener(String goal);

        void onMatchFinish(String goal,boolean home);
    }

    /**
     * x is the pixel position on the track; y is the drop offset, which stays negative until the
     * ball lands at 0.
     */
    private class Ball {
        public int x;
        public int y = 0;
        public boolean home = false;
    }

    /**
     * Changes the Paint passed in and returns that same object, setting a round-capped stroke and
     * the given colour.
     */
    private Paint getInitPaint(Paint paint, int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setColor(color);
        return paint;
    }
}
