/*
 * Shows goods two per row in a RecyclerView, mapping adapter position p to list items 2p for the
 * left cell and 2p+1 for the right cell. getItemCount rounds the list size up to whole rows, and
 * onBindViewHolder hides the right cell on the last row when the list length is odd. The type
 * string given at construction switches the row between the exchange look (ticket icon, no
 * extra-coins text) and the other looks (diamond icon), with "FRAGMENT_TAG_SHOP" adding day and
 * free-gift views. A tapped cell is reported as its index in the data list through the listener
 * from setOnItemClickListener, and in exchange mode it is also logged as an AppsFlyer event.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.ExchangePropModel;
import com.rennevan.goalon.utils.AppsFlyerEventUtil;
import com.rennevan.goalon.utils.GlideUtil;
import com.rennevan.goalon.utils.StringUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ShopListRvAdapter extends RecyclerView.Adapter<ShopListRvAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Held by reference, not copied; every two entries fill one row, so the list size fixes the
     * row count.
     */
    private final List<ExchangePropModel.DataBean> mDataList;
    /**
     * Compared against string literals with equals on every bind, so a null type throws in
     * onBindViewHolder; the mode stays the same for every row of this adapter.
     */
    private final String mType;

    public ShopListRvAdapter(Context context, List<ExchangePropModel.DataBean> list, String type) {
        this.mContext = context;
        this.mDataList = list;
        this.mType = type;
    }

    /**
     * Passing the parent with attachToRoot false gives the row layout params from the parent while
     * leaving RecyclerView to add the view itself.
     */
    @NonNull @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.shop_goods_list_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Steps run in an order where later ones override earlier ones: the mode block sets defaults,
     * the per-item discount check may change them, and the shop block hides the discount and extra
     * text again. Because the mode is fixed per adapter, views shown only in shop mode come out
     * the same on every reused holder.
     */
    @Override public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        if (mType.equals("FRAGMENT_TAG_EXCHANGE")) { //道具兑换
            holder.ivIconLeft.setImageResource(R.mipmap.shop_exchange_middle_icon_ticket);
            holder.ivIconRight.setImageResource(R.mipmap.shop_exchange_middle_icon_ticket);

            holder.tvCoinsExtraLeft.setVisibility(View.GONE);
            holder.tvCoinsExtraRight.setVisibility(View.GONE);
        } else { //道具商店
            holder.ivIconLeft.setImageResource(R.mipmap.shop_exchange_middle_icon_diamond);
            holder.ivIconRight.setImageResource(R.mipmap.shop_exchange_middle_icon_diamond);

            holder.tvCoinsExtraLeft.setVisibility(View.VISIBLE);
            holder.tvCoinsExtraRight.setVisibility(View.VISIBLE);

            holder.tvGoodsDiscountLeft.setVisibility(View.GONE);
            holder.tvGoodsDiscountRight.setVisibility(View.GONE);
        }

        // The left cell is item position*2; for example, row 3 shows items 6 and 7.
        ExchangePropModel.DataBean dataLeft = mDataList.get(position * 2);
        Glide.with(mContext).load(dataLeft.getItemPic()).into(holder.ivGoodsLeft);
        holder.tvGoodsNameLeft.setText(dataLeft.getTitle());
        // Concatenating with an empty string gives a String, so setText shows the number as text
        // instead of treating an int as a string resource id.
        holder.tvTicketNumNeedLeft.setText(dataLeft.getFromItemNum() + "");
        // OR-ing the strike-through flag into the existing flags keeps the other paint flags, and
        // repeating it on rebinding changes nothing.
        holder.tvGoodsDiscountLeft.setPaintFlags(holder.tvGoodsDiscountLeft.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        // A missing discount uses INVISIBLE rather than GONE, so the view keeps its layout space
        // and the cell keeps its shape.
        if (!StringUtils.isEmpty(dataLeft.getDiscount())) {
            holder.tvGoodsDiscountLeft.setText(dataLeft.getDiscount());
            holder.tvGoodsDiscountLeft.setVisibility(View.VISIBLE);
        } else {
            holder.tvGoodsDiscountLeft.setVisibility(View.INVISIBLE);
        }

        // In shop mode the cell shows the free-gift block and a day label instead of the discount
        // and extra text; day_title and item_goods_free_title are format strings filled with
        // getItemNum and getGiftItemNum.
        if (mType.equals("FRAGMENT_TAG_SHOP")) {
            holder.tvGoodsDiscountLeft.setVisibility(View.GONE);

            holder.tvCoinsExtraLeft.setVisibility(View.GONE);
            holder.mLayoutFreeCoinLeft.setVisibility(View.VISIBLE);
            holder.mTvDateLeft.setVisibility(View.VISIBLE);
            holder.mTvDateLeft.setText(String.format(ResourceUtils.hcString(R.string.day_title), dataLeft.getItemNum()));
            holder.mTvFreeCoinLeft.setText(String.format(ResourceUtils.hcString(R.string.item_goods_free_title), dataLeft.getGiftItemNum()));
            Glide.with(mContext).load(dataLeft.getGiftItemPic()).into(holder.mIvFreeIconLeft);
            // The cast requires the icon container's parent to be a LinearLayout, or it throws
            // ClassCastException; the 20dp top margin is converted to pixels.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mLayoutIconLeft.getLayoutParams();
            layoutParams.topMargin = AutoSizeUtils.dp2px(mContext, 20);
            // Changing the LayoutParams fields in place does not trigger a new layout, so one is
            // requested here.
            holder.mLayoutIconLeft.requestLayout();
        } else {
            // For example, a gift count of 50 named Coins gives "+50 Coins EXTRA".
            holder.tvCoinsExtraLeft.setText("+" + dataLeft.getGiftItemNum() + " " + dataLeft.getGiftItemName() + " EXTRA");
        }

        if (!StringUtils.isEmpty(dataLeft.getBadge())) {
            GlideUtil.setImage(mContext, holder.ivGoodsTypeLeft, dataLeft.getBadge());
            holder.ivGoodsTypeLeft.setVisibility(View.VISIBLE);
        } else {
            holder.ivGoodsTypeLeft.setVisibility(View.INVISIBLE);
        }

        // With 7 items there are 4 rows and 7/2 is 3, so row 3 hides its right cell, which avoids
        // reading index 7; with 8 items the test fails and row 3 reads index 7.
        if (mDataList.size() % 2 != 0 && (mDataList.size() / 2) == position) { // 最后没有右边的商品
            holder.rlGoodsRight.setVisibility(View.GONE);
        } else {
            // Setting VISIBLE again is needed because a holder reused from an odd last row may
            // still have its right cell GONE.
            holder.rlGoodsRight.setVisibility(View.VISIBLE);
            ExchangePropModel.DataBean dataRight = mDataList.get(position * 2 + 1);
            Glide.with(mContext).load(dataRight.getItemPic()).into(holder.ivGoodsRight);
            holder.tvGoodsNameRight.setText(dataRight.getTitle());
            holder.tvTicketNumNeedRight.setText(dataRight.getFromItemNum() + "");
            holder.tvGoodsDiscountRight.setPaintFlags(holder.tvGoodsDiscountRight.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
            if (!StringUtils.isEmpty(dataRight.getDiscount())) {
                holder.tvGoodsDiscountRight.setText(dataRight.getDiscount());
                holder.tvGoodsDiscountRight.setVisibility(View.VISIBLE);
            } else {
                holder.tvGoodsDiscountRight.setVisibility(View.INVISIBLE);
            }

            if (mType.equals("FRAGMENT_TAG_SHOP")) {
                holder.tvGoodsDiscountRight.setVisibility(View.GONE);

                holder.tvCoinsExtraRight.setVisibility(View.GONE);
                holder.mLayoutFreeCoinRight.setVisibility(View.VISIBLE);
                holder.mTvDateRight.setVisibility(View.VISIBLE);
                holder.mTvDateRight.setText(String.format(ResourceUtils.hcString(R.string.day_title), dataRight.getItemNum()));
                holder.mTvFreeCoinRight.setText(String.format(ResourceUtils.hcString(R.string.item_goods_free_title), dataRight.getGiftItemNum()));
                Glide.with(mContext).load(dataRight.getGiftItemPic()).into(holder.mIvFreeIconRight);
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.mLayoutIconRight.getLayoutParams();
                layoutParams1.topMargin = AutoSizeUtils.dp2px(mContext, 20);
                holder.mLayoutIconRight.requestLayout();
            } else {
                holder.tvCoinsExtraRight.setText("+" + dataRight.getGiftItemNum() + " " + dataRight.getGiftItemName() + " EXTRA");
            }
            if (!StringUtils.isEmpty(dataRight.getBadge())) {
                GlideUtil.setImage(mContext, holder.ivGoodsTypeRight, dataRight.getBadge());
                holder.ivGoodsTypeRight.setVisibility(View.VISIBLE);
            } else {
                holder.ivGoodsTypeRight.setVisibility(View.INVISIBLE);
            }
        }

        // The listener is read at click time, not at bind time, so one set after binding still
        // gets clicks; with no listener a tap reports nothing and logs no event.
        holder.rlGoodsLeft.setOnClickListener(v -> {
            if (listener != null) {
                listener.getPosition(position * 2);
                if (mType.equals("FRAGMENT_TAG_EXCHANGE")) { //道具兑换
                    AppsFlyerEventUtil.eventAppsFlyer(mContext, "exchange_store_goods");
                }

            }

        });

        holder.rlGoodsRight.setOnClickListener(v -> {
            if (listener != null) {
                // Reports the right cell's list index, one past the left cell's.
                listener.getPosition(position * 2 + 1);
                if (mType.equals("FRAGMENT_TAG_EXCHANGE")) { //道具兑换
                    AppsFlyerEventUtil.eventAppsFlyer(mContext, "exchange_store_goods");
                }
            }
        });

    }

    /**
     * Rounds up to whole rows: 7 items give 3 + 1 = 4, 8 items give 4, and an empty or null list
     * gives 0.
     */
    @Override public int getItemCount() {
        if (mDataList != null) {
            if (mDataList.size() % 2 == 0) {
                return mDataList.size() / 2;
            }
            return mDataList.size() / 2 + 1;
        }
        return 0;
    }

    /**
     * The fields are package-visible so that the binding class can assign them; ButterKnife.bind
     * fills all of them in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_goods_left) ImageView ivGoodsLeft;
        @BindView(R.id.tv_goods_name_left) TextView tvGoodsNameLeft;
        @BindView(R.id.tv_goods_discount_left) TextView tvGoodsDiscountLeft;
        @BindView(R.id.tv_coins_extra_left) TextView tvCoinsExtraLeft;
        @BindView(R.id.iv_icon_left) ImageView ivIconLeft;
        @BindView(R.id.tv_ticket_num_need_left) TextView tvTicketNumNeedLeft;
        @BindView(R.id.iv_goods_type_left) ImageView ivGoodsTypeLeft;
        @BindView(R.id.rl_goods_left) RelativeLayout rlGoodsLeft;

        @BindView(R.id.iv_goods_right) ImageView ivGoodsRight;
        @BindView(R.id.tv_goods_name_right) TextView tvGoodsNameRight;
        @BindView(R.id.tv_coins_extra_right) TextView tvCoinsExtraRight;
        @BindView(R.id.tv_goods_discount_right) TextView tvGoodsDiscountRight;
        @BindView(R.id.iv_icon_right) ImageView ivIconRight;
        @BindView(R.id.tv_ticket_num_need_right) TextView tvTicketNumNeedRight;
        @BindView(R.id.iv_goods_type_right) ImageView ivGoodsTypeRight;
        @BindView(R.id.rl_goods_right) RelativeLayout rlGoodsRight;

        @BindView(R.id.layout_free_coin_right) LinearLayout mLayoutFreeCoinRight;
        @BindView(R.id.layout_free_coin_left) LinearLayout mLayoutFreeCoinLeft;
        @BindView(R.id.tv_free_coin_right) TextView mTvFreeCoinRight;
        @BindView(R.id.tv_free_coin_left) TextView mTvFreeCoinLeft;
        @BindView(R.id.tv_goods_left_date) TextView mTvDateLeft;
        @BindView(R.id.tv_goods_right_date) TextView mTvDateRight;
        @BindView(R.id.iv_free_coin_right) ImageView mIvFreeIconRight;
        @BindView(R.id.iv_free_coin_left) ImageView mIvFreeIconLeft;
        @BindView(R.id.layout_goods_icon_Left) RelativeLayout mLayoutIconLeft;
        @BindView(R.id.layout_goods_icon_right) RelativeLayout mLayoutIconRight;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * getPosition receives the data-list index of the tapped cell, not the adapter row position.
     */
    public interface OnItemClickListener {
        void getPosition(int position);
    }

    /**
     * Null until set; clicks are ignored while it is null.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
