/*
 * Looks up the eight row views of a rank list item by resource id and stores them in the given
 * view holder's fields, then clears those fields again on unbind. The constructor runs on the UI
 * thread with the inflated row as source. Each lookup throws if its id is missing from the layout
 * or the view has another type, so a layout change that drops or retypes one of these ids fails
 * when the holder is created.
 */
package com.rennevan.goalon.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class RankTotalWinRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as released.
   */
  private RankTotalWinRvAdapter.ViewHolder target;

  @UiThread
  public RankTotalWinRvAdapter$ViewHolder_ViewBinding(RankTotalWinRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvRank = Utils.findRequiredViewAsType(source, R.id.item_rank_total_iv_rank, "field 'mIvRank'", ImageView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.item_rank_total_tv_rank, "field 'mTvRank'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.item_rank_total_iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mIvAvatarFrame = Utils.findRequiredViewAsType(source, R.id.item_rank_total_iv_avatar_frame, "field 'mIvAvatarFrame'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_rank_total_tv_name, "field 'mTvName'", TextView.class);
    target.mTvWinNum = Utils.findRequiredViewAsType(source, R.id.item_rank_total_tv_win, "field 'mTvWinNum'", TextView.class);
    target.mTvPrize = Utils.findRequiredViewAsType(source, R.id.item_rank_total_tv_prize, "field 'mTvPrize'", TextView.class);
    target.mIvPrize = Utils.findRequiredViewAsType(source, R.id.item_rank_total_iv_prize, "field 'mIvPrize'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankTotalWinRvAdapter.ViewHolder target = this.target;
    // A second unbind call fails here rather than clearing a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRank = null;
    target.mTvRank = null;
    target.mIvAvatar = null;
    target.mIvAvatarFrame = null;
    target.mTvName = null;
    target.mTvWinNum = null;
    target.mTvPrize = null;
    target.mIvPrize = null;
  }
}
