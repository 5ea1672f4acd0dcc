/*
 * Runs a timed recharge promotion. initDate loads the promotion config from the trade service into
 * static state, and trigger decides whether an in-app event may open a promotion dialog: a game
 * scene listed in the config, a cancelled recharge order, or home-screen idleness. Each instance
 * shows a countdown banner while a promotion is running. Nothing happens until initDate has loaded
 * a model, because trigger, idleProcess and the countdown all return or hide when the static model
 * is null. The static fields are shared by all instances, and the static side reaches the
 * instances through the PROMOTION_COUNT_DOW_TIME and PROMOTION_FINISH_EVENT bus events, which
 * restart or tear down each banner's countdown.
 */
package com.rennevan.goalon.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.appsflyer.AppsFlyerLib;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.db.DBUtils;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BaseRetrofit;
import com.rennevan.goalon.model.SaleRechargeModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.activity.PromotionRechargeDialog;
import com.rennevan.goalon.ui.activity.PromotionRechargeMoreDialog;
import com.rennevan.goalon.utils.DateUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SaleTimeManager {

    /**
     * Game-scene codes are matched against the numbers listed after "1&" in the server's
     * show-scene string, so these values must agree with the codes the server sends.
     */
    public static final int TRIGGER_TYPE_COINS_INSUFFICIENT_MATCH = 1; // 金币不足提示 -- Match & Bracket
    public static final int TRIGGER_TYPE_COINS_INSUFFICIENT_CUP = 2; //  金币不足提示 -- Cup & Classic

    public static final int TRIGGER_TYPE_COINS_INSUFFICIENT_SUPER_LOTTO = 6; //  金币不足提示 -- Super Lotto
    public static final int TRIGGER_TYPE_COINS_INSUFFICIENT_SUPER_PICK = 7; //  金币不足提示 -- Super Pick
    public static final int TRIGGER_TYPE_COINS_INSUFFICIENT_SUPER_5BALL = 8; //  金币不足提示 -- Super 5-Ball
    /**
     * Values 99 and 100 skip the scene list in trigger(), and they are stored as the trigger type
     * of recorded shows, which the once-a-day check reads back.
     */
    public static final int TRIGGER_TYPE_HOME_IDLE = 100; // 首页闲置超过触发

    /**
     * Countdown banner root; init() toggles its visibility and looks up R.id.tv_sale_time inside
     * it, so the layout must contain that view.
     */
    private RelativeLayout mLayout;
    /**
     * Milliseconds left when init() last ran; it only gates and renders the first frame, and later
     * ticks recompute from the clock.
     */
    private long countDownTime; // 倒计时时间
    private Disposable mCountDownTimeObservable;
    private TextView mTvTime;
    private final DBUtils mDbUtils;
    /**
     * Current promotion config, shared by every instance and the static entry points; null means
     * no promotion, and then trigger, idleProcess and the countdown do nothing.
     */
    private static SaleRechargeModel.DataBean mSaleRechargeModel;
    private static boolean mCancleRechargeTrigger;
    /**
     * Idle limit in one-second ticks, parsed from scene 3; 0 keeps the idle counter from counting.
     */
    private static int mHomeIdleTimeTrigger;
    private static List<Integer> mGameListTrigger = new ArrayList<>();
    /**
     * Ticks counted since idleProcess last started; reset to 0 on start and on the finish event.
     */
    private static int mHomeIdleTime = 0;
    /**
     * Wall-clock millis of the last banner click that opened a dialog; static, so the one-second
     * throttle spans every banner.
     */
    private static long mShowPromotionLastTime;
    private static long mStopTime = BaseApplication.getCurrentTime()+30*60*1000L;
    private static Disposable mHomeIdleObservable;

    /**
     * 设置活动结束时间
     */
    public static void setStopTime(long stopTime) {
        SaleTimeManager.mStopTime = stopTime;
    }

    public static final int TRIGGER_TYPE_CANCEL_RECHARGE = 99; // 取消充值订单触发
    public static SaleRechargeModel.DataBean getSaleRechargeModel() {
        return mSaleRechargeModel;
    }

    /**
     * Starts (isStop false) or stops the home idle timer. Starting does nothing without a loaded
     * model. Each tick counts only while the model is type 2 and the idle limit is positive. At
     * the limit the ticker disposes itself before calling trigger, so it fires at most once per
     * start; for example, a limit of 30 calls trigger on the 30th tick, about 30 s after the call.
     */
    public static void idleProcess(Context context, boolean isStop) {
        if (!isStop) {
            if (mSaleRechargeModel != null) {
                mHomeIdleTime = 0;
                mHomeIdleObservable = Observable.interval(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (mSaleRechargeModel != null &&
                                        mHomeIdleTimeTrigger > 0 &&
                                        mSaleRechargeModel.getPromotionType() == 2
                                ) {
                                    mHomeIdleTime++;
                                    if (mHomeIdleTime >= mHomeIdleTimeTrigger) {
                                        mHomeIdleObservable.dispose();
                                        trigger(context, TRIGGER_TYPE_HOME_IDLE);
                                    }
                                }
                            }
                        });
            }
        } else {
            // Stopping also clears the reference, so the next start builds a fresh ticker.
            if (mHomeIdleObservable != null) {
                mHomeIdleObservable.dispose();
                mHomeIdleObservable = null;
            }
        }
    }

    /**
     * Fetches the promotion config on an IO thread and handles the reply on the main thread. A
     * null or non-200 reply leaves the previous model in place, and the trigger settings below are
     * then re-parsed from whichever model is held.
     */
    public static void initDate() {
        BaseRetrofit.getTradeRetrofit().getSaleRechargeInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel<SaleRechargeModel.DataBean>>(
                        model -> {
                            if (model != null && model.getCode() == 200) {
                                mSaleRechargeModel = (SaleRechargeModel.DataBean) model.getData();
                            }
                            if (mSaleRechargeModel != null) {
                                long currentTime = BaseApplication.getCurrentTimeSecond();
                                if (mSaleRechargeModel.getPromotionStopTime() > currentTime) {
                                    // Posting makes every live SaleTimeManager re-run init(),
                                    // which starts its banner countdown for a promotion that is
                                    // still running.
                                    LiveEventBus.get("PROMOTION_COUNT_DOW_TIME").post("");
                                }
                                // Reset before parsing, so settings from an earlier config do not
                                // survive a reload.
                                mCancleRechargeTrigger = false;
                                mGameListTrigger.clear();
                                mHomeIdleTimeTrigger = 0;
                                try {
                                    // Entries are scene&value joined by "|". For example,
                                    // "1&1,2|2&1|3&30" yields game triggers [1, 2], the
                                    // cancel-order trigger on, and an idle limit of 30. An entry
                                    // without "&" makes substring throw, and the catch then skips
                                    // that entry and every one after it.
                                    String[] sceneStrArray = mSaleRechargeModel.getShowScene().split("\\|");
                                    for (String sceneStr : sceneStrArray) {
                                        String scene = sceneStr.substring(0, sceneStr.indexOf("&"));
                                        //scene=2: 提币，取消订单提示
                                        if (Integer.parseInt(scene.trim()) == 2) {
                                            String showStr = sceneStr.substring(sceneStr.indexOf("&") + 1);
                                            int show = Integer.parseInt(showStr.trim());
                                            if (show == 1) {
                                                mCancleRechargeTrigger = true;
                                            }
                                        }
                                        //scene=1: 游戏金币不足提示
                                        if (Integer.parseInt(scene.trim()) == 1) {
                                            String showStr = sceneStr.substring(sceneStr.indexOf("&") + 1);
                                            // Codes are parsed without trimming, so a space around
                                            // a code throws and ends the parse at that point.
                                            String[] showStrArray = showStr.split(",");
                                            for (String sceneNo : showStrArray) {
                                                // The list is cleared before each load. trigger() only
                                                // tests membership, so repeated values have no
                                                // effect.
                                                mGameListTrigger.add(Integer.parseInt(sceneNo));
                                            }
                                        }
                                        //scene=3: 无操作后触发
                                        if (Integer.parseInt(scene.trim()) == 3) {
                                            String showStr = sceneStr.substring(sceneStr.indexOf("&") + 1);
                                            mHomeIdleTimeTrigger = Integer.parseInt(showStr.trim());
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                ));
    }


    /**
     * Decides whether a trigger may open the promotion, then shows it. Nothing happens without a
     * model or outside the config's start..end window, which is inclusive and compared with the
     * seconds clock. Cancel-order needs its scene flag, home-idle is always accepted at this step,
     * and any other type must appear in the scene-1 list.
     */
    public static void trigger(Context context, int triggerType) {
        if (mSaleRechargeModel != null &&
                BaseApplication.getCurrentTimeSecond() >= mSaleRechargeModel.getStartTime() &&
                BaseApplication.getCurrentTimeSecond() <= mSaleRechargeModel.getEndTime()) {

            // 判断触发条件
            boolean isTrigger = false;
            if (triggerType == TRIGGER_TYPE_CANCEL_RECHARGE) {
                if (mCancleRechargeTrigger) {
                    isTrigger = true;
                }
            } else if (triggerType == TRIGGER_TYPE_HOME_IDLE) {
                isTrigger = true;
            } else {
                for (Integer sceneTrigger : mGameListTrigger) {
                    // sceneTrigger is unboxed here, so the comparison is numeric, not Integer
                    // identity.
                    if (sceneTrigger == triggerType) {
                        isTrigger = true;
                        break;
                    }
                }
            }
            if (!isTrigger) {
                return;
            }

            // uid stays 0 when no user info is held, so shows are recorded and counted under 0 in
            // that case.
            long uid = 0;
            if (UserInfoModel.getUserInfo() != null) {
                uid = UserInfoModel.getUserInfo().getData().getUid();
            }

            DBUtils dbUtils = new DBUtils(context);
            // 取消订单和无操作触发仅适用于多充模式，且本日内均未触发过时才弹窗
            if (triggerType == TRIGGER_TYPE_CANCEL_RECHARGE ||
                    triggerType == TRIGGER_TYPE_HOME_IDLE) {
                // These two types apply only to promotion type 2, only when no countdown is
                // running, and only if neither of them was recorded today for this user, so one of
                // them shown today blocks both. Because of the countdown check, they never reach
                // the direct-show branch below.
                if (mSaleRechargeModel.getPromotionType() != 2) {
                    return;
                }
                if (mSaleRechargeModel.getPromotionStopTime() > BaseApplication.getCurrentTimeSecond()) {
                    return;
                }
                if (dbUtils.queryPromotionByTodayAndTriggerType(
                        uid,
                        mSaleRechargeModel.getPromotionType(),
                        TRIGGER_TYPE_CANCEL_RECHARGE) > 0) {
                    return;
                }
                if (dbUtils.queryPromotionByTodayAndTriggerType(
                        uid,
                        mSaleRechargeModel.getPromotionType(),
                        TRIGGER_TYPE_HOME_IDLE) > 0) {
                    return;
                }
            }
            // 活动结束前需一直触发
            if (mSaleRechargeModel.getPromotionStopTime() > BaseApplication.getCurrentTimeSecond()) {
                showPromotionDialog(context, uid, dbUtils, false, triggerType);
            } else {
                // Otherwise the recorded show counts are checked against the config's limits,
                // broadest first: the cycle keyed by the current stop time, then month, week and
                // day. Any count at or above its limit blocks the show; for example, dayLimit 2
                // with two rows today returns at the last check.
                if (dbUtils.queryPromotionByCycle(
                        uid,
                        mSaleRechargeModel.getPromotionType(),
                        mSaleRechargeModel.getPromotionStopTime()
                ) >= mSaleRechargeModel.getAllLimit()
                ) {
                    return;
                }
                if (dbUtils.queryPromotionByMonth(
                        uid,
                        mSaleRechargeModel.getPromotionType()
                ) >= mSaleRechargeModel.getMonthLimit()
                ) {
                    return;
                }
                if (dbUtils.queryPromotionByWeek(
                        uid,
                        mSaleRechargeModel.getPromotionType()
                ) >= mSaleRechargeModel.getWeekLimit()
                ) {
                    return;
                }
                if (dbUtils.queryPromotionByToday(
                        uid,
                        mSaleRechargeModel.getPromotionType()
                ) >= mSaleRechargeModel.getDayLimit()
                ) {
                    return;
                }
                // 未超过次数限制
                showPromotionDialog(context, uid, dbUtils, true, triggerType);
            }
        }
    }

    /**
     * With isShow false the dialog opens at once. With isShow true the server is first asked to
     * start a show for this promotion id. Only a 200 reply whose stop time is in the future
     * updates the shared stop time, records the show with its trigger type for the limit checks in
     * trigger, restarts countdowns through the bus and opens the dialog; in any other case nothing
     * is shown or recorded.
     */
    private static void showPromotionDialog(Context context, long uid, DBUtils dbUtils, boolean isShow, int triggerType) {
        if (mSaleRechargeModel != null) {
            // 直接弹窗
            if (!isShow) {
                showPromotionDialog(context);
            } else {
                // 请求接口 (即将触发条件成功时)
                BaseRetrofit.getTradeRetrofit().showPromotion(mSaleRechargeModel.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseModel<SaleRechargeModel.DataBean>>(
                                        model -> {
                                            if (model != null && model.getCode() == 200) {
                                                SaleRechargeModel.DataBean promotionInfo = (SaleRechargeModel.DataBean) model.getData();
                                                long currentTime = BaseApplication.getCurrentTimeSecond();
                                                if (promotionInfo.getPromotionStopTime() > currentTime) {
                                                    mSaleRechargeModel.setPromotionStopTime(promotionInfo.getPromotionStopTime());
                                                    // 缓存数据库并弹窗
                                                    dbUtils.insertPromotionInfo(
                                                            uid,
                                                            mSaleRechargeModel.getPromotionType(),
                                                            BaseApplication.getCurrentTimeSecond(),
                                                            mSaleRechargeModel.getPromotionStopTime(),
                                                            triggerType
                                                    );
                                                    LiveEventBus.get("PROMOTION_COUNT_DOW_TIME").post("");
                                                    showPromotionDialog(context);
                                                }
                                            }
                                        }
                                )
                        );
            }
        }
    }

    // 弹窗显示
    private static void showPromotionDialog(Context context) {
        try {
            switch (mSaleRechargeModel.getPromotionType()) {
                case 1:
                case 2:
                    context.startActivity(new Intent(context, PromotionRechargeDialog.class));
                    break;
                case 3:
                    context.startActivity(new Intent(context, PromotionRechargeMoreDialog.class));
                    break;
            }

            // AppFlyer 统计事件上报
            long uid = 0;
            if (UserInfoModel.getUserInfo() != null) {
                uid = UserInfoModel.getUserInfo().getData().getUid();
            }
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("uid", uid);
            AppsFlyerLib.getInstance().trackEvent(context, "promotion_show", eventValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a countdown banner to the activity, which must implement LifecycleOwner or the cast
     * throws. Both bus observers follow the activity's lifecycle: a count-down event re-runs
     * init(), and a finish event resets the idle count, hides the banner, drops the shared model,
     * reloads it and stops this countdown.
     */
    public SaleTimeManager(Activity activity, RelativeLayout layout) {
        mLayout = layout;
        mDbUtils = new DBUtils(activity);
        init();
        LiveEventBus.get("PROMOTION_COUNT_DOW_TIME", String.class).observe((LifecycleOwner) activity, s -> init());
        LiveEventBus.get("PROMOTION_FINISH_EVENT", String.class).observe((LifecycleOwner) activity, s -> {
            mHomeIdleTime = 0;
            mLayout.setVisibility(View.GONE);
            if (mSaleRechargeModel != null) {
                mSaleRechargeModel = null;
            }
            // The reload starts after the model is cleared, so until the reply arrives, trigger
            // and idleProcess see no promotion.
            initDate();
            if (mCountDownTimeObservable != null) {
                mCountDownTimeObservable.dispose();
            }
        });
    }

    /**
     * Shows the banner only when more than one second of promotion remains. For example, a stop
     * time 90 s ahead gives 90000 ms, so the banner shows and a one-second ticker starts; a stop
     * time 1 s ahead gives exactly 1000 ms, so the banner is hidden.
     */
    private void init() {
        long currentTime = BaseApplication.getCurrentTimeSecond();
        if (mSaleRechargeModel != null && mSaleRechargeModel.getPromotionStopTime() > currentTime) {
            countDownTime = (mSaleRechargeModel.getPromotionStopTime() - currentTime) * 1000;
            if (countDownTime > 1000) {
                mTvTime = mLayout.findViewById(R.id.tv_sale_time);
                mLayout.setVisibility(View.VISIBLE);
                String time = DateUtil.countdownTimeForHMS(countDownTime);
                mTvTime.setText(time);
                // Any earlier ticker is disposed first, so repeated count-down events never leave
                // two tickers writing the same text.
                if (mCountDownTimeObservable != null) {
                    mCountDownTimeObservable.dispose();
                }
                mCountDownTimeObservable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            if (mSaleRechargeModel != null) {
                                long currentTime1 = BaseApplication.getCurrentTimeSecond();
                                // Each tick recomputes the time left from the clock and the shared
                                // stop time instead of decrementing, so a stop time extended by a
                                // new show takes effect on the next tick.
                                long diffTime = mSaleRechargeModel.getPromotionStopTime() - currentTime1;
                                mTvTime.setText(DateUtil.countdownTimeForHMS(diffTime * 1000));
                                // At zero the banner hides, the ticker ends and the config is
                                // fetched again; a promotion still running in the new data
                                // restarts the countdown through the bus event.
                                if (diffTime < 1) {
                                    mLayout.setVisibility(View.GONE);
                                    mCountDownTimeObservable.dispose();
                                    mCountDownTimeObservable = null;
                                    initDate(); // 重新更新活动数据
                                }
                            }
                        });
                // 倒计时点击调用
                mLayout.setOnClickListener(v -> {
                    long uid = 0;
                    if (UserInfoModel.getUserInfo() != null) {
                        uid = UserInfoModel.getUserInfo().getData().getUid();
                    }
                    // Clicks within one second of the last opening are ignored. A click opens the
                    // dialog directly with trigger type -1, which skips every limit check and
                    // records nothing.
                    if (mShowPromotionLastTime == 0 || System.currentTimeMillis() - mShowPromotionLastTime > 1000) {
                        mShowPromotionLastTime = System.currentTimeMillis();
                        showPromotionDialog(mLayout.getContext(), uid, mDbUtils, false, -1);
                    }
                });
            } else {
                mLayout.setVisibility(View.GONE);
            }
        } else {
            mLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Needed when the host goes away, because the interval ticker is not tied to the activity
     * lifecycle the way the bus observers are.
     */
    public void destroy() {
        if (mCountDownTimeObservable != null) {
            mCountDownTimeObservable.dispose();
        }
    }


}
