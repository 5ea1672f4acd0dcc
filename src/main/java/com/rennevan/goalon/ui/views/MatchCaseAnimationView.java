/*
 * Plays match events as a small field animation: a ball image that glides to event-specific
 * points, pulsing arc sectors drawn at the target, and text or icon overlays for goals, cards,
 * substitutions and half time. setData appends case beans to a blocking queue. A loop started from
 * initView polls that queue on a new thread, spacing items at least 2 s apart (5 s after the goal
 * types 101029 and 102053), and hands each one on the main thread to initAnimation. initAnimation
 * hides every overlay and dispatches by case type to a handler that sets mCurrentType, the target
 * mEndX/mEndY, mDrawEndTime and the side tip; addBallView then moves an invisible marker and
 * animates the visible ball onto it, while onDraw redraws sectors until mDrawEndTime.
 * setEventTipsView must be called before the first event arrives, because the handlers and the
 * match-state methods write to the tip views it supplies.
 */
package com.rennevan.goalon.ui.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.MatchBetInfoModel;
import com.rennevan.goalon.model.MatchInfoCaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 比赛事件动画视图
 */
public class MatchCaseAnimationView extends RelativeLayout {

    /**
     * Field width in px: starts as 357dp in initView and is replaced by the measured width in
     * onMeasure; corner targets and sector anchors are placed from it.
     */
    private int mWidth;

    private int mHeight;

    /**
     * Radius of the largest sector in drawCornerKick; the middle and smallest wedges use two
     * thirds and one third of it.
     */
    private int mSectorSize;

    /**
     * The three rects are reused on every frame so onDraw does not allocate; mRectFIn holds the
     * largest arc bounds and mRectFOuter the smallest.
     */
    private RectF mRectFIn;

    private RectF mRectFCenter;

    private RectF mRectFOuter;

    private Paint mPaint;

    private Paint mSectorPaintIn;

    private Paint mSectorPaintCenter;

    private Paint mSectorPaintOuter;

    /**
     * Frame counter for the sector pulse, stepped once per drawCornerKick call and wrapped from 61
     * back to 0.
     */
    private int mCurrentSectorSize;

    /**
     * Horizontal inset (58dp) of the top corner points from the left and right edges, used by the
     * top corner cases and their sector draws.
     */
    private int mTopMargin;

    /**
     * The visible ball; it stays laid out at the view's top-left and is positioned only through
     * translationX/Y and spun through rotation.
     */
    private ImageView mIvBall;

    /**
     * Invisible marker that owns mBallParams; its margins are set to the target and its on-screen
     * location becomes the end point of the ball's move.
     */
    private ImageView mIvTransparentBall;

    private List<MatchInfoCaseModel.CasesBeanX.CasesBean> mData;

    private MatchBetInfoModel mMatchBetInfoModel;

    private float rotation;

    private ImageView mHtIcon;

    private RelativeLayout.LayoutParams mBallParams;

    /**
     * The running move-and-spin set, cancelled before a new one starts and on destroy so two sets
     * never drive the ball at once.
     */
    private AnimatorSet mBallAnimatorSet;

    private Bitmap mBallBimap;

    private int mDirectionX;

    private int mDirectionY;

    /**
     * Wall-clock millis until which onDraw draws sectors; 0 or a past time means none are drawn.
     * Handlers set it to now plus 8 s.
     */
    private long mDrawEndTime;

    /**
     * Target point of the current event in px relative to this view: the ball's centre, except for
     * the four corner types where it is the ball's top-left.
     */
    private int mEndX;

    private int mEndY;

    private int mLastX;

    private int mLastY;

    /**
     * Ball edge length in px (13dp); half of it, rounded down by int division, offsets a centre
     * target to the ball's top-left.
     */
    private int mBallSize;

    /**
     * Event kinds stored in mCurrentType: addBallView uses them to choose corner or centred
     * placement, and onDraw to pick the sector's anchor and angles; TYPE_Attack and TYPE_Event
     * have no sector case.
     */
    private final int TYPE_Corner_Kick_Left_Bottom = 1;

    private final int TYPE_Corner_Kick_Left_Top = 2;

    private final int TYPE_Corner_Kick_Right_Bottom = 3;

    private final int TYPE_Corner_Kick_Right_Top = 4;

    private final int TYPE_Free_Kick_Left_Bottom = 5;

    private final int TYPE_Free_Kick_Left_Top = 6;

    private final int TYPE_Free_Kick_Right_Bottom = 7;

    private final int TYPE_Free_Kick_Right_Top = 8;

    private final int TYPE_Free_Kick_Left_Center = 9;

    private final int TYPE_Free_Kick_Right_Center = 10;

    private final int TYPE_Danger_Free_Kick_Left = 11;

    private final int TYPE_Danger_Free_Kick_Right = 12;

    private final int TYPE_Attack = 13;

    private final int TYPE_Out_Bounds_Top = 14;

    private final int TYPE_Out_Bounds_Bottom = 15;

    private final int TYPE_Event = 16;

    /**
     * Kind of the event last dispatched; it persists until another handler sets it, so onDraw
     * keeps drawing its sectors while mDrawEndTime lasts.
     */
    private int mCurrentType;

    private int mCurrentTestIndex = 17;

    // 事件UI
    private LinearLayout mSubLayout;

    private TextView mTvSubNameTop;

    private TextView mTvSubNameBottom;

    private LinearLayout mCardLayout;

    private ImageView mIvCardIcon;

    private TextView mCardTvTips;

    private TextView mTvCardName;

    /**
     * The four tip views are not created in this class; they arrive through setEventTipsView and
     * stay null until then.
     */
    private TextView mTvEventLeft;

    private TextView mTvEventRight;

    private RelativeLayout mLayoutEventLeft;

    private RelativeLayout mLayoutEventRight;

    private String TAG = "MatchCaseAnimationView";

    private int mCurrentX = 0;

    private int mCurrentY = 0;

    private ImageView mIvGoal;

    /**
     * Ends the polling loop in updateAnimation; volatile because that loop reads it on its own
     * thread while destroy and setMatchFinished set it on the caller's.
     */
    private volatile boolean mDestroy = false;

    /**
     * Handle to the polling stream, stored in onSubscribe and disposed in destroy.
     */
    private Disposable mAnimationSubscriber;

    /**
     * Interval that keeps repositioning the ball for attack and possession events; disposed by the
     * next initAnimation, half time, match end and destroy, so at most one runs at a time.
     */
    private Disposable updateBalllIndexSubscrible;

    /**
     * Thread-safe hand-off between setData, which offers on the caller's thread, and the polling
     * thread, which polls; items leave it in arrival order.
     */
    private LinkedBlockingQueue<MatchInfoCaseModel.CasesBeanX.CasesBean> mCaseDataList = new LinkedBlockingQueue<>();

    /**
     * Case type of the last bean emitted; when it is a goal type the next item waits 5 s instead
     * of 2 s.
     */
    private int mLastShowCasesType;

