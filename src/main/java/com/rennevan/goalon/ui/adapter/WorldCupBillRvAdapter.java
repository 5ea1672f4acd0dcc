/*
 * Shows world cup bill records in a load-more list, using the shared coin_item row layout and a
 * single item type. Each row shows the bonus icon, the team name and the creation time. The amount
 * is the bonus with a plus sign when the bonus is positive, and otherwise the bet amount with a
 * minus sign, each in its own colour. mDataBean and mContext are inherited from
 * BaseLoadMoreRecyclerAdapter.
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

import com.rennevan.goalon.R;
import com.rennevan.goalon.model.WorldCupBillModel;
import com.rennevan.goalon.presenter.BasePresenter;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.StringUtils;

import java.util.List;

/**
 * World cup bill rows in the account history row layout: the team bet on, the bonus won or else
 * the stake lost, and the time.
 */
public class WorldCupBillRvAdapter extends BaseLoadMoreRecyclerAdapter<WorldCupBillModel.DataBean, WorldCupBillRvAdapter.ViewHolder> {

    public WorldCupBillRvAdapter(Context context, List<WorldCupBillModel.DataBean> dataBean, BasePresenter presenter) {
        super(context, dataBean, presenter);
    }

    @Override
    protected int getItemType(int position) {
        // Every position returns type 0, so all rows share one layout and one holder class.
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createItemView(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.coin_item, parent, false));
    }

    @Override
    protected void bindItemView(ViewHolder holder, int position) {
        WorldCupBillModel.DataBean dataBean = mDataBean.get(position);
        holder.ivMsg.setImageResource(R.mipmap.match_iv_bonus);
        holder.tvMsg.setText(dataBean.getTeamName());
        // createdAt is scaled by 1000L into milliseconds using long arithmetic, so 1600000000
        // becomes 1600000000000 without int overflow.
        holder.tvTime.setText(DateUtil.getTime(dataBean.getCreatedAt() * 1000L));
        // A bonus of exactly 0 counts as a loss. Bonus 150 gives the plus sign with the bonus;
        // bonus 0 with a stake of 20 gives the minus sign with the stake.
        if (dataBean.getBonus() > 0) {
            holder.tvCoinNum.setTextColor(mContext.getResources().getColor(R.color.account_detail_item_deal_expense_tv_color));
            holder.tvCoinNum.setText("+" + StringUtils.doubleRemoveDecimal(dataBean.getBonus()));
        } else {
            holder.tvCoinNum.setTextColor(mContext.getResources().getColor(R.color.account_detail_item_deal_income_tv_color));
            holder.tvCoinNum.setText("-" + StringUtils.doubleRemoveDecimal(dataBean.getBetAmount()));
        }
    }

    /**
     * Holder for the coin_item views; the ids must exist in that layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMsg;
        TextView tvMsg;
        TextView tvCoinNum;
        TextView tvTime;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivMsg = itemView.findViewById(R.id.iv_msg);
            tvMsg = itemView.findViewById(R.id.tv_msg);
            tvCoinNum = itemView.findViewById(R.id.tv_coin_num);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
