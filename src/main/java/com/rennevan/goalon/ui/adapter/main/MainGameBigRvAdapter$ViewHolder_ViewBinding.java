/*
 * Wires a MainGameBigRvAdapter.ViewHolder to its row views. The constructor looks up each of the
 * seven views in the inflated row by id and stores it in the holder's matching field, and unbind
 * clears those fields. Unbind can run only once per binding, because the first call nulls the
 * stored target.
 */
package com.rennevan.goalon.ui.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class MainGameBigRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound; it is non-null from construction until the first unbind call.
   */
  private MainGameBigRvAdapter.ViewHolder target;

  @UiThread
  public MainGameBigRvAdapter$ViewHolder_ViewBinding(MainGameBigRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view is not of the given class, and
    // the quoted field name appears in that error.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.item_home_game_big_iv, "field 'mIv'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_home_game_big_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.item_home_game_big_tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvHighlightTips = Utils.findRequiredViewAsType(source, R.id.item_home_game_big_tv_highlight_tips, "field 'mTvHighlightTips'", TextView.class);
    target.mTvHighlightIvLive = Utils.findRequiredViewAsType(source, R.id.item_home_game_big_iv_live, "field 'mTvHighlightIvLive'", ImageView.class);
    target.mLayoutHighlight = Utils.findRequiredViewAsType(source, R.id.item_home_game_big_layout_highlight, "field 'mLayoutHighlight'", RelativeLayout.class);
    target.mIvLiveBg = Utils.findRequiredViewAsType(source, R.id.item_home_game_big_iv_live_bg, "field 'mIvLiveBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGameBigRvAdapter.ViewHolder target = this.target;
    // A second unbind reaches this check and throws, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the holder from keeping the row's views alive.
    target.mIv = null;
    target.mTvTitle = null;
    target.mTvTips = null;
    target.mTvHighlightTips = null;
    target.mTvHighlightIvLive = null;
    target.mLayoutHighlight = null;
    target.mIvLiveBg = null;
  }
}
