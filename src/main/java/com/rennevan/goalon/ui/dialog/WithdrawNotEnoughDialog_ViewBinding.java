/*
 * Binds WithdrawNotEnoughDialog's two fields and wires the close icon and the confirm button to
 * its close method. The close icon is both a field and a click target, so it is found once and
 * cast; the confirm button is only a click target. unbind nulls the fields and detaches both
 * listeners, and throws if it is called a second time.
 */
package com.rennevan.goalon.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class WithdrawNotEnoughDialog_ViewBinding implements Unbinder {
  private WithdrawNotEnoughDialog target;

  /**
   * This and the next field keep the clickable views, so unbind can detach their listeners.
   */
  private View view7f0a0545;

  private View view7f0a0783;

  @UiThread
  public WithdrawNotEnoughDialog_ViewBinding(WithdrawNotEnoughDialog target) {
    // Searches from the window's decor view, so the layout must be installed before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawNotEnoughDialog_ViewBinding(final WithdrawNotEnoughDialog target, View source) {
    this.target = target;

    View view;
    target.llWithdrawNotEnough = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_not_enough, "field 'llWithdrawNotEnough'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'close'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0a0545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // close takes no arguments, so both listeners ignore the clicked view.
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_withdraw_not_enough, "method 'close'");
    view7f0a0783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawNotEnoughDialog target = this.target;
    // The first unbind sets target to null, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWithdrawNotEnough = null;
    target.ivClose = null;

    view7f0a0545.setOnClickListener(null);
    view7f0a0545 = null;
    view7f0a0783.setOnClickListener(null);
    view7f0a0783 = null;
  }
}
