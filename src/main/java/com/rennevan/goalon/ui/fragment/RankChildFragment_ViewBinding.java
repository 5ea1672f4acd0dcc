/*
 * Binds RankChildFragment's three text views from the inflated layout and routes clicks on both
 * tab views to onViewClicked; unbind undoes both.
 */
package com.rennevan.goalon.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class RankChildFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private RankChildFragment target;

  /**
   * Tab views are kept so unbind can remove their click listeners.
   */
  private View totalWinningView;

  private View winRateView;

  @UiThread
  public RankChildFragment_ViewBinding(final RankChildFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout, so a layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.rank_tab_total_winning, "field 'mTabTotalWinning' and method 'onViewClicked'");
    target.mTabTotalWinning = Utils.castView(view, R.id.rank_tab_total_winning, "field 'mTabTotalWinning'", TextView.class);
    totalWinningView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the tab
    // switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mission_tab_win_rate, "field 'mTabWinRate' and method 'onViewClicked'");
    target.mTabWinRate = Utils.castView(view, R.id.mission_tab_win_rate, "field 'mTabWinRate'", TextView.class);
    winRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvEndsTime = Utils.findRequiredViewAsType(source, R.id.rank_tv_ends_time, "field 'mTvEndsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankChildFragment target = this.target;
    // A second unbind call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabTotalWinning = null;
    target.mTabWinRate = null;
    target.mTvEndsTime = null;

    // Removing the listeners stops the tab views from holding a reference back to the fragment.
    totalWinningView.setOnClickListener(null);
    totalWinningView = null;
    winRateView.setOnClickListener(null);
    winRateView = null;
  }
}
