/*
 * Wires each view field of a shop-list row holder to the matching view inside its inflated row
 * layout, and clears those fields again when the binding is released. The constructor looks up
 * every id under the source view, casts it to the declared widget class and stores it directly in
 * the holder's package-visible fields, so the holder must be bound before any of them is read. The
 * binding keeps the holder in its own field until unbind, which drops that reference and then
 * nulls every view field it filled. Each binding can be unbound once.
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

/**
 * Unbinder implementation for ShopListRvAdapter.ViewHolder; one instance belongs to one holder and
 * its one row view.
 */
public class ShopListRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; it becomes null after unbind, which is how a second unbind
   * call is detected.
   */
  private ShopListRvAdapter.ViewHolder target;

  /**
   * Each findRequiredViewAsType call throws when the id is missing under source or the found view
   * is not of the given class, using the quoted field name in the message, so the row layout must
   * contain all 26 ids with matching widget types.
   */
  @UiThread
  public ShopListRvAdapter$ViewHolder_ViewBinding(ShopListRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivGoodsLeft = Utils.findRequiredViewAsType(source, R.id.iv_goods_left, "field 'ivGoodsLeft'", ImageView.class);
    target.tvGoodsNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_left, "field 'tvGoodsNameLeft'", TextView.class);
    target.tvGoodsDiscountLeft = Utils.findRequiredViewAsType(source, R.id.tv_goods_discount_left, "field 'tvGoodsDiscountLeft'", TextView.class);
    target.tvCoinsExtraLeft = Utils.findRequiredViewAsType(source, R.id.tv_coins_extra_left, "field 'tvCoinsExtraLeft'", TextView.class);
    target.ivIconLeft = Utils.findRequiredViewAsType(source, R.id.iv_icon_left, "field 'ivIconLeft'", ImageView.class);
    target.tvTicketNumNeedLeft = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num_need_left, "field 'tvTicketNumNeedLeft'", TextView.class);
    target.ivGoodsTypeLeft = Utils.findRequiredViewAsType(source, R.id.iv_goods_type_left, "field 'ivGoodsTypeLeft'", ImageView.class);
    target.rlGoodsLeft = Utils.findRequiredViewAsType(source, R.id.rl_goods_left, "field 'rlGoodsLeft'", RelativeLayout.class);
    target.ivGoodsRight = Utils.findRequiredViewAsType(source, R.id.iv_goods_right, "field 'ivGoodsRight'", ImageView.class);
    target.tvGoodsNameRight = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_right, "field 'tvGoodsNameRight'", TextView.class);
    target.tvCoinsExtraRight = Utils.findRequiredViewAsType(source, R.id.tv_coins_extra_right, "field 'tvCoinsExtraRight'", TextView.class);
    target.tvGoodsDiscountRight = Utils.findRequiredViewAsType(source, R.id.tv_goods_discount_right, "field 'tvGoodsDiscountRight'", TextView.class);
    target.ivIconRight = Utils.findRequiredViewAsType(source, R.id.iv_icon_right, "field 'ivIconRight'", ImageView.class);
    target.tvTicketNumNeedRight = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num_need_right, "field 'tvTicketNumNeedRight'", TextView.class);
    target.ivGoodsTypeRight = Utils.findRequiredViewAsType(source, R.id.iv_goods_type_right, "field 'ivGoodsTypeRight'", ImageView.class);
    target.rlGoodsRight = Utils.findRequiredViewAsType(source, R.id.rl_goods_right, "field 'rlGoodsRight'", RelativeLayout.class);
    target.mLayoutFreeCoinRight = Utils.findRequiredViewAsType(source, R.id.layout_free_coin_right, "field 'mLayoutFreeCoinRight'", LinearLayout.class);
    target.mLayoutFreeCoinLeft = Utils.findRequiredViewAsType(source, R.id.layout_free_coin_left, "field 'mLayoutFreeCoinLeft'", LinearLayout.class);
    target.mTvFreeCoinRight = Utils.findRequiredViewAsType(source, R.id.tv_free_coin_right, "field 'mTvFreeCoinRight'", TextView.class);
    target.mTvFreeCoinLeft = Utils.findRequiredViewAsType(source, R.id.tv_free_coin_left, "field 'mTvFreeCoinLeft'", TextView.class);
    target.mTvDateLeft = Utils.findRequiredViewAsType(source, R.id.tv_goods_left_date, "field 'mTvDateLeft'", TextView.class);
    target.mTvDateRight = Utils.findRequiredViewAsType(source, R.id.tv_goods_right_date, "field 'mTvDateRight'", TextView.class);
    target.mIvFreeIconRight = Utils.findRequiredViewAsType(source, R.id.iv_free_coin_right, "field 'mIvFreeIconRight'", ImageView.class);
    target.mIvFreeIconLeft = Utils.findRequiredViewAsType(source, R.id.iv_free_coin_left, "field 'mIvFreeIconLeft'", ImageView.class);
    // The id is spelled with a capital L, unlike its right-hand counterpart, and must match the
    // layout resource exactly as written.
    target.mLayoutIconLeft = Utils.findRequiredViewAsType(source, R.id.layout_goods_icon_Left, "field 'mLayoutIconLeft'", RelativeLayout.class);
    target.mLayoutIconRight = Utils.findRequiredViewAsType(source, R.id.layout_goods_icon_right, "field 'mLayoutIconRight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local first so the field can be cleared and the nulling below can
    // still reach the holder.
    ShopListRvAdapter.ViewHolder target = this.target;
    // A second unbind finds the field already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here; a view added to the constructor
    // needs a matching line in this list.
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
    target.mIvFreeIconRight = null;
    target.mIvFreeIconLeft = null;
    target.mLayoutIconLeft = null;
    target.mLayoutIconRight = null;
  }
}
