/*
 * Pairs with MatchBetPlayScoreFragment through ButterKnife.bind: the constructor finds five views
 * in the inflated root and assigns them to the fragment's package-private fields, and unbind
 * clears them. The target is held only between those two calls.
 */
package com.rennevan.goalon.ui.fragment.betting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.views.MyScrollView;

public class MatchBetPlayScoreFragment_ViewBinding implements Unbinder {
  private MatchBetPlayScoreFragment target;

  @UiThread
  public MatchBetPlayScoreFragment_ViewBinding(MatchBetPlayScoreFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.mLayoutDrawBack = Utils.findRequiredViewAsType(source, R.id.fragment_match_bet_hot_layout_draw_back, "field 'mLayoutDrawBack'", LinearLayout.class);
    target.mLayoutTotalGoals = Utils.findRequiredViewAsType(source, R.id.fragment_match_bet_hot_layout_total_goals, "field 'mLayoutTotalGoals'", LinearLayout.class);
    target.mLayoutOddEven = Utils.findRequiredViewAsType(source, R.id.fragment_match_bet_hot_layout_odd_even, "field 'mLayoutOddEven'", LinearLayout.class);
    target.mLayoutCorrectScore = Utils.findRequiredViewAsType(source, R.id.fragment_match_bet_hot_layout_correct_score, "field 'mLayoutCorrectScore'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.match_bet_play_scroll_view, "field 'mScrollView'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchBetPlayScoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so unbind works once and a second call
    // throws IllegalStateException.
    this.target = null;

    target.mLayoutDrawBack = null;
    target.mLayoutTotalGoals = null;
    target.mLayoutOddEven = null;
    target.mLayoutCorrectScore = null;
    target.mScrollView = null;
  }
}
