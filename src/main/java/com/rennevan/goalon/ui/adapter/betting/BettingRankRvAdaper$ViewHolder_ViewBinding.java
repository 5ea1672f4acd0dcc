/*
 * Connects a BettingRankRvAdaper.ViewHolder to the six views of one rank row, and later detaches
 * them. The constructor looks up each view by id inside the given row and stores it in the
 * matching holder field. unbind clears those fields again, so the two calls bracket the time the
 * holder may use its views.
 */
package com.rennevan.goalon.ui.adapter.betting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class BettingRankRvAdaper$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled; it is set to null by unbind, and a second unbind call relies on
   * that to detect it.
   */
  private BettingRankRvAdaper.ViewHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view is not the requested type, and
   * the quoted text names the holder field in that error.
   */
  @UiThread
  public BettingRankRvAdaper$ViewHolder_ViewBinding(BettingRankRvAdaper.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvRank = Utils.findRequiredViewAsType(source, R.id.item_betting_rank_iv_rank, "field 'mIvRank'", ImageView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.item_betting_rank_tv_rank, "field 'mTvRank'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.item_betting_rank_iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_betting_rank_tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrize = Utils.findRequiredViewAsType(source, R.id.item_betting_rank_tv_prize, "field 'mTvPrize'", TextView.class);
    target.mIvAvatarFrame = Utils.findRequiredViewAsType(source, R.id.item_betting_rank_iv_avatar_frame, "field 'mIvAvatarFrame'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingRankRvAdaper.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRank = null;
    target.mTvRank = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvPrize = null;
    target.mIvAvatarFrame = null;
  }
}
