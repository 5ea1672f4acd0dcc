/*
 * Connects a PickRecordRvAdapter.ViewHolder to the views of an inflated row, and later detaches
 * them, as a butterknife Unbinder. The constructor looks up each required child of the source view
 * by id and stores it, cast to the expected type, in the matching holder field. unbind then nulls
 * those same fields. The holder reference is the only state and is cleared on unbind, so a binding
 * allows one construction followed by at most one unbind.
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

public class PickRecordRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it becomes null once unbind has run, which is how a
   * repeat call is detected.
   */
  private PickRecordRvAdapter.ViewHolder target;

  @UiThread
  public PickRecordRvAdapter$ViewHolder_ViewBinding(PickRecordRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent under source or the view
    // has another type. A layout missing any of these ids therefore cannot be bound at all.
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
    target.itemPickRecordLayoutMainType = Utils.findRequiredViewAsType(source, R.id.item_pick_record_layout_main_type, "field 'itemPickRecordLayoutMainType'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickRecordRvAdapter.ViewHolder target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views. This list must stay in
    // step with the constructor's assignments, or a field would keep its view after unbinding.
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
    target.itemPickRecordLayoutMainType = null;
  }
}
