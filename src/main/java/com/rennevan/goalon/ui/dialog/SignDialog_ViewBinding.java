/*
 * Binds SignDialog's reward text and reward layout from a source view, which is either the given
 * one or the dialog window's decor view. It wires the confirm image to the dialog's close method
 * through a debouncing listener. unbind clears every field and listener it set, and may run only
 * once per binding.
 */
package com.rennevan.goalon.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

/**
 * Binds the sign reward text and gift row, and sends confirm clicks to close.
 */
public class SignDialog_ViewBinding implements Unbinder {
  private SignDialog target;

  private View ivConfirmView;

  @UiThread
  public SignDialog_ViewBinding(SignDialog target) {
    // The dialog's content view must already be set: findRequiredView throws when an id is missing
    // from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignDialog_ViewBinding(final SignDialog target, View source) {
    this.target = target;

    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.mRewardLayout = Utils.findRequiredViewAsType(source, R.id.sign_reward_layout, "field 'mRewardLayout'", LinearLayout.class);
    ivConfirmView = Utils.findRequiredView(source, R.id.iv_confirm, "method 'close'");
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // calls close once.
    ivConfirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReward = null;
    target.mRewardLayout = null;

    // Removing the listener drops its reference to the dialog, so the view no longer keeps the
    // dialog reachable.
    ivConfirmView.setOnClickListener(null);
    ivConfirmView = null;
  }
}
