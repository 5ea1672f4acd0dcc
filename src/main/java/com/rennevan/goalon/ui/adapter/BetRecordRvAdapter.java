/*
 * Extends the load-more adapter with a single row type. Each row is inflated from item_bet_record
 * and bound from one BetRecordModel.DataBean, and the base class handles paging through the
 * presenter passed in. bindItemView fills the match, selection, odds, play, time and stake, then
 * sets the to-win amount and the status text by order status.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.BetRecordModel;
import com.rennevan.goalon.presenter.BasePresenter;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.StringUtils;

import java.util.List;

/**
 * Score-game bet records across matches: the match, then the order as in a match bet record row.
 * Settled orders (status 2) show won or lost, sold ones (3) their cash-out, the rest are unsettled.
 */
public class BetRecordRvAdapter extends BaseLoadMoreRecyclerAdapter<BetRecordModel.DataBean, BetRecordRvAdapter.ViewHolder> {

    public BetRecordRvAdapter(Context context, List<BetRecordModel.DataBean> dataBean, BasePresenter presenter) {
        super(context, dataBean, presenter);
    }

    @Override
    protected int getItemType(int position) {
        // Every row has the same type; any value but Integer.MIN_VALUE works, since that value
        // marks the footer.
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createItemView(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bet_record, parent, false));
    }

    @Override
    protected void bindItemView(ViewHolder holder, int position) {
        BetRecordModel.DataBean dataBean = mDataBean.get(position);
        // Without a score the match reads "Home vs Guest"; with one, the score takes the place of
        // "vs".
        holder.mTvMatch.setText(String.format("%s %s %s", dataBean.getHomeTeamName(),
                StringUtils.isEmpty(dataBean.getScore()) ? "vs" : dataBean.getScore(), dataBean.getGuestTeamName()));
        holder.mTvPlayOptionName.setText(dataBean.getSelectionName());
        holder.mTvOdds.setText(StringUtils.initOdds(dataBean.getFillPrice()));
        holder.mTvPlayName.setText(dataBean.getPlayName());
        // submittedTime is multiplied by 1000, so it is read as seconds and passed on as
        // milliseconds.
        holder.mTvTime.setText(DateUtil.getTime(dataBean.getSubmittedTime() * 1000L, "dd.MM.yyyy HH:mm"));
        holder.mTvStake.setText(StringUtils.doubleRemoveDecimal(dataBean.getFillAmount()));
        // To-win is the bonus once there is one, otherwise stake times odds. Example: a stake of
        // 10 at odds 1.85 with no bonus gives 18.5.
        double toWin = dataBean.getBonus() > 0 ? dataBean.getBonus() : dataBean.getFillAmount() * dataBean.getFillPrice();
        holder.mTvToWin.setText(StringUtils.doubleRemoveDecimal(toWin));
        // Every branch sets both the colour and the text, because recycled holders keep the
        // previous row's values.
        if (dataBean.getStatus() == 2) {
            // A settled order counts as won only with a positive bonus; a bonus of zero shows as
            // lost.
            boolean won = dataBean.getBonus() > 0;
            holder.mTvStatus.setTextColor(Color.parseColor(won ? "#42FF00" : "#FF0000"));
            holder.mTvStatus.setText(ResourceUtils.hcString(won ? R.string.match_bet_record_won : R.string.match_bet_record_lose));
        } else if (dataBean.getStatus() == 3) {
            holder.mTvStatus.setTextColor(Color.WHITE);
            holder.mTvStatus.setText(ResourceUtils.hcString(R.string.match_bet_record_tv_sold));
            // A sold order overwrites the to-win value set above with its cash-out bonus.
            holder.mTvToWin.setText(StringUtils.doubleRemoveDecimal(dataBean.getCashOutBonus()));
        } else {
            holder.mTvStatus.setTextColor(Color.WHITE);
            holder.mTvStatus.setText(ResourceUtils.hcString(R.string.transaction_tab_unsettled));
        }
    }

    /**
     * Looks up each row's views once, when the holder is created, so binding does no view
     * searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvMatch;
        TextView mTvPlayOptionName;
        TextView mTvOdds;
        TextView mTvPlayName;
        TextView mTvTime;
        TextView mTvStake;
        TextView mTvToWin;
        TextView mTvStatus;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvMatch = itemView.findViewById(R.id.item_bet_record_tv_match);
            mTvPlayOptionName = itemView.findViewById(R.id.item_tv_play_option_name);
            mTvOdds = itemView.findViewById(R.id.item_tv_odds);
            mTvPlayName = itemView.findViewById(R.id.item_tv_play_name);
            mTvTime = itemView.findViewById(R.id.item_tv_time);
            mTvStake = itemView.findViewById(R.id.item_tv_stake);
            mTvToWin = itemView.findViewById(R.id.item_tv_to_win);
            mTvStatus = itemView.findViewById(R.id.item_btn_sell);
        }
    }
}
