/*
 * Lists recharge amounts as tiles in which a click leaves exactly one record flagged isSel, and
 * getSelectorModel reads that flag back. It builds on BaseRvAdapter by supplying the layout id and
 * the holder factory that the base class asks for. Selection state lives on the records
 * themselves, not in the adapter.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevan.goalon.R;
import com.rennevan.goalon.model.RechargeInfoModel;

import java.util.List;

public class DepositRvAdapter extends BaseRvAdapter<DepositRvAdapter.ViewHolder, RechargeInfoModel.DataBean> {


    public DepositRvAdapter(Context mContext, List<RechargeInfoModel.DataBean> mDataList) {
        super(mContext, mDataList);
        // Marks the first record selected, changing the caller's own objects. An empty list leaves
        // nothing selected, and records already flagged keep their flag.
        if (!mDataList.isEmpty()) {
            mDataList.get(0).isSel = true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_deposit;
    }

    @Override
    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Returns the first flagged record, or null when none is flagged, as with an empty list.
     */
    public RechargeInfoModel.DataBean getSelectorModel() {
        for (RechargeInfoModel.DataBean item : mDataList) {
            if (item.isSel) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RechargeInfoModel.DataBean model = mDataList.get(position);
        if (model.isSel) {
            holder.mTv.setBackgroundResource(R.drawable.shape_deposit_item_sel_bg);
            // A selected tile gets the highlight drawable and #fcf84f text; every other tile gets
            // the normal drawable and white text.
            holder.mTv.setTextColor(Color.parseColor("#fcf84f"));
        } else {
            holder.mTv.setBackgroundResource(R.drawable.shape_deposit_item_nor_bg);
            holder.mTv.setTextColor(Color.WHITE);
        }
        // Puts a dollar sign before getMoneyPay's value, so a value of 10 shows as $10.
        holder.mTv.setText(String.format("$%s", model.getMoneyPay()));
        holder.itemView.setOnClickListener(view -> {
            // Clearing every flag before setting the clicked one keeps at most one record
            // selected. notifyDataSetChanged then repaints all tiles.
            for (RechargeInfoModel.DataBean item : mDataList) {
                item.isSel = false;
            }
            model.isSel = true;
            notifyDataSetChanged();
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_deposit_tv)
        TextView mTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
