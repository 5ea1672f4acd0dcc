/*
 * Connects a MatchBetPlay5MGoalFragment to its layout. The constructor looks up each bound view in
 * the given root by id, stores it in the fragment's field, and sends clicks on the odds text and
 * the buy-again button to onViewClicked. unbind undoes this once by clearing the fields and both
 * click listeners, so the fragment's views stay null until a new binding is made.
 */
package com.rennevan.goalon.ui.fragment.betting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.views.FiveMGoalProgressView;
import com.rennevan.goalon.ui.views.MyScrollView;

/**
 * 5-minute goal
 */

public class MatchBetPlay5MGoalFragment_ViewBinding implements Unbinder {
    private MatchBetPlay5MGoalFragment target;

    /**
     * The two clickable views, kept so that unbind can detach their listeners.
     */
    private View view7f08023f;
    private View view7f080239;

    @UiThread
    public MatchBetPlay5MGoalFragment_ViewBinding(final MatchBetPlay5MGoalFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup: a layout without this id fails at bind time, and the quoted text
        // names the field and method in the error.
        view = Utils.findRequiredView(source, R.id.fragment_match_bet_5m_tv_odds, "field 'mTvOdds' and method 'onViewClicked'");
        target.mTvOdds = Utils.castView(view, R.id.fragment_match_bet_5m_tv_odds, "field 'mTvOdds'", TextView.class);
        view7f08023f = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, which limits duplicate onViewClicked calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mClickTips = Utils.findRequiredViewAsType(source, R.id.fragment_match_bet_5m_click_tips, "field 'mClickTips'", TextView.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.fragment_match_bet_5m_progress_view, "field 'mProgressView'", FiveMGoalProgressView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.fragment_match_bet_5m_tv_time, "field 'mTvTime'", TextView.class);
        target.mBuyAgainTvOdds = Utils.findRequiredViewAsType(source, R.id.fragment_match_bet_5m_buy_again_tv_odds, "field 'mBuyAgainTvOdds'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_match_bet_5m_btn_buy_again, "field 'mBtnBuyAgain' and method 'onViewClicked'");
        target.mBtnBuyAgain = Utils.castView(view, R.id.fragment_match_bet_5m_btn_buy_again, "field 'mBtnBuyAgain'", RelativeLayout.class);
        view7f080239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.match_bet_play_scroll_view, "field 'mScrollView'", MyScrollView.class);
        target.mLayoutMain = Utils.findRequiredViewAsType(source, R.id.fragment_match_bet_5m_layout, "field 'mLayoutMain'", RelativeLayout.class);
        target.mLayoutSuspended = Utils.findRequiredViewAsType(source, R.id.fragment_match_bet_5m_layout_seal, "field 'mLayoutSuspended'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchBetPlay5MGoalFragment target = this.target;
        // The target is cleared first, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, which its null checks on mTvOdds,
        // mTvTime and mLayoutSuspended rely on.
        target.mTvOdds = null;
        target.mClickTips = null;
        target.mProgressView = null;
        target.mTvTime = null;
        target.mBuyAgainTvOdds = null;
        target.mBtnBuyAgain = null;
        target.mScrollView = null;
        target.mLayoutMain = null;
        target.mLayoutSuspended = null;

        view7f08023f.setOnClickListener(null);
        view7f08023f = null;
        view7f080239.setOnClickListener(null);
        view7f080239 = null;
    }
}
