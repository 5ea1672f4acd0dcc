/*
 * Connects SuperPickCheckDialog's annotated fields and click handler to views found in its window.
 * The constructor looks up every required view, casts the ones kept as fields, and points the five
 * clickable views at onViewClicked through debouncing listeners. Clickable views are also held
 * here so unbind can detach their listeners; unbind then clears everything and can succeed only
 * once.
 */
package com.rennevan.SuperLotto.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class SuperPickCheckDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the already-unbound check.
   */
  private SuperPickCheckDialog target;

  /**
   * References kept only so unbind can remove the click listeners.
   */
  private View dialogPickCloseView;
  private View dialogLlPickCheckTypeView;
  private View itemLlPickAddLineView;
  private View dialogLlPickCheckDateView;
  /**
   * The check button has no field on the dialog; it is bound only for its click.
   */
  private View dialogPickCheckBtnView;

  @UiThread
  public SuperPickCheckDialog_ViewBinding(SuperPickCheckDialog target) {
    // Uses the window's decor view as the root, so it must run after setContentView or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperPickCheckDialog_ViewBinding(final SuperPickCheckDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description string only goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.dialog_pick_close, "field 'dialogPickClose' and method 'onViewClicked'");
    target.dialogPickClose = Utils.castView(view, R.id.dialog_pick_close, "field 'dialogPickClose'", ImageView.class);
    dialogPickCloseView = view;
    // Debouncing drops a quick repeat tap, so a double tap does not open two pickers or send the
    // check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.dialogRvPickCheck = Utils.findRequiredViewAsType(source, R.id.dialog_rv_pick_check, "field 'dialogRvPickCheck'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_ll_pick_check_type, "field 'dialogLlPickCheckType' and method 'onViewClicked'");
    target.dialogLlPickCheckType = Utils.castView(view, R.id.dialog_ll_pick_check_type, "field 'dialogLlPickCheckType'", LinearLayout.class);
    dialogLlPickCheckTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogTvPickCheckType = Utils.findRequiredViewAsType(source, R.id.dialog_tv_pick_check_type, "field 'dialogTvPickCheckType'", TextView.class);
    target.dialogTvPickCheckDate = Utils.findRequiredViewAsType(source, R.id.dialog_tv_pick_check_date, "field 'dialogTvPickCheckDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_ll_pick_add_line, "field 'itemLlPickAddLine' and method 'onViewClicked'");
    target.itemLlPickAddLine = Utils.castView(view, R.id.item_ll_pick_add_line, "field 'itemLlPickAddLine'", LinearLayout.class);
    itemLlPickAddLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ll_pick_check_date, "field 'dialogLlPickCheckDate' and method 'onViewClicked'");
    target.dialogLlPickCheckDate = Utils.castView(view, R.id.dialog_ll_pick_check_date, "field 'dialogLlPickCheckDate'", LinearLayout.class);
    dialogLlPickCheckDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the handler is named in the description, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.dialog_pick_check_btn, "method 'onViewClicked'");
    dialogPickCheckBtnView = view;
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
    SuperPickCheckDialog target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogPickClose = null;
    target.dialogRvPickCheck = null;
    target.dialogLlPickCheckType = null;
    target.dialogTvPickCheckType = null;
    target.dialogTvPickCheckDate = null;
    target.itemLlPickAddLine = null;
    target.dialogLlPickCheckDate = null;

    // Listeners are detached before the references are dropped so the views no longer call back
    // into the dialog.
    dialogPickCloseView.setOnClickListener(null);
    dialogPickCloseView = null;
    dialogLlPickCheckTypeView.setOnClickListener(null);
    dialogLlPickCheckTypeView = null;
    itemLlPickAddLineView.setOnClickListener(null);
    itemLlPickAddLineView = null;
    dialogLlPickCheckDateView.setOnClickListener(null);
    dialogLlPickCheckDateView = null;
    dialogPickCheckBtnView.setOnClickListener(null);
    dialogPickCheckBtnView = null;
  }
}
