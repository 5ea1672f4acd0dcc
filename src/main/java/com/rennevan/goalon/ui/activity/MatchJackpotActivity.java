/*
 * Runs a nine-reel, slot-machine style jackpot draw for one match. onCreate reads the match id and
 * asks the presenter for jackpot info, which comes back through the JackpotView callbacks and
 * fills the labels, the reels and an optional countdown. Pulling the rocker requests a draw: on
 * success each reel scrolls for its own random time, and an 11 second timer then jumps every reel
 * to its last item and restores the rocker. mLuckyDrawing is set from the pull until the draw ends
 * or fails, and it blocks further pulls. mSpeedList and mDrawAnimationTime let a scroll resume
 * after focus returns, and both RxJava subscriptions are disposed in onDestroy.
 */
package com.rennevan.goalon.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.impl.JackpotView;
import com.rennevan.goalon.model.JackpotGetModel;
import com.rennevan.goalon.model.JackpotInfoModel;
import com.rennevan.goalon.model.MemberInfoBean;
import com.rennevan.goalon.presenter.MatchJackpotPresenter;
import com.rennevan.goalon.ui.adapter.JackpotDrawAdapter;
import com.rennevan.goalon.ui.dialog.GameWinDialog;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.ui.dialog.WarmPromptDialog;
import com.rennevan.goalon.utils.DateUtil;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MatchJackpotActivity extends BaseActivity implements JackpotView {
    @BindView(R.id.jackpot_tv_pool)
    TextView jackpotTvPool;
    @BindView(R.id.jackpot_tv_you_won)
    TextView jackpotTvYouWon;
    @BindView(R.id.jackpot_lv_1)
    ListView jackpotLv1;
    @BindView(R.id.jackpot_lv_2)
    ListView jackpotLv2;
    @BindView(R.id.jackpot_lv_3)
    ListView jackpotLv3;
    @BindView(R.id.jackpot_lv_4)
    ListView jackpotLv4;
    @BindView(R.id.jackpot_lv_5)
    ListView jackpotLv5;
    @BindView(R.id.jackpot_lv_6)
    ListView jackpotLv6;
    @BindView(R.id.jackpot_lv_7)
    ListView jackpotLv7;
    @BindView(R.id.jackpot_lv_8)
    ListView jackpotLv8;
    @BindView(R.id.jackpot_lv_9)
    ListView jackpotLv9;
    @BindView(R.id.jackpot_iv_arrow)
    ImageView jackpotIvArrow;
    @BindView(R.id.jackpot_iv_rocker)
    ImageView jackpotIvRocker;
    @BindView(R.id.jackpot_tv_spin_num)
    TextView jackpotTvSpinNum;
    @BindView(R.id.jackpot_tv_ends_in)
    TextView jackpotTvEndsIn;
    @BindView(R.id.jackpot_layout_main)
    RelativeLayout jackpotLayoutMain;
    @BindView(R.id.include_state_layout)
    RelativeLayout includeStateLayout;

    private MatchJackpotPresenter presenter;

    /**
     * Intent extra key for the match id; when the extra is missing, onCreate uses 0.
     */
    public static final String ACTION_MATCH_ID = "ACTION_MATCH_ID";
    /**
     * The reels in binding order; numbers are right-aligned, so the last entry shows the lowest
     * digit.
     */
    private ListView[] mListViews;
    /**
     * Index d holds the image for digit d, so a parsed digit character indexes it directly.
     */
    private int[] mBounsIconList;
    private Disposable deadlineDisposable;
    private Disposable mDisposable;
    /**
     * Set when the rocker is pulled and cleared on failure or when the end-of-draw timer fires.
     */
    private boolean mLuckyDrawing;
    /**
     * Scroll duration in seconds for each reel, at the same index as mListViews.
     */
    private List<Integer> mSpeedList;
    /**
     * Summed measured height of every reel item; measured once, on the first successful draw.
     */
    private int mLvTotalHeight;
    /**
     * Wall-clock start of the current reel scroll, used to work out how long each reel still has
     * to run.
     */
    private long mDrawAnimationTime;
    /**
     * Stays null until info loads, and the rocker does nothing while it is null.
     */
    private JackpotInfoModel mJackpotInfoModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this, false);
        setContentView(R.layout.activity_jackpot);
        ButterKnife.bind(this);
        int matchId = getIntent().getIntExtra(ACTION_MATCH_ID, 0);
        presenter =
                new MatchJackpotPresenter(this, includeStateLayout, jackpotLayoutMain);
        // mListViews and mBounsIconList are built only after this call, so the success callback's
        // initDrawData depends on the result arriving after onCreate returns.
        presenter.getJackpotInfo(matchId);

        mListViews = new ListView[]{jackpotLv1, jackpotLv2, jackpotLv3, jackpotLv4, jackpotLv5, jackpotLv6, jackpotLv7
                , jackpotLv8, jackpotLv9};
        mBounsIconList = new int[]{R.mipmap.jackpot_figures_0, R.mipmap.jackpot_figures_1, R.mipmap.jackpot_figures_2,
                R.mipmap.jackpot_figures_3, R.mipmap.jackpot_figures_4, R.mipmap.jackpot_figures_5,
                R.mipmap.jackpot_figures_6, R.mipmap.jackpot_figures_7, R.mipmap.jackpot_figures_8,
                R.mipmap.jackpot_figures_9};
        mSpeedList = new ArrayList<>();
        // The model is still null here, so the reels are filled without a leading jackpot digit.
        initDrawData();
        initView();
    }

    private void initView() {
        ResourceUtils.batchSetBackground(this, new int[]{R.id.jackpot_layout_main, R.id.jackpot_lv_bg}, new int[]{R.mipmap.match_bet_jackpot_bg, R.mipmap.jackpot_figures_bg});
        ResourceUtils.batchSetImage(this, new int[]{R.id.jackpot_i_title, R.id.iv_close}, new int[]{R.mipmap.match_icon_jackpot, R.mipmap.pop_iv_close});
        ResourceUtils.batchSetString(this, new int[]{R.id.jackpot_tv_pool_des, R.id.jackpot_tv_you_won_des, R.id.jackpot_h_tips, R.id.jackpot_h_tips2}, new int[]{R.string.jackpot_pool, R.string.jackpot_won,
                R.string.jackpot_tips, R.string.jackpot_tv_rule});
    }

    @OnClick({R.id.iv_close, R.id.jackpot_iv_rocker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.jackpot_iv_rocker:
                // Taps are ignored before info has loaded and while a draw is running.
                if (mJackpotInfoModel != null && !mLuckyDrawing) {
                    // With no spins left, a failure dialog is shown and no request is sent.
                    if (mJackpotInfoModel.getData().getMyChance() < 1) {
                        MatchBetResultDialog.showFail(mContext, ResourceUtils.hcString(R.string.result_failed_title),
                                ResourceUtils.hcString(R.string.jackpot_Insufficient_Times));
                        break;
                    }
                    // Set before the request so further taps do nothing while it is pending.
                    mLuckyDrawing = true;
                    for (ListView lv :
                            mListViews) {
                        // Each reel returns to its first item so the scroll starts from the top.
                        lv.setSelection(0);
                    }
                    ((RelativeLayout.LayoutParams) jackpotIvRocker.getLayoutParams()).topMargin = AutoSizeUtils.dp2px(mContext, 117);
                    jackpotIvRocker.setBackground(ResourceUtils.hcDrawable(R.mipmap.jackpot_rocker_down));
                    jackpotIvRocker.requestLayout();
                    jackpotIvArrow.setBackground(ResourceUtils.hcDrawable(R.mipmap.jackpot_bg_arrow_up));
                    presenter.jackpotGet();
                    presenter.showLoading();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetJackpotInfoFailure(int errorCode, String msg) {
        // The draw flag is released, the spin count shows 0 and the countdown is hidden.
        mLuckyDrawing = false;
        jackpotTvSpinNum.setText(String.format(ResourceUtils.hcString(R.string.jackpot_spin_num), 0));
        jackpotTvEndsIn.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onGetJackpotInfoSuccess(JackpotInfoModel jackpotInfoModel) {
        mJackpotInfoModel = jackpotInfoModel;
        // Rebuilds the reels so the rightmost ones start on the digits of the current jackpot.
        initDrawData();
        jackpotTvEndsIn.setVisibility(View.INVISIBLE);
        jackpotTvPool.setText(String.format("%s", jackpotInfoModel.getData().getJackpot()));
        jackpotTvSpinNum.setText(String.format(ResourceUtils.hcString(R.string.jackpot_spin_num),
                jackpotInfoModel.getData().getMyChance()));
        jackpotTvYouWon.setText(String.format("%s", jackpotInfoModel.getData().getMyBonus()));
        // The countdown runs only when the match state is 3, the end time (seconds times 1000
        // gives milliseconds) is still ahead and spins remain.
        if (jackpotInfoModel.getData().getMatchState() == 3
                && jackpotInfoModel.getData().getEndTime() * 1000L > BaseApplication.getCurrentTime() && jackpotInfoModel.getData().getMyChance() > 0) { //倒计时
            // Ticks once a second, starting one second after subscribing, and recomputes the
            // remaining milliseconds each time. Once the end time has passed, the ticker disposes
            // itself and hides the label.
            deadlineDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((l) -> {
                        long deadlineTime = mJackpotInfoModel.getData().getEndTime() * 1000L -
                                BaseApplication.getCurrentTime();
                        if (deadlineTime >= 0) {
                            jackpotTvEndsIn.setVisibility(View.VISIBLE);
                            jackpotTvEndsIn.setText(String.format(ResourceUtils.hcString(R.string.jackpot_ends_in),
                                    DateUtil.countdownTime(deadlineTime, true)));
                        } else {
                            if (deadlineDisposable != null) {
                                deadlineDisposable.dispose();
                            }
                            jackpotTvEndsIn.setVisibility(View.INVISIBLE);
                        }
                    });
        }
    }

    @Override
    public void onJackpotGetFailure(int errorCode, String msg) {
        // Shows the server message, releases the draw flag and puts the rocker and arrow back in
        // their resting state.
        new WarmPromptDialog(mContext, msg, "ok", "").show();
        mLuckyDrawing = false;
        ((RelativeLayout.LayoutParams) jackpotIvRocker.getLayoutParams()).topMargin = AutoSizeUtils.dp2px(mContext, 67);
        jackpotIvRocker.setBackground(ResourceUtils.hcDrawable(R.mipmap.jackpot_rocker_up));
        jackpotIvRocker.requestLayout();
        jackpotIvArrow.setBackground(ResourceUtils.hcDrawable(R.mipmap.jackpot_bg_arrow_down));
    }

    @Override
    public void onJackpotGetSuccess(JackpotGetModel jackpotGetModel) {
        // A response without data is handled as a failure with a generic title message.
        if (jackpotGetModel.getData() != null) {
            MemberInfoBean.updateUserInfo(jackpotGetModel.getData().getMemberInfo());
        } else {
            onJackpotGetFailure(0, ResourceUtils.hcString(R.string.result_failed_title));
            return;
        }
        // Every reel is first set to the no-win result; winning digits overwrite some of them
        // below.
        for (ListView lv : mListViews) {
            JackpotDrawAdapter adapter = (JackpotDrawAdapter) lv.getAdapter();
            adapter.updateSorry();
        }
        // Stores the server's remaining count so the next rocker check uses it.
        mJackpotInfoModel.getData().setMyChance(jackpotGetModel.getData().getLeftChance());
        if (jackpotGetModel.getData().getBonus() > 0) {
            // Bonus digits are right-aligned onto the reels. For example, bonus 305 gives chars
            // 3,0,5: i=2 goes to reel 9-(3-2)=8 as 5, i=1 to reel 7 as 0, and i=0 to reel 6 as 3.
            char[] bonusChars = String.format("%s", jackpotGetModel.getData().getBonus()).toCharArray();
            for (int i = bonusChars.length - 1; i >= 0; i--) {
                if (mListViews.length > i) {
                    JackpotDrawAdapter adapter = (JackpotDrawAdapter) mListViews[mListViews.length - (bonusChars.length - i)].getAdapter();
                    adapter.updateWin(mBounsIconList[Integer.parseInt(String.valueOf(bonusChars[i]))]);
                }
            }
            new GameWinDialog(mContext, ResourceUtils.hcString(R.string.succeed), R.mipmap.coins_rules_coins,
                    jackpotGetModel.getData().getBonus(), ResourceUtils.hcString(R.string.create_username_welcome_clooect)).show();
        }
        // The total is measured lazily, once, and reel 1's total is used for every reel.
        if (mLvTotalHeight <= 0) {
            getTotalHeightofListView(jackpotLv1);
        }
        mSpeedList.clear();
        mDrawAnimationTime = System.currentTimeMillis();
        for (ListView lv : mListViews) {
            // nextInt(7) gives 0 to 6, so each reel scrolls for 14 to 20 seconds. The distance is
            // all items plus the visible height, so the whole strip passes.
            int time = 14 + new Random().nextInt(7);
            mSpeedList.add(time);
            lv.smoothScrollBy(mLvTotalHeight + lv.getHeight(), time * 1000);
        }
        // Fires at 11 seconds, before even the shortest (14 s) scroll ends, and jumps each reel to
        // its last adapter position.
        mDisposable = Flowable.timer(11000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long itemCount) throws Exception {
                        for (ListView listView : mListViews) {
                            listView.setSelection(listView.getAdapter().getCount() - 1);
                        }
                        ((RelativeLayout.LayoutParams) jackpotIvRocker.getLayoutParams()).topMargin =
                                AutoSizeUtils.dp2px(mContext, 67);
                        jackpotIvRocker.setBackground(ResourceUtils.hcDrawable(R.mipmap.jackpot_rocker_up));
                        jackpotIvRocker.requestLayout();
                        jackpotIvArrow.setBackground(ResourceUtils.hcDrawable(R.mipmap.jackpot_bg_arrow_down));
                        jackpotTvSpinNum.setText(String.format(ResourceUtils.hcString(R.string.jackpot_spin_num),
                                jackpotGetModel.getData().getLeftChance()));
                        jackpotTvYouWon.setText(String.format("%s", jackpotGetModel.getData().getBonus()));
                        // This prompt is also shown when the bonus is 0.
                        new WarmPromptDialog(mContext, String.format("Get %s Bonus", jackpotGetModel.getData().getBonus()), "ok", "").show();
                        mLuckyDrawing = false;
                    }
                });
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When focus returns during a draw, each unfinished scroll is restarted for its remaining
        // time. For example, a 16 s reel 5000 ms into its scroll gets a new 11000 ms scroll over
        // the full distance.
        if (hasFocus) {
            try {
                if (jackpotLv1 != null && mLuckyDrawing && mListViews != null) {
                    for (int i = 0; i < mListViews.length; i++) {
                        ListView listView = mListViews[i];
                        if (mSpeedList.size() > i) {
                            int time = mSpeedList.get(i) * 1000;
                            int delay = (int) (System.currentTimeMillis() - mDrawAnimationTime);
                            if (delay < time) {
                                listView.smoothScrollBy(mLvTotalHeight + listView.getHeight(), time - delay);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initDrawData() {
        // Stays null when no info has loaded, and then no reel gets a leading digit.
        char[] bouns = null;
        if (mJackpotInfoModel != null && mJackpotInfoModel.getData() != null) {
            bouns = String.format("%s", mJackpotInfoModel.getData().getJackpot()).toCharArray();
        }
        for (int i = 0; i < mListViews.length; i++) {
            ListView listView = mListViews[i];
            List<Object> dataList = new ArrayList<>();
            // Reel i gets digit i-9+len of the jackpot when i ≥ 9-len. For example, jackpot 1234
            // (len 4) puts 1,2,3,4 first on reels 5 to 8, and the second test always holds because
            // i < 9.
            if (bouns != null && i >= mListViews.length - bouns.length && bouns.length > (i - mListViews.length +
                    bouns.length)) {
                dataList.add(mBounsIconList[Integer.parseInt(String.valueOf(bouns[i - mListViews.length + bouns.length]))]);
            }
            // Fixed strip of 5 digits, 21 animation frames and 5 digits: 31 items, or 32 with a
            // leading digit.
            dataList.add(R.mipmap.jackpot_figures_0);
            dataList.add(R.mipmap.jackpot_figures_6);
            dataList.add(R.mipmap.jackpot_figures_1);
            dataList.add(R.mipmap.jackpot_figures_8);
            dataList.add(R.mipmap.jackpot_figures_3);

            for (int j = 0; j < 21; j++) {
                dataList.add(R.mipmap.jackpot_figures_anim);
            }

            dataList.add(R.mipmap.jackpot_figures_5);
            dataList.add(R.mipmap.jackpot_figures_7);
            dataList.add(R.mipmap.jackpot_figures_4);
            dataList.add(R.mipmap.jackpot_figures_2);
            dataList.add(R.mipmap.jackpot_figures_9);

            listView.setAdapter(new JackpotDrawAdapter(mContext, dataList));
            // The listener consumes every touch, so the reels move only under code control.
            listView.setOnTouchListener((v, event) -> true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both subscriptions are disposed so no tick or timer callback touches views after the
        // activity is destroyed.
        if (deadlineDisposable != null) {
            deadlineDisposable.dispose();
            deadlineDisposable = null;
        }
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Builds a fresh view for each item, measures it with no size limit and adds up the heights.
     * With no adapter it returns early and leaves mLvTotalHeight unchanged.
     */
    private void getTotalHeightofListView(ListView listView) {
        ListAdapter mAdapter = listView.getAdapter();
        if (mAdapter == null) {
            return;
        }
        mLvTotalHeight = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View mView = mAdapter.getView(i, null, listView);
            mView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // 累加item的高
            mLvTotalHeight += mView.getMeasuredHeight();
        }
    }
}
