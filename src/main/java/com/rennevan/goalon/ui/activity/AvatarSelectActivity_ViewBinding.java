/*
 * Binds AvatarSelectActivity's seven annotated view fields and routes three clickable views to its
 * single viewClick handler. The three are iv_close, tv_buy_now and iv_confirm, and viewClick tells
 * them apart by view id. The stored view references exist so that unbind can detach the listeners.
 * unbind may be called only once.
 */
package com.rennevan.goalon.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class AvatarSelectActivity_ViewBinding implements Unbinder {
  private AvatarSelectActivity target;

  private View view7f080398;

  private View view7f080667;

  private View view7f08039c;

  @UiThread
  public AvatarSelectActivity_ViewBinding(AvatarSelectActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarSelectActivity_ViewBinding(final AvatarSelectActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
    target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'viewClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f080398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvWaring = Utils.findRequiredViewAsType(source, R.id.tv_waring, "field 'tvWaring'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'viewClick'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    view7f080667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // iv_confirm has no field in the activity; only its click listener is attached. That is why
    // its lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.iv_confirm, "method 'viewClick'");
    view7f08039c = view;
    // Each listener passes the clicked view on so that viewClick can switch on its id.
    // DebouncingOnClickListener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarSelectActivity target = this.target;
    // Calling unbind a second time throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImage = null;
    target.ivFrame = null;
    target.ivClose = null;
    target.tvWaring = null;
    target.tvBuyNow = null;
    target.flContent = null;
    target.tvName = null;

    // Removing the listeners drops their references to the activity, so the views no longer call
    // back into it.
    view7f080398.setOnClickListener(null);
    view7f080398 = null;
    view7f080667.setOnClickListener(null);
    view7f080667 = null;
    view7f08039c.setOnClickListener(null);
    view7f08039c = null;
  }
}
