/*
 * Runs a five-ball lottery screen. A presenter fetches draw data and passes it to updateData,
 * which fills the issue labels, the previous winning numbers and three tabbed child fragments,
 * then starts a one-second countdown to the stop time. Once that stop time is reached, the screen
 * enters a waiting state, schedules a delayed winnings check and polls the presenter every few
 * seconds. When a new previous issue arrives with numbers, the draw animation dialog plays, and
 * any win dialog is held back until it ends. The flags mWaitingDraw, mWonDialog and mStartsDialog
 * coordinate these paths. While the stored guide flag is true, a two-page highlight guide runs
 * after the data loads, blocking back navigation and winnings checks until a bus event ends it.
 */
package com.rennevan.SuperLotto.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rennevan.SuperLotto.dialog.Super5BallStartsDialog;
import com.rennevan.SuperLotto.dialog.Super5BallWonDialog;
import com.rennevan.SuperLotto.fragment.Super5BallChildFragment;
import com.rennevan.SuperLotto.model.SuperLottoIndexModel;
import com.rennevan.SuperLotto.presenter.Super5BallIndexPresenter;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.manager.NoticeAwardManager;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.NoticeAwardModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.activity.BaseActivity;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.GuideUtils;
import com.rennevan.goalon.utils.StringUtils;
import com.rennevan.goalon.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class Super5BallActivity extends BaseActivity implements BaseView {

    @BindView(R.id.include_state_layout)
    RelativeLayout includeStateLayout;

    @BindView(R.id.ball_5_layout_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ball_5_tab_lucky_5)
    TextView mTabLucky5;
    @BindView(R.id.ball_5_tab_straight_2)
    TextView mTabStraight2;
    @BindView(R.id.ball_5_tab_straight_3)
    TextView mTabStraight3;
    @BindView(R.id.ball_5_tab_layout)
    LinearLayout mTabLayout;

    @BindView(R.id.include_progress_loading)
    RelativeLayout mLayoutLoading;

    @BindView(R.id.ball_5_win_number_tv_more)
    TextView mWinNumberTvMore;
    @BindView(R.id.ball_5_tv_win_numbers)
    TextView mTvWinNumbers;
    @BindView(R.id.ball_5_tv_coin)
    TextView mTvCoin;

    @BindView(R.id.ball_5_layout_tv_issue)
    TextView mTvIssue;
    @BindView(R.id.ball_5_layout_tv_next_issue)
    TextView mTvNextIssue;
    @BindView(R.id.ball_5_layout_tv_countdown_time)
    TextView mTvCountDownTime;

    @BindView(R.id.super_5_ball_btn_help)
    ImageView mIvHelp;

    @BindView(R.id.ball_5_layout_number)
    LinearLayout mLayoutWinNumberMain;
    @BindView(R.id.ball_5_layout_win_number)
    LinearLayout mLayoutWinNumber;

    /**
     * Latest model from the presenter; null until the first updateData call, so code reading it
     * must run after data has loaded.
     */
    private SuperLottoIndexModel mDataModel;

    /**
     * One instance per tab. initFragment always leaves all three non-null, so updateData and the
     * guides can call them without null checks.
     */
    private Super5BallChildFragment mLucky5Fragment;
    private Super5BallChildFragment mStraight2Fragment;
    private Super5BallChildFragment mStraight3Fragment;

    /**
     * These tags register each fragment with the fragment manager, and initFragment uses the same
     * tags to find them again after the activity is recreated.
     */
    public static final String FRAGMENT_TAG_LUCKY_5 = "FRAGMENT_TAG_LUCKY_5";
    public static final String FRAGMENT_TAG_STRAIGHT_2 = "FRAGMENT_TAG_STRAIGHT_2";
    public static final String FRAGMENT_TAG_STRAIGHT_3 = "FRAGMENT_TAG_STRAIGHT_3";


    private Super5BallIndexPresenter mPresenter;

    /**
     * Draw animation dialog; non-null only between showOpenCodeAnimation and onStartsFinish, which
     * lets checkWinning tell whether an animation is in progress.
     */
    private Super5BallStartsDialog mStartsDialog;
    /**
     * A win dialog created but not yet shown, waiting for the animation or the waiting state to
     * end; onStartsFinish shows it and moves it to mShownWonDialog.
     */
    private Super5BallWonDialog mWonDialog;
    private Super5BallWonDialog mShownWonDialog;

    /**
     * Previous issue seen on the last countdown setup; 0 means no data has been handled yet, so
     * the issue-change test in initCountDownTime is skipped on the first load.
     */
    private int mLastIssue;
    /**
     * True from the stop time until results are shown; while set, the previous numbers show a
     * placeholder and the countdown shows the settling text.
     */
    private boolean mWaitingDraw;
    private Disposable mCountDownTimeObservable;
    /**
     * Non-null exactly while a delayed winnings check is pending, which stops checkWinningDelay
     * from scheduling a second one on consecutive ticks.
     */
    private Disposable mCheckWinningDisposable;

    /**
     * mGuideIsShow makes initGuide run at most once per activity, while mIsGuide mirrors the
     * stored guide flag and is cleared by the guide success event.
     */
    private boolean mGuideIsShow;
    private boolean mIsGuide;
    //新手引导
    private Controller mController;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_5_ball);
        ButterKnife.bind(this);
        fullScreen(this, false);

        // Fragments must exist before selectorFragment adds the first tab, which is why this call
        // comes first.
        initFragment(savedInstanceState);
        selectorFragment(FRAGMENT_TAG_LUCKY_5);

        // The global award notice is stopped while this screen is open, and onDestroy restarts it
        // with initNoticeAward.
        NoticeAwardManager.destroy();

        mRefreshLayout.setEnableNestedScroll(true);
        // mPresenter is assigned a few lines below; the listener only reads it when a refresh
        // actually fires. The indicator is finished here only when the call returns true; the
        // presenter also receives this layout.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mPresenter.getSuper5BallNewPhase(true))
                mRefreshLayout.finishRefresh();
        });

        mPresenter = new Super5BallIndexPresenter(this, includeStateLayout, mRefreshLayout);
        mPresenter.setSmartRefreshLayout(mRefreshLayout);
        // The initial load passes false, unlike the refresh and polling calls; the result arrives
        // later through updateData.
        mPresenter.getSuper5BallNewPhase(false);

        initCoin();
        LiveEventBus.get("update_user_info_success_event", String.class).observe(this, s -> {
            initCoin();
        });
        // Both user-info events only refresh the coin label, so any coin change elsewhere is
        // reflected here.
        LiveEventBus.get("UPDATE_MAIN_COINS_EVENT", String.class).observe(this, s -> {
            initCoin();
        });
        // Ending the guide clears mIsGuide, which re-enables back navigation and winnings checks,
        // and tells the Lucky 5 fragment to finish its own guide step.
        LiveEventBus.get("GUIDE_LOTTO_SUCCESS_EVENT", String.class).observe(this, s -> {
            mIsGuide = false;
            mLucky5Fragment.onGuideFinish();
        });
        initView();
    }

    /**
     * Images and strings are applied by view id in parallel arrays; each id pairs with the
     * resource at the same index, so both arrays must stay the same length and order.
     */
    private void initView() {
        ResourceUtils.batchSetImage(this,
                new int[]{
                        R.id.super_5_ball_btn_help,
                        R.id.ball_5_layout_i_countdown,
                        R.id.ball_5_btn_how,
                        R.id.btn_back,
                        R.id.ball_5_i_coin,
                        R.id.ball_5_i_add},
                new int[]{
                        R.mipmap.super_5_ball_help_icon,
                        R.mipmap.img_win_countdown,
                        R.mipmap.img_lucky_5_how_icon,
                        R.mipmap.ranking_top_left_icon_back,
                        R.mipmap.icon_coin,
                        R.mipmap.index_top_icon_add});

        ResourceUtils.batchSetString(this,
                new int[]{
                        R.id.ball_5_layout_h_countdown,
                        R.id.ball_5_tab_lucky_5,
                        R.id.ball_5_tab_straight_2,
                        R.id.ball_5_tab_straight_3},
                new int[]{
                        R.string.ball_5_countdown,
                        R.string.ball_5_lucky_5,
                        R.string.ball_5_straight_2,
                        R.string.ball_5_straight_3});

    }

    public boolean isWaitingDraw() {
        return mWaitingDraw;
    }

    public RelativeLayout getLayoutLoading() {
        return mLayoutLoading;
    }

    /**
     * The null check guards calls that arrive before ButterKnife has bound the views.
     */
    public void initCoin() {
        if (mTvCoin != null) {
            mTvCoin.setText(UserInfoModel.getCoinStr());
        }
    }

    //选择器
    private void selectorFragment(String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (tag) {
            case FRAGMENT_TAG_LUCKY_5:
                mTabLucky5.setTextColor(Color.WHITE);
                mTabLucky5.setBackground(ResourceUtils.hcMipmap(R.mipmap.img_lucky_5_tab_sel_bg));
                mTabLucky5.setTypeface(Typeface.DEFAULT_BOLD);

                mTabStraight2.setTextColor(Color.parseColor("#0194ff"));
                mTabStraight2.setBackground(null);
                mTabStraight2.setTypeface(Typeface.DEFAULT);

                mTabStraight3.setTextColor(Color.parseColor("#0194ff"));
                mTabStraight3.setBackground(null);
                mTabStraight3.setTypeface(Typeface.DEFAULT);

                // The tag passed here is the one initFragment later looks up, which is how
                // restored instances are found instead of being duplicated.
                showFragment(transaction, R.id.ball_5_frame_layout, mLucky5Fragment, tag);

                hideFragment(transaction, mStraight2Fragment);
                hideFragment(transaction, mStraight3Fragment);
                break;
            case FRAGMENT_TAG_STRAIGHT_2:
                mTabStraight2.setTextColor(Color.WHITE);
                mTabStraight2.setBackground(ResourceUtils.hcMipmap(R.mipmap.img_lucky_5_tab_sel_bg));
                mTabStraight2.setTypeface(Typeface.DEFAULT_BOLD);

                mTabStraight3.setTextColor(Color.parseColor("#0194ff"));
                mTabStraight3.setBackground(null);
                mTabStraight3.setTypeface(Typeface.DEFAULT);

                mTabLucky5.setTextColor(Color.parseColor("#0194ff"));
                mTabLucky5.setBackground(null);
                mTabLucky5.setTypeface(Typeface.DEFAULT);

                showFragment(transaction, R.id.ball_5_frame_layout, mStraight2Fragment, tag);

                hideFragment(transaction, mStraight3Fragment);
                hideFragment(transaction, mLucky5Fragment);
                break;
            case FRAGMENT_TAG_STRAIGHT_3:
                mTabStraight3.setTextColor(Color.WHITE);
                mTabStraight3.setBackground(ResourceUtils.hcMipmap(R.mipmap.img_lucky_5_tab_sel_bg));
                mTabStraight3.setTypeface(Typeface.DEFAULT_BOLD);

                mTabStraight2.setTextColor(Color.parseColor("#0194ff"));
                mTabStraight2.setBackground(null);
                mTabStraight2.setTypeface(Typeface.DEFAULT);

                mTabLucky5.setTextColor(Color.parseColor("#0194ff"));
                mTabLucky5.setBackground(null);
                mTabLucky5.setTypeface(Typeface.DEFAULT);

                showFragment(transaction, R.id.ball_5_frame_layout, mStraight3Fragment, tag);

                hideFragment(transaction, mStraight2Fragment);
                hideFragment(transaction, mLucky5Fragment);
                break;
        }
        // commitAllowingStateLoss lets a tab switch commit even after the state has been saved, at
        // the cost of that change not being restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * After recreation, the fragment manager already holds the tagged fragments, so they are
     * reused. New instances are created only for tags that were not found, or on a fresh start.
     */
    private void initFragment(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mLucky5Fragment = (Super5BallChildFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_LUCKY_5);
            mStraight2Fragment = (Super5BallChildFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_STRAIGHT_2);
            mStraight3Fragment = (Super5BallChildFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_STRAIGHT_3);
        }
        if (mLucky5Fragment == null) {
            mLucky5Fragment = new Super5BallChildFragment();
        }
        if (mStraight2Fragment == null) {
            mStraight2Fragment = new Super5BallChildFragment();
        }
        if (mStraight3Fragment == null) {
            mStraight3Fragment = new Super5BallChildFragment();
        }
    }



    @OnClick({R.id.super_5_ball_btn_help, R.id.ball_5_layout_main_win_number, R.id.ball_5_btn_how, R.id.ball_5_coin_layout, R.id.ball_5_tab_lucky_5, R.id.ball_5_tab_straight_2, R.id.ball_5_tab_straight_3, R.id.btn_back,})
    public void onViewClicked(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.super_5_ball_btn_help:
                bundle = new Bundle();
                // Only the help button passes extra data: a show_type of 1 in the bundle.
                bundle.putSerializable("show_type", 1);
                ActivityJumpUtils.jump(mContext, 60, bundle);
                break;
            case R.id.ball_5_layout_main_win_number:
                ActivityJumpUtils.jump(mContext, 62, null);
                break;
            case R.id.ball_5_btn_how:
                ActivityJumpUtils.jump(mContext, 61, null);
                break;
            case R.id.ball_5_coin_layout:
                ActivityJumpUtils.jump(mContext, 15, null);
                break;
            // Tab clicks route through selectorFragment, so tab styling and fragment visibility
            // always change together.
            case R.id.ball_5_tab_lucky_5:
                selectorFragment(FRAGMENT_TAG_LUCKY_5);
                break;
            case R.id.ball_5_tab_straight_2:
                selectorFragment(FRAGMENT_TAG_STRAIGHT_2);
                break;
            case R.id.ball_5_tab_straight_3:
                selectorFragment(FRAGMENT_TAG_STRAIGHT_3);
                break;
        }
    }

    @Override
    public void updateData(BaseModel model) {
        mDataModel = (SuperLottoIndexModel) model;
        if (isDestroyed() || mDataModel == null || mDataModel.getData() == null)
            return;
        // Server times are in seconds. Multiplying by 1000L makes the product a long, so large
        // second values do not overflow int when converted to milliseconds.
        mTvWinNumbers.setText(String.format(ResourceUtils.hcString(R.string.ball_5_winning_nums_title),
                DateUtil.getTimeForMonthDayHourMinTime(mContext, mDataModel.getData().getPrevOpenTime() * 1000L)));
        // initCountDownTime runs before initPreWinNumbers because it may update mWaitingDraw,
        // which decides whether numbers or a placeholder are drawn.
        initCountDownTime();
        initPreWinNumbers();
        mTvIssue.setText(String.format("%s: %s", ResourceUtils.hcString(R.string.ball_5_draw), mDataModel.getData().getPrevIssue()));
        mTvNextIssue.setText(String.format(ResourceUtils.hcString(R.string.ball_5_next_draw), mDataModel.getData().getIssue()));

        // All three tabs receive the same model, so each fragment can read the current issue from
        // it.
        mLucky5Fragment.initData(mDataModel);
        mStraight2Fragment.initData(mDataModel);
        mStraight3Fragment.initData(mDataModel);

        // initGuide is called on every update but returns immediately after its first run.
        initGuide();
    }

    /**
     * Returns null until the first successful updateData.
     */
    public SuperLottoIndexModel getDataModel() {
        return mDataModel;
    }

    /**
     * Rebuilds the number row from scratch on every call, including once per second from the
     * countdown tick. With no previous code, or while waiting for a draw, only the placeholder is
     * shown.
     */
    private void initPreWinNumbers() {
        mLayoutWinNumber.removeAllViews();
        if (StringUtils.isEmpty(mDataModel.getData().getPrevOpenCode()) || mWaitingDraw) {
            mWinNumberTvMore.setText("- - - - -");
            return;
        }
        mWinNumberTvMore.setText(">");
        // For example, "3,8,1,6,2" produces five 33dp circles; every circle after the first gets a
        // 4dp left margin.
        String[] codes = mDataModel.getData().getPrevOpenCode().split(",");
        for (int i = 0; i < codes.length; ++i) {
            String num = codes[i];
            TextView numTv = new TextView(mContext);
            numTv.setTextColor(Color.parseColor("#f3422c"));
            numTv.setBackground(ResourceUtils.hcMipmap(R.mipmap.img_win_number_bg));
            numTv.setText(String.format("%s", num));
            numTv.setGravity(Gravity.CENTER);
            numTv.setTypeface(Typeface.DEFAULT_BOLD);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext, 33), AutoSizeUtils.dp2px(mContext, 33));
            if (i != 0) params.leftMargin = AutoSizeUtils.dp2px(mContext, 4);
            mLayoutWinNumber.addView(numTv, params);
        }

    }

    /**
     * Returning early while waiting with no previous code leaves the existing ticker running,
     * because the dispose step below is never reached.
     */
    private void initCountDownTime() {
        if (mWaitingDraw && StringUtils.isEmpty(mDataModel.getData().getPrevOpenCode())) {
            return;
        }

        // stopTime is the milliseconds left until this issue stops, and preStopTime is the
        // milliseconds elapsed since the previous issue stopped.
        long stopTime = mDataModel.getData().getStopTime() * 1000L - BaseApplication.getCurrentTime();
        final long preStopTime = BaseApplication.getCurrentTime() - mDataModel.getData().getPrevStopTime() * 1000L;
        if (mCountDownTimeObservable != null)
            mCountDownTimeObservable.dispose();
        if (stopTime < 0)
            stopTime = 0;

        //有上期开奖号码时播放开奖动画，否则进入等待开奖状态
        if (!((preStopTime >= 70000 || preStopTime <= 0) && stopTime <= 240000) || (mLastIssue > 0 && mLastIssue != mDataModel.getData().getPrevIssue())) {
            if (!StringUtils.isEmpty(mDataModel.getData().getPrevOpenCode())) {
                showOpenCodeAnimation(mDataModel.getData().getPrevIssue(), mDataModel.getData().getPrevOpenCode());
            } else {
                // Waiting holds if the stop time passed under 40000 ms ago, or there are still no
                // previous numbers. For example, a stop 10000 ms ago gives true.
                mWaitingDraw = (stopTime == 0 && (BaseApplication.getCurrentTime() - mDataModel.getData().getStopTime() * 1000L) < 40000)
                        || StringUtils.isEmpty(mDataModel.getData().getPrevOpenCode());
                initPreWinNumbers();
            }
        } else {
            mWaitingDraw = (stopTime == 0 && (BaseApplication.getCurrentTime() - mDataModel.getData().getStopTime() * 1000L) < 40000)
                    || StringUtils.isEmpty(mDataModel.getData().getPrevOpenCode());
            initPreWinNumbers();
        }

        // Recorded after the branch, so the next update compares against this issue to detect a
        // newly drawn one.
        mLastIssue = mDataModel.getData().getPrevIssue();

        final int stopSeconds = mDataModel.getData().getStopTime();
        // The first tick fires one second after subscribing; each tick recomputes the remaining
        // time from the clock rather than counting ticks.
        mCountDownTimeObservable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(num -> {
            final long countdown = stopSeconds * 1000L - BaseApplication.getCurrentTime();
            // Within one second either side of the stop time, the ticker switches to waiting and
            // schedules the delayed winnings check. checkWinningDelay ignores repeat calls while
            // one is pending.
            if (countdown < 1000 && countdown > -1000) {
                mWaitingDraw = true;
                checkWinningDelay();
            }
            if (mWaitingDraw) {
                mTvCountDownTime.setText(ResourceUtils.hcString(R.string.ball_5_countdown_settling));
            }
            if (countdown > 0 && !mWaitingDraw) {
                String str = DateUtil.countdownTimeForHMS(countdown);
                mTvCountDownTime.setText(str);
            } else {
                // Past the stop time, the presenter is polled when the truncated seconds are a
                // multiple of five. For example, -5300 ms gives -5 and polls, while -6200 ms gives
                // -6 % 5 == -1 and instead redraws the labels.
                if (countdown < -1000 && ((countdown / 1000) % 5 == 0)) {
                    mPresenter.getSuper5BallNewPhase(true);
                } else {
                    if (mWaitingDraw) {
                        mTvCountDownTime.setText(ResourceUtils.hcString(R.string.ball_5_countdown_settling));
                    } else {
                        mTvCountDownTime.setText("-- : --");
                    }
                    initPreWinNumbers();
                }
            }
        });
    }

    private void checkWinningDelay() {
        // Skipped while a check is pending or the guide is active. A win dialog still held from an
        // earlier draw is dropped so it cannot appear for the new one.
        if (mCheckWinningDisposable != null || mIsGuide)
            return;
        if (mWonDialog != null && mWonDialog.isShowing()) {
            mWonDialog.dismiss();
            mWonDialog = null;
        }
        // Observable.timer runs on RxJava's computation scheduler, so the callback is observed on
        // the main thread. The field is cleared in the callback so the next draw can schedule again.
        mCheckWinningDisposable = Observable.timer(60, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(num -> {
            mCheckWinningDisposable = null;
            checkWinning();
        });
    }

    /**
     * Asks for the winnings of the last draw. The callback re-checks isDestroyed because the
     * activity may be gone by the time it runs.
     */
    private void checkWinning() {
        if (isDestroyed())
            return;
        NoticeAwardModel.getSuper5BallAward(model -> {
            NoticeAwardModel data = (NoticeAwardModel) model;
            if (isDestroyed())
                return;
            // A positive bonus cancels any pending delayed check, so the same win is not reported
            // twice, and asks for user info to be refreshed so the coin label updates.
            if (data.getData().getBall5Bonus() > 0) {
                if (mCheckWinningDisposable != null) {
                    mCheckWinningDisposable.dispose();
                    mCheckWinningDisposable = null;
                }
                LiveEventBus.get("update_user_info_event").post("");
                mWonDialog = new Super5BallWonDialog(mContext, data.getData().getBall5Bonus());
                // The dialog is shown at once only when no draw is in progress and no animation is
                // visible; otherwise it stays in mWonDialog and onStartsFinish shows it.
                if (!mWaitingDraw && (mStartsDialog == null || !mStartsDialog.isShowing())) {
                    mWonDialog.show();
                    mShownWonDialog = mWonDialog;
                    mWonDialog = null;
                }
            }
        });
    }

    /**
     * Plays the draw animation at most once per issue. The last shown issue is stored in
     * preferences, so reopening the screen does not replay it.
     */
    private void showOpenCodeAnimation(int prevPhase, String openCode) {
        int lastShowIssue = BaseApplication.getSpUtil().getInt("SUPER_5BALL_LAST_SHOW_NUMBERS_ISSUE", 0);
        if (lastShowIssue == prevPhase) {
            return;
        }

        // While the stored guide flag is true, the animation is skipped before the issue is
        // recorded, so that issue can still animate after the guide ends.
        if (BaseApplication.getSpUtil().getBoolean("GUIDE_SUPER_5BALL", true))
            return;
        BaseApplication.getSpUtil().putInt("SUPER_5BALL_LAST_SHOW_NUMBERS_ISSUE", prevPhase);
        mStartsDialog = new Super5BallStartsDialog(mContext, openCode);

        // The waiting state hides the previous numbers and shows the settling text until
        // onStartsFinish clears it.
        mWaitingDraw = true;
        initPreWinNumbers();
        mTvCountDownTime.setText(ResourceUtils.hcString(R.string.ball_5_countdown_settling));
        // The dismiss listener is attached only in this branch. When mPause is set, the animation
        // is never shown, and onStartsFinish runs at once to restore the normal state.
        if (!mPause) {
            mStartsDialog.show();
            mStartsDialog.setOnDismissListener(dialog -> {
                if (!mPause) {
                    ToastUtil.showToastByIOS(mContext, String.format(ResourceUtils.hcString(R.string.ball_5_next_draw), mDataModel.getData().getIssue()));
                }
                onStartsFinish();
            });
        } else {
            onStartsFinish();
        }
        // Winnings are checked right away only if no win dialog is already pending for display.
        if (mWonDialog == null) {
            checkWinning();
        }
    }

    //开奖动画结束
    private void onStartsFinish() {
        mWaitingDraw = false;
        initPreWinNumbers();
        if (mWonDialog != null) {
            mWonDialog.show();
            mShownWonDialog = mWonDialog;
            mWonDialog = null;
        }
        mStartsDialog = null;
    }

    @Override
    protected void onDestroy() {
        // The dismiss listener is removed first so that dismissing here does not run the toast or
        // onStartsFinish during teardown.
        if (mStartsDialog != null) {
            mStartsDialog.setOnDismissListener(null);
            mStartsDialog.dismiss();
        }
        if (mWonDialog != null && mWonDialog.isShowing())
            mWonDialog.dismiss();
        if (mShownWonDialog != null && mShownWonDialog.isShowing())
            mShownWonDialog.dismiss();
        super.onDestroy();
        NoticeAwardManager.initNoticeAward();
        // Both Rx subscriptions are disposed here, which stops the tick and the delayed check from
        // touching views after destruction.
        if (mCountDownTimeObservable != null)
            mCountDownTimeObservable.dispose();
        if (mCheckWinningDisposable != null)
            mCheckWinningDisposable.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes coins on return, since the balance may have changed on another screen.
        initCoin();
    }

    /**
     * Runs at most once per activity and only while the stored guide flag is true. The work is
     * posted to the refresh layout so the highlighted views have been laid out and their positions
     * are valid.
     */
    public void initGuide() {
        if ((mController != null && mController.isShowing()) || mGuideIsShow) {
            return;
        }
        mGuideIsShow = true;
        mIsGuide = BaseApplication.getSpUtil().getBoolean("GUIDE_SUPER_5BALL", true);
        if (mIsGuide) {
            mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    HighlightOptions options = new HighlightOptions.Builder().setRelativeGuide(new RelativeGuide(R.layout.guide_new_top, Gravity.TOP) {
                        @Override
                        protected void onLayoutInflated(View view, Controller controller) {
                            super.onLayoutInflated(view, controller);
                            ((TextView)view.findViewById(R.id.guide_text)).setText(ResourceUtils.hcString(R.string.ball_5_guide_history));
                        }
                    }).setOnClickListener(v -> {
                        // Each highlight's click removes the whole guide; onRemoved below then
                        // starts the second guide.
                        if (mController != null) {
                            mController.remove();
                            mController = null;
                        }
                    }).setOnHighlightDrewListener(GuideUtils::HighlightBlueLineDrew).build();

                    HighlightOptions options1 = new HighlightOptions.Builder().setRelativeGuide(GuideUtils.CreateBtnOptions())
                            .setOnClickListener(v -> {
                                if (mController != null) {
                                    mController.remove();
                                    mController = null;
                                }
                            }).setOnHighlightDrewListener(GuideUtils::HighlightBlueLineDrew).build();
                    HighlightOptions options2 = new HighlightOptions.Builder()
                            .setRelativeGuide(new RelativeGuide(R.layout.guide_new_change_ways, Gravity.BOTTOM) {
                                @Override
                                protected void onLayoutInflated(View view, Controller controller) {
                                    super.onLayoutInflated(view, controller);
                                    ((TextView)view.findViewById(R.id.guide_text)).setText(ResourceUtils.hcString(R.string.ball_5_guide_change_ways));
                                }
                            }).setOnClickListener(v -> {
                                if (mController != null) {
                                    mController.remove();
                                    mController = null;
                                }
                            }).setOnHighlightDrewListener(GuideUtils::HighlightBlueLineDrew).build();

                    HighlightOptions options3 = new HighlightOptions.Builder()
                            .setRelativeGuide(new RelativeGuide(R.layout.guide_5ball_tips, Gravity.TOP|Gravity.LEFT) {
                                @Override
                                protected void onLayoutInflated(View view, Controller controller) {
                                    super.onLayoutInflated(view, controller);
                                    ((TextView)view.findViewById(R.id.guide_text)).setText(ResourceUtils.hcString(R.string.ball_5_guide_tips));
                                    ((TextView)view.findViewById(R.id.guide_text_tips)).setText(ResourceUtils.hcString(R.string.ball_5_guide_tips_title));

                                    // The tip text is placed just below the Lucky 5 list. For
                                    // example, a list at window y 400 with height 600 gives a top
                                    // margin of 1000 px.
                                    RelativeLayout layout = view.findViewById(R.id.guide_main_layout);
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                                    int[] location = new int[2];
                                    mLucky5Fragment.getRv().getLocationInWindow(location);
                                    params.topMargin = mLucky5Fragment.getRv().getHeight() + location[1];
                                    layout.requestLayout();
                                }
                            }).setOnClickListener(v -> {
                                if (mController != null) {
                                    mController.remove();
                                    mController = null;
                                }
                            }).setOnHighlightDrewListener(GuideUtils::HighlightBlueCircleDrew)
                            .build();

                    // One page with four highlights: the winning number row, the number panel, the
                    // tab bar and the fragment's tips button.
                    mController = NewbieGuide.with((Activity) mContext)
                            .setLabel("guide1")
                            .alwaysShow(true)
                            .addGuidePage(GuidePage.newInstance()
                                    .addHighLightWithOptions(mLayoutWinNumber, options1)
                                    .addHighLightWithOptions(mLayoutWinNumberMain, HighLight.Shape.ROUND_RECTANGLE, AutoSizeUtils.dp2px(mContext, 5), AutoSizeUtils.dp2px(mContext, 5), options)
                                    .addHighLightWithOptions(mTabLayout, HighLight.Shape.ROUND_RECTANGLE, AutoSizeUtils.dp2px(mContext, 5), AutoSizeUtils.dp2px(mContext, 5), options2)
                                    .addHighLightWithOptions(mLucky5Fragment.getBtnTips(), HighLight.Shape.CIRCLE, options3)
                                    .setBackgroundColor(Color.parseColor("#99000000")))
                            .setOnGuideChangedListener(new OnGuideChangedListener() {
                                @Override
                                public void onShowed(Controller controller) {
                                    mController = controller;
                                }

                                @Override
                                public void onRemoved(Controller controller) {
                                    mController = null;
                                    // The second guide starts only after the first is removed, so
                                    // the two never overlap.
                                    initSecondGuide();
                                }
                            })
                            .show();
                }
            });
        }
    }

    /**
     * A second page highlights the number list, the lucky dip area and the help icon, then the
     * list again. Its removal hands the guide over to the Lucky 5 fragment.
     */
    private void initSecondGuide() {
        if (mController != null && mController.isShowing()) {
            return;
        }
        HighlightOptions options = new HighlightOptions.Builder()
                .setRelativeGuide(new RelativeGuide(R.layout.guide_5ball_tips, Gravity.TOP|Gravity.LEFT) {
                    @Override
                    protected void onLayoutInflated(View view, Controller controller) {
                        super.onLayoutInflated(view, controller);
                        ((TextView)view.findViewById(R.id.guide_text)).setText(ResourceUtils.hcString(R.string.ball_5_guide_help));

                        ((TextView)view.findViewById(R.id.guide_text_tips)).setText(ResourceUtils.hcString(R.string.super_lotto_help));

                        // The tip is placed just below the help icon, using the icon's window y
                        // plus its height.
                        RelativeLayout layout = view.findViewById(R.id.guide_main_layout);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                        int[] location = new int[2];
                        mIvHelp.getLocationInWindow(location);
                        params.topMargin = mIvHelp.getHeight() + location[1];
                        layout.requestLayout();
                    }
                }).setOnClickListener(v -> {
                    if (mController != null) {
                        mController.remove();
                        mController = null;
                    }
                }).setOnHighlightDrewListener(GuideUtils::HighlightWhiteCircleDrew)
                .build();

        HighlightOptions options2 = new HighlightOptions.Builder()
                .setRelativeGuide(new RelativeGuide(R.layout.guide_new_right_arrow, Gravity.BOTTOM) {
                    @Override
                    protected void onLayoutInflated(View view, Controller controller) {
                        super.onLayoutInflated(view, controller);
                        ((TextView)view.findViewById(R.id.guide_text)).setText(ResourceUtils.hcString(R.string.ball_5_guide_choose_numbers_or_lucky_dip));
                        ImageView imageView = view.findViewById(R.id.guide_arrowhead);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        params.rightMargin = AutoSizeUtils.dp2px(mContext, 50);

                        // The tip box height fills the gap between the bottom of the list and the
                        // top of the lucky dip area. For example, a list at y 400 with height 600
                        // and lucky dip at y 1100 gives 100 px.
                        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) view.findViewById(R.id.guide_main_layout).getLayoutParams();
                        int[] location = new int[2];
                        mLucky5Fragment.getLayoutLuckyDip().getLocationInWindow(location);
                        int[] location1 = new int[2];
                        mLucky5Fragment.getRv().getLocationInWindow(location1);
                        params1.height = location[1] - location1[1] - mLucky5Fragment.getRv().getHeight();
                    }
                }).setOnClickListener(v -> {
                    if (mController != null) {
                        mController.remove();
                        mController = null;
                    }
                }).setOnHighlightDrewListener(GuideUtils::HighlightBlueLineDrew).build();

        HighlightOptions options3 = new HighlightOptions.Builder()
                .setRelativeGuide(new RelativeGuide(R.layout.guide_5ball_luckydip, Gravity.LEFT) {
                    @Override
                    protected void onLayoutInflated(View view, Controller controller) {
                        super.onLayoutInflated(view, controller);
                    }
                }).setOnClickListener(v -> {
                    if (mController != null) {
                        mController.remove();
                        mController = null;
                    }
                }).setOnHighlightDrewListener(GuideUtils::HighlightBlueLineDrew).build();

        HighlightOptions options4 = new HighlightOptions.Builder().setRelativeGuide(GuideUtils.CreateBtnOptions())
                .setOnClickListener(v -> {
                    if (mController != null) {
                        mController.remove();
                        mController = null;
                    }
                }).setOnHighlightDrewListener(GuideUtils::HighlightBlueLineDrew).build();

        mController = NewbieGuide.with((Activity) mContext)
                .setLabel("guide1")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(mLucky5Fragment.getRv(), HighLight.Shape.ROUND_RECTANGLE, AutoSizeUtils.dp2px(mContext, 5), AutoSizeUtils.dp2px(mContext, 10), options2)
                        .addHighLightWithOptions(mLucky5Fragment.getLayoutLuckyDip(), HighLight.Shape.ROUND_RECTANGLE, AutoSizeUtils.dp2px(mContext, 5), AutoSizeUtils.dp2px(mContext, 10), options3)
                        .addHighLightWithOptions(mIvHelp, HighLight.Shape.CIRCLE, options)
                        .addHighLightWithOptions(mLucky5Fragment.getRv(), HighLight.Shape.ROUND_RECTANGLE, AutoSizeUtils.dp2px(mContext, 5), AutoSizeUtils.dp2px(mContext, 10), options4)
                        .setBackgroundColor(Color.parseColor("#99000000")))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        mController = controller;
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // The fragment continues the guide itself; mIsGuide stays true until the
                        // guide success event arrives.
                        mLucky5Fragment.guide();
                        mController = null;
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the guide is active, so the user cannot leave mid-guide.
        if (!mIsGuide) {
            super.onBackPressed();
        }
    }
}
