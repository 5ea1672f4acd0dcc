/*
 * Wires the number-picking screen: it stores the ViewPager on the activity and sends taps on the
 * close and confirm buttons to the activity's onViewClicked, which tells them apart by ID. unbind
 * clears the pager field and both listeners, and it throws if called a second time.
 */
package com.rennevan.SuperLotto.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class SuperPickChooseNumbersActivity_ViewBinding implements Unbinder {
  private SuperPickChooseNumbersActivity target;

  private View btnCloseView;

  private View btnConfirmView;

  @UiThread
  public SuperPickChooseNumbersActivity_ViewBinding(SuperPickChooseNumbersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperPickChooseNumbersActivity_ViewBinding(final SuperPickChooseNumbersActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails when binding runs if the layout has no view with this ID or that view is not a
    // ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.super_pick_choose_nums_view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.super_pick_choose_nums_btn_close, "method 'onViewClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both buttons share one handler. Only these two views are kept, so that unbind can detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.super_pick_choose_nums_btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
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
    SuperPickChooseNumbersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
