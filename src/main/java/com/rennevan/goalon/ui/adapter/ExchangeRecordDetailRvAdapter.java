/*
 * Shows exchange records in a load-more list, one item layout per record. bindItemView fills a
 * shared header with the time, status, icon and title. It then makes one of three detail sections
 * visible, chosen by requireInfo, and toggles parts inside that section by status. Copy buttons
 * pass the account or the tracking number to StringUtils.copyCode, and the share button posts the
 * record on the "invite_friends_event" LiveEventBus channel. The ViewHolder binds its views with
 * ButterKnife when it is constructed and sets the fixed share label there.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.model.ExchangeRecordModel;
import com.rennevan.goalon.presenter.BasePresenter;
import com.rennevan.goalon.utils.DateUtil;
import com.rennevan.goalon.utils.GlideUtil;
import com.rennevan.goalon.utils.StringUtils;

import java.util.List;

public class ExchangeRecordDetailRvAdapter extends BaseLoadMoreRecyclerAdapter<ExchangeRecordModel.DataBean, ExchangeRecordDetailRvAdapter.ViewHolder> {
    /**
     * The context, list and presenter are passed on to BaseLoadMoreRecyclerAdapter unchanged.
     * Nothing in this class uses the presenter directly.
     */
    public ExchangeRecordDetailRvAdapter(Context context, List<ExchangeRecordModel.DataBean> mDataBean, BasePresenter mPresenter) {
        super(context, mDataBean, mPresenter);
    }

    @Override
    protected RecyclerView.ViewHolder createItemView(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot means the parent only supplies layout params, and
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_exchange_record_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemView(ViewHolder holder, int position) {
        ExchangeRecordModel.DataBean dataBean = mDataBean.get(position);

        // The stored time is in seconds and is multiplied into milliseconds. The long literal
        // keeps the product in long arithmetic: 1,700,000,000 seconds times 1000 is 1.7 trillion,
        // far past the int limit of about 2.1 billion.
        holder.tvTime.setText(DateUtil.getTime(dataBean.getTime() * 1000L));
        //状态：0=未发货，1=已发货，其他=已完成
        if (dataBean.getStatus() == 0) {
            // Shipped and completed records share the same colour, so only an unshipped record
            // stands out.
            holder.tvStatus.setText(ResourceUtils.hcString(R.string.unshipped));
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_fff700));
        } else if (dataBean.getStatus() == 1) {
            holder.tvStatus.setText(ResourceUtils.hcString(R.string.shipped));
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_4cff9a));
        } else {
            holder.tvStatus.setText(ResourceUtils.hcString(R.string.completed));
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_4cff9a));
        }
        GlideUtil.setImageWithCorners(mContext, holder.ivIcon, dataBean.getToItemPic(), 5);

        holder.tvTitle.setText(dataBean.getToItemName());

        // Each branch sets the visibility of all three sections. A recycled holder may still show
        // the section of an earlier record, so all three must be reset. The branches are: 1 shows
        // the account row, 2 shows the address block and 3 shows the card block.
        if (dataBean.getRequireInfo() == 1) {
            holder.llCardOne.setVisibility(View.VISIBLE);
            holder.llCardTwo.setVisibility(View.GONE);
            holder.llReality.setVisibility(View.GONE);

            holder.tvPayAccount.setText(dataBean.getThirdAccount());

        } else if (dataBean.getRequireInfo() == 2) {
            holder.llCardOne.setVisibility(View.GONE);
            holder.llCardTwo.setVisibility(View.GONE);
            holder.llReality.setVisibility(View.VISIBLE);
            // The tracking-number row is hidden while status is 0 and shown for every other
            // status.
            if (dataBean.getStatus() == 0) {
                holder.llExpressNo.setVisibility(View.GONE);
            } else {
                holder.llExpressNo.setVisibility(View.VISIBLE);
            }
            holder.tvExpressName.setText(dataBean.getName());
            holder.tvMobile.setText(dataBean.getMobile());
            holder.tvAddress.setText(dataBean.getAddress());
            holder.tvTrackingId.setText(dataBean.getExpressNo());


        } else if (dataBean.getRequireInfo() == 3) {
            holder.llCardOne.setVisibility(View.GONE);
            holder.llCardTwo.setVisibility(View.VISIBLE);
            holder.llReality.setVisibility(View.GONE);

            // With status 0 the unshipped part of the card block is shown. Any other status shows
            // the shipped part and fills in the card number.
            if (dataBean.getStatus() == 0) {
                holder.llCardTwoUnshipped.setVisibility(View.VISIBLE);
                holder.llCardTwoShipped.setVisibility(View.GONE);
            } else {
                holder.llCardTwoUnshipped.setVisibility(View.GONE);
                holder.llCardTwoShipped.setVisibility(View.VISIBLE);
                holder.tvCardNo.setText(String.valueOf(dataBean.getThirdAccount()));
            }
        }

        // The listeners are replaced on every bind. Each one captures this bind's dataBean, so a
        // click acts on the record currently shown in the row, not on one bound to the holder
        // earlier.
        holder.tvCardNoCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringUtils.copyCode(mContext, String.valueOf(dataBean.getThirdAccount()), ResourceUtils.hcString(R.string.code_copy));
            }
        });
        holder.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringUtils.copyCode(mContext, dataBean.getExpressNo(), ResourceUtils.hcString(R.string.code_copy));
            }
        });

        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the whole DataBean, and every observer of this key receives it.
                LiveEventBus.get("invite_friends_event").post(dataBean);
            }
        });
    }


    /**
     * Always returns 0, so the list has a single view type and createItemView never needs to look
     * at viewType.
     */
    @Override
    protected int getItemType(int position) {
        return 0;
    }

    /**
     * The fields are package-private so that the binding class in the same package can assign them
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_card_icon)
        ImageView ivCardIcon;
        @BindView(R.id.tv_pay_account)
        TextView tvPayAccount;
        @BindView(R.id.ll_card_one)
        LinearLayout llCardOne;
        @BindView(R.id.ll_card_two_unshipped)
        LinearLayout llCardTwoUnshipped;
        @BindView(R.id.tv_card_no)
        TextView tvCardNo;
        @BindView(R.id.tv_card_no_copy)
        TextView tvCardNoCopy;
        @BindView(R.id.ll_card_two_shipped)
        LinearLayout llCardTwoShipped;
        @BindView(R.id.ll_card_two)
        LinearLayout llCardTwo;
        @BindView(R.id.tv_express_name)
        TextView tvExpressName;
        @BindView(R.id.tv_mobile)
        TextView tvMobile;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_tracking_id)
        TextView tvTrackingId;
        @BindView(R.id.tv_copy)
        TextView tvCopy;
        @BindView(R.id.ll_reality)
        LinearLayout llReality;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.ll_express_no)
        LinearLayout llExpressNo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // bind must run before tvShare is used, because it is the call that fills every
            // @BindView field. The share label is set once here since it is the same for every
            // record.
            ButterKnife.bind(this, itemView);
            tvShare.setText(ResourceUtils.hcString(R.string.btn_won_share));
        }
    }
}
