/*
 * Connects VerifyPayPalAccountDialog's annotated fields and its click handler to views found in
 * the dialog's window, and undoes that in unbind. The constructor looks up each required view by
 * id and assigns the four fields. It then attaches debounced listeners to the verify button and
 * the success confirm button, and both forward to viewClick. unbind clears the fields and detaches
 * both listeners; it may run only once.
 */
package com.rennevan.goalon.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class VerifyPayPalAccountDialog_ViewBinding implements Unbinder {
  private VerifyPayPalAccountDialog target;

  /**
   * Kept so that unbind can detach the listener set on the verify button.
   */
  private View view7f0a0545;

  /**
   * Kept so that unbind can detach the listener set on the success confirm button.
   */
  private View view7f0a0781;

  @UiThread
  public VerifyPayPalAccountDialog_ViewBinding(VerifyPayPalAccountDialog target) {
    // Searches from the window's decor view, so the dialog's layout must already be installed on
    // its window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPayPalAccountDialog_ViewBinding(final VerifyPayPalAccountDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent or the view has another type, so a layout
    // that drops or retypes one of these ids fails at bind time.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.llSetAccount = Utils.findRequiredViewAsType(source, R.id.ll_set_account, "field 'llSetAccount'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_verify_email_btn_verify_now, "method 'viewClick'");
    view7f0a0545 = view;
    // The debouncing listener filters rapid repeat clicks, then passes the clicked view to
    // viewClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_withdraw_success, "method 'viewClick'");
    view7f0a0781 = view;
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
    VerifyPayPalAccountDialog target = this.target;
    // The first unbind sets target to null, so a second call fails loudly here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.llSetAccount = null;
    target.ivClose = null;
    target.llSuccess = null;

    view7f0a0545.setOnClickListener(null);
    view7f0a0545 = null;
    view7f0a0781.setOnClickListener(null);
    view7f0a0781 = null;
  }
}
