/*
 * Shows past invited friends, one row each with the invite date and the user name. It builds on a
 * load-more base adapter that receives the list and the presenter and calls createItemView and
 * bindItemView for rows. Every position reports type 0, so all rows use the same layout.
 */
package com.rennevan.goalon.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennevan.goalon.R;
import com.rennevan.goalon.model.InviteFriendsRecordModel;
import com.rennevan.goalon.presenter.BasePresenter;
import com.rennevan.goalon.utils.DateUtil;

import java.util.List;

/**
 * 历史邀请好友下线列表
 */
public class InviteFriendListRvAdapter extends BaseLoadMoreRecyclerAdapter<InviteFriendsRecordModel.DataBean.ListBean, InviteFriendListRvAdapter.ViewHolder> {

    public InviteFriendListRvAdapter(Context context, List<InviteFriendsRecordModel.DataBean.ListBean> mDataBean, BasePresenter presenter) {
        super(context, mDataBean, presenter);
    }

    @Override
    protected RecyclerView.ViewHolder createItemView(ViewGroup parent, int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.invite_friend_list_item, parent, false);
        return new InviteFriendListRvAdapter.ViewHolder(view);
    }

    @Override
    protected int getItemType(int pos) {
        // There is only one row type, so the base gets 0 for every position.
        return 0;
    }

    @Override
    protected void bindItemView(InviteFriendListRvAdapter.ViewHolder holder, int position) {
        // createdAt is scaled by 1000 before formatting, treating it as seconds. The long literal
        // keeps the product in long arithmetic, so 1,700,000,000 becomes 1,700,000,000,000 without
        // int overflow.
        holder.tvDate.setText(DateUtil.getDate(mDataBean.get(position).getCreatedAt() * 1000L));
        holder.tvName.setText(mDataBean.get(position).getUsername());
    }

    /**
     * ButterKnife.bind fills these fields from the ids in their annotations.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public ViewHolder(@NonNull View item) {
            super(item);
            ButterKnife.bind(this, item);
        }
    }
}
