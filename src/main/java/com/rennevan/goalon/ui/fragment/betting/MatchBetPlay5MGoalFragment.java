/*
 * Shows the five-minute goal bet, which is the play of type 360 in the match data, and after a bet
 * on it counts down five minutes of play. setMatchBetInfo takes each new match model, picks that
 * play and its first selection, updates the odds and switches between the main and suspended
 * layouts. It can run before the view exists, and onCreateView then calls it again. A confirmed
 * bet from the dialog opened by matchBet, or a bet time saved in the database for this match and
 * user, starts initCountdownTime. Its one-second ticker is held in mTimeDisposable with mTiming
 * set; initBetState ends it and deletes the saved time, and onDestroyView disposes it.
 */
package com.rennevan.goalon.ui.fragment.betting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.db.DBUtils;
import com.rennevan.goalon.model.MatchBetInfoModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.ui.activity.MatchBetActivity;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.ui.dialog.betting.MatchBetDialog;
import com.rennevan.goalon.ui.views.FiveMGoalProgressView;
import com.rennevan.goalon.ui.views.MyScrollView;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 5-minute goal
 */

public class MatchBetPlay5MGoalFragment extends MatchBetPlayFragment {
    @BindView(R.id.fragment_match_bet_5m_tv_odds)
    TextView mTvOdds;
    @BindView(R.id.fragment_match_bet_5m_click_tips)
    TextView mClickTips;
    @BindView(R.id.fragment_match_bet_5m_progress_view)
    FiveMGoalProgressView mProgressView;
    @BindView(R.id.fragment_match_bet_5m_tv_time)
    TextView mTvTime;
    @BindView(R.id.fragment_match_bet_5m_buy_again_tv_odds)
    TextView mBuyAgainTvOdds;
    @BindView(R.id.fragment_match_bet_5m_btn_buy_again)
    RelativeLayout mBtnBuyAgain;
    @BindView(R.id.match_bet_play_scroll_view)
    MyScrollView mScrollView;
    @BindView(R.id.fragment_match_bet_5m_layout)
    RelativeLayout mLayoutMain;
    @BindView(R.id.fragment_match_bet_5m_layout_seal)
    LinearLayout mLayoutSuspended;

