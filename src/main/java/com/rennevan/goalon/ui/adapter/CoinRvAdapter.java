/*
 * Renders account history records as rows showing an icon, a comment, a signed amount and a time.
 * It builds on BaseLoadMoreRecyclerAdapter, which supplies mContext, mDataBean and the create and
 * bind hooks overridden here. The type given at construction picks one icon for every row. Each
 * record's trade type picks the sign and color of its amount.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevan.goalon.R;
import com.rennevan.goalon.model.AccountHistoryModel;
import com.rennevan.goalon.presenter.BasePresenter;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.StringUtils;

import java.util.List;

public class CoinRvAdapter extends BaseLoadMoreRecyclerAdapter<AccountHistoryModel.DataBean, CoinRvAdapter.ViewHolder> {

    /**
     * Types 1 and 2 select their own icons; any other value falls back to the ticket icon.
     */
    private int mType;

    public CoinRvAdapter(Context context, List<AccountHistoryModel.DataBean> mDataBean,
                         BasePresenter basePresenter,
                         int type) {
        super(context, mDataBean, basePresenter);
        this.mType = type;
    }

    @Override
    protected int getItemType(int position) {
        // All rows share one view type.
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createItemView(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.coin_item,
                parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindItemView(ViewHolder holder, int position) {
        // The icon depends only on mType, never on the record, so all rows in one adapter show the
        // same icon.
        if (mType == 1) {
            holder.ivMsg.setImageResource(R.mipmap.shop_exchange_middle_icon_diamond);
        } else if (mType == 2) {
            holder.ivMsg.setImageResource(R.mipmap.match_iv_bonus);
        } else {
            holder.ivMsg.setImageResource(R.mipmap.shop_exchange_middle_icon_ticket_big);
        }
        // createdAt is multiplied by 1000 before DateUtil.getTime, so it is read as seconds and
        // handed on as milliseconds; for example, 90 becomes 90000. The L suffix keeps the product
        // in long arithmetic.
        holder.tvTime.setText(DateUtil.getTime(mDataBean.get(position).getCreatedAt() * 1000L));
        holder.tvMsg.setText(mDataBean.get(position).getDealComment());
        int tradeType = mDataBean.get(position).getTradeType();
        double deal = mDataBean.get(position).getDeal();
        // A negative trade type gets a minus prefix and the first color, while zero or positive
        // gets a plus and the second. The number itself is getDeal passed through
        // StringUtils.doubleRemoveDecimal, so trade type -1 with deal 5.0 shows "-" followed by
        // that formatted 5.0.
        if (tradeType<0){
            holder.tvCoinNum.setTextColor(mContext.getResources().getColor(R.color.account_detail_item_deal_income_tv_color));
            holder.tvCoinNum.setText("-" + StringUtils.doubleRemoveDecimal(deal));
        }else {
            holder.tvCoinNum.setTextColor(mContext.getResources().getColor(R.color.account_detail_item_deal_expense_tv_color));
            holder.tvCoinNum.setText("+" + StringUtils.doubleRemoveDecimal(deal));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_msg)
        ImageView ivMsg;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_coin_num)
        TextView tvCoinNum;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
