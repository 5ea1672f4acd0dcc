/*
 * Wires a LoginCaptchaDialog to its layout. The constructor looks up four views by id, stores them
 * in the dialog's fields and routes clicks on the confirm and close views to onViewClicked. unbind
 * reverses this by clearing the fields and listeners, and it may run only once per binding.
 */
package com.rennevan.goalon.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class LoginCaptchaDialog_ViewBinding implements Unbinder {
  private LoginCaptchaDialog target;

  private View closeView;

  private View loginCaptchaBtnView;

  @UiThread
  public LoginCaptchaDialog_ViewBinding(LoginCaptchaDialog target) {
    // With no explicit source, views are looked up under the dialog window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCaptchaDialog_ViewBinding(final LoginCaptchaDialog target, View source) {
    this.target = target;

    View view;
    target.loginCaptchaEdt = Utils.findRequiredViewAsType(source, R.id.login_captcha_edt, "field 'loginCaptchaEdt'", EditText.class);
    target.loginCaptchaIv = Utils.findRequiredViewAsType(source, R.id.login_captcha_iv, "field 'loginCaptchaIv'", ImageView.class);
    // The button is stored as mBtn and also kept in loginCaptchaBtnView, so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.login_captcha_btn, "field 'mBtn' and method 'onViewClicked'");
    target.mBtn = Utils.castView(view, R.id.login_captcha_btn, "field 'mBtn'", TextView.class);
    loginCaptchaBtnView = view;
    // Both listeners filter rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.includeProgressLoading = Utils.findRequiredViewAsType(source, R.id.include_progress_loading, "field 'includeProgressLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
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
    LoginCaptchaDialog target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginCaptchaEdt = null;
    target.loginCaptchaIv = null;
    target.mBtn = null;
    target.includeProgressLoading = null;

    loginCaptchaBtnView.setOnClickListener(null);
    loginCaptchaBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
