/*
 * Resolves the twenty-two views of a two-column shop row and stores them in the given view
 * holder's fields: eight per side, plus the free-coin layouts, free-coin texts and date texts of
 * each side. unbind clears the same fields. The constructor runs on the UI thread with the
 * inflated row as source. Each lookup throws when its id is absent from the layout or the view has
 * another type, so every listed id must exist in the row layout.
 */
package com.rennevan.goalon.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennevan.goalon.R;

public class RechargeListRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it is reset to null first in unbind so that a
   * repeated call is detected.
   */
  private RechargeListRvAdapter.ViewHolder target;

  @UiThread
  public RechargeListRvAdapter$ViewHolder_ViewBinding(RechargeListRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The left-hand lookups come first, and each one names its target field in the message, so a
    // failing lookup reports which field could not be filled.
    target.ivGoodsLeft = Utils.findRequiredViewAsType(source, R.id.iv_goods_left, "field 'ivGoodsLeft'", ImageView.class);
    target.tvGoodsNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_left, "field 'tvGoodsNameLeft'", TextView.class);
    target.tvGoodsDiscountLeft = Utils.findRequiredViewAsType(source, R.id.tv_goods_discount_left, "field 'tvGoodsDiscountLeft'", TextView.class);
    target.tvCoinsExtraLeft = Utils.findRequiredViewAsType(source, R.id.tv_coins_extra_left, "field 'tvCoinsExtraLeft'", TextView.class);
    target.ivIconLeft = Utils.findRequiredViewAsType(source, R.id.iv_icon_left, "field 'ivIconLeft'", ImageView.class);
    target.tvTicketNumNeedLeft = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num_need_left, "field 'tvTicketNumNeedLeft'", TextView.class);
    target.ivGoodsTypeLeft = Utils.findRequiredViewAsType(source, R.id.iv_goods_type_left, "field 'ivGoodsTypeLeft'", ImageView.class);
    target.rlGoodsLeft = Utils.findRequiredViewAsType(source, R.id.rl_goods_left, "field 'rlGoodsLeft'", RelativeLayout.class);
    // The right-hand views use the same eight roles as the left with _right ids, so each half of
    // the row can be addressed separately.
    target.ivGoodsRight = Utils.findRequiredViewAsType(source, R.id.iv_goods_right, "field 'ivGoodsRight'", ImageView.class);
    target.tvGoodsNameRight = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_right, "field 'tvGoodsNameRight'", TextView.class);
    target.tvCoinsExtraRight = Utils.findRequiredViewAsType(source, R.id.tv_coins_extra_right, "field 'tvCoinsExtraRight'", TextView.class);
    target.tvGoodsDiscountRight = Utils.findRequiredViewAsType(source, R.id.tv_goods_discount_right, "field 'tvGoodsDiscountRight'", TextView.class);
    target.ivIconRight = Utils.findRequiredViewAsType(source, R.id.iv_icon_right, "field 'ivIconRight'", ImageView.class);
    target.tvTicketNumNeedRight = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num_need_right, "field 'tvTicketNumNeedRight'", TextView.class);
    target.ivGoodsTypeRight = Utils.findRequiredViewAsType(source, R.id.iv_goods_type_right, "field 'ivGoodsTypeRight'", ImageView.class);
    target.rlGoodsRight = Utils.findRequiredViewAsType(source, R.id.rl_goods_right, "field 'rlGoodsRight'", RelativeLayout.class);
    // The free-coin and date views are resolved as required too, so the row layout must declare
    // all six of these ids.
    target.mLayoutFreeCoinRight = Utils.findRequiredViewAsType(source, R.id.layout_free_coin_right, "field 'mLayoutFreeCoinRight'", LinearLayout.class);
    target.mLayoutFreeCoinLeft = Utils.findRequiredViewAsType(source, R.id.layout_free_coin_left, "field 'mLayoutFreeCoinLeft'", LinearLayout.class);
    target.mTvFreeCoinRight = Utils.findRequiredViewAsType(source, R.id.tv_free_coin_right, "field 'mTvFreeCoinRight'", TextView.class);
    target.mTvFreeCoinLeft = Utils.findRequiredViewAsType(source, R.id.tv_free_coin_left, "field 'mTvFreeCoinLeft'", TextView.class);
    target.mTvDateLeft = Utils.findRequiredViewAsType(source, R.id.tv_goods_left_date, "field 'mTvDateLeft'", TextView.class);
    target.mTvDateRight = Utils.findRequiredViewAsType(source, R.id.tv_goods_right_date, "field 'mTvDateRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeListRvAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the holder reference was dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row views once the binding is
    // released.
    target.ivGoodsLeft = null;
    target.tvGoodsNameLeft = null;
    target.tvGoodsDiscountLeft = null;
    target.tvCoinsExtraLeft = null;
    target.ivIconLeft = null;
    target.tvTicketNumNeedLeft = null;
    target.ivGoodsTypeLeft = null;
    target.rlGoodsLeft = null;
    target.ivGoodsRight = null;
    target.tvGoodsNameRight = null;
    target.tvCoinsExtraRight = null;
    target.tvGoodsDiscountRight = null;
    target.ivIconRight = null;
    target.tvTicketNumNeedRight = null;
    target.ivGoodsTypeRight = null;
    target.rlGoodsRight = null;
    target.mLayoutFreeCoinRight = null;
    target.mLayoutFreeCoinLeft = null;
    target.mTvFreeCoinRight = null;
    target.mTvFreeCoinLeft = null;
    target.mTvDateLeft = null;
    target.mTvDateRight = null;
  }
}
