/*
 * Lists line-count choices as integers and shows each one with a plural or singular string
 * resource. When a row is tapped, the tapped value is passed to the subclass through the abstract
 * onClickListener. It overrides getLayoutId and newViewHolder from BaseRvAdapter to supply the row
 * layout and the holder.
 */
package com.rennevan.SuperLotto.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.ui.adapter.BaseRvAdapter;

import java.util.List;

public abstract class LottoLuckyDipLineRvAdapter extends BaseRvAdapter<LottoLuckyDipLineRvAdapter.ViewHolder, Integer> {

    public LottoLuckyDipLineRvAdapter(Context context, List<Integer> dataList) {
        super(context, dataList);

    }

    @Override
    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Values above 1 use the plural format and values of 1 or less use the singular; for
        // example, 5 is formatted into the plural string.
        if (mDataList.get(position) > 1)
            holder.mTv.setText(String.format(ResourceUtils.hcString(R.string.super_lotto_lines), mDataList.get(position)));
        else
            holder.mTv.setText(String.format(ResourceUtils.hcString(R.string.super_lotto_line), mDataList.get(position)));
        holder.itemView.setOnClickListener(view -> {
            // Passes the stored count rather than the row index, even though the parameter is
            // named position.
            onClickListener(mDataList.get(position));
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lucky_dip_line;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTv = itemView.findViewById(R.id.popup_lucky_dip_line);
        }
    }

    public abstract void onClickListener(int position);
}
