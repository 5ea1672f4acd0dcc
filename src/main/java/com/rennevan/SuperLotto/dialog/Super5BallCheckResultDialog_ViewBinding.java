/*
 * Connects the result dialog's annotated fields to views in its layout and wires three clickable
 * views to its onViewClicked. The constructor looks up each required view by id, casts it to the
 * field type, and stores it on the target. For the clickable ones it also keeps the view so a
 * listener can be detached later. unbind reverses all of this: it nulls the target's fields and
 * removes the listeners.
 */
package com.rennevan.SuperLotto.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.views.MaxHeightRecyclerView;

public class Super5BallCheckResultDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private Super5BallCheckResultDialog target;

  private View dialogCheckResultCloseView;

  private View dialogCheckResultTvChangeView;

  private View dialogCheckConfirmBtnView;

  /**
   * Searches the window's decor view. The dialog's content must therefore already be set, as
   * onCreate does before calling ButterKnife.bind.
   */
  @UiThread
  public Super5BallCheckResultDialog_ViewBinding(Super5BallCheckResultDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Super5BallCheckResultDialog_ViewBinding(final Super5BallCheckResultDialog target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or the view has another class, this fails, and the
    // quoted field name is used in the error message.
    target.dialogCheckResultTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_check_result_tv_title, "field 'dialogCheckResultTvTitle'", TextView.class);
    target.dialogCheckResultIvImg = Utils.findRequiredViewAsType(source, R.id.dialog_check_result_iv_img, "field 'dialogCheckResultIvImg'", ImageView.class);
    target.dialogCheckResultTvTip = Utils.findRequiredViewAsType(source, R.id.dialog_check_result_tv_tip, "field 'dialogCheckResultTvTip'", TextView.class);
    // The view is fetched once for two uses: it is cast into the field, and it gets a listener
    // calling onViewClicked. The raw reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.dialog_check_result_close, "field 'dialogCheckResultClose' and method 'onViewClicked'");
    target.dialogCheckResultClose = Utils.castView(view, R.id.dialog_check_result_close, "field 'dialogCheckResultClose'", ImageView.class);
    dialogCheckResultCloseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot run
    // onViewClicked twice, for example opening two check dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogCheckResultIvTip = Utils.findRequiredViewAsType(source, R.id.dialog_check_result_iv_tip, "field 'dialogCheckResultIvTip'", ImageView.class);
    target.dialogCheckResultTvWinTime = Utils.findRequiredViewAsType(source, R.id.dialog_check_result_tv_win_time, "field 'dialogCheckResultTvWinTime'", TextView.class);
    target.dialogCheckResultWinNum = Utils.findRequiredViewAsType(source, R.id.dialog_check_result_win_num, "field 'dialogCheckResultWinNum'", LinearLayout.class);
    target.dialogCheckResultTvWinDraw = Utils.findRequiredViewAsType(source, R.id.dialog_check_result_tv_win_draw, "field 'dialogCheckResultTvWinDraw'", TextView.class);
    target.dialogCheckResultTvType = Utils.findRequiredViewAsType(source, R.id.dialog_check_result_tv_type, "field 'dialogCheckResultTvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_check_result_tv_change, "field 'dialogCheckResultTvChange' and method 'onViewClicked'");
    target.dialogCheckResultTvChange = Utils.castView(view, R.id.dialog_check_result_tv_change, "field 'dialogCheckResultTvChange'", TextView.class);
    dialogCheckResultTvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogCheckResultRv = Utils.findRequiredViewAsType(source, R.id.dialog_check_result_rv, "field 'dialogCheckResultRv'", MaxHeightRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_check_confirm_btn, "field 'dialogCheckConfirmBtn' and method 'onViewClicked'");
    target.dialogCheckConfirmBtn = Utils.castView(view, R.id.dialog_check_confirm_btn, "field 'dialogCheckConfirmBtn'", TextView.class);
    dialogCheckConfirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogCheckResultTvYourNumTip = Utils.findRequiredViewAsType(source, R.id.dialog_check_result_tv_your_num_tip, "field 'dialogCheckResultTvYourNumTip'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because target was already cleared by the first
   * call.
   */
  @Override
  @CallSuper
  public void unbind() {
    Super5BallCheckResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogCheckResultTvTitle = null;
    target.dialogCheckResultIvImg = null;
    target.dialogCheckResultTvTip = null;
    target.dialogCheckResultClose = null;
    target.dialogCheckResultIvTip = null;
    target.dialogCheckResultTvWinTime = null;
    target.dialogCheckResultWinNum = null;
    target.dialogCheckResultTvWinDraw = null;
    target.dialogCheckResultTvType = null;
    target.dialogCheckResultTvChange = null;
    target.dialogCheckResultRv = null;
    target.dialogCheckConfirmBtn = null;
    target.dialogCheckResultTvYourNumTip = null;

    // Listeners are removed from the stored views so they no longer hold the dialog.
    dialogCheckResultCloseView.setOnClickListener(null);
    dialogCheckResultCloseView = null;
    dialogCheckResultTvChangeView.setOnClickListener(null);
    dialogCheckResultTvChangeView = null;
    dialogCheckConfirmBtnView.setOnClickListener(null);
    dialogCheckConfirmBtnView = null;
  }
}
