/*
 * Shows the hot betting tab, with four sections for match odds, over/under, next goal and
 * handicap; each section is a container filled by the base class's grid builders. onCreateView
 * binds the views, puts every section in the suspended state, forwards scroll drags to the hosting
 * activity and fills the section headers. It then renders any model already stored.
 * setMatchBetInfo redraws all four sections from the model's plays, and draws nothing while the
 * views are unbound.
 */
package com.rennevan.goalon.ui.fragment.betting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.MatchBetInfoModel;
import com.rennevan.goalon.ui.activity.MatchBetActivity;
import com.rennevan.goalon.ui.views.MyScrollView;

/**
 * 竞彩投注界面——热门
 */

public class MatchBetPlayHotFragment extends MatchBetPlayFragment {

    /**
     * These five fields are assigned by MatchBetPlayHotFragment_ViewBinding and set back to null
     * on unbind.
     */
    @BindView(R.id.fragment_match_bet_hot_layout_match_odds)//胜平负
    LinearLayout mLayoutMatchOdds;
    @BindView(R.id.fragment_match_bet_hot_layout_over_under)//大小球
    LinearLayout mLayoutOverUnder;
    @BindView(R.id.fragment_match_bet_hot_layout_next_goal)//下一个进球
    LinearLayout mLayoutNextGoal;
    @BindView(R.id.fragment_match_bet_hot_layout_handicap)//让球
    LinearLayout mLayoutHandicap;
    @BindView(R.id.match_bet_play_scroll_view)
    MyScrollView mScrollView;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_match_bet_play_hot, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Each section starts as suspended until a model supplies an open play for it.
        createSuspendedView(mLayoutMatchOdds);
        createSuspendedView(mLayoutOverUnder);
        createSuspendedView(mLayoutNextGoal);
        createSuspendedView(mLayoutHandicap);
        // On each move event, when the host is MatchBetActivity, the activity receives two values:
        // the y that MyScrollView reports from getTouchPointY and the event's current y.
        mScrollView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (getActivity() instanceof MatchBetActivity) {
                    ((MatchBetActivity) getActivity()).processTopLayout(mScrollView.getTouchPointY(), (int) event.getY());
                }
            }
            // Returning false leaves the event to the scroll view, so it still scrolls.
            return false;
        });
        initView(view);

        // A model set before the view existed was only stored, so it is applied now.
        if (mMatchBetInfoModel != null) {
            setMatchBetInfo(mMatchBetInfoModel);
        }
        return view;
    }

    private void initView(View view) {
        // Header title and tip views for the four sections get their strings; the two arrays list
        // each view id at the same position as its string.
        ResourceUtils.batchSetString(view,
                new int[]{R.id.play_hot_h_odds, R.id.play_hot_h_odds_tips,   //胜平负
                        R.id.play_hot_h_over, R.id.play_hot_h_over_tips,     //大小球
                        R.id.play_hot_h_next, R.id.play_hot_h_next_tips,     //下一个进球
                        R.id.play_hot_h_cap, R.id.play_hot_h_cap_tips},      //让球
                new int[]{R.string.match_bet_play_match_odds_title, R.string.match_bet_play_match_odds_tips,
                        R.string.match_bet_play_over_under_title, R.string.match_bet_play_over_under_tips,
                        R.string.match_bet_play_next_goal_title, R.string.match_bet_play_next_goal_tips,
                        R.string.match_bet_play_handicap_title, R.string.match_bet_play_handicap_tips});
    }

    @Override
    public void setMatchBetInfo(MatchBetInfoModel matchBetInfo) {
        super.setMatchBetInfo(matchBetInfo);
        // Null means the view is not created yet or was unbound, so the model is only stored and
        // onCreateView applies it later.
        if (mLayoutMatchOdds != null) {
            // Resetting all four first means a section whose play is missing from the new model
            // shows suspended rather than old options.
            createSuspendedView(mLayoutMatchOdds);
            createSuspendedView(mLayoutOverUnder);
            createSuspendedView(mLayoutNextGoal);
            createSuspendedView(mLayoutHandicap);
            if (mMatchBetInfoModel != null && mMatchBetInfoModel.getPlays().size() > 0) {
                for (MatchBetInfoModel.PlaysBean playBean : matchBetInfo.getPlays()) {
                    switch (playBean.getPlayType()) {
                        case 100://胜平负
                            // Match odds and next goal use one row of three cells in option-array
                            // order; handicap and over/under use two selections per row in list
                            // order.
                            createPlayTypeOptionView(1, 3, playBean, mLayoutMatchOdds);
                            break;
                        case 110://让球
                            createPlayTypeOptionView(2, playBean, mLayoutHandicap);
                            break;
                        case 120://大小球
                            // Over/under goes through the two-per-row builder, so the goal-line
                            // window logic of the four-argument builder does not apply here.
                            createPlayTypeOptionView(2, playBean, mLayoutOverUnder);
                            break;
                        case 350://下一个进球
                            createPlayTypeOptionView(1, 3, playBean, mLayoutNextGoal);
                            break;
                        default:
                            break;
                    }
                }
                mLayoutMatchOdds.post(new Runnable() {
                    @Override
                    public void run() {
                        boolean isMatchBetActivity = getActivity() instanceof MatchBetActivity;
                    }
                });
            }

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which makes later setMatchBetInfo calls skip rendering.
        unbinder.unbind();
    }
}
