/*
 * Lists the players of one lineup in a RecyclerView, one row per player showing a status label,
 * name and sequence. The adapter gives BaseRvAdapter the row layout and a holder factory, then
 * binds each row from mDataList by position.
 */
package com.rennevan.goalon.ui.adapter.betting;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevan.goalon.R;
import com.rennevan.goalon.constants.FootballPlayPosition;
import com.rennevan.goalon.model.MatchLineupModel;
import com.rennevan.goalon.ui.adapter.BaseRvAdapter;

import java.util.List;

public class LineupsRvAdapter extends BaseRvAdapter<LineupsRvAdapter.ViewHolder,
        MatchLineupModel.DataBean.ChildBean> {


    public LineupsRvAdapter(Context context, List<MatchLineupModel.DataBean.ChildBean> list) {
        super(context, list);
    }

    /**
     * newViewHolder and getLayoutId are the hooks BaseRvAdapter uses to build rows; the holder
     * binds its own fields as it is created.
     */
    @Override
    protected ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lineups;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Substitutes (flag 1) hide the status label with INVISIBLE, which still keeps its space
        // in the row, while any other value shows it. Both branches are needed because holders are
        // reused across players.
        if (mDataList.get(position).getIsSubstitute() == 1) {
            holder.mTvStatus.setVisibility(View.INVISIBLE);
        }else {
            holder.mTvStatus.setVisibility(View.VISIBLE);
        }
        holder.mTvName.setText(mDataList.get(position).getPlayerName());
        holder.mTvNum.setText(mDataList.get(position).getSequence());
        // The status text is set even for substitutes. The label view itself is passed along with
        // the position code to produce it.
        holder.mTvStatus.setText(FootballPlayPosition.getPlayPosition(mDataList.get(position).getPosition(),holder.mTvStatus));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_lineups_tv_status)
        TextView mTvStatus;
        @BindView(R.id.item_lineups_tv_name)
        TextView mTvName;
        @BindView(R.id.item_lineups_tv_num)
        TextView mTvNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run here, before onBindViewHolder reads the fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
