/*
 * Shows payment methods as rows carrying a selected mark, and lets a tap move the mark to the
 * tapped row. The constructor clears every item's selector flag, then marks pay type 5, or the
 * first item when no item has that type. Each tap repeats the clear-and-set on the same list and
 * redraws all rows, and getSelectorData reads the flag back. The optional recharge model supplies
 * gift tips shown under matching method names.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.LoginModel.DataBean.PaymentListBean;
import com.rennevan.goalon.model.RechargeInfoModel;

import java.util.List;

/**
 * 一句话描述：充值列表<br>
 */
public class RechargeSwitchRvAdapter extends BaseRvAdapter<RechargeSwitchRvAdapter.ViewHolder, PaymentListBean> {


    private final RechargeInfoModel.DataBean mRechargeItemModel;

    public RechargeSwitchRvAdapter(Context mContext, List<PaymentListBean> mDataList, RechargeInfoModel.DataBean rechargeItemModel) {
        super(mContext, mDataList);
        // b records whether any item had pay type 5; every such item stays marked, so a list
        // holding that type twice starts with two rows selected.
        boolean b = false;
        if (mDataList != null && !mDataList.isEmpty()) {
            for (PaymentListBean paymentListBean : mDataList) {
                paymentListBean.setSelector(false);
                if (paymentListBean.getPayType() == 5) {
                    paymentListBean.setSelector(true);
                    b = true;
                }
            }
            // With no pay type 5 item the first row is marked; for example, a list of types 2 and
            // 3 starts with type 2 selected. An empty or null list skips this and leaves nothing
            // selected.
            if (!b) {
                mDataList.get(0).setSelector(true);
            }
        }
        this.mRechargeItemModel = rechargeItemModel;
    }

    @Override
    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Returns the first flagged item in list order, or null when none is flagged, as with an empty
     * list.
     */
    public PaymentListBean getSelectorData() {
        for (PaymentListBean paymentListBean : mDataList) {
            if (paymentListBean.isSelector()) {
                return paymentListBean;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTvName.setText(mDataList.get(position).getName());
        Glide.with(mContext).load(mDataList.get(position).getIcon()).into(holder.mIvIcon);
        holder.mTvExtra.setVisibility(View.GONE);
        // The extra line is hidden first because holders are reused. It becomes visible only when
        // a payment entry's id equals this row's pay type, and a later match overwrites the text
        // of an earlier one.
        if (mRechargeItemModel != null && mRechargeItemModel.getPaymentInfo() != null && !mRechargeItemModel.getPaymentInfo().isEmpty()) {
            for (RechargeInfoModel.DataBean.PaymentInfo paymentInfo : mRechargeItemModel.getPaymentInfo()) {
                if (paymentInfo.getPaymentId() == mDataList.get(position).getPayType()) {
                    holder.mTvExtra.setVisibility(View.VISIBLE);
                    holder.mTvExtra.setText(paymentInfo.getGiftTip());
                }
            }
        }
        if (mDataList.get(position).isSelector()) {
            // Selected rows get the solid colour and the checked icon; unselected rows use the
            // same colour with zero alpha, which is fully transparent.
            holder.itemView.setBackgroundColor(Color.parseColor("#7d43ff"));
            holder.checkBox.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.pop_setting_language_icon_sel));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#007d43ff"));
            holder.checkBox.setImageDrawable(ResourceUtils.hcMipmap(R.mipmap.pop_setting_language_icon_nor));
        }
        // The listener keeps the position from bind time; notifyDataSetChanged rebinds every row,
        // so the previously selected row loses its highlight as well.
        holder.itemView.setOnClickListener(v -> {
            for (PaymentListBean paymentListBean : mDataList) {
                paymentListBean.setSelector(false);
            }
            mDataList.get(position).setSelector(true);
            notifyDataSetChanged();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_switch_recharge;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_recharge_sel_tv_name)
        TextView mTvName;
        @BindView(R.id.item_recharge_sel_tv_extra)
        TextView mTvExtra;
        @BindView(R.id.item_recharge_sel_checkbox)
        ImageView checkBox;
        @BindView(R.id.item_recharge_sel_iv_icon)
        ImageView mIvIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
