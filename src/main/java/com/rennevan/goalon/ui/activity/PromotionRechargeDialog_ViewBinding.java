/*
 * Fills the activity's bound fields from its view tree and attaches a click listener to the close
 * button. unbind undoes both and may run only once. The one-argument constructor searches the
 * window's decor view, so it must run after setContentView.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.views.GuideRechargeFlipClockLayout;

/**
 * Binds the promotion popup's clock, pack list and loading view, and sends close clicks to
 * onViewClicked. PromotionRechargeMoreDialog is bound through this class too.
 */
public class PromotionRechargeDialog_ViewBinding implements Unbinder {
  private PromotionRechargeDialog target;

  private View closeView;

  @UiThread
  public PromotionRechargeDialog_ViewBinding(PromotionRechargeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionRechargeDialog_ViewBinding(final PromotionRechargeDialog target, View source) {
    this.target = target;

    // The findRequired calls throw if a view is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.mClock = Utils.findRequiredViewAsType(source, R.id.promotion_clock, "field 'mClock'", GuideRechargeFlipClockLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.promotion_rv, "field 'mRv'", RecyclerView.class);
    target.mLoading = Utils.findRequiredView(source, R.id.include_progress_loading, "field 'mLoading'");
    closeView = Utils.findRequiredView(source, R.id.promotion_iv_close, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so rapid taps call onViewClicked once.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionRechargeDialog target = this.target;
    // target also serves as the bound flag: null means unbind has already run, so a second call
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClock = null;
    target.mRv = null;
    target.mLoading = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
