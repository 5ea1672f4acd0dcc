/*
 * Binds TransparentWithBallActivity's header, frame and root layout views by id into its fields,
 * and sends clicks on the close icon to viewClick through a debouncing listener. Only the close
 * icon's view is kept here, so unbind can remove its listener. unbind clears all six fields and
 * throws if called twice.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class TransparentWithBallActivity_ViewBinding implements Unbinder {
  private TransparentWithBallActivity target;

  private View view7f0800ea;

  @UiThread
  public TransparentWithBallActivity_ViewBinding(TransparentWithBallActivity target) {
    // This form searches the window's decor view, so every id must be present in the window's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransparentWithBallActivity_ViewBinding(final TransparentWithBallActivity target,
      View source) {
    this.target = target;

    View view;
    target.dialogBaseBgTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_base_bg_tv_title, "field 'dialogBaseBgTvTitle'", TextView.class);
    // The one view bound both as a field and for a click; each findRequiredView or
    // findRequiredViewAsType call here throws if its id is missing.
    view = Utils.findRequiredView(source, R.id.dialog_base_bg_iv_close, "field 'dialogBaseBgIvClose' and method 'viewClick'");
    target.dialogBaseBgIvClose = Utils.castView(view, R.id.dialog_base_bg_iv_close, "field 'dialogBaseBgIvClose'", ImageView.class);
    // Held so unbind can detach the listener after the activity's field is nulled.
    view7f0800ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.dialogBaseBgSubtitleLayout = Utils.findRequiredViewAsType(source, R.id.dialog_base_bg_subtitle_layout, "field 'dialogBaseBgSubtitleLayout'", LinearLayout.class);
    target.dialogBaseBgFrameLayout = Utils.findRequiredViewAsType(source, R.id.dialog_base_bg_frame_layout, "field 'dialogBaseBgFrameLayout'", FrameLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.transparent_layout, "field 'mLayout'", LinearLayout.class);
    target.dialogBaseBgTop = Utils.findRequiredViewAsType(source, R.id.dialog_base_bg_top, "field 'dialogBaseBgTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransparentWithBallActivity target = this.target;
    // The target is nulled before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogBaseBgTvTitle = null;
    target.dialogBaseBgIvClose = null;
    target.dialogBaseBgSubtitleLayout = null;
    target.dialogBaseBgFrameLayout = null;
    target.mLayout = null;
    target.dialogBaseBgTop = null;

    // Clearing the listener drops the anonymous listener's captured reference to the activity.
    view7f0800ea.setOnClickListener(null);
    view7f0800ea = null;
  }
}
