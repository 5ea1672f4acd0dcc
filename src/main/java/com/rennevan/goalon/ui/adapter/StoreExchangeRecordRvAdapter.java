/*
 * Reuses the exchange record detail rows. After the parent has bound a row, it hides both card
 * blocks, the llReality block and the share button, which leaves a shorter summary row.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.view.View;

import com.rennevan.goalon.model.ExchangeRecordModel;
import com.rennevan.goalon.presenter.BasePresenter;

import java.util.List;

/**
 * "My exchange" summary rows: the exchange record rows with time, state, picture and name only.
 */
public class StoreExchangeRecordRvAdapter extends ExchangeRecordDetailRvAdapter {

    public StoreExchangeRecordRvAdapter(Context context, List<ExchangeRecordModel.DataBean> dataBean, BasePresenter presenter) {
        super(context, dataBean, presenter);
    }

    @Override
    protected void bindItemView(ViewHolder holder, int position) {
        // The parent binds first and the hiding comes after it, so nothing the parent makes
        // visible survives. Since every bind hides these again, a recycled row never shows them.
        super.bindItemView(holder, position);
        holder.llCardOne.setVisibility(View.GONE);
        holder.llCardTwo.setVisibility(View.GONE);
        holder.llReality.setVisibility(View.GONE);
        holder.tvShare.setVisibility(View.GONE);
    }
}
