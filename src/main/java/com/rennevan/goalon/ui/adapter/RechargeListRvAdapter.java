/*
 * Shows a list of recharge offers two per row, so adapter position p maps to offer 2p on the left
 * and offer 2p+1 on the right. getItemCount rounds the offer count up to whole rows.
 * onBindViewHolder hides the right half only on the last row of an odd-length list. Each half gets
 * its picture, title and price, either a gift tip or a struck-through discount, and an optional
 * badge image. Clicks on either half go to one registered listener as the offer index, which
 * getItem turns back into the offer.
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
import com.rennevan.goalon.model.RechargeInfoModel;
import com.rennevan.goalon.utils.GlideUtil;
import com.rennevan.goalon.utils.StringUtils;

import java.util.List;

/**
 * @Description:充值金额列表适配器，每行显示左右两个条目
 */
public class RechargeListRvAdapter extends RecyclerView.Adapter<RechargeListRvAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Offers in display order, with two consecutive entries sharing one row, so indices into this
     * list are offer indices, not adapter positions.
     */
    private final List<RechargeInfoModel.DataBean> mDataList;
    /**
     * Optional; while it is null, taps on the row halves do nothing.
     */
    private OnItemClickListener listener;

    public RechargeListRvAdapter(Context context, List<RechargeInfoModel.DataBean> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    /**
     * 返回 这个条目的数据模型
     */
    public RechargeInfoModel.DataBean getItem(int position) {
        // Takes an offer index, such as the one passed to the click listener, not a row position.
        // A null list returns null, and an index outside the list throws from List.get.
        if (mDataList != null) {
            return mDataList.get(position);
        }
        return null;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.shop_goods_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both corner icons are hidden on every bind, and this adapter never shows them again.
        holder.ivIconLeft.setVisibility(View.GONE);
        holder.ivIconRight.setVisibility(View.GONE);

        //左边
        RechargeInfoModel.DataBean leftDataBean = mDataList.get(position * 2);
        GlideUtil.setImage(mContext, holder.ivGoodsLeft, leftDataBean.getItemPic());
        holder.tvGoodsNameLeft.setText(leftDataBean.getTitle());
        holder.tvTicketNumNeedLeft.setText(String.format("$%s", leftDataBean.getMoneyPay()));
        // A gift tip replaces the discount text entirely. Without one, the discount is shown
        // struck through, or set INVISIBLE when empty so the row keeps its spacing.
        if (StringUtils.isEmpty(leftDataBean.getGiftTip())) {
            holder.tvCoinsExtraLeft.setVisibility(View.GONE);
            holder.tvGoodsDiscountLeft.setText(leftDataBean.getDiscount());
            // The strike-through flag is OR-ed into the paint flags and never cleared, so it stays
            // on this text view across recycles.
            holder.tvGoodsDiscountLeft.getPaint().setFlags(holder.tvGoodsDiscountLeft.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (StringUtils.isEmpty(leftDataBean.getDiscount())) {
                holder.tvGoodsDiscountLeft.setVisibility(View.INVISIBLE);
            } else {
                holder.tvGoodsDiscountLeft.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvGoodsDiscountLeft.setVisibility(View.GONE);
            holder.tvCoinsExtraLeft.setVisibility(View.VISIBLE);
            holder.tvCoinsExtraLeft.setText(leftDataBean.getGiftTip());
        }

        if (StringUtils.isEmpty(leftDataBean.getBadge())) {
            holder.ivGoodsTypeLeft.setVisibility(View.GONE);
        } else {
            holder.ivGoodsTypeLeft.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(leftDataBean.getBadge()).into(holder.ivGoodsTypeLeft);
        }

        // The right half is filled unless this is the last row of an odd-length list. With 5
        // offers there are 3 rows; at position 2, 5 % 2 is 1 and 5 / 2 equals 2, so only offer 4
        // is shown, on the left.
        if (mDataList.size() % 2 == 0 || mDataList.size() / 2 != position) {
            //右边
            holder.rlGoodsRight.setVisibility(View.VISIBLE);
            RechargeInfoModel.DataBean rightDataBean = mDataList.get(position * 2 + 1);
            GlideUtil.setImage(mContext, holder.ivGoodsRight, rightDataBean.getItemPic());
            holder.tvGoodsNameRight.setText(rightDataBean.getTitle());
            holder.tvTicketNumNeedRight.setText(String.format("$%s", rightDataBean.getMoneyPay()));
            if (StringUtils.isEmpty(rightDataBean.getGiftTip())) {
                holder.tvCoinsExtraRight.setVisibility(View.GONE);
                holder.tvGoodsDiscountRight.setText(rightDataBean.getDiscount());
                holder.tvGoodsDiscountRight.getPaint().setFlags(holder.tvGoodsDiscountRight.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                if (StringUtils.isEmpty(rightDataBean.getDiscount())) {
                    holder.tvGoodsDiscountRight.setVisibility(View.INVISIBLE);
                } else {
                    holder.tvGoodsDiscountRight.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tvGoodsDiscountRight.setVisibility(View.GONE);
                holder.tvCoinsExtraRight.setVisibility(View.VISIBLE);
                holder.tvCoinsExtraRight.setText(rightDataBean.getGiftTip());
            }

            if (StringUtils.isEmpty(rightDataBean.getBadge())) {
                holder.ivGoodsTypeRight.setVisibility(View.GONE);
            } else {
                holder.ivGoodsTypeRight.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(rightDataBean.getBadge()).into(holder.ivGoodsTypeRight);
            }
        } else {
            // Hidden with GONE, so the right half takes no space and cannot be tapped on this row.
            holder.rlGoodsRight.setVisibility(View.GONE);
        }

        // 左右两个点击事件
        holder.rlGoodsLeft.setOnClickListener(v -> {
            if (listener != null){
                listener.getPosition(2*position);
            }
        });
        holder.rlGoodsRight.setOnClickListener(v -> {
            if (listener  != null) {
                listener.getPosition(2*position + 1);
            }
        });

    }

    /**
     * A new listener also takes effect for rows already bound, because the click lambdas read this
     * field when the tap happens.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count is the offer count divided by two and rounded up: 4 offers give 2 rows, 5
        // give 3, and a null list gives 0.
        if (mDataList != null) {
            if (mDataList.size() % 2 == 0) {
                return mDataList.size() / 2;
            } else {
                return mDataList.size() / 2 + 1;
            }
        } else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_goods_left)
        RelativeLayout rlGoodsLeft;
        @BindView(R.id.iv_goods_left)
        ImageView ivGoodsLeft;
        @BindView(R.id.tv_goods_name_left)
        TextView tvGoodsNameLeft;
        @BindView(R.id.tv_ticket_num_need_left)
        TextView tvTicketNumNeedLeft;
        @BindView(R.id.tv_goods_discount_left)
        TextView tvGoodsDiscountLeft;
        @BindView(R.id.iv_icon_left)
        ImageView ivIconLeft;
        @BindView(R.id.iv_goods_type_left)
        ImageView ivGoodsTypeLeft;
        @BindView(R.id.tv_coins_extra_left)
        TextView tvCoinsExtraLeft;
        @BindView(R.id.rl_goods_right)
        RelativeLayout rlGoodsRight;
        @BindView(R.id.iv_goods_right)
        ImageView ivGoodsRight;
        @BindView(R.id.tv_goods_name_right)
        TextView tvGoodsNameRight;
        @BindView(R.id.tv_ticket_num_need_right)
        TextView tvTicketNumNeedRight;
        @BindView(R.id.tv_goods_discount_right)
        TextView tvGoodsDiscountRight;
        @BindView(R.id.iv_icon_right)
        ImageView ivIconRight;
        @BindView(R.id.iv_goods_type_right)
        ImageView ivGoodsTypeRight;
        @BindView(R.id.tv_coins_extra_right)
        TextView tvCoinsExtraRight;
        @BindView(R.id.layout_free_coin_right)
        LinearLayout mLayoutFreeCoinRight;
        @BindView(R.id.layout_free_coin_left)
        LinearLayout mLayoutFreeCoinLeft;
        @BindView(R.id.tv_free_coin_right)
        TextView mTvFreeCoinRight;
        @BindView(R.id.tv_free_coin_left)
        TextView mTvFreeCoinLeft;
        @BindView(R.id.tv_goods_left_date)
        TextView mTvDateLeft;
        @BindView(R.id.tv_goods_right_date)
        TextView mTvDateRight;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields below; the row layout must contain all their ids, since a
            // missing one throws here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the offer index of the tapped half, which can be passed straight to getItem.
     */
    public interface OnItemClickListener{
        void getPosition(int position);
    }
}
