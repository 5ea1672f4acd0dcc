/*
 * Fills the rank screen's tab strip and pager fields from the view tree and attaches one shared
 * click listener to both buttons. unbind clears the fields, detaches the listener and throws if it
 * is called twice. The one-argument form searches the window's decor view, so the layout must
 * already be set.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.views.TransactionPagerSlidingTabStripExtends;

/**
 * Binds the rank screen's tab strip and pager, and sends back and rules clicks to onViewClicked.
 */
public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  private View btnBackView;

  private View rankBtnRuleView;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.rank_sliding_tab, "field 'mSlidingTab'", TransactionPagerSlidingTabStripExtends.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.rank_view_pager, "field 'mViewPager'", ViewPager.class);
    // One listener serves both buttons and forwards the tapped view, so onViewClicked tells them
    // apart by its id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Each required lookup throws if its id is missing from the layout; the quoted text names the
    // method in that error.
    btnBackView = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView.setOnClickListener(listener);
    rankBtnRuleView = Utils.findRequiredView(source, R.id.rank_btn_rule, "method 'onViewClicked'");
    rankBtnRuleView.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTab = null;
    target.mViewPager = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rankBtnRuleView.setOnClickListener(null);
    rankBtnRuleView = null;
  }
}
