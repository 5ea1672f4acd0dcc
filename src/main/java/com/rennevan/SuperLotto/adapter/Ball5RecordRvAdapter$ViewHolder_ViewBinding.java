/*
 * Connects each view field of Ball5RecordRvAdapter.ViewHolder to its child view in an inflated
 * row, and later releases those references. The constructor looks up every id under the given
 * source view, casts it to the field's type and stores it straight into the holder. unbind then
 * clears the same twenty fields. The two steps pair up: one construction, then one unbind, after
 * which this object holds no holder at all.
 */
package com.rennevan.SuperLotto.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class Ball5RecordRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until unbind, and a null value is what
   * marks the bindings as cleared.
   */
  private Ball5RecordRvAdapter.ViewHolder target;

  /**
   * Runs on the UI thread. Each lookup goes through ButterKnife's findRequiredViewAsType, which
   * throws if the id is missing under source or the view has another class. The quoted field name
   * goes into that error message, so a layout that drops one of these ids fails here rather than
   * later with a null field.
   */
  @UiThread
  public Ball5RecordRvAdapter$ViewHolder_ViewBinding(Ball5RecordRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_lotto_record_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvUnSettled = Utils.findRequiredViewAsType(source, R.id.item_lotto_record_tv_unsettled, "field 'mTvUnSettled'", TextView.class);
    target.mLayoutMainWinNum = Utils.findRequiredViewAsType(source, R.id.item_lotto_record_layout_main_win_num, "field 'mLayoutMainWinNum'", LinearLayout.class);
    target.mTvHWinNum = Utils.findRequiredViewAsType(source, R.id.item_lotto_record_h_win_num, "field 'mTvHWinNum'", TextView.class);
    target.mLayoutWinNum = Utils.findRequiredViewAsType(source, R.id.item_lotto_record_layout_win_num, "field 'mLayoutWinNum'", LinearLayout.class);
    target.mLayoutOrder = Utils.findRequiredViewAsType(source, R.id.item_lotto_record_layout_order, "field 'mLayoutOrder'", LinearLayout.class);
    target.mBtnMore = Utils.findRequiredViewAsType(source, R.id.item_lotto_record_btn_more, "field 'mBtnMore'", TextView.class);
    target.mTvOpenTime = Utils.findRequiredViewAsType(source, R.id.item_lotto_record_tv_open_time, "field 'mTvOpenTime'", TextView.class);
    target.mTvOpenTotal = Utils.findRequiredViewAsType(source, R.id.item_lotto_record_tv_total, "field 'mTvOpenTotal'", TextView.class);
    target.mHPrize = Utils.findRequiredViewAsType(source, R.id.item_lotto_record_h_prize, "field 'mHPrize'", TextView.class);
    target.mTvPrize = Utils.findRequiredViewAsType(source, R.id.item_lotto_record_tv_prize, "field 'mTvPrize'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.item_lotto_record_tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvHType = Utils.findRequiredViewAsType(source, R.id.item_pick_record_tv_h_type, "field 'mTvHType'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.item_pick_record_tv_type, "field 'mTvType'", TextView.class);
    target.mTvDraw = Utils.findRequiredViewAsType(source, R.id.item_lotto_record_tv_draw, "field 'mTvDraw'", TextView.class);
    target.mTvAutoTip = Utils.findRequiredViewAsType(source, R.id.item_record_auto_tip, "field 'mTvAutoTip'", TextView.class);
    target.mTvMultiDrawTip = Utils.findRequiredViewAsType(source, R.id.item_record_tv_multi_draw_tip, "field 'mTvMultiDrawTip'", TextView.class);
    target.mTvMultiDrawDetail = Utils.findRequiredViewAsType(source, R.id.item_record_multi_draw_detail, "field 'mTvMultiDrawDetail'", TextView.class);
    target.itemPickRecordLayoutMainType = Utils.findRequiredViewAsType(source, R.id.item_pick_record_layout_main_type, "field 'itemPickRecordLayoutMainType'", RelativeLayout.class);
    target.itemPickRecordLayoutTimeDraw = Utils.findRequiredViewAsType(source, R.id.item_lotto_record_layout_time_draw, "field 'itemPickRecordLayoutTimeDraw'", RelativeLayout.class);
  }

  /**
   * Marked CallSuper, so any override must still call this to clear the holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    Ball5RecordRvAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so this object keeps no reference to the holder once unbind returns.
    this.target = null;

    // Nulling each field means the unbound holder no longer references the row's views.
    target.mTvTime = null;
    target.mTvUnSettled = null;
    target.mLayoutMainWinNum = null;
    target.mTvHWinNum = null;
    target.mLayoutWinNum = null;
    target.mLayoutOrder = null;
    target.mBtnMore = null;
    target.mTvOpenTime = null;
    target.mTvOpenTotal = null;
    target.mHPrize = null;
    target.mTvPrize = null;
    target.mTvStatus = null;
    target.mTvHType = null;
    target.mTvType = null;
    target.mTvDraw = null;
    target.mTvAutoTip = null;
    target.mTvMultiDrawTip = null;
    target.mTvMultiDrawDetail = null;
    target.itemPickRecordLayoutMainType = null;
    target.itemPickRecordLayoutTimeDraw = null;
  }
}
