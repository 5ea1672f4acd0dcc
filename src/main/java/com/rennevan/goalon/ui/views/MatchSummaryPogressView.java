/*
 * Draws an animated match timeline: a background bar, a green progress bar that grows toward the
 * match's elapsed time, and event icons (goals, corners, substitutions, cards) that appear once
 * the bar reaches their minute, host events above the bar and guest events below. clearBallInfo
 * must run first: it sets the total-time scale, builds both paths and computes mMaxIndex, the x
 * where growth stops; setBallInfo then adds the events. Each onDraw extends the bar 4 px and calls
 * invalidate until mMaxIndex is reached, sending the running score to GoalListener every frame and
 * the final score once through matchFinish.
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
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.model.MatchCasePrimaryModel;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MatchSummaryPogressView extends View {
    private Path path, pathBg;
    private Paint paint, paintTv, paintBg;
    /**
     * X of the progress bar's head in pixels; it starts at 1.5 text sizes to leave room for the
     * "0'" label and advances 4 px per frame.
     */
    private int mCurrentIndex = 0;
    /**
     * Pixel x where the bar stops growing; set from the elapsed match time in clearBallInfo and
     * capped at the background bar's right end.
     */
    private float mMaxIndex;
    private int mStartIndex, mWidth, mHeight;
    private Context mContext;
    private LinearGradient linearGradient;
    /**
     * Total match length, used as the scale for event and progress positions and printed as the
     * right-hand label; 90 until clearBallInfo replaces it.
     */
    private int mMaxRatio = 90;
    /**
     * Y of both bars and baseline y of the time labels, both computed in clearBallInfo from the
     * view height.
     */
    private float mProgressHeight, mTimeHeight;
    private int mProgressBgSize = 25, mProgressSize = 10;
    private int mTextSize = 30;
    private Bitmap mBallBitmap, mCornerBitmap, mSubBitmap, mRedBitmap, mYellowBitmap;
    private List<Ball> mBalls;
    private long mLastTime = 0;
    private int mCircleSize, mIsAddTime = 9000;
    private GoalListener mGoalListener;
    private boolean mFinished = false;

    public MatchSummaryPogressView(Context context) {
        super(context);
        init(context);
    }

    public MatchSummaryPogressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchSummaryPogressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (paintBg == null) {
            initPaint();
        }
    }

    private void init(Context context) {
        mContext = context;
        mBallBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.word_cup_ball);
        mCornerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.match_icon_corner);
        mSubBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.match_icon_sub);
        mRedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.match_icon_red_card);
        mYellowBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.match_icon_yellow_card);
        paintTv = new Paint();
        paintBg = new Paint();
        paint = new Paint();
        mBalls = new ArrayList<>();
        initPaint();
    }

    /**
     * Converts the sizes from dp, styles the three paints and resets the bar head to its start;
     * mMaxIndex here uses the current mWidth, which is 0 before measuring, and clearBallInfo
     * recomputes it.
     */
    private void initPaint() {
        mTextSize = AutoSizeUtils.dp2px(mContext, 10);
        mProgressSize = AutoSizeUtils.dp2px(mContext, 4);
        mProgressBgSize = AutoSizeUtils.dp2px(mContext, 4);
        mCircleSize = AutoSizeUtils.dp2px(mContext, 4);
        paintTv.setTextSize(mTextSize);
        paintTv.setColor(Color.WHITE);
        paintBg = getInitPaint(paintBg, Color.parseColor("#47289b"));
        paintBg.setStrokeWidth(mProgressBgSize);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setStrokeWidth(mProgressSize);
        paint.setColor(Color.parseColor("#1fad6e"));
        mCurrentIndex = (int) (paintTv.getTextSize() * 1.5);
        mMaxIndex = mWidth - mCurrentIndex;
    }

    /**
     * Appends one Ball per event, walking the list from its end; nothing is cleared here, so
     * events from repeated calls accumulate unless clearBallInfo runs between them.
     */
    public void setBallInfo(List<MatchCasePrimaryModel.DataBean.CasesBean> casesBeanList) {
        if (casesBeanList != null) {
            for (int i = casesBeanList.size() - 1; i >= 0; i--) {
                MatchCasePrimaryModel.DataBean.CasesBean casesBean = casesBeanList.get(i);
                Ball ball = new Ball();
                // Maps the minute onto the width minus three text sizes. With mWidth 900, text
                // size 30 and mMaxRatio 90: (900 - 90) / 90 = 9 px per minute, so minute 45 lands
                // at x 405.
                ball.x = (int) ((mWidth - paintTv.getTextSize() * 3) / mMaxRatio * casesBean.getCaseMinutes());
                ball.y = -mBallBitmap.getHeight();
                ball.caseType = casesBean.getCaseType();
                // Integer division keeps the case-type prefix: 101029 / 1000 = 101 marks a host
                // event, and 102053 / 1000 = 102 marks a guest one.
                ball.host = ball.caseType / 1000 == 101;
                mBalls.add(ball);
            }
        }
        invalidate();
    }

    /**
     * Resets the events and rebuilds the geometry for a new run. It must come before setBallInfo,
     * whose x positions use mMaxRatio, and before onDraw, which draws the paths that are created
     * only here. totalTime and matchTime share one unit.
     */
    public void clearBallInfo(int totalTime, long matchTime) {
        mBalls.clear();
        mMaxRatio = totalTime;
        // Before the first measure mWidth is 0, so the geometry is laid out against a fixed 286 x
        // 66 dp size.
        if (mWidth <= 0) {
            mWidth = AutoSizeUtils.dp2px(mContext, 286);
            mHeight = AutoSizeUtils.dp2px(mContext, 66);
        }
        mProgressHeight = mHeight / 2.0f + mProgressBgSize / 2.0f;
        pathBg = new Path();
        pathBg.moveTo(paintTv.getTextSize() * 1.5f, mProgressHeight);
        pathBg.lineTo(mWidth - paintTv.getTextSize() * 2, mProgressHeight);
        path = new Path();
        path.moveTo(paintTv.getTextSize() * 1.5f, mProgressHeight);
        Log.i("mytest", "matchTime = " + matchTime + " , " + ((BaseApplication.getCurrentTime() / 1000) - matchTime));
        Log.i("mytest", "matchTime = " + matchTime + " , " + ((BaseApplication.getCurrentTime() / 1000) - matchTime) / 60);
        // Scales the elapsed time to the background bar's length. With mWidth 900, text size 30,
        // totalTime 90 and matchTime 45: 840 / 90 * 45 = 420 px. A matchTime past totalTime is
        // clamped to 840.
        mMaxIndex = (mWidth - paintTv.getTextSize() * 2) / mMaxRatio * matchTime;
        if (mMaxIndex > (mWidth - paintTv.getTextSize() * 2))
            mMaxIndex = (mWidth - paintTv.getTextSize() * 2);
        mFinished = false;
        mStartIndex = mCurrentIndex;
        mTimeHeight = mHeight / 2.0f + mTextSize / 2.0f;
        if (paintBg == null) initPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing needs events and a width; without them, only the finish report in the else
        // branch can run.
        if (mBalls.size() > 0 && paintBg != null && mWidth != 0) {
            canvas.drawText("0'", 0, mTimeHeight, paintTv);
            canvas.drawText(String.format("%s'", mMaxRatio), mWidth - paintTv.measureText(String.format("%s'", mMaxRatio)), mTimeHeight, paintTv);
            if (mLastTime == 0) mLastTime = System.currentTimeMillis();
            canvas.drawPath(pathBg, paintBg);
            if (mCurrentIndex == 0)
                mCurrentIndex = (int) (paintTv.getTextSize() * 1.5f);
            // path is never reset during a run, so each frame appends a segment out to the new
            // head x and the whole stroke is drawn again.
            path.lineTo(mCurrentIndex, mProgressHeight);
            canvas.drawPath(path, paint);
            int countHost = 0, countGuest = 0;
            for (Ball ball : mBalls) {
                Log.i("mytest", "mCurrentIndex = " + mCurrentIndex + " , ball.x = " + ball + " , type = " + ball.caseType);
                // An event is shown only once the head has reached its x, which makes the icons
                // pop in as the bar passes them.
                if (mCurrentIndex >= ball.x) {
                    boolean isHost = false;
                    Bitmap bitmap = null;
                    if (ball.y < 0) ball.y += 5;
                    // 101xxx case types belong to the host team, 102xxx to the guest team
                    switch (ball.caseType) {
                        case 101029:
                        case 102053:
                            if (ball.caseType == 101029)
                                isHost = true;
                            bitmap = mBallBitmap;
                            break;
                        case 101025:
                        case 102049:
                            if (ball.caseType == 101025)
                                isHost = true;
                            bitmap = mCornerBitmap;
                            break;
                        case 101055:
                        case 102079:
                            if (ball.caseType == 101055)
                                isHost = true;
                            bitmap = mSubBitmap;
                            break;
                        case 101034:
                        case 102058:
                            if (ball.caseType == 101034)
                                isHost = true;
                            bitmap = mYellowBitmap;
                            break;
                        case 101032:
                        case 102056:
                            if (ball.caseType == 101032)
                                isHost = true;
                            bitmap = mRedBitmap;
                            break;
                    }
                    // Types outside the five pairs leave bitmap null and are neither drawn nor
                    // counted. Every icon's vertical offset uses the ball bitmap's height, placing
                    // host icons above the bar and guest icons below it.
                    if (isHost && bitmap != null) {
                        canvas.drawBitmap(bitmap, ball.x, mHeight / 2.0f - mBallBitmap.getHeight() - mProgressBgSize, paintBg);
                        countHost++;
                    } else if (bitmap != null) {
                        canvas.drawBitmap(bitmap, ball.x, mHeight / 2.0f + mProgressBgSize, paintBg);
                        countGuest++;
                    }
                }
            }
            if (mGoalListener != null) {
                // Runs on every frame with the counts of the icons shown so far, formatted as host
                // ：guest.
                mGoalListener.onGoalListener(String.format("%s ：%s", countHost, countGuest));
            }
            if (mCurrentIndex < paintTv.getTextSize() * 1.5) {
                mCurrentIndex = (int) (paintTv.getTextSize() * 1.5);
            }
            // invalidate schedules the next frame, which is what drives the animation. Once
            // mMaxIndex is reached, matchFinish reports once until clearBallInfo runs again.
            if (mCurrentIndex < (this.mMaxIndex)) {
                mCurrentIndex += 4;
                invalidate();
            } else {
                matchFinish();
            }
        } else if (mBalls.size() > 0 && mCurrentIndex != 0 && mMaxIndex != 0) {
            // Finishes at once when the view cannot draw but has events and a started bar.
            matchFinish();
        }
    }

    /**
     * Counts every stored event by its host flag, including types the draw switch skips, so the
     * final score can differ from the last running one. The report is posted 500 ms later, and
     * isWin is false on a tie.
     */
    private void matchFinish() {
        if (mFinished) return;
        mFinished = true;
        int countHost = 0, countGuest = 0;
        for (Ball ball : mBalls) {
            if (ball.host) countHost++;
            else countGuest++;
        }
        int finalCountHost = countHost, finalCountGuest = countGuest;
        postDelayed(() -> {
            if (mGoalListener != null)
                mGoalListener.onMatchFinish(String.format("%s ：%s", finalCountHost, finalCountGuest), finalCountHost > finalCountGuest);
        }, 500);
    }

    public void setGoalListener(GoalListener listener) {
        mGoalListener = listener;
    }

    /**
     * Applies the shared stroke settings and the color to the given Paint and returns that same
     * instance.
     */
    private Paint getInitPaint(Paint paint, int color) {
        paint.setStyle(Paint.Style.STROKE);//设置空心
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);//去除锯齿
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setColor(color);
        return paint;
    }

    /**
     * onGoalListener fires on each animation frame; onMatchFinish fires at most once per
     * clearBallInfo.
     */
    public interface GoalListener {
        void onGoalListener(String score);

        void onMatchFinish(String score, boolean isWin);
    }

    /**
     * One timeline event: x is its pixel position, caseType is the raw code, and host is the team
     * side taken from the code prefix.
     */
    private class Ball {
        public int x;
        public int y = 0;
        public int caseType;
        public boolean host = false;
    }
}
