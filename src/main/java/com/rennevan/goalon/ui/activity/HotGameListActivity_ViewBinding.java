/*
 * Binds HotGameListActivity's header texts, game list and state layout from the source view, and
 * routes clicks on the back button and the coin and diamond areas to onViewClicked, which tells
 * them apart by view id. unbind clears the four fields and the three listeners, and it throws if
 * called again.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class HotGameListActivity_ViewBinding implements Unbinder {
  private HotGameListActivity target;

  /**
   * The three click views are held here only so unbind can detach their listeners, since the
   * activity keeps no fields for them.
   */
  private View backView;

  private View coinLayoutView;

  private View diamondLayoutView;

  @UiThread
  public HotGameListActivity_ViewBinding(HotGameListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotGameListActivity_ViewBinding(final HotGameListActivity target, View source) {
    this.target = target;

    View view;
    target.hotGameTvCoin = Utils.findRequiredViewAsType(source, R.id.hot_game_tv_coin, "field 'hotGameTvCoin'", TextView.class);
    target.hotGameTvDiamond = Utils.findRequiredViewAsType(source, R.id.hot_game_tv_diamond, "field 'hotGameTvDiamond'", TextView.class);
    target.hotGameRv = Utils.findRequiredViewAsType(source, R.id.hot_game_rv, "field 'hotGameRv'", RecyclerView.class);
    target.includeStateLayout = Utils.findRequiredViewAsType(source, R.id.include_state_layout, "field 'includeStateLayout'", RelativeLayout.class);
    // The local variable is reused for each click view; each view is saved to its own field right
    // after lookup, before the next lookup overwrites the variable.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_game_layout_coin, "method 'onViewClicked'");
    coinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_game_layout_diamond, "method 'onViewClicked'");
    diamondLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotGameListActivity target = this.target;
    // Clearing target first makes any later unbind fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotGameTvCoin = null;
    target.hotGameTvDiamond = null;
    target.hotGameRv = null;
    target.includeStateLayout = null;

    backView.setOnClickListener(null);
    backView = null;
    coinLayoutView.setOnClickListener(null);
    coinLayoutView = null;
    diamondLayoutView.setOnClickListener(null);
    diamondLayoutView = null;
  }
}
