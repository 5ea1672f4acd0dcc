/*
 * Binds WithdrawDialog's twelve view fields and five click targets to views in its window, and
 * releases them in unbind. The success panel and the close icon are both fields and click targets,
 * so each is found once, cast to its field type and given a listener. The three confirm buttons
 * only get listeners. Every listener forwards to viewClick, which branches on the view id, so all
 * five clicks share one entry point.
 */
package com.rennevan.goalon.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class WithdrawDialog_ViewBinding implements Unbinder {
  /**
   * Set while the binding is live; unbind nulls it, and that null marks the binding as released.
   */
  private WithdrawDialog target;

  /**
   * This and the next four fields hold the clickable views, so unbind can remove each listener it
   * attached.
   */
  private View view7f0a0781;

  private View view7f0a0545;

  private View view7f0a0777;

  private View view7f0a0778;

  private View view7f0a0779;

  @UiThread
  public WithdrawDialog_ViewBinding(WithdrawDialog target) {
    // Searches from the window's decor view, so the dialog's layout must already be installed when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDialog_ViewBinding(final WithdrawDialog target, View source) {
    this.target = target;

    View view;
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvCashWallet = Utils.findRequiredViewAsType(source, R.id.tv_cash_wallet, "field 'tvCashWallet'", TextView.class);
    target.etInputAmount = Utils.findRequiredViewAsType(source, R.id.et_input_amount, "field 'etInputAmount'", EditText.class);
    target.llWithdrawInput = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_input, "field 'llWithdrawInput'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPayPalAccount = Utils.findRequiredViewAsType(source, R.id.tv_pay_pal_account, "field 'tvPayPalAccount'", TextView.class);
    target.llWithdrawPrompt = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_prompt, "field 'llWithdrawPrompt'", LinearLayout.class);
    target.llWithdrawFailed = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_failed, "field 'llWithdrawFailed'", LinearLayout.class);
    // The message names both the field and the method, so a missing id reports both places that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.ll_withdraw_success, "field 'llWithdrawSuccess' and method 'viewClick'");
    // castView fails with that message if the layout declares this id with a type other than
    // LinearLayout.
    target.llWithdrawSuccess = Utils.castView(view, R.id.ll_withdraw_success, "field 'llWithdrawSuccess'", LinearLayout.class);
    view7f0a0781 = view;
    // The whole success panel is clickable, so a tap anywhere on it reaches viewClick and
    // dismisses the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'viewClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0a0545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Each lookup is independent, so these two fields can be bound after the listeners without
    // affecting the earlier ones.
    target.tvWithdrawFailedMsg = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_failed_msg, "field 'tvWithdrawFailedMsg'", TextView.class);
    target.tvHWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_h_withdraw, "field 'tvHWithdraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_withdraw_input, "method 'viewClick'");
    view7f0a0777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The listener forwards through the debouncer; viewClick then disables this view itself before
    // sending the request.
    view = Utils.findRequiredView(source, R.id.iv_confirm_withdraw_prompt, "method 'viewClick'");
    view7f0a0778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_withdraw_failed, "method 'viewClick'");
    view7f0a0779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDialog target = this.target;
    // The first unbind sets target to null, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvCashWallet = null;
    target.etInputAmount = null;
    target.llWithdrawInput = null;
    target.tvAmount = null;
    target.tvPayPalAccount = null;
    target.llWithdrawPrompt = null;
    target.llWithdrawFailed = null;
    target.llWithdrawSuccess = null;
    target.ivClose = null;
    target.tvWithdrawFailedMsg = null;
    target.tvHWithdraw = null;

    // Removing the listeners matters as well as nulling the fields, because each anonymous
    // listener holds the dialog through target.
    view7f0a0781.setOnClickListener(null);
    view7f0a0781 = null;
    view7f0a0545.setOnClickListener(null);
    view7f0a0545 = null;
    view7f0a0777.setOnClickListener(null);
    view7f0a0777 = null;
    view7f0a0778.setOnClickListener(null);
    view7f0a0778 = null;
    view7f0a0779.setOnClickListener(null);
    view7f0a0779 = null;
  }
}
