/*
 * Connects a SuperPickCheckResultDialog to its layout views and click handling. The two-argument
 * constructor looks up each required view by id, casts it to the field's type and stores it in the
 * dialog. It also gives the close icon, the change text and the check button each a debounced
 * click listener that forwards to the dialog's onViewClicked. Those three views are also kept here
 * so that unbind can later remove their listeners. unbind nulls every bound field and listener,
 * and a second call throws.
 */
package com.rennevan.SuperLotto.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class SuperPickCheckResultDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind runs; a null value means the bindings were already cleared, and
   * unbind uses that as its guard.
   */
  private SuperPickCheckResultDialog target;

  /**
   * Kept only so that unbind can remove this view's click listener; the same applies to the other
   * two view fields.
   */
  private View dialogPickCloseView;

  private View dialogTvPickCheckChangeView;

  private View dialogPickCheckBtnView;

  @UiThread
  public SuperPickCheckResultDialog_ViewBinding(SuperPickCheckResultDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content view must
    // already be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperPickCheckResultDialog_ViewBinding(final SuperPickCheckResultDialog target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the description string only feeds that error message.
    target.dialogTvPickCheckTitle = Utils.findRequiredViewAsType(source, R.id.dialog_tv_pick_check_title, "field 'dialogTvPickCheckTitle'", TextView.class);
    target.dialogTvPickCheckTip = Utils.findRequiredViewAsType(source, R.id.dialog_tv_pick_check_tip, "field 'dialogTvPickCheckTip'", TextView.class);
    // The lookup and the cast are separate steps so the raw view can be kept for removing its
    // listener and reused for the listener below.
    View view = Utils.findRequiredView(source, R.id.dialog_pick_close, "field 'dialogPickClose' and method 'onViewClicked'");
    target.dialogPickClose = Utils.castView(view, R.id.dialog_pick_close, "field 'dialogPickClose'", ImageView.class);
    dialogPickCloseView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogPickDate = Utils.findRequiredViewAsType(source, R.id.dialog_pick_date, "field 'dialogPickDate'", TextView.class);
    target.dialogPickCheckDate = Utils.findRequiredViewAsType(source, R.id.dialog_pick_check_date, "field 'dialogPickCheckDate'", TextView.class);
    // Bound to the dialog_ll_ id as a LinearLayout, so the field must be declared with a type that
    // can hold a LinearLayout despite its Rv name.
    target.dialogRvPickCheckResult = Utils.findRequiredViewAsType(source, R.id.dialog_ll_pick_check_result, "field 'dialogRvPickCheckResult'", LinearLayout.class);
    target.dialogTvPickYourNum = Utils.findRequiredViewAsType(source, R.id.dialog_tv_pick_your_num, "field 'dialogTvPickYourNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_tv_pick_check_change, "field 'dialogTvPickCheckChange' and method 'onViewClicked'");
    target.dialogTvPickCheckChange = Utils.castView(view, R.id.dialog_tv_pick_check_change, "field 'dialogTvPickCheckChange'", TextView.class);
    dialogTvPickCheckChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogRvPickCheckNum = Utils.findRequiredViewAsType(source, R.id.dialog_rv_pick_check_num, "field 'dialogRvPickCheckNum'", RecyclerView.class);
    target.dialogLlPickCheckNum = Utils.findRequiredViewAsType(source, R.id.dialog_ll_pick_check_num, "field 'dialogLlPickCheckNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_pick_check_btn, "field 'dialogPickCheckBtn' and method 'onViewClicked'");
    target.dialogPickCheckBtn = Utils.castView(view, R.id.dialog_pick_check_btn, "field 'dialogPickCheckBtn'", TextView.class);
    dialogPickCheckBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogRlPickCheck = Utils.findRequiredViewAsType(source, R.id.dialog_rl_pick_check, "field 'dialogRlPickCheck'", RelativeLayout.class);
    target.dialogIvPickCheckResult = Utils.findRequiredViewAsType(source, R.id.dialog_iv_pick_check_result, "field 'dialogIvPickCheckResult'", ImageView.class);
    // Bound as a TextView from a dialog_tv_ id, so the Iv-named field must hold a TextView.
    target.dialogIvPickCheckType = Utils.findRequiredViewAsType(source, R.id.dialog_tv_pick_check_type, "field 'dialogIvPickCheckType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperPickCheckResultDialog target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call hit the guard above.
    this.target = null;

    target.dialogTvPickCheckTitle = null;
    target.dialogTvPickCheckTip = null;
    target.dialogPickClose = null;
    target.dialogPickDate = null;
    target.dialogPickCheckDate = null;
    target.dialogRvPickCheckResult = null;
    target.dialogTvPickYourNum = null;
    target.dialogTvPickCheckChange = null;
    target.dialogRvPickCheckNum = null;
    target.dialogLlPickCheckNum = null;
    target.dialogPickCheckBtn = null;
    target.dialogRlPickCheck = null;
    target.dialogIvPickCheckResult = null;
    target.dialogIvPickCheckType = null;

    // The anonymous listeners capture the dialog, so removing them drops the views' references
    // back to it.
    dialogPickCloseView.setOnClickListener(null);
    dialogPickCloseView = null;
    dialogTvPickCheckChangeView.setOnClickListener(null);
    dialogTvPickCheckChangeView = null;
    dialogPickCheckBtnView.setOnClickListener(null);
    dialogPickCheckBtnView = null;
  }
}
