/*
 * Wires Super5BallAwardListActivity's annotated fields and its onViewClicked handler to views in a
 * layout. The constructor looks up each view by id, stores it in the activity, and wraps
 * onViewClicked in click listeners on the play button and the back button. It keeps those two
 * clickable views so that unbind can detach their listeners and clear every reference it set.
 * unbind may run only once per binding.
 */
package com.rennevan.SuperLotto.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class Super5BallAwardListActivity_ViewBinding implements Unbinder {
  private Super5BallAwardListActivity target;

  private View view7f0801fb;

  private View view7f080663;

  @UiThread
  public Super5BallAwardListActivity_ViewBinding(Super5BallAwardListActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Super5BallAwardListActivity_ViewBinding(final Super5BallAwardListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTvAwardList1Prize = Utils.findRequiredViewAsType(source, R.id.tv_award_list_1_prize, "field 'mTvAwardList1Prize'", TextView.class);
    target.mTvAwardList2Prize = Utils.findRequiredViewAsType(source, R.id.tv_award_list_2_prize, "field 'mTvAwardList2Prize'", TextView.class);
    target.mTvAwardList3Prize = Utils.findRequiredViewAsType(source, R.id.tv_award_list_3_prize, "field 'mTvAwardList3Prize'", TextView.class);
    // findRequiredView throws when the id is missing, and castView throws when the view is not a
    // TextView, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_award_list_btn, "field 'mTvPlayNow' and method 'onViewClicked'");
    target.mTvPlayNow = Utils.castView(view, R.id.tv_award_list_btn, "field 'mTvPlayNow'", TextView.class);
    view7f080663 = view;
    // The debouncing listener drops clicks that arrive too soon after one it has just handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_record_btn_back, "method 'onViewClicked'");
    view7f0801fb = view;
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
    Super5BallAwardListActivity target = this.target;
    // A second unbind fails here, before it can call setOnClickListener on views that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTvAwardList1Prize = null;
    target.mTvAwardList2Prize = null;
    target.mTvAwardList3Prize = null;
    target.mTvPlayNow = null;

    // Removing the listeners keeps the views from holding the anonymous listeners, which refer to
    // target.
    view7f080663.setOnClickListener(null);
    view7f080663 = null;
    view7f0801fb.setOnClickListener(null);
    view7f0801fb = null;
  }
}
