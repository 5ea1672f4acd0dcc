/*
 * Connects StoreChildFragment's annotated view fields to the inflated layout. The constructor
 * looks up each id in the source view, checks the view's type and assigns the matching field, and
 * unbind sets those fields back to null. Binding happens in onCreateView through ButterKnife.bind;
 * after unbind the fragment's view fields are null, which updateDiamondNum's null check allows
 * for.
 */
package com.rennevan.goalon.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.views.StrokeTextView;

public class StoreChildFragment_ViewBinding implements Unbinder {
  private StoreChildFragment target;

  @UiThread
  public StoreChildFragment_ViewBinding(StoreChildFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the id is missing from the
    // layout or the view has a different type.
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.fragment_store_tv_tips, "field 'mTvTips'", TextView.class);
    target.tvDiamondNum = Utils.findRequiredViewAsType(source, R.id.tv_diamond_num, "field 'tvDiamondNum'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.storeIvVideoAdBg = Utils.findRequiredViewAsType(source, R.id.store_iv_video_ad_bg, "field 'storeIvVideoAdBg'", ImageView.class);
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.store_iv_video_ad, "field 'mIvVideo'", ImageView.class);
    target.storeTvVideoAdTv = Utils.findRequiredViewAsType(source, R.id.store_tv_video_ad_tv, "field 'storeTvVideoAdTv'", StrokeTextView.class);
    target.storeLayoutVideoAd = Utils.findRequiredViewAsType(source, R.id.store_layout_video_ad, "field 'storeLayoutVideoAd'", RelativeLayout.class);
    target.includeProgressLoading = Utils.findRequiredViewAsType(source, R.id.include_progress_loading, "field 'includeProgressLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreChildFragment target = this.target;
    // The stored target is cleared before the fields are nulled through the local copy, so a
    // second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTips = null;
    target.tvDiamondNum = null;
    target.flContent = null;
    target.storeIvVideoAdBg = null;
    target.mIvVideo = null;
    target.storeTvVideoAdTv = null;
    target.storeLayoutVideoAd = null;
    target.includeProgressLoading = null;
  }
}
