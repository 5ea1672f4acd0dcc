/*
 * Binds each SortBean in the list to one country row and turns a tap into an app-wide EventBus
 * post. The adapter keeps no selection of its own, so the subscriber to CountrySelectEvent decides
 * what a pick does.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevan.goalon.R;
import com.rennevan.goalon.event.CountrySelectEvent;
import com.rennevan.goalon.model.SortBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Country code list: country and code rows, the first row of each letter (isLetter) under a
 * header with that letter. A tap on a row posts CountrySelectEvent.
 */
public class SortAdapter extends BaseRvAdapter<SortAdapter.ViewHolder, SortBean> {

    public SortAdapter(Context context, List<SortBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_country_sort;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SortBean bean = mDataList.get(position);
        // The header is set to visible or gone on every bind, because a recycled row keeps the
        // visibility of the row it showed before.
        holder.mTvLetter.setVisibility(bean.isLetter ? View.VISIBLE : View.GONE);
        holder.mTvLetter.setText(bean.letter);
        holder.mTvCountry.setText(bean.content);
        // The plus sign is added here, so a code of 86 shows as "+86".
        holder.mTvCode.setText("+" + bean.code);
        // The lambda captures this row's bean, so each bind gives a recycled holder a fresh
        // listener for its current country.
        holder.mLayoutContent.setOnClickListener(v -> EventBus.getDefault().post(new CountrySelectEvent(bean.content, bean.code)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvLetter;
        View mLayoutContent;
        TextView mTvCountry;
        TextView mTvCode;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvLetter = itemView.findViewById(R.id.item_sort_tv_letter);
            mLayoutContent = itemView.findViewById(R.id.item_sort_layout_content);
            mTvCountry = itemView.findViewById(R.id.item_sort_tv_country);
            mTvCode = itemView.findViewById(R.id.item_sort_tv_code);
        }
    }
}