    /**
     * Time of the last emission, read and written by the polling thread to pace items.
     */
    private long mLastAnimationTime;


    public MatchCaseAnimationView(Context context) {
        super(context);
        // Every constructor ends in initView, which also starts the polling loop, so the view
        // begins draining its queue as soon as it is built.
        initView();
    }

    public MatchCaseAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MatchCaseAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    // 更新中场休息时间
    public void setMatchHalfTime() {
        if (mHtIcon == null)
            return;
        mHtIcon.setVisibility(VISIBLE);
        mSubLayout.setVisibility(GONE);
        mCardLayout.setVisibility(GONE);
        mLayoutEventLeft.setVisibility(GONE);
        mLayoutEventRight.setVisibility(GONE);
        // Hiding the ball moves the marker far below the field and animates the ball there.
        hideBall();
        // Stopping the reposition interval keeps an earlier attack event from moving the ball back
        // into view during the break; the polling loop itself keeps running.
        if (updateBalllIndexSubscrible != null) {
            updateBalllIndexSubscrible.dispose();
            updateBalllIndexSubscrible = null;
        }
    }


    // 将小球移出可见区域
    private void hideBall() {
        // Forty view heights down is well outside the view; mEndX is left as it was, so the ball
        // drops straight down from its last horizontal target.
        mEndY = mHeight * 40;
        addBallView(mEndX, mEndY);
    }

    public void setMatchStart() {
        // Clears every overlay and hides the ball like half time, but leaves any reposition
        // interval and the polling loop running.
        if (mHtIcon == null)
            return;
        mHtIcon.setVisibility(GONE);
        mSubLayout.setVisibility(GONE);
        mCardLayout.setVisibility(GONE);
        mLayoutEventLeft.setVisibility(GONE);
        mLayoutEventRight.setVisibility(GONE);
        hideBall();
    }

    // 比赛结束
    public void setMatchFinished() {
        if (mHtIcon == null)
            return;
        mHtIcon.setVisibility(GONE);
        mSubLayout.setVisibility(GONE);
        mCardLayout.setVisibility(GONE);
        mLayoutEventLeft.setVisibility(GONE);
        mLayoutEventRight.setVisibility(GONE);
        hideBall();
        if (updateBalllIndexSubscrible != null) {
            updateBalllIndexSubscrible.dispose();
            updateBalllIndexSubscrible = null;
        }
        // Setting mDestroy lets the polling loop exit on its next check, so no further queued
        // event is shown after this call; unlike destroy, the ball animation is not cancelled.
        mDestroy = true;
    }

    public void destroy() {
        // Stops everything the view started: the polling loop, the reposition interval and the
        // ball animation. The loop checks only mDestroy, not its emitter, so both the flag and the
        // disposal are needed.
        mDestroy = true;
        if (mAnimationSubscriber != null) {
            mAnimationSubscriber.dispose();
            mAnimationSubscriber = null;
        }
        if (updateBalllIndexSubscrible != null) {
            updateBalllIndexSubscrible.dispose();
            updateBalllIndexSubscrible = null;
        }
        if (mBallAnimatorSet != null) {
            mBallAnimatorSet.cancel();
            mBallAnimatorSet = null;
        }
    }

