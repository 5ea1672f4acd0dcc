/*
 * Butter Knife binding for SmartAlertsDialog. The constructor finds five views under the given
 * root and stores them in the dialog's fields. Three of them also get debounced listeners. unbind
 * clears the fields, removes those listeners, and throws if it is called a second time.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

/**
 * Binds the dialog's views. tv_not_now, iv_cool_beans and iv_close get click listeners, all
 * routed to viewClick.
 */
public class SmartAlertsDialog_ViewBinding implements Unbinder {
  private SmartAlertsDialog target;

  /**
   * The listened-to views are stored here so unbind can detach their listeners after the typed
   * fields are nulled.
   */
  private View tvNotNowView;

  private View tvCoolBeansView;

  private View ivCloseView;

  @UiThread
  public SmartAlertsDialog_ViewBinding(SmartAlertsDialog target) {
    // Uses the dialog window's decor view as the search root, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartAlertsDialog_ViewBinding(final SmartAlertsDialog target, View source) {
    this.target = target;

    View view;
    // smartAlerts and tvDesc are bound without listeners. A missing id or wrong type throws
    // IllegalStateException.
    target.smartAlerts = Utils.findRequiredViewAsType(source, R.id.smart_alerts, "field 'smartAlerts'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_not_now, "field 'tvNotNow' and method 'viewClick'");
    target.tvNotNow = Utils.castView(view, R.id.tv_not_now, "field 'tvNotNow'", TextView.class);
    tvNotNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cool_beans, "field 'tvCoolBeans' and method 'viewClick'");
    // The field tvCoolBeans is filled from the id iv_cool_beans and cast to TextView, matching its
    // declared type.
    target.tvCoolBeans = Utils.castView(view, R.id.iv_cool_beans, "field 'tvCoolBeans'", TextView.class);
    tvCoolBeansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'viewClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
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
    SmartAlertsDialog target = this.target;
    // Guards against a second unbind. this.target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartAlerts = null;
    target.tvDesc = null;
    target.tvNotNow = null;
    target.tvCoolBeans = null;
    target.ivClose = null;

    // Detaching the listeners stops them from keeping the dialog reachable through its views.
    tvNotNowView.setOnClickListener(null);
    tvNotNowView = null;
    tvCoolBeansView.setOnClickListener(null);
    tvCoolBeansView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
