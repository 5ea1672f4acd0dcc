/*
 * Binds ItemsNotEnoughDialog's tip text and wires its close and confirm views to separate methods,
 * so no view is passed on to them. unbind clears the field and both listeners, and throws if it is
 * run twice.
 */
package com.rennevan.goalon.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class ItemsNotEnoughDialog_ViewBinding implements Unbinder {
  private ItemsNotEnoughDialog target;

  private View view2131231640;

  private View view2131231644;

  @UiThread
  public ItemsNotEnoughDialog_ViewBinding(ItemsNotEnoughDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemsNotEnoughDialog_ViewBinding(final ItemsNotEnoughDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks tv_tips or if it is not a TextView, before any listener is
    // attached.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    view2131231640 = view;
    // Debouncing drops taps that arrive before the previous one has been handled, which helps keep
    // a fast double tap on confirm from jumping twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm, "method 'confirm'");
    view2131231644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemsNotEnoughDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;

    view2131231640.setOnClickListener(null);
    view2131231640 = null;
    view2131231644.setOnClickListener(null);
    view2131231644 = null;
  }
}
