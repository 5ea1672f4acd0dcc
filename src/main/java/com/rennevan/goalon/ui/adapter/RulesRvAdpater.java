/*
 * Shows a list of rule entries, each with an optional running number, an optional title and a
 * content text. BaseRvAdapter gets the row layout from getLayoutId and creates holders through
 * newViewHolder. This class only fills each row from the model's isShowIndex, title and content
 * fields.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.fragment.RulesFragment;
import com.rennevan.goalon.utils.StringUtils;

import java.util.List;

public class RulesRvAdpater extends BaseRvAdapter<RulesRvAdpater.ViewHolder, RulesFragment.RulesModel> {

    public RulesRvAdpater(Context mContext, List<RulesFragment.RulesModel> mDataList) {
        super(mContext, mDataList);
    }

    @Override
    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mDataList.get(position).isShowIndex) {
            holder.mTvIndex.setVisibility(View.VISIBLE);
            // The number comes from the row position, not from a model field, so position 0 reads
            // "1." and rows with a hidden index still count toward later numbers.
            holder.mTvIndex.setText(String.format("%s.", (position + 1)));
        } else {
            holder.mTvIndex.setVisibility(View.GONE);
        }
        // An empty title hides the view, but its text is still set below, so a reused holder never
        // keeps an old title.
        if (StringUtils.isEmpty(mDataList.get(position).title)) {
            holder.mTvTitle.setVisibility(View.GONE);
        } else {
            holder.mTvTitle.setVisibility(View.VISIBLE);
        }
        holder.mTvTitle.setText(mDataList.get(position).title);
        holder.mTvContent.setText(mDataList.get(position).content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_rules;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_rules_tv_index)
        TextView mTvIndex;
        @BindView(R.id.item_rules_tv_title)
        TextView mTvTitle;
        @BindView(R.id.item_rules_tv_msg)
        TextView mTvContent;
        @BindView(R.id.ll_tips)
        LinearLayout llTips;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
