/*
 * Connects ScreenShotShareActivity's annotated fields to views in its layout and routes clicks on
 * the Facebook, other-app and cancel buttons to onViewClicked. The constructors look up every view
 * when ButterKnife.bind runs. unbind reverses this by dropping the field references and click
 * listeners, so the activity and its views are no longer held.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class ScreenShotShareActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the bindings as already released.
   */
  private ScreenShotShareActivity target;

  private View viewFb;
  private View viewModel;
  private View viewCancel;

  @UiThread
  public ScreenShotShareActivity_ViewBinding(ScreenShotShareActivity target) {
    // Binding to the activity alone searches its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenShotShareActivity_ViewBinding(ScreenShotShareActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted description when the id is missing from the
    // layout or the view has another type.
    target.dialogScreenShotLayout = Utils.findRequiredViewAsType(source, R.id.dialog_screen_shot_layout_main, "field 'dialogScreenShotLayout'", RelativeLayout.class);
    target.dialogScreenShotShareLayoutShowMain = Utils.findRequiredViewAsType(source, R.id.dialog_screen_shot_share_layout_show_main, "field 'dialogScreenShotShareLayoutShowMain'", LinearLayout.class);
    target.dialogScreenShotShareIv = Utils.findRequiredViewAsType(source, R.id.dialog_screen_shot_share_iv_show, "field 'dialogScreenShotShareIv'", ImageView.class);
    target.dialogScreenShotShareLayout = Utils.findRequiredViewAsType(source, R.id.dialog_screen_shot_share_layout_show, "field 'dialogScreenShotShareLayout'", RelativeLayout.class);
    target.dialogScreenShareBottomLayout = Utils.findRequiredViewAsType(source, R.id.dialog_screen_share_bottom_layout_show, "field 'dialogScreenShareBottomLayout'", LinearLayout.class);
    target.dialogScreenShotShareIvHide = Utils.findRequiredViewAsType(source, R.id.dialog_screen_shot_share_iv_hide, "field 'dialogScreenShotShareIvHide'", ImageView.class);
    target.dialogScreenShareBottomLayoutHide = Utils.findRequiredViewAsType(source, R.id.dialog_screen_share_bottom_layout_hide, "field 'dialogScreenShareBottomLayoutHide'", LinearLayout.class);
    target.dialogScreenShotShareLayoutHide = Utils.findRequiredViewAsType(source, R.id.dialog_screen_shot_share_layout_hide_main, "field 'dialogScreenShotShareLayoutHide'", LinearLayout.class);
    target.dialogScreenShotShareTopLayout = Utils.findRequiredViewAsType(source, R.id.dialog_screen_share_top_layout, "field 'dialogScreenShotShareTopLayout'", LinearLayout.class);
    viewFb = Utils.findRequiredView(source, R.id.dialog_screen_shot_share_fb, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores taps that arrive before the main thread has handled the
    // previous one, so onViewClicked, which finishes the activity, does not run twice from a
    // double tap.
    viewFb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewModel = Utils.findRequiredView(source, R.id.dialog_screen_shot_share_model, "method 'onViewClicked'");
    viewModel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewCancel = Utils.findRequiredView(source, R.id.dialog_screen_shot_share_cancel, "method 'onViewClicked'");
    viewCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenShotShareActivity target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogScreenShotLayout = null;
    target.dialogScreenShotShareLayoutShowMain = null;
    target.dialogScreenShotShareIv = null;
    target.dialogScreenShotShareLayout = null;
    target.dialogScreenShareBottomLayout = null;
    target.dialogScreenShotShareIvHide = null;
    target.dialogScreenShareBottomLayoutHide = null;
    target.dialogScreenShotShareLayoutHide = null;
    target.dialogScreenShotShareTopLayout = null;

    // Listeners are removed so the views stop holding this binding and, through it, the activity.
    viewFb.setOnClickListener(null);
    viewFb = null;
    viewModel.setOnClickListener(null);
    viewModel = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
