/*
 * Builds the score bet page: it inflates the layout, binds four option containers and a scroll
 * view, and fills each container from the plays in a MatchBetInfoModel. setMatchBetInfo first
 * passes the model to the superclass, and it can be called before the views exist; in that case it
 * stops at the null check. onCreateView then replays it from the inherited mMatchBetInfoModel.
 * Move touches on the scroll view are forwarded to a hosting MatchBetActivity. onDestroyView
 * unbinds and nulls the fields, so later model updates return early again.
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

public class MatchBetPlayScoreFragment extends MatchBetPlayFragment {

    @BindView(R.id.fragment_match_bet_hot_layout_draw_back)
    LinearLayout mLayoutDrawBack;
    @BindView(R.id.fragment_match_bet_hot_layout_total_goals)
    LinearLayout mLayoutTotalGoals;
    @BindView(R.id.fragment_match_bet_hot_layout_odd_even)
    LinearLayout mLayoutOddEven;
    @BindView(R.id.fragment_match_bet_hot_layout_correct_score)
    LinearLayout mLayoutCorrectScore;
    @BindView(R.id.match_bet_play_scroll_view)
    MyScrollView mScrollView;
    private Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_match_bet_play_score, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        createSuspendedView(mLayoutDrawBack);
        createSuspendedView(mLayoutTotalGoals);
        createSuspendedView(mLayoutOddEven);
        createSuspendedView(mLayoutCorrectScore);
        // Returning false below leaves the event unconsumed, so the scroll view still handles its
        // own scrolling after the activity has been told of the move.
        mScrollView.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE)
                if (getActivity() instanceof MatchBetActivity)
                    ((MatchBetActivity) getActivity()).processTopLayout(mScrollView.getTouchPointY(), (int) motionEvent.getY());

            return false;
        });

        if (mMatchBetInfoModel != null) setMatchBetInfo(mMatchBetInfoModel);

        // batchId and batchValue are paired by position, so both arrays must keep the same length
        // and order; for example, index 2 pairs play_h_total with the total goals title.
        int[] batchId = new int[]{R.id.play_h_return, R.id.play_h_return_tips, R.id.play_h_total, R.id.play_h_total_tips, R.id.play_h_odd, R.id.play_h_odd_tips, R.id.play_h_score, R.id.play_h_score_tips};
        int[] batchValue = new int[]{R.string.match_bet_play_draw_back_title, R.string.match_bet_play_draw_back_tips, R.string.match_bet_play_total_goals_title, R.string.match_bet_play_total_goals_tips, R.string.match_bet_play_odd_even_title, R.string.match_bet_play_odd_even_tips, R.string.match_bet_play_correct_score_title, R.string.match_bet_play_correct_score_tips};
        ResourceUtils.batchSetString(rootView, batchId, batchValue);
        return rootView;
    }

    @Override
    public void setMatchBetInfo(MatchBetInfoModel model) {
        super.setMatchBetInfo(model);
        // Fields are null before binding and after unbind. All four are bound together, so
        // checking one of them stands for all.
        if (mLayoutDrawBack == null) return;

        createSuspendedView(mLayoutDrawBack);
        createSuspendedView(mLayoutTotalGoals);
        createSuspendedView(mLayoutOddEven);
        createSuspendedView(mLayoutCorrectScore);

        // With null or empty plays, the containers stay as prepared just above.
        if (model == null || model.getPlays() == null || model.getPlays().size() <= 0)
            return;
        // Each play goes to one container by its type code, and types outside the four cases are
        // skipped; two plays with the same code both go to the same container.
        for (MatchBetInfoModel.PlaysBean bean : model.getPlays()
        ) {
            // play type codes: 510 draw back, 410 total goals, 130 odd/even, 140 correct score
            switch (bean.getPlayType()) {
                case 510:
                    createPlayTypeOptionView(1, 2, bean, mLayoutDrawBack);
                    break;
                case 410:
                    createPlayTypeOptionView(4, 2, bean, mLayoutTotalGoals);
                    break;
                case 130:
                    createPlayTypeOptionView(1, 3, bean, mLayoutOddEven);
                    break;
                case 140:
                    createPlayTypeOptionView(22, 3, bean, mLayoutCorrectScore);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding a second time would throw, because the binding clears its target on the first
        // call.
        unbinder.unbind();
    }
}
