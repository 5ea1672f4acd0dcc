/*
 * Looks up each view of a bet record row by resource id and stores it in the matching field of
 * MatchBetRecordRvAdapter.ViewHolder, then clears those fields again when unbind is called.
 */
package com.rennevan.goalon.ui.adapter.betting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class MatchBetRecordRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row holder from construction until unbind, where it is set to null; that null value
   * is how a second unbind is detected.
   */
  private MatchBetRecordRvAdapter.ViewHolder target;

  /**
   * Every lookup is required: ButterKnife's findRequiredViewAsType throws if the id is missing
   * from source or the view has another type, and the quoted field name goes into that error
   * message.
   */
  @UiThread
  public MatchBetRecordRvAdapter$ViewHolder_ViewBinding(MatchBetRecordRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvPlayOptionName = Utils.findRequiredViewAsType(source, R.id.item_tv_play_option_name, "field 'mTvPlayOptionName'", TextView.class);
    target.mTvOdds = Utils.findRequiredViewAsType(source, R.id.item_tv_odds, "field 'mTvOdds'", TextView.class);
    target.mTvPlayName = Utils.findRequiredViewAsType(source, R.id.item_tv_play_name, "field 'mTvPlayName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStake = Utils.findRequiredViewAsType(source, R.id.item_tv_stake, "field 'mTvStake'", TextView.class);
    target.mTvToWin = Utils.findRequiredViewAsType(source, R.id.item_tv_to_win, "field 'mTvToWin'", TextView.class);
    target.mBtnSell = Utils.findRequiredViewAsType(source, R.id.item_btn_sell, "field 'mBtnSell'", TextView.class);
    target.mLayoutCountdownTime = Utils.findRequiredViewAsType(source, R.id.item_layout_five_goal_time, "field 'mLayoutCountdownTime'", LinearLayout.class);
    target.mTvCountdownTime = Utils.findRequiredViewAsType(source, R.id.item_tv_five_goal_time, "field 'mTvCountdownTime'", TextView.class);
    target.mIvResult = Utils.findRequiredViewAsType(source, R.id.item_iv_icon_result, "field 'mIvResult'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchBetRecordRvAdapter.ViewHolder target = this.target;
    // Unbinding twice is an error. The target reference is cleared before the fields, so the
    // holder's views are released whatever happens afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPlayOptionName = null;
    target.mTvOdds = null;
    target.mTvPlayName = null;
    target.mTvTime = null;
    target.mTvStake = null;
    target.mTvToWin = null;
    target.mBtnSell = null;
    target.mLayoutCountdownTime = null;
    target.mTvCountdownTime = null;
    target.mIvResult = null;
  }
}
