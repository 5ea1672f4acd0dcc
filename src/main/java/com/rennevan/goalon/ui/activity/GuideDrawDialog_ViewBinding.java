/*
 * Binds GuideDrawDialog's three layout fields from the source view and hooks the OK button to
 * onViewClicked, which takes no argument, so the clicked view is not passed on. unbind clears
 * those fields and the button listener, and a second call throws.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class GuideDrawDialog_ViewBinding implements Unbinder {
  private GuideDrawDialog target;

  /**
   * Held only so unbind can detach the OK button's listener, since the dialog keeps no field for
   * that button.
   */
  private View okBtnView;

  @UiThread
  public GuideDrawDialog_ViewBinding(GuideDrawDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideDrawDialog_ViewBinding(final GuideDrawDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view is not of the given
    // class, so a layout change that removes or retypes one of these views fails at bind time.
    target.layoutSuccess = Utils.findRequiredViewAsType(source, R.id.layout_success, "field 'layoutSuccess'", LinearLayout.class);
    target.includeStateLayout = Utils.findRequiredViewAsType(source, R.id.include_state_layout, "field 'includeStateLayout'", RelativeLayout.class);
    target.includeProgressLoading = Utils.findRequiredViewAsType(source, R.id.include_progress_loading, "field 'includeProgressLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.guide_draw_btn_ok, "method 'onViewClicked'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideDrawDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSuccess = null;
    target.includeStateLayout = null;
    target.includeProgressLoading = null;

    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
