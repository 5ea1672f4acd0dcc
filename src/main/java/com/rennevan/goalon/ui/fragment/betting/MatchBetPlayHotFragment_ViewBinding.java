/*
 * Connects MatchBetPlayHotFragment to its inflated layout. The constructor finds five required
 * views by id and assigns them to the fragment's fields. unbind clears those fields and the stored
 * target, and a second unbind on the same binding throws IllegalStateException.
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

public class MatchBetPlayHotFragment_ViewBinding implements Unbinder {
  private MatchBetPlayHotFragment target;

  @UiThread
  public MatchBetPlayHotFragment_ViewBinding(MatchBetPlayHotFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field name, when an id is missing or the view has
    // another type.
    target.mLayoutMatchOdds = Utils.findRequiredViewAsType(source, R.id.fragment_match_bet_hot_layout_match_odds, "field 'mLayoutMatchOdds'", LinearLayout.class);
    target.mLayoutOverUnder = Utils.findRequiredViewAsType(source, R.id.fragment_match_bet_hot_layout_over_under, "field 'mLayoutOverUnder'", LinearLayout.class);
    target.mLayoutNextGoal = Utils.findRequiredViewAsType(source, R.id.fragment_match_bet_hot_layout_next_goal, "field 'mLayoutNextGoal'", LinearLayout.class);
    target.mLayoutHandicap = Utils.findRequiredViewAsType(source, R.id.fragment_match_bet_hot_layout_handicap, "field 'mLayoutHandicap'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.match_bet_play_scroll_view, "field 'mScrollView'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchBetPlayHotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any repeat call hits the check
    // above.
    this.target = null;

    target.mLayoutMatchOdds = null;
    target.mLayoutOverUnder = null;
    target.mLayoutNextGoal = null;
    target.mLayoutHandicap = null;
    target.mScrollView = null;
  }
}