    private Unbinder unbinder;
    private MatchBetInfoModel mMatchBetInfoModel;
    /**
     * The type-360 play from the latest model, or null when the model has none.
     */
    private MatchBetInfoModel.PlaysBean fiveGoalPlaysBean;
    private int mPlayType;
    /**
     * Id of the play's first selection; a dialog result starts the countdown only when it matches
     * this id and mPlayType.
     */
    private int mSelectedId;
    /**
     * -2 means the saved bet time has not been read from the database yet, so the lookup below
     * runs at most once per created view.
     */
    private long mLastBetTime = -2;
    /**
     * True while a countdown runs; decides whether the buy-again button is shown.
     */
    private boolean mTiming = false;
    private Disposable mTimeDisposable;
    private MatchBetDialog mBetDialog;
    private DBUtils dbUtils;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_bet_play_5m_goal, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (dbUtils == null) {
            dbUtils = new DBUtils(getContext());
        }
        // Reapplies a model received before the view existed, judged here by the odds text still
        // being hidden.
        if (mTvOdds.getVisibility() == View.GONE) {
            setMatchBetInfo(mMatchBetInfoModel);
        }
        createSuspendedView(mLayoutSuspended);
        ResourceUtils.batchSetString(view, new int[]{R.id.play_5m_tips, R.id.fragment_match_bet_5m_click_tips}, new int[]{R.string.match_bet_play_5m_goal_tips, R.string.match_bet_play_5m_goal_click_tips});
        return view;
    }

    @Override
    public void setMatchBetInfo(MatchBetInfoModel matchBetInfoModel) {
        mMatchBetInfoModel = matchBetInfoModel;
        // Reset first, so a model without the play leaves no stale play behind.
        fiveGoalPlaysBean = null;
        if (mMatchBetInfoModel != null && matchBetInfoModel.getPlays() != null) {
            for (MatchBetInfoModel.PlaysBean playsBean : matchBetInfoModel.getPlays()) {
                // If several plays have type 360, the last one wins, and mSelectedId keeps its old
                // value when that play has no selections.
                if (playsBean.getPlayType() == 360) {
                    fiveGoalPlaysBean = playsBean;
                    mPlayType = fiveGoalPlaysBean.getPlayType();
                    if (!fiveGoalPlaysBean.getSelections().isEmpty()) {
                        mSelectedId = fiveGoalPlaysBean.getSelections().get(0).getSelectionId();
                    }
                }
            }
        }
        // Without bound views only the model and play are kept; the rest runs when onCreateView
        // calls this again.
        if (mLayoutSuspended == null) return;
        // An open bet dialog is given the fresh play and odds, so it does not keep showing values
        // from the previous model.
        if (mBetDialog != null && mBetDialog.isShowing() && fiveGoalPlaysBean != null && fiveGoalPlaysBean.getSelections() != null && fiveGoalPlaysBean.getSelections().size() > 0) {
            if (mMatchBetInfoModel != null) {
                mBetDialog.updatePlayModel(fiveGoalPlaysBean, fiveGoalPlaysBean.getSelections().get(0), mMatchBetInfoModel);
            }
        }
        mBtnBuyAgain.setVisibility(View.GONE);
        // Placeholder odds until a play with selections supplies real ones below.
        mBuyAgainTvOdds.setText(StringUtils.initOdds(5.0));
        // With no countdown running, the suspended layout stays up unless the play's state turns
        // out to be 1 below.
        if (!mTiming) {
            mLayoutMain.setVisibility(View.GONE);
            mLayoutSuspended.setVisibility(View.VISIBLE);
        } else {
            mBtnBuyAgain.setVisibility(View.VISIBLE);
        }
        if (mScrollView != null && mMatchBetInfoModel != null) {
            if (fiveGoalPlaysBean != null && fiveGoalPlaysBean.getSelections().size() > 0) {
                // The odds button and tip come back only when no ticker is running, because a
                // running countdown hides them.
                if (mTimeDisposable == null) {
                    mTvOdds.setVisibility(View.VISIBLE);
                    mClickTips.setVisibility(View.VISIBLE);
                }
                mTvOdds.setText(StringUtils.initOdds(fiveGoalPlaysBean.getSelections().get(0).getBackOdds()));
                mBuyAgainTvOdds.setText(StringUtils.initOdds(fiveGoalPlaysBean.getSelections().get(0).getBackOdds()));

                if (fiveGoalPlaysBean.getState() == 1) {
                    mLayoutSuspended.setVisibility(View.GONE);
                    mLayoutMain.setVisibility(View.VISIBLE);
                }
                if (mTiming) {
                    mBtnBuyAgain.setVisibility(View.VISIBLE);
                } else {
                    mBtnBuyAgain.setVisibility(View.GONE);
                }

            }
            // The saved bet time is read once, and only for a logged-in user; a positive value
            // resumes the countdown in a recreated view, showing the time left.
            if (mLastBetTime == -2 && mMatchBetInfoModel != null && UserInfoModel.getUserInfo() != null) {
                if (dbUtils == null) {
                    dbUtils = new DBUtils(getContext());
                }
                mLastBetTime = dbUtils.queryBetFiveMintueGoal(mMatchBetInfoModel.getMatchId(), UserInfoModel.getUserInfo().getData().getUid());
                if (mLastBetTime > 0) {
                    initCountdownTime(mLastBetTime);
                    mLayoutSuspended.setVisibility(View.GONE);
                    mLayoutMain.setVisibility(View.VISIBLE);
                    mBtnBuyAgain.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.fragment_match_bet_5m_tv_odds, R.id.fragment_match_bet_5m_btn_buy_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_match_bet_5m_tv_odds:
                matchBet();
                break;
            case R.id.fragment_match_bet_5m_btn_buy_again:
                // When no play with selections is known, the bet is refused with a suspended
                // message.
                if (fiveGoalPlaysBean != null && fiveGoalPlaysBean.getSelections().size() > 0) {
                    matchBet();
                } else {
                    MatchBetResultDialog.showFail(getContext(), ResourceUtils.hcString(R.string.result_failed_title), ResourceUtils.hcString(R.string.match_bet_play_suspended));
                }
                break;
        }
    }

    private void matchBet() {
        if (fiveGoalPlaysBean != null && mMatchBetInfoModel != null && !fiveGoalPlaysBean.getSelections().isEmpty()) {
            UserInfoModel infoModel = UserInfoModel.getUserInfo();
            // A logged-in user with no coins gets the coin dialog instead; with no user info the
            // bet dialog opens anyway.
            if (infoModel!=null&&infoModel.getData().getCoin() <= 0) {
                MatchBetResultDialog.showGetCoinsDialog(getContext(), 1);
                return;
            }
            mBetDialog = new MatchBetDialog(getActivity(), fiveGoalPlaysBean, fiveGoalPlaysBean.getSelections().get(0), mMatchBetInfoModel, MatchBetActivity.mBetLevels);
            // Only a bet on this match, play type and first selection starts the countdown, and
            // its submitted time is saved so the countdown can be restored later.
            mBetDialog.setMatchBetListener((matchBetInfoModel, playsBean, selectionsBean, betModel) -> {
                if (mMatchBetInfoModel != null && matchBetInfoModel.getMatchId() == mMatchBetInfoModel.getMatchId() && playsBean.getPlayType() == mPlayType && selectionsBean.getSelectionId() == mSelectedId) {
                    initCountdownTime(betModel.getData().getSubmittedTime());
                    if (UserInfoModel.getUserInfo() != null) {
                        dbUtils.insertBetFiveMintueGoal(mMatchBetInfoModel.getMatchId(), UserInfoModel.getUserInfo().getData().getUid(), betModel.getData().getSubmittedTime());
                    }
                }
            });
            mBetDialog.show();
        }
    }

    private void initCountdownTime(final long betTime) {
        if (mTvOdds == null) return;
        mTvOdds.setVisibility(View.GONE);
        mClickTips.setVisibility(View.GONE);
        mProgressView.setVisibility(View.VISIBLE);
        mTvTime.setVisibility(View.VISIBLE);
        mBtnBuyAgain.setVisibility(View.VISIBLE);
        mTiming = true;
        // 5 min = 300000 msec
        long totalTime = 300000;

        mProgressView.setMax(totalTime);
        // Disposing the previous ticker keeps a single countdown running when a new bet arrives
        // while one is already in progress.
        if (mTimeDisposable != null) {
            mTimeDisposable.dispose();
            mTimeDisposable = null;
        }
        mTimeDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Divided by 1000 so it can be compared with betTime and the timeline times.
                    long currentTime = BaseApplication.getCurrentTime() / 1000;
                    if (mMatchBetInfoModel.getState() == 3 && mMatchBetInfoModel.getTimeline() != null && mMatchBetInfoModel.getTimeline().size() != 0 && currentTime >= betTime) {
                        // seconds of play since the bet, leaving out stoppages
                        long tmp = 0, playedTime = 0;
                        MatchBetInfoModel.TimelineBean currentTimeBean = null;
                        // Each entry with stop 0 opens a running stretch that starts at the later
                        // of its time and betTime, and the next entry with stop above 0 closes it
                        // and adds its length. Example: betTime 1000, entries (900 running), (1100
                        // stopped), (1200 running), currentTime 1350. The stretch from 1000 to
                        // 1100 adds 100, tmp becomes 1200, and the open stretch adds 150 below, so
                        // playedTime is 250.
                        for (MatchBetInfoModel.TimelineBean bean : mMatchBetInfoModel.getTimeline()) {
                            currentTimeBean = bean;
                            if (bean.getStop() > 0) {
                                if (tmp > 0) {
                                    if (tmp < bean.getTime()) {
                                        playedTime += (bean.getTime() - tmp);
                                    }
                                    tmp = 0;
                                }
                            } else if (tmp == 0) {
                                if (betTime > bean.getTime()) {
                                    tmp = betTime;
                                } else {
                                    tmp = bean.getTime();
                                }
                            }
                        }
                        // A latest entry later than the current time ends the countdown and clears
                        // the saved bet.
                        if (currentTimeBean == null || currentTimeBean.getTime() > currentTime) {
                            initBetState();
                            return;
                        }
                        // The last stretch is still running, so it counts up to the current time.
                        if (currentTimeBean.getStop() == 0 && tmp > 0) {
                            playedTime += (currentTime - tmp);
                        }
                        long countDown = 0;
                        // Continuing the example, 250 played seconds leave 50, which is 50000 ms,
                        // and the progress becomes 250000 of 300000; 300 or more played seconds
                        // end the bet.
                        if (playedTime < 300)
                            countDown = 300 - playedTime;
                        if (countDown == 0) {
                            initBetState();
                            return;
                        }
                        long countDownMillis = countDown * 1000;
                        String time = DateUtil.countdownTime(countDownMillis, false);
                        if (mTvTime != null)
                            mTvTime.setText(time);
                        if (mProgressView != null)
                            mProgressView.setProgress(totalTime - countDownMillis);
                        if (countDownMillis <= 0) {
                            initBetState();
                        }
                    } else {
                        if (mTvTime != null) {
                            // When the match state is not 3, there is no timeline or the bet time
                            // has not been reached, the clock stays at the full five minutes.
                            mTvTime.setText("05:00");
                        }
                    }
                });
    }

    /**
     * Requires a live ticker and bound views, so it is only called from inside the ticker. It
     * drops the saved bet of a logged-in user and restores the odds button.
     */
    private void initBetState() {
        UserInfoModel userInfo = UserInfoModel.getUserInfo();
        if (userInfo != null) {
            dbUtils.deleteBetFiveMintueGoal(mMatchBetInfoModel.getMatchId(), userInfo.getData().getUid());
        }
        mTimeDisposable.dispose();
        mTimeDisposable = null;
        mTvOdds.setVisibility(View.VISIBLE);
        mClickTips.setVisibility(View.VISIBLE);
        mProgressView.setVisibility(View.GONE);
        mTvTime.setVisibility(View.GONE);
        mBtnBuyAgain.setVisibility(View.GONE);
        mTiming = false;

        // With no play known, the suspended layout replaces the main one; otherwise the main
        // layout's visibility is left as it is.
        if (fiveGoalPlaysBean == null) {
            mLayoutSuspended.setVisibility(View.VISIBLE);
            mLayoutMain.setVisibility(View.GONE);
        } else {
            mLayoutSuspended.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the ticker and setMatchBetInfo check views
        // for null.
        unbinder.unbind();
        if (mTimeDisposable != null) {
            mTimeDisposable.dispose();
            mTimeDisposable = null;
            // The saved bet is read again when the view is recreated, restarting the countdown.
            mTiming = false;
            mLastBetTime = -2;
        }
    }

    /**
     * Swaps the main layout for the suspended one and does nothing while no view is bound; a
     * running ticker is not stopped here.
     */
    public void setMatchFinished() {
        if (mLayoutSuspended == null) return;
        mLayoutMain.setVisibility(View.GONE);
        mLayoutSuspended.setVisibility(View.VISIBLE);
    }
}
