/*
 * Connects the eleven views of a mission row to MissionDailyRvAdapter.ViewHolder fields, covering
 * both the daily left side and the growth left side, and clears them on unbind.
 */
package com.rennevan.goalon.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class MissionDailyRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null so that a second unbind can be detected.
   */
  private MissionDailyRvAdapter.ViewHolder target;

  @UiThread
  public MissionDailyRvAdapter$ViewHolder_ViewBinding(MissionDailyRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another class, so
    // item_mission_daily must contain both left layouts even though the adapter shows one at a
    // time.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.item_mission_daily_iv_prize, "field 'mIvIcon'", ImageView.class);
    // The button is bound as a TextView, matching the field type in the holder.
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.item_mission_daily_btn, "field 'mBtn'", TextView.class);
    target.mTvReward = Utils.findRequiredViewAsType(source, R.id.item_mission_daily_tv_reward, "field 'mTvReward'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_mission_daily_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.item_mission_tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvMax = Utils.findRequiredViewAsType(source, R.id.item_mission_tv_max, "field 'mTvMax'", TextView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.item_mission_progress_view, "field 'mProgressView'", ProgressBar.class);
    target.mLayoutLeft = Utils.findRequiredViewAsType(source, R.id.item_mission_daily_layout_left, "field 'mLayoutLeft'", LinearLayout.class);
    // The growth-task views are bound as well, since one layout serves both mission kinds.
    target.mLayoutLeftGrowUP = Utils.findRequiredViewAsType(source, R.id.item_mission_growup_layout_left, "field 'mLayoutLeftGrowUP'", RelativeLayout.class);
    target.mIvIconGrowUP = Utils.findRequiredViewAsType(source, R.id.item_mission_growup_iv_prize, "field 'mIvIconGrowUP'", ImageView.class);
    target.mTvRewardGrowUP = Utils.findRequiredViewAsType(source, R.id.item_mission_growup_tv_reward, "field 'mTvRewardGrowUP'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MissionDailyRvAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views.
    target.mIvIcon = null;
    target.mBtn = null;
    target.mTvReward = null;
    target.mTvTitle = null;
    target.mTvProgress = null;
    target.mTvMax = null;
    target.mProgressView = null;
    target.mLayoutLeft = null;
    target.mLayoutLeftGrowUP = null;
    target.mIvIconGrowUP = null;
    target.mTvRewardGrowUP = null;
  }
}
