/*
 * Binds a MatchBetResultDialog to its inflated layout. The constructor assigns six view fields by
 * id and attaches click listeners to the main button and the close icon, each calling
 * onViewClicked. unbind clears those fields and detaches both listeners, and a second call throws.
 */
package com.rennevan.goalon.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class MatchBetResultDialog_ViewBinding implements Unbinder {
  private MatchBetResultDialog target;

  private View closeView;

  private View dialogBetResultBtnView;

  @UiThread
  public MatchBetResultDialog_ViewBinding(MatchBetResultDialog target) {
    // Uses the window's decor view as the search root, so setContentView must run first, as
    // MatchBetResultDialog.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchBetResultDialog_ViewBinding(final MatchBetResultDialog target, View source) {
    this.target = target;

    View view;
    // The guide views are bound even when guide mode is off, so the layout must always contain
    // them; a missing required view makes the lookup fail with the quoted field name.
    target.guideIconArrow = Utils.findRequiredViewAsType(source, R.id.guide_icon_arrow, "field 'guideIconArrow'", ImageView.class);
    target.guideText = Utils.findRequiredViewAsType(source, R.id.guide_text, "field 'guideText'", TextView.class);
    target.dialogBetResultIvIcon = Utils.findRequiredViewAsType(source, R.id.dialog_bet_result_iv_icon, "field 'dialogBetResultIvIcon'", ImageView.class);
    target.dialogBetResultTvResult = Utils.findRequiredViewAsType(source, R.id.dialog_bet_result_tv_result, "field 'dialogBetResultTvResult'", TextView.class);
    target.dialogBetResultTvTips = Utils.findRequiredViewAsType(source, R.id.dialog_bet_result_tv_tips, "field 'dialogBetResultTvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_bet_result_btn, "field 'dialogBetResultBtn' and method 'onViewClicked'");
    target.dialogBetResultBtn = Utils.castView(view, R.id.dialog_bet_result_btn, "field 'dialogBetResultBtn'", TextView.class);
    dialogBetResultBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon has no field in the dialog; it is kept only in closeView so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.dialog_iv_close, "method 'onViewClicked'");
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
    MatchBetResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields means the check above rejects any later unbind
    // call.
    this.target = null;

    target.guideIconArrow = null;
    target.guideText = null;
    target.dialogBetResultIvIcon = null;
    target.dialogBetResultTvResult = null;
    target.dialogBetResultTvTips = null;
    target.dialogBetResultBtn = null;

    dialogBetResultBtnView.setOnClickListener(null);
    dialogBetResultBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
