package com.rennevan.goalon.ui.adapter;

import android.content.Context;

import com.rennevan.goalon.R;
import com.rennevan.goalon.model.AccountHistoryModel;
import com.rennevan.goalon.presenter.BasePresenter;

import java.util.List;

/**
 * Invite bill rows (account records of type 4): the account history rows with the earnings icon.
 */
public class BillRvAdapter extends CoinRvAdapter {

    public BillRvAdapter(Context context, List<AccountHistoryModel.DataBean> dataBean, BasePresenter presenter) {
        super(context, dataBean, presenter, 4);
    }

    @Override
    protected void bindItemView(ViewHolder holder, int position) {
        super.bindItemView(holder, position);
        holder.ivMsg.setImageResource(R.mipmap.my_invitation_middle_icon_coins);
    }
}
