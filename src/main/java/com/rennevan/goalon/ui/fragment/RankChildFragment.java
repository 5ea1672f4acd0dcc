/*
 * Hosts one leaderboard page with two tabs, total winnings and win rate, each backed by its own
 * RankTotalWinFragment child created with this page's tag. Only the latest board shows a countdown
 * to settlement. onCreateView reads the tag, finds or creates both children, selects the
 * total-winnings tab, then sets the tab labels. Tab clicks go through selectorFragment, which
 * restyles both tabs and, in a single transaction, shows one child and hides the other. Each child
 * calls setEndsTime after every load; this restarts a one-second countdown that redraws the text
 * and, at settlement, asks both children to reload, which calls setEndsTime again.
 */
package com.rennevan.goalon.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.fragment.betting.BaseFragment;
import com.rennevan.goalon.utils.AppsFlyerEventUtil;
import com.rennevan.goalon.utils.DateUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RankChildFragment extends BaseFragment {

    /**
     * Tag values for getInstance. TAG_RANK marks the latest board, the only one that shows the
     * countdown; any other value, including TAG_PREVIOUS, hides it.
     */
    public static final String TAG_RANK = "TAG_RANK";
    public static final String TAG_PREVIOUS = "TAG_PREVIOUS";
    @BindView(R.id.rank_tab_total_winning)
    TextView mTabTotalWinning;
    @BindView(R.id.mission_tab_win_rate)
    TextView mTabWinRate;
    @BindView(R.id.rank_tv_ends_time)
    TextView mTvEndsTime;

    private View mView;
    private RankTotalWinFragment mTotalWinFragment;
    private RankTotalWinFragment mWinRateFragment;
    /**
     * Stays TAG_RANK when the arguments lack the "tag" key, but a null stored under that key
     * replaces it. A null tag keeps the countdown view visible here, yet makes setEndsTime return
     * early.
     */
    private String mTag = TAG_RANK;
    /**
     * Handle of the running countdown, set in onSubscribe. It is disposed when a new countdown
     * starts and in onDestroy.
     */
    private Disposable mEndsTimeObserver;

    /**
     * Stores the tag under the "tag" key that onCreateView reads back.
     */
    public static Fragment getInstance(String tag) {
        Fragment fragment = new RankChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_rank_child, container, false);
        ButterKnife.bind(this, mView);
        if (getArguments() != null && getArguments().containsKey("tag")) {
            mTag = getArguments().getString("tag");
        }
        if (mTag != null && !mTag.equals(TAG_RANK)) {
            //如果不是最新排行榜，隐藏活动剩余时间
            mTvEndsTime.setVisibility(View.GONE);
        }
        // Order matters: mTag must be read before initFragment passes it to the children, and both
        // child fields must exist before selectorFragment shows one of them.
        initFragment(savedInstanceState);
        selectorFragment("RANK_FRAGMENT_TAG_TOTAL_WIN");
        initView();
        return mView;
    }

    /**
     * 设置比赛结束剩余时间
     *
     * @param endsTime
     */
    public void setEndsTime(long endsTime) {
        //判断是否是最新排行榜 不是不显示
        if (mTag == null || !mTag.equals(TAG_RANK)) {
            return;
        }
        //判断结束时间是否早于当前时间
        if (endsTime - BaseApplication.getCurrentTime() / 1000 < 0) {
            return;
        }
        mTvEndsTime.setText(String.format(ResourceUtils.hcString(R.string.rank_ends_time), DateUtil.countdownTime(endsTime * 1000 - BaseApplication.getCurrentTime())));
        // This method runs after every rank load; each call replaces the running countdown.
        if (mEndsTimeObserver != null) {
            mEndsTimeObserver.dispose();
        }
        // One tick a second; the tick numbered with the seconds left comes just after settlement.
        long seconds = endsTime - BaseApplication.getCurrentTime() / 1000;
        // Example: endsTime 1000 with a current time of 990500 ms gives seconds 10, so take(11)
        // emits ticks 0 to 10. Ticks 0 to 9 redraw the text, and tick 10, about eleven seconds in,
        // reloads both boards. With zero seconds left, the single tick 0 reloads them after one
        // second. observeOn delivers ticks on the main thread so the text view can be updated.
        Observable.interval(1, TimeUnit.SECONDS).take(seconds + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mEndsTimeObserver = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The boards reload at the settlement. Every other tick just redraws the
                        // countdown text.
                        if (seconds == aLong) {
                            //刷新当前界面，传递到下一个界面显示
                            if (mTotalWinFragment != null) {
                                // refreshData starts each child's pull-to-refresh load. The
                                // resulting updateData calls setEndsTime again with the settledAt
                                // value from the new data, which replaces this countdown.
                                mTotalWinFragment.refreshData();
                            }
                            if (mWinRateFragment != null) {
                                mWinRateFragment.refreshData();
                            }
                        } else {
                            if (mTvEndsTime != null) {
                                // Recomputes the remaining milliseconds from the clock on every
                                // tick instead of counting down from the tick value, so the text
                                // follows the current time.
                                mTvEndsTime.setText(String.format(ResourceUtils.hcString(R.string.rank_ends_time), DateUtil.countdownTime(endsTime * 1000 - BaseApplication.getCurrentTime())));
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initView() {
        // Sets the two tab labels from string resources, pairing each view id with the string at
        // the same index.
        ResourceUtils.batchSetString(mView, new int[]{R.id.rank_tab_total_winning, R.id.mission_tab_win_rate},
                new int[]{R.string.rank_tab_total_winning, R.string.rank_tab_win_rate});

    }

    /**
     * These tag strings must match the ones passed to RankTotalWinFragment.getInstance and looked
     * up in initFragment. The child also compares its type against "RANK_FRAGMENT_TAG_TOTAL_WIN"
     * to choose its number format. An unknown tag changes nothing and commits an empty
     * transaction.
     */
    private void selectorFragment(String tag) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        switch (tag) {
            case "RANK_FRAGMENT_TAG_TOTAL_WIN":
                // The analytics event fires on every selection, including the initial one from
                // onCreateView and repeat clicks on the tab that is already active.
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "rank_total_winnings");
                mTabTotalWinning.setBackground(ResourceUtils.hcMipmap(R.mipmap.ranking_table_bg));
                mTabTotalWinning.setTextColor(Color.WHITE);
                mTabTotalWinning.setTypeface(Typeface.DEFAULT_BOLD);
                mTabWinRate.setBackground(null);
                mTabWinRate.setTextColor(Color.parseColor("#bcbaff"));
                mTabWinRate.setTypeface(Typeface.DEFAULT);
                showFragment(transaction, R.id.rank_frame_layout, mTotalWinFragment, "RANK_FRAGMENT_TAG_TOTAL_WIN");
                hideFragment(transaction, mWinRateFragment);
                break;
            case "RANK_FRAGMENT_TAG_WIN_RATE":
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "rank_win_rate");
                mTabWinRate.setBackground(ResourceUtils.hcMipmap(R.mipmap.ranking_table_bg));
                mTabWinRate.setTextColor(Color.WHITE);
                mTabWinRate.setTypeface(Typeface.DEFAULT_BOLD);
                mTabTotalWinning.setBackground(null);
                mTabTotalWinning.setTextColor(Color.parseColor("#bcbaff"));
                mTabTotalWinning.setTypeface(Typeface.DEFAULT);
                showFragment(transaction, R.id.rank_frame_layout, mWinRateFragment, "RANK_FRAGMENT_TAG_WIN_RATE");
                hideFragment(transaction, mTotalWinFragment);
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the host's state has been
        // saved, but then this change may not be restored.
        transaction.commitAllowingStateLoss();
    }

    private void initFragment(Bundle savedInstanceState) {
        // On recreation, the child fragment manager restores both children under their tags;
        // reusing them avoids adding a second pair. A child that is not found falls through to a
        // fresh instance below.
        if (savedInstanceState != null) {
            //不为null,fragment会自动重建，目前主要是针对这种情况，去除重新创建界面带来的通知回调妨害，正常是不会进入这一步的
            mTotalWinFragment = (RankTotalWinFragment) getChildFragmentManager().findFragmentByTag("RANK_FRAGMENT_TAG_TOTAL_WIN");
            mWinRateFragment = (RankTotalWinFragment) getChildFragmentManager().findFragmentByTag("RANK_FRAGMENT_TAG_WIN_RATE");
        }
        if (mTotalWinFragment == null) {
            mTotalWinFragment = RankTotalWinFragment.getInstance(mTag, "RANK_FRAGMENT_TAG_TOTAL_WIN");
        }
        if (mWinRateFragment == null) {
            mWinRateFragment = RankTotalWinFragment.getInstance(mTag, "RANK_FRAGMENT_TAG_WIN_RATE");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no later tick reloads or redraws this destroyed page.
        if (mEndsTimeObserver != null) {
            mEndsTimeObserver.dispose();
        }
    }

    /**
     * Receives clicks from the listeners that the binding class attaches to both tab views.
     */
    @OnClick({R.id.rank_tab_total_winning, R.id.mission_tab_win_rate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rank_tab_total_winning:
                selectorFragment("RANK_FRAGMENT_TAG_TOTAL_WIN");
                break;
            case R.id.mission_tab_win_rate:
                selectorFragment("RANK_FRAGMENT_TAG_WIN_RATE");
                break;
        }
    }
}
