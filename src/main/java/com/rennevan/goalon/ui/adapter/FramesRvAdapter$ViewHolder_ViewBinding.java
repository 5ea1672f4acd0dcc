/*
 * Binds the six view fields of FramesRvAdapter.ViewHolder to views found under one item root, and
 * later releases them. The constructor must run on the UI thread and fills every field in one
 * pass. unbind() clears the fields again and may run only once per binding, because it drops the
 * stored target before nulling anything.
 */
package com.rennevan.goalon.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class FramesRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FramesRvAdapter.ViewHolder target;

  @UiThread
  public FramesRvAdapter$ViewHolder_ViewBinding(FramesRvAdapter.ViewHolder target, View source) {
    // Kept so unbind() knows which holder's fields to null; a null here marks the binding as
    // already released.
    this.target = target;

    // Each lookup fails at bind time, naming the field in its message, when the id is missing from
    // the layout or the view has another type, so a layout change surfaces at once instead of as a
    // later null.
    target.ivUploadImage = Utils.findRequiredViewAsType(source, R.id.iv_upload_image, "field 'ivUploadImage'", ImageView.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTimeBg = Utils.findRequiredViewAsType(source, R.id.ll_time_bg, "field 'llTimeBg'", LinearLayout.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.ivHeadImageLock = Utils.findRequiredViewAsType(source, R.id.iv_head_image_lock, "field 'ivHeadImageLock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FramesRvAdapter.ViewHolder target = this.target;
    // A second unbind() call reaches this check because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stop referencing the item's views.
    target.ivUploadImage = null;
    target.ivHeadImage = null;
    target.tvTime = null;
    target.llTimeBg = null;
    target.rlSelect = null;
    target.ivHeadImageLock = null;
  }
}