    // 更新动画
    public void updateAnimation() {
        // 轮询装载数据
       Observable
                .create((ObservableOnSubscribe<MatchInfoCaseModel.CasesBeanX.CasesBean>) emitter -> {
                    // Runs on its own thread from subscribeOn(newThread) and loops without
                    // sleeping until mDestroy is set; each pass emits at most one bean, so events
                    // reach initAnimation one at a time in queue order.
                    while (!mDestroy) {
                        if (mCaseDataList != null && mHtIcon != null) {
                            // An item is taken only when more than 2 s have passed since the last
                            // emission, giving each event's animation time to play. Example: last
                            // emit at t=10.0 s, a bean queued at t=10.5 s is emitted at about
                            // t=12.0 s.
                            if (System.currentTimeMillis() - mLastAnimationTime > 2 * 1000) {
                                // After a goal type a longer gap holds: with the last emit at t=10
                                // s, passes between t=12 s and t=15 s skip polling, so the goal
                                // overlay stays up until about t=15 s.
                                if ((mLastShowCasesType == 101029 || mLastShowCasesType == 102053) && System.currentTimeMillis() - mLastAnimationTime < 5 * 1000) {
                                    continue;
                                }
                                try {
                                    // poll returns null instead of blocking on an empty queue, so
                                    // the loop keeps checking mDestroy.
                                    final MatchInfoCaseModel.CasesBeanX.CasesBean poll = mCaseDataList.poll();
                                    if (poll != null) {
                                        mLastShowCasesType = poll.getCaseType();
                                        // Type and time are recorded only when a bean is actually
                                        // emitted, so an empty queue does not push back the next
                                        // slot.
                                        mLastAnimationTime = System.currentTimeMillis();
                                        emitter.onNext(poll);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MatchInfoCaseModel.CasesBeanX.CasesBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Keeping the disposable lets destroy cancel the stream; emissions after
                        // disposal are not delivered.
                        mAnimationSubscriber = disposable;
                    }

                    @Override
                    public void onNext(MatchInfoCaseModel.CasesBeanX.CasesBean casesBean) {
                        // Delivered on the main thread by observeOn, so initAnimation may touch
                        // views directly.
                        initAnimation(casesBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 执行动画
    public void initAnimation(MatchInfoCaseModel.CasesBeanX.CasesBean beanX) {
        // A new event ends any running reposition interval first, so an attack event's ball drift
        // does not overlap the next event.
        if (updateBalllIndexSubscrible != null) {
            updateBalllIndexSubscrible.dispose();
            updateBalllIndexSubscrible = null;
        }
        // All overlays are hidden before dispatch so only the current event's views show; the ball
        // stays where it is until the handler moves it.
        mSubLayout.setVisibility(GONE);
        mCardLayout.setVisibility(GONE);
        mHtIcon.setVisibility(GONE);
        mLayoutEventLeft.setVisibility(GONE);
        mLayoutEventRight.setVisibility(GONE);
        mIvGoal.setVisibility(GONE);
        // Event animation runs only when a bet model is set, its stage is 2, 8, 64 or 256, and
        // setData supplied a non-empty list; mData must be non-null whenever that stage test
        // passes.
        if (mMatchBetInfoModel != null && ((mMatchBetInfoModel.getStage() == 2 || mMatchBetInfoModel.getStage() == 8 || mMatchBetInfoModel.getStage() == 256 || mMatchBetInfoModel.getStage() == 64) && mData.size() > 0)) {
            // 比赛中事件动画
            if (beanX.getCaseType() == 102058
                    || beanX.getCaseType() == 101055
                    || beanX.getCaseType() == 102079
                    || beanX.getCaseType() == 102056
                    || beanX.getCaseType() == 101032
                    || beanX.getCaseType() == 101034) {
                // TYPE_Event has no sector case in onDraw, so card and substitution events show
                // only their overlays.
                mCurrentType = TYPE_Event;
                processEvent(beanX);
                // 球门球
            } else if (beanX.getCaseType() == 101053
                    || beanX.getCaseType() == 102077
                    || beanX.getCaseType() == 100012
                    || beanX.getCaseType() == 100013
                    || beanX.getCaseType() == 101044
                    || beanX.getCaseType() == 102068) {
                processGoalKick(beanX);
                // 界外球
            } else if (beanX.getCaseType() == 102078 || beanX.getCaseType() == 101054) {
                processOutBounds(beanX);
                // 球权落在可控制的区域 随机显示
            } else if (beanX.getCaseType() == 101024
                    || beanX.getCaseType() == 102075
                    || beanX.getCaseType() == 101052
                    || beanX.getCaseType() == 101026
                    || beanX.getCaseType() == 102048
                    || beanX.getCaseType() == 101051
                    || beanX.getCaseType() == 102076
                    || beanX.getCaseType() == 102050
            ) {
                processRandomIndex(beanX);
                // 定位球
            } else if (beanX.getCaseType() == 101025
                    || beanX.getCaseType() == 101028
                    || beanX.getCaseType() == 101027
                    || beanX.getCaseType() == 102049
                    || beanX.getCaseType() == 102052
                    || beanX.getCaseType() == 102051
                    || beanX.getCaseType() == 101039
                    || beanX.getCaseType() == 101040
                    || beanX.getCaseType() == 101041
                    || beanX.getCaseType() == 102063
                    || beanX.getCaseType() == 102064
                    || beanX.getCaseType() == 102065
            ) {
                drawSpecificBall(beanX);
                // 需要控制单次出现的事件
            } else {
                // Any type not matched above lands here; progressOnlyEvent shows overlays for the
                // four goal types and does nothing for the rest.
                progressOnlyEvent(beanX.getCaseType());
            }

        } else {
            // Outside the animated stages nothing is dispatched; stages 4 and 128 show the
            // half-time icon instead.
            if (mMatchBetInfoModel != null && (mMatchBetInfoModel.getStage() == 4 || mMatchBetInfoModel.getStage() == 128)) {
                mHtIcon.setVisibility(VISIBLE);
            }
        }
    }

    public void setData(List<MatchInfoCaseModel.CasesBeanX.CasesBean> data, MatchBetInfoModel betInfoModel) {
        Log.i(TAG, "setData , data = " + data + " , mMatchBetInfoModel = " + mMatchBetInfoModel);
        // The list is kept for the non-empty check in initAnimation; its items are also copied
        // into the queue below.
        mData = data;
        mMatchBetInfoModel = betInfoModel;
        // Each call appends: beans already queued from an earlier call stay, and a bean passed in
        // twice is queued twice. A null list only replaces mData and the model.
        if (mData != null) {
            for (MatchInfoCaseModel.CasesBeanX.CasesBean dataBean : mData) {
                // Types 101028 and 102052 are never queued, so their zone-based branches in
                // drawSpecificBall run only when initAnimation is called with them directly.
                if (dataBean.getCaseType() == 101028 || dataBean.getCaseType() == 102052)
                    continue;
                mCaseDataList.offer(dataBean);
            }
        }
    }

    // 显示单次位图事件
    private void progressOnlyEvent(int caseType) {
        switch (caseType) {
            // Goal confirmations also show the centred goal image; the polling loop holds the next
            // event 5 s after these two types.
            case 101029:
                // 主队进球确认
                mIvGoal.setVisibility(VISIBLE);
                updateHostEventTips(ResourceUtils.hcString(R.string.match_goal_on));
                break;
            case 101030:
                // 主队进球取消
                updateHostEventTips(ResourceUtils.hcString(R.string.match_goal_cancel));
                break;
            case 102053:
                // 客队进球确认
                mIvGoal.setVisibility(VISIBLE);
                updateGuestEventTips(ResourceUtils.hcString(R.string.match_goal_on));
                break;
            case 102054:
                // 客队进球取消
                updateGuestEventTips(ResourceUtils.hcString(R.string.match_goal_cancel));
                break;
        }
    }

    // 球门球
    private void processGoalKick(MatchInfoCaseModel.CasesBeanX.CasesBean casesBean) {
        // The first group anchors 50dp from the left with sectors opening right (start -15); every
        // other type here, including 102077, 102068 and 100013, anchors at 310dp with sectors
        // opening left (start 165).
        if (casesBean.getCaseType() == 101053 || casesBean.getCaseType() == 101044 || casesBean.getCaseType() == 100012) {
            mCurrentType = TYPE_Danger_Free_Kick_Right;
            mDrawEndTime = System.currentTimeMillis() + 8 * 1000;
            mEndX = AutoSizeUtils.dp2px(getContext(), 50);
            mEndY = AutoSizeUtils.dp2px(getContext(), 40);
            addBallView(mEndX, mEndY);
        } else {
            mCurrentType = TYPE_Danger_Free_Kick_Left;
            mDrawEndTime = System.currentTimeMillis() + 8 * 1000;
            mEndX = AutoSizeUtils.dp2px(getContext(), 310);
            mEndY = AutoSizeUtils.dp2px(getContext(), 40);
            addBallView(mEndX, mEndY);
        }
        // Tip side and text are chosen apart from the position: 101053 and 102077 read as goal
        // kick, 101044 and 100012 as kick-off on the left, 102068 and 100013 as kick-off on the
        // right.
        if (casesBean.getCaseType() == 101053) {
            updateHostEventTips(ResourceUtils.hcString(R.string.match_goal_kick));
        } else if (casesBean.getCaseType() == 102077) {
            updateGuestEventTips(ResourceUtils.hcString(R.string.match_goal_kick));
        } else if (casesBean.getCaseType() == 101044 || casesBean.getCaseType() == 100012) {
            updateHostEventTips(ResourceUtils.hcString(R.string.match_kick_off));
        } else if (casesBean.getCaseType() == 102068 || casesBean.getCaseType() == 100013) {
            updateGuestEventTips(ResourceUtils.hcString(R.string.match_kick_off));
        }
    }

    // 进攻与控球：每4秒在进攻区域内随机移动小球
    private void processRandomIndex(MatchInfoCaseModel.CasesBeanX.CasesBean casesBean) {
        // 重新生成位置点
        updateBalllIndexSubscrible = Observable.interval(0, 4, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // The interval fires at once and then every 4 s on a background scheduler;
                    // observeOn delivers each tick on the main thread. Each tick picks a fresh
                    // random point, so the ball keeps drifting until the subscription is disposed.
                    if (casesBean.getCaseType() == 101024
                            || casesBean.getCaseType() == 102075
                            || casesBean.getCaseType() == 101052
                            || casesBean.getCaseType() == 101026) {
                        // Example with dp2px(n)=n: x falls in 180..249 and y in 10..79, a 70-px
                        // square whose top-left is (180, 10); the second group uses the square
                        // whose left edge is 95dp.
                        mEndX = (new Random().nextInt(AutoSizeUtils.dp2px(getContext(), 70))) + AutoSizeUtils.dp2px(getContext(), 180);
                        mEndY = (new Random().nextInt(AutoSizeUtils.dp2px(getContext(), 70))) + AutoSizeUtils.dp2px(getContext(), 10);
                        // TYPE_Attack has no onDraw case, so setting it stops any earlier sectors
                        // even though mDrawEndTime is left as is; onDraw keeps invalidating until
                        // that time passes.
                        mCurrentType = TYPE_Attack;
                        addBallView(mEndX, mEndY);
                    } else if (casesBean.getCaseType() == 102048 || casesBean.getCaseType() == 101051 || casesBean.getCaseType() == 102076 || casesBean.getCaseType() == 102050) {
                        mEndX = (new Random().nextInt(AutoSizeUtils.dp2px(getContext(), 70))) + AutoSizeUtils.dp2px(getContext(), 95);
                        mEndY = (new Random().nextInt(AutoSizeUtils.dp2px(getContext(), 70))) + AutoSizeUtils.dp2px(getContext(), 10);
                        mCurrentType = TYPE_Attack;
                        addBallView(mEndX, mEndY);
                    }
                    // The tip is rewritten on every tick; the dangerous-attack types use the red
                    // backgrounds instead of each side's default.
                    if (casesBean.getCaseType() == 101024) {
                        updateHostEventTips(ResourceUtils.hcString(R.string.match_Attack));
                    } else if (casesBean.getCaseType() == 101051) {
                        updateHostEventTips(ResourceUtils.hcString(R.string.match_In_Possession));
                    } else if (casesBean.getCaseType() == 101052 || casesBean.getCaseType() == 101026) {
                        updateHostEventTips(ResourceUtils.hcString(R.string.match_Dangerous_Attack), R.drawable.shape_case_event_bg_red_left);
                    } else if (casesBean.getCaseType() == 102048) {
                        updateGuestEventTips(ResourceUtils.hcString(R.string.match_Attack));
                    } else if (casesBean.getCaseType() == 102075) {
                        updateGuestEventTips(ResourceUtils.hcString(R.string.match_In_Possession));
                    } else if (casesBean.getCaseType() == 102050 || casesBean.getCaseType() == 102076) {
                        updateGuestEventTips(ResourceUtils.hcString(R.string.match_Dangerous_Attack), R.drawable.shape_case_event_bg_red_right);
                    }
                });

    }

    // 处理界外球
    private void processOutBounds(MatchInfoCaseModel.CasesBeanX.CasesBean casesBean) {
        // Top or bottom edge is chosen by coin flip; the ball centre sits half a ball inside that
        // edge so it stays in view. Example with mHeight 97 and mBallSize 13: bottom y is 91, top
        // y is 6.
        if (new Random().nextBoolean()) {
            mCurrentType = TYPE_Out_Bounds_Top;
            // Top x spans from 75dp across 200dp; bottom x spans from 22dp across 306dp, both as
            // random offsets from a dp base.
            mEndX = (new Random().nextInt(AutoSizeUtils.dp2px(getContext(), 200))) + AutoSizeUtils.dp2px(getContext(), 75);
            mEndY = mBallSize / 2;
            addBallView(mEndX, mEndY);
        } else {
            mCurrentType = TYPE_Out_Bounds_Bottom;
            mEndX = (new Random().nextInt(AutoSizeUtils.dp2px(getContext(), 306))) + AutoSizeUtils.dp2px(getContext(), 22);
            mEndY = mHeight - mBallSize / 2;
            addBallView(mEndX, mEndY);
        }
        mDrawEndTime = System.currentTimeMillis() + 8 * 1000;
        // invalidate starts the onDraw cycle, which keeps invalidating itself until mDrawEndTime
        // passes.
        invalidate();
        // Only 101054 shows on the left; any other type routed here, such as 102078, shows on the
        // right.
        if (casesBean.getCaseType() == 101054) {
            updateHostEventTips(ResourceUtils.hcString(R.string.match_Throw_In));
        } else {
            updateGuestEventTips(ResourceUtils.hcString(R.string.match_Throw_In));
        }
    }

    // 处理事件
    private void processEvent(MatchInfoCaseModel.CasesBeanX.CasesBean casesBean) {
        mIvBall.requestLayout();
        if (casesBean.getCaseType() == 101055 && casesBean.getDetail() != null) {
            // 主队换人
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSubLayout.getLayoutParams();
            // Margins are written into the existing params and take effect on the next layout
            // pass, which the change from GONE to VISIBLE requests. Home substitutions sit 90dp
            // from the left, away ones 185dp.
            params.topMargin = AutoSizeUtils.dp2px(getContext(), 40);
            params.leftMargin = AutoSizeUtils.dp2px(getContext(), 90);
            mSubLayout.setVisibility(VISIBLE);
            // Each name is set only when present, so a missing player leaves the previous event's
            // name in place.
            if (casesBean.getDetail().getPlayerPrimary() != null) {
                mTvSubNameTop.setText(casesBean.getDetail().getPlayerPrimary().getPlayerName());
            }
            if (casesBean.getDetail().getPlayerSecondary() != null) {
                mTvSubNameBottom.setText(casesBean.getDetail().getPlayerSecondary().getPlayerName());
            }
            updateHostEventTips(ResourceUtils.hcString(R.string.match_substitution_describe));
        } else if (casesBean.getCaseType() == 102079 && casesBean.getDetail() != null) {
            // 客队换人
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSubLayout.getLayoutParams();
            params.topMargin = AutoSizeUtils.dp2px(getContext(), 40);
            params.leftMargin = AutoSizeUtils.dp2px(getContext(), 185);
            mSubLayout.setVisibility(VISIBLE);
            if (casesBean.getDetail().getPlayerPrimary() != null) {
                mTvSubNameTop.setText(casesBean.getDetail().getPlayerPrimary().getPlayerName());
            }
            if (casesBean.getDetail().getPlayerSecondary() != null) {
                mTvSubNameBottom.setText(casesBean.getDetail().getPlayerSecondary().getPlayerName());
            }
            updateGuestEventTips(ResourceUtils.hcString(R.string.match_substitution_describe));
        } else {
            // 卡牌事件
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCardLayout.getLayoutParams();
            // Card events share one layout; only its left offset, icon, caption and tip side
            // change per type.
            params.topMargin = AutoSizeUtils.dp2px(getContext(), 50);
            if (casesBean.getCaseType() == 101034) {
                params.leftMargin = AutoSizeUtils.dp2px(getContext(), 90);
                mCardTvTips.setText(ResourceUtils.hcString(R.string.match_yellow_red_describe));
                mIvCardIcon.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_icon_yellow_card));
                if (casesBean.getDetail() != null && casesBean.getDetail().getPlayerPrimary() != null) {
                    mTvCardName.setText(casesBean.getDetail().getPlayerPrimary().getPlayerName());
                }
                updateHostEventTips(ResourceUtils.hcString(R.string.match_yellow_red_describe));
            } else if (casesBean.getCaseType() == 101032) {
                params.leftMargin = AutoSizeUtils.dp2px(getContext(), 90);
                mCardTvTips.setText(ResourceUtils.hcString(R.string.match_card_red_describe));
                mIvCardIcon.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_icon_red_card));
                updateHostEventTips(ResourceUtils.hcString(R.string.match_card_red_describe));
            } else if (casesBean.getCaseType() == 102056) {
                params.leftMargin = AutoSizeUtils.dp2px(getContext(), 185);
                mCardTvTips.setText(ResourceUtils.hcString(R.string.match_card_red_describe));
                mIvCardIcon.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_icon_red_card));
                updateGuestEventTips(ResourceUtils.hcString(R.string.match_card_red_describe));
            } else if (casesBean.getCaseType() == 102058) {
                params.leftMargin = AutoSizeUtils.dp2px(getContext(), 185);
                mCardTvTips.setText(ResourceUtils.hcString(R.string.match_yellow_red_describe));
                mIvCardIcon.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_icon_yellow_card));
                updateGuestEventTips(ResourceUtils.hcString(R.string.match_yellow_red_describe));
            }
            // Sets the player name for every card type; without a primary player the previous name
            // remains.
            if (casesBean.getDetail() != null && casesBean.getDetail().getPlayerPrimary() != null) {
                mTvCardName.setText(casesBean.getDetail().getPlayerPrimary().getPlayerName());
            }
            mCardLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Home tips default to the blue left background; updateGuestEventTips defaults to the yellow
     * right one.
     */
    private void updateHostEventTips(String string) {
        updateHostEventTips(string, R.drawable.shape_case_event_bg_blue_left);
    }

    private void updateHostEventTips(String string, int resId) {
        // Writes straight to the views from setEventTipsView, so those must already be set.
        mLayoutEventLeft.setVisibility(VISIBLE);
        mTvEventLeft.setBackgroundResource(resId);
        mTvEventLeft.setText(string);
    }

    private void updateGuestEventTips(String string, int resId) {
        mLayoutEventRight.setVisibility(VISIBLE);
        mTvEventRight.setBackgroundResource(resId);
        mTvEventRight.setText(string);
    }

    private void updateGuestEventTips(String string) {
        updateGuestEventTips(string, R.drawable.shape_case_event_bg_yellow_right);
    }

    // 定位球小球位置
    private void drawSpecificBall(MatchInfoCaseModel.CasesBeanX.CasesBean casesBean) {
        // The previous target is saved in mLastX/mLastY before any case overwrites mEndX/mEndY.
        mLastX = mEndX;
        mLastY = mEndY;
        MatchInfoCaseModel.CasesBeanX.CasesBean.DetailBean.BallPositionBean ballPosition = null;
        if (casesBean.getDetail() != null) {
            ballPosition = casesBean.getDetail().getBallPosition();
        }
        // Without a detail or ball position the zone defaults to "6", which puts corners at the
        // bottom and sends free kicks to the centre branch.
        final String zoneType = ballPosition != null ? ballPosition.getZoneType() : "6";
        switch (casesBean.getCaseType()) {
            case 101025:
                // 主队赢得一次角球
                updateHostEventTips(ResourceUtils.hcString(R.string.match_corner_describe));
                // Zone "6" puts the ball's top-left at (mWidth - mBallSize, mHeight - mBallSize),
                // so it sits fully inside the bottom-right corner; any other zone uses the top
                // point mTopMargin in from the right edge.
                if (zoneType.equals("6")) {
                    mDrawEndTime = System.currentTimeMillis() + 8 * 1000;
                    mCurrentType = TYPE_Corner_Kick_Right_Bottom;
                    mEndX = mWidth - mBallSize;
                    mEndY = mHeight - mBallSize;
                    addBallView(mEndX, mEndY);
                } else {
                    mDrawEndTime = System.currentTimeMillis() + 8 * 1000;
                    mCurrentType = TYPE_Corner_Kick_Right_Top;
                    mEndX = mWidth - mTopMargin - mBallSize;
                    mEndY = 0;
                    addBallView(mEndX, mEndY);
                }
                break;
            case 101027:
            case 101039:
            case 101040:
            case 101041:
                // These free-kick and shot types share one spot 280dp across with sectors opening
                // right; HostShootEventDesc only picks the tip text.
                mCurrentType = TYPE_Danger_Free_Kick_Right;
                mDrawEndTime = System.currentTimeMillis() + 8 * 1000;
                mEndX = AutoSizeUtils.dp2px(getContext(), 280);
                mEndY = AutoSizeUtils.dp2px(getContext(), 40);
                addBallView(mEndX, mEndY);
                HostShootEventDesc(casesBean.getCaseType());
                break;
            case 101028:
                // 主队任意球，按区域定位
                updateHostEventTips(ResourceUtils.hcString(R.string.match_Free_Kick));
                if (zoneType.equals("2")) {
                    mDrawEndTime = System.currentTimeMillis() + 8 * 1000;
                    mCurrentType = TYPE_Free_Kick_Right_Bottom;
                    // Example for zone "2" with dp2px(n)=n: x lands in 275..324 and y in 80..84.
                    mEndX = (new Random().nextInt(AutoSizeUtils.dp2px(getContext(), 50))) + AutoSizeUtils.dp2px(getContext(), 275);
                    mEndY = (new Random().nextInt(AutoSizeUtils.dp2px(getContext(), 5))) + AutoSizeUtils.dp2px(getContext(), 80);
                    addBallView(mEndX, mEndY);
                } else if (zoneType.equals("3")) {
                    mCurrentType = TYPE_Free_Kick_Right_Top;
                    mDrawEndTime = System.currentTimeMillis() + 8 * 1000;
                    mEndX = (new Random().nextInt(AutoSizeUtils.dp2px(getContext(), 40))) + AutoSizeUtils.dp2px(getContext(), 255);
                    // nextInt(dp2px(1)) adds between 0 and dp2px(1) - 1 px, so with dp2px(1)=1 y
                    // is exactly mBallSize, one ball below the top edge.
                    mEndY = (new Random().nextInt(AutoSizeUtils.dp2px(getContext(), 1))) + mBallSize;
                    addBallView(mEndX, mEndY);
                } else {
                    mCurrentType = TYPE_Free_Kick_Right_Center;
                    mDrawEndTime = System.currentTimeMillis() + 8 * 1000;
                    mEndX = (new Random().nextInt(AutoSizeUtils.dp2px(getContext(), 70))) + AutoSizeUtils.dp2px(getContext(), 180);
                    mEndY = (new Random().nextInt(AutoSizeUtils.dp2px(getContext(), 70))) + AutoSizeUtils.dp2px(getContext(), 10);
                    addBallView(mEndX, mEndY);
                }
                break;
            case 102049:
                // 客队赢得一次角球
                updateGuestEventTips(ResourceUtils.hcString(R.string.match_corner_describe));
                if (zoneType.equals("6")) {
                    mDrawEndTime = System.currentTimeMillis() + 8 * 1000;
                    // The away corners mirror the home ones: bottom-left at (0, mHeight -
                    // mBallSize) or top-left at mTopMargin from the left.
                    mCurrentType = TYPE_Corner_Kick_Left_Bottom;
                    mEndX = 0;
                    mEndY = mHeight - mBallSize;
                    addBallView(mEndX, mEndY);
                } else {
                    mDrawEndTime = System.currentTimeMillis() + 8 * 1000;
                    mCurrentType = TYPE_Corner_Kick_Left_Top;
                    mEndX = mTopMargin;
                    mEndY = 0;
                    addBallView(mEndX, mEndY);
                }
                break;
            case 102051:
            case 102063:
            case 102064:
            case 102065:
                // Away free kicks and shots share one spot 65dp across with sectors opening left
                // (start 165).
                mCurrentType = TYPE_Danger_Free_Kick_Left;
                mDrawEndTime = System.currentTimeMillis() + 8 * 1000;
                mEndX = AutoSizeUtils.dp2px(getContext(), 65);
                mEndY = AutoSizeUtils.dp2px(getContext(), 40);
                addBallView(mEndX, mEndY);
                gustShootEventDesc(casesBean.getCaseType());
                break;
            case 102052:
                // 客队任意球，按区域定位
                updateGuestEventTips(ResourceUtils.hcString(R.string.match_Free_Kick));
                if (zoneType.equals("2")) {
                    mDrawEndTime = System.currentTimeMillis() + 8 * 1000;
                    mCurrentType = TYPE_Free_Kick_Left_Bottom;
                    mEndX = (new Random().nextInt(AutoSizeUtils.dp2px(getContext(), 65))) + AutoSizeUtils.dp2px(getContext(), 35);
                    mEndY = (new Random().nextInt(AutoSizeUtils.dp2px(getContext(), 5))) + AutoSizeUtils.dp2px(getContext(), 75);
                    addBallView(mEndX, mEndY);
                } else if (zoneType.equals("3")) {
                    mCurrentType = TYPE_Free_Kick_Left_Top;
                    mDrawEndTime = System.currentTimeMillis() + 8 * 1000;
                    mEndX = (new Random().nextInt(AutoSizeUtils.dp2px(getContext(), 40))) + AutoSizeUtils.dp2px(getContext(), 70);
                    mEndY = (new Random().nextInt(AutoSizeUtils.dp2px(getContext(), 1))) + mBallSize;
                    addBallView(mEndX, mEndY);
                } else {
                    mCurrentType = TYPE_Free_Kick_Left_Center;
                    mDrawEndTime = System.currentTimeMillis() + 8 * 1000;
                    mEndX = (new Random().nextInt(AutoSizeUtils.dp2px(getContext(), 70))) + AutoSizeUtils.dp2px(getContext(), 100);
                    mEndY = (new Random().nextInt(AutoSizeUtils.dp2px(getContext(), 70))) + AutoSizeUtils.dp2px(getContext(), 10);
                    addBallView(mEndX, mEndY);
                }
                break;
            default:
                // Unmatched types return before invalidate, leaving target and type unchanged
                // apart from mLastX/mLastY.
                return;
        }
        invalidate();
    }

    private void gustShootEventDesc(int caseType) {
        switch (caseType) {
            case 102051:
                // 102051 and the default case use the red background; shot outcomes use the plain
                // guest background.
                updateGuestEventTips(ResourceUtils.hcString(R.string.match_Free_Kick), R.drawable.shape_case_event_bg_red_right);
                break;
            case 102063:
                updateGuestEventTips(ResourceUtils.hcString(R.string.match_shoot_on_target));
                break;
            case 102064:
                updateGuestEventTips(ResourceUtils.hcString(R.string.match_shoot_off_target));
                break;
            case 102065:
                updateGuestEventTips(ResourceUtils.hcString(R.string.match_shot_the_wood));
                break;
            default:
                updateGuestEventTips(ResourceUtils.hcString(R.string.match_Free_Kick), R.drawable.shape_case_event_bg_red_right);
                break;
        }
    }


    private void HostShootEventDesc(int caseType) {
        switch (caseType) {
            case 101027:
                // Mirrors gustShootEventDesc for the home side: free kick on red left, shot
                // outcomes on the default blue.
                updateHostEventTips(ResourceUtils.hcString(R.string.match_Free_Kick), R.drawable.shape_case_event_bg_red_left);
                break;
            case 101039:
                updateHostEventTips(ResourceUtils.hcString(R.string.match_shoot_on_target));
                break;
            case 101040:
                updateHostEventTips(ResourceUtils.hcString(R.string.match_shoot_off_target));
                break;
            case 101041:
                updateHostEventTips(ResourceUtils.hcString(R.string.match_shot_the_wood));
                break;
            default:
                updateHostEventTips(ResourceUtils.hcString(R.string.match_Free_Kick), R.drawable.shape_case_event_bg_red_left);
                break;
        }
    }

    // 添加小球
    private void addBallView(int x, int y) {
        // Corner types place the ball's top-left on the target so it stays inside the view at the
        // edge; all others centre the ball on it. Example: target (100, 40) with mBallSize 13
        // gives left 94 and top 34.
        if (mCurrentType == TYPE_Corner_Kick_Right_Bottom || mCurrentType == TYPE_Corner_Kick_Left_Bottom || mCurrentType == TYPE_Corner_Kick_Left_Top || mCurrentType == TYPE_Corner_Kick_Right_Top) {
            // Margins come from mEndX/mEndY, which each caller sets just before; mBallParams
            // belongs to the invisible marker, not the visible ball.
            mBallParams.topMargin = mEndY;
            mBallParams.leftMargin = mEndX;
        } else {
            mBallParams.topMargin = mEndY - mBallSize / 2;
            mBallParams.leftMargin = mEndX - mBallSize / 2;
        }
        // The marker has to be laid out with its new margins before it is measured on screen, so
        // the move is posted to run after the layout pass.
        mIvTransparentBall.requestLayout();
        mIvTransparentBall.post(() -> {
            try {
                final int[] ballPosition = new int[2];
                final int[] transparentBallPosition = new int[2];
                final int[] windowPosition = new int[2];
                // Both views are measured on screen and made relative to this view; the ball's
                // start is its current drawn position, so an interrupted move continues from where
                // the ball is.
                this.getLocationOnScreen(windowPosition);
                mIvTransparentBall.getLocationOnScreen(transparentBallPosition);
                mIvBall.getLocationOnScreen(ballPosition);
                // Because mIvBall stays laid out at this view's top-left, these relative positions
                // equal translation values and go straight to moveBall; the move lasts 500 ms.
                moveBall(ballPosition[0] - windowPosition[0], transparentBallPosition[0] - windowPosition[0], ballPosition[1] - windowPosition[1], transparentBallPosition[1] - windowPosition[1], 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    // 属性动画设置
    private void moveBall(int startX, int endX, int startY, int endY, int duration) {
        // Moves on X and Y run together over the given duration while the ball spins a full turn
        // every 2 s, repeating without end until the set is cancelled.
        ObjectAnimator mov = ObjectAnimator.ofFloat(mIvBall, "translationX",
                startX, endX).setDuration(duration);
        ObjectAnimator mov1 = ObjectAnimator.ofFloat(mIvBall,
                "translationY", startY, endY).setDuration(duration);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(mIvBall, "rotation",
                0, 360).setDuration(2 * 1000);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        // Cancelling first stops the previous set, including its endless spin, so it cannot keep
        // writing translation over the new move.
        if (mBallAnimatorSet != null) {
            mBallAnimatorSet.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(mov).with(mov1).with(rotation);
        animatorSet.start();
        mBallAnimatorSet = animatorSet;
    }

    private void initView() {
        // Default sizes in px until onMeasure supplies real ones; events handled before
        // measurement use these values.
        this.mWidth = AutoSizeUtils.dp2px(getContext(), 357);
        this.mHeight = AutoSizeUtils.dp2px(getContext(), 97);
        this.mTopMargin = AutoSizeUtils.dp2px(getContext(), 58);
        this.mBallSize = AutoSizeUtils.dp2px(getContext(), 13);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#de0000"));
        // 画笔的样式   STROKE 描边
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mSectorPaintIn = initPaint(10, Color.parseColor("#acf300"));
        mSectorPaintCenter = initPaint(10, Color.parseColor("#998bd801"));
        mSectorPaintOuter = initPaint(10, Color.parseColor("#993ea101"));
        mSectorSize = AutoSizeUtils.dp2px(getContext(), 39);
        mRectFIn = new RectF();
        mRectFCenter = new RectF();
        mRectFOuter = new RectF();
        mIvBall = new ImageView(getContext());
        mIvBall.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.case_animation_ball));
        mIvBall.setScaleType(ImageView.ScaleType.FIT_XY);
        mBallParams = new LayoutParams(mBallSize, mBallSize);
        // The marker starts two view heights down, out of sight.
        mBallParams.topMargin = mHeight * 2;
        // The ball gets its own params without margins, so its layout position stays at the
        // top-left and only translation moves it.
        final LayoutParams viewParams = new LayoutParams(mBallSize, mBallSize);
        mIvTransparentBall = new ImageView(getContext());
        // The marker is added before the ball, so the ball draws above it.
        addView(mIvTransparentBall, mBallParams);
        addView(mIvBall, viewParams);
        // 需要隐藏掉
        moveBall(0, mWidth * 2, 0, mHeight * 2, 1);
        // 初始化事件ui
        initEventView();
        // 初始化中场休息状态
        mHtIcon = new ImageView(getContext());
        mHtIcon.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_icon_ht));
        LayoutParams viewParamsFull = new LayoutParams(AutoSizeUtils.dp2px(getContext(), 45),
                AutoSizeUtils.dp2px(getContext(), 20));
        // The half-time icon and goal image are centred and start hidden; initAnimation and the
        // match-state methods toggle them.
        viewParamsFull.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mHtIcon, viewParamsFull);
        mHtIcon.setVisibility(GONE);

        // 进球
        mIvGoal = new ImageView(getContext());
        mIvGoal.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_bet_goal_icon));
        LayoutParams viewParamsGoal = new LayoutParams(AutoSizeUtils.dp2px(getContext(), 150),
                AutoSizeUtils.dp2px(getContext(), 50));
        viewParamsGoal.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mIvGoal, viewParamsGoal);
        mIvGoal.setVisibility(GONE);

        // The poller starts here, after mHtIcon is assigned, because the loop checks mHtIcon
        // before polling.
        updateAnimation();
    }

