/*
 * Binds the twelve views that RankTotalWinFragment needs: the list, the refresh layout, the header
 * row, and the state and main layouts passed to its presenter. unbind clears the same fields.
 * Every lookup is required, so a missing id or a view of the wrong type throws an exception at
 * bind time naming the field. A layout edit that drops or retypes one of these views therefore
 * fails as soon as the fragment's view is created.
 */
package com.rennevan.goalon.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rennevan.goalon.R;

public class RankTotalWinFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a repeated call.
   */
  private RankTotalWinFragment target;

  @UiThread
  public RankTotalWinFragment_ViewBinding(RankTotalWinFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and checks its class, so each field type here
    // must match the view type in the layout.
    target.mTotalWinRv = Utils.findRequiredViewAsType(source, R.id.rank_total_win_rv, "field 'mTotalWinRv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.rank_total_win_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mIvRank = Utils.findRequiredViewAsType(source, R.id.fragment_rank_total_iv_rank, "field 'mIvRank'", ImageView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.fragment_rank_total_tv_rank, "field 'mTvRank'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.fragment_rank_total_iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mIvAvatarFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rank_total_iv_avatar_frame, "field 'mIvAvatarFrame'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.fragment_rank_total_tv_name, "field 'mTvName'", TextView.class);
    target.mTvWin = Utils.findRequiredViewAsType(source, R.id.fragment_rank_total_tv_win, "field 'mTvWin'", TextView.class);
    target.mIvPrize = Utils.findRequiredViewAsType(source, R.id.fragment_rank_total_iv_prize, "field 'mIvPrize'", ImageView.class);
    target.mTvPrize = Utils.findRequiredViewAsType(source, R.id.fragment_rank_total_tv_prize, "field 'mTvPrize'", TextView.class);
    target.mLayoutMain = Utils.findRequiredViewAsType(source, R.id.rank_total_win_layout_main, "field 'mLayoutMain'", LinearLayout.class);
    target.includeStateLayout = Utils.findRequiredViewAsType(source, R.id.include_state_layout, "field 'includeStateLayout'", RelativeLayout.class);
  }

  /**
   * Runs from onDestroyView through the Unbinder the fragment stores. Afterwards every bound field
   * is null, which is why the fragment checks mRefresh before touching it.
   */
  @Override
  @CallSuper
  public void unbind() {
    RankTotalWinFragment target = this.target;
    // A second call throws, so unbind must run exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The constructor attaches no listeners, so clearing the fields is the whole release.
    target.mTotalWinRv = null;
    target.mRefresh = null;
    target.mIvRank = null;
    target.mTvRank = null;
    target.mIvAvatar = null;
    target.mIvAvatarFrame = null;
    target.mTvName = null;
    target.mTvWin = null;
    target.mIvPrize = null;
    target.mTvPrize = null;
    target.mLayoutMain = null;
    target.includeStateLayout = null;
  }
}