    private void initEventView() {
        // 初始化换人页面
        mSubLayout = new LinearLayout(getContext());
        // Vertical stack: top name, then an icon-plus-caption row, then bottom name; processEvent
        // fills the names and places the block.
        mSubLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.match_icon_sub));
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(getContext(), 12),
                AutoSizeUtils.dp2px(getContext(), 12));
        imageParams.gravity = Gravity.CENTER_VERTICAL;
        layout.addView(imageView, imageParams);

        TextView tv = createTextView(Color.parseColor("#fef800"));
        tv.setText(ResourceUtils.hcString(R.string.match_substitution));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        layout.addView(tv, params);

        mTvSubNameTop = createTextView(Color.WHITE);
        mTvSubNameBottom = createTextView(Color.WHITE);
        mSubLayout.addView(mTvSubNameTop);
        mSubLayout.addView(layout);
        mSubLayout.addView(mTvSubNameBottom);
        mSubLayout.setVisibility(GONE);
        addView(mSubLayout);

        // 卡牌事件
        mCardLayout = new LinearLayout(getContext());
        // Card block: a row of card icon and caption above the player name; processEvent sets
        // icon, caption, name and left offset.
        mCardLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout cardLayout = new LinearLayout(getContext());
        cardLayout.setOrientation(LinearLayout.HORIZONTAL);
        mIvCardIcon = new ImageView(getContext());
        LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(getContext(), 12),
                AutoSizeUtils.dp2px(getContext(), 12));
        imageParams1.gravity = Gravity.CENTER_VERTICAL;
        cardLayout.addView(mIvCardIcon, imageParams1);
        mCardTvTips = createTextView(Color.parseColor("#fef800"));
        tv.setText(ResourceUtils.hcString(R.string.match_substitution));
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.gravity = Gravity.CENTER_VERTICAL;
        cardLayout.addView(mCardTvTips, params1);
        mTvCardName = createTextView(Color.WHITE);

        mCardLayout.addView(cardLayout);
        mCardLayout.addView(mTvCardName);
        mCardLayout.setVisibility(GONE);
        addView(mCardLayout);
    }

    private TextView createTextView(int textColor) {
        final TextView tv = new TextView(getContext());
        // Text size is given in px from dp2px, so it scales with the layout's dp conversion rather
        // than the system font scale.
        tv.setTextColor(textColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                AutoSizeUtils.dp2px(getContext(), 12));
        return tv;
    }

    private Paint initPaint(int strokeWidth, int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        paint.setStrokeJoin(Paint.Join.ROUND);    // 设置外边缘
        paint.setStrokeCap(Paint.Cap.ROUND);    // 形状
        // FILL style with drawArc's useCenter=true yields filled pie wedges; stroke width, join
        // and cap do not apply to filled shapes.
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes as given, whatever the mode, so a parent's AT_MOST bound becomes
        // the field size.
        this.mWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.mHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIvBall == null)
            return;
        // Nothing is drawn and no redraw is requested once mDrawEndTime has passed, which ends the
        // self-invalidating loop below.
        if (mDrawEndTime == 0 || mDrawEndTime <= System.currentTimeMillis())
            return;
        // Free-kick, danger and throw-in kinds anchor at the target; the four corner kinds use
        // fixed view corners. Angles follow Canvas.drawArc: 0° points right and sweeps run
        // clockwise, so -15 with sweep 30 opens rightwards and 165 leftwards.
        switch (mCurrentType) {
            case TYPE_Corner_Kick_Right_Top:
                drawCornerKickRightTop(canvas);
                break;
            case TYPE_Corner_Kick_Right_Bottom:
                drawCornerKickRightBottom(canvas);
                break;
            case TYPE_Corner_Kick_Left_Bottom:
                drawCornerKickLeftBottom(canvas);
                break;
            case TYPE_Corner_Kick_Left_Top:
                drawCornerKickLeftTop(canvas);
                break;
            case TYPE_Free_Kick_Left_Bottom:
                drawFreeKickLeftBottom(canvas);
                break;
            case TYPE_Free_Kick_Left_Top:
                drawFreeKickLeftTop(canvas);
                break;
            case TYPE_Free_Kick_Left_Center:
                drawFreeKickLeftCenterp(canvas);
                break;
            case TYPE_Free_Kick_Right_Bottom:
                drawCornerKick(canvas, mEndX, mEndY, -100, 30);
                break;
            case TYPE_Free_Kick_Right_Top:
                drawCornerKick(canvas, mEndX, mEndY, 40, 30);
                break;
            case TYPE_Free_Kick_Right_Center:
                drawCornerKick(canvas, mEndX, mEndY, -15, 30);
                break;
            // 中间扇形
            case TYPE_Danger_Free_Kick_Right:
                drawCornerKick(canvas, mEndX, mEndY, -15, 30);
                break;
            // 中间扇形
            case TYPE_Danger_Free_Kick_Left:
                drawCornerKick(canvas, mEndX, mEndY, 165, 30);
                break;
            case TYPE_Out_Bounds_Bottom:
                drawCornerKick(canvas, mEndX, mEndY, -105, 30);
                break;
            case TYPE_Out_Bounds_Top:
                drawCornerKick(canvas, mEndX, mEndY, 75, 30);
                break;
            default:
                break;
        }
        // Requesting another frame at once keeps the pulse animating until the end-time check
        // above stops it.
        invalidate();
    }

    private void drawCornerKick(Canvas canvas, int x, int y, int startAngle, int sweepAngle) {
        // The counter gives a 61-frame cycle: at 0 nothing, 1 to 14 only the smallest wedge, 15 to
        // 39 adds the middle one, 40 to 60 all three, so the sector appears to grow outward and
        // restart.
        mCurrentSectorSize++;
        if (mCurrentSectorSize > 60) {
            mCurrentSectorSize = 0;
        }
        if (mCurrentSectorSize >= 40) {
            // The largest wedge is drawn first so the smaller, brighter ones paint over it.
            mRectFIn.set(-mSectorSize + x, -mSectorSize + y, mSectorSize + x, mSectorSize + y);
            canvas.drawArc(mRectFIn, startAngle, sweepAngle, true, mSectorPaintOuter);
        }
        if (mCurrentSectorSize >= 15) {
            // Example with mSectorSize 39: the middle radius is 26 and the smallest 13.
            float size = (float) mSectorSize / 3 * 2;
            mRectFCenter.set(-size + x, -size + y, size + x, size + y);
            canvas.drawArc(mRectFCenter, startAngle, sweepAngle, true, mSectorPaintCenter);
        }
        if (mCurrentSectorSize >= 1) {
            float size = (float) mSectorSize / 3;
            mRectFOuter.set(-size + x, -size + y, size + x, size + y);
            canvas.drawArc(mRectFOuter, startAngle, sweepAngle, true, mSectorPaintIn);
        }
    }

    // 左侧底部任意球
    private void drawFreeKickLeftBottom(Canvas canvas) {
        // Away free-kick sectors: bottom zone opens from 220°, top zone from 110°, centre from
        // 165° like the away danger kick.
        drawCornerKick(canvas, mEndX, mEndY, 220, 30);
    }

    // 左侧顶部任意球
    private void drawFreeKickLeftTop(Canvas canvas) {
        drawCornerKick(canvas, mEndX, mEndY, 110, 30);
    }

    // 定位中场中间任意球
    private void drawFreeKickLeftCenterp(Canvas canvas) {
        drawCornerKick(canvas, mEndX, mEndY, 165, 30);
    }

    private void drawCornerKickLeftBottom(Canvas canvas) {
        // Corner sectors anchor on the view's own corners; bottom corners use mWidth/mHeight from
        // onMeasure, top corners sit mTopMargin in from the side.
        drawCornerKick(canvas, 0, mHeight, -40, 30);
    }

    private void drawCornerKickRightBottom(Canvas canvas) {
        drawCornerKick(canvas, mWidth, mHeight, 190, 30);
    }

    private void drawCornerKickLeftTop(Canvas canvas) {
        // Top corners sweep 40° instead of 30°.
        drawCornerKick(canvas, mTopMargin, 0, 40, 40);
    }

    private void drawCornerKickRightTop(Canvas canvas) {
        drawCornerKick(canvas, mWidth - mTopMargin, 0, 100, 40);
    }

    private void drawRotateBitmap(Canvas canvas, Paint paint, Bitmap bitmap, float degree, float x, float y) {
        // Rotates about the bitmap's centre: shift the centre to the origin, rotate, then move it
        // to (x + w/2, y + h/2), so the unrotated top-left lands at (x, y). Example: a 20×20
        // bitmap at (100, 50) turns about (110, 60).
        Matrix matrix = new Matrix();
        int offsetX = bitmap.getWidth() / 2;
        int offsetY = bitmap.getHeight() / 2;
        matrix.postTranslate(-offsetX, -offsetY);
        matrix.postRotate(degree);
        matrix.postTranslate(x + offsetX, y + offsetY);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    // 设置ui
    public void setEventTipsView(TextView tvEventLeft, TextView tvEventRight, RelativeLayout layoutEventLeft, RelativeLayout layoutEventRight) {
        // Stores the four caller-owned tip views; event handlers and match-state methods write to
        // them, so this must be called before events are delivered.
        mTvEventLeft = tvEventLeft;
        mTvEventRight = tvEventRight;
        mLayoutEventRight = layoutEventRight;
        mLayoutEventLeft = layoutEventLeft;
    }
}
