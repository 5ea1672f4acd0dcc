/*
 * Shows the user's invite records as a paged pull-to-refresh list. The presenter loads page 0 from
 * initView and again from refresh, then reports back through updateData, onHttpException or
 * onRefreshFailure. updateData either builds a new adapter or appends rows to the current one, and
 * the mRefreshing flag decides which. Each response's data object is also posted on the
 * "invite_record_event" bus, and the empty-state retry button posts on "invite_friends_event".
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.InviteFriendsRecordModel;
import com.rennevan.goalon.presenter.InviteFriendsRecordPresenter;
import com.rennevan.goalon.ui.adapter.InviteFriendListRvAdapter;
import com.rennevan.goalon.utils.ToastUtil;

import java.util.List;

public class InviteRecordListFragment extends BaseListFragment implements BaseView {



    private InviteFriendListRvAdapter mAdapter;//普通推广列表适配器

    private InviteFriendsRecordPresenter mPresenter;
    private boolean mRefreshing;

    public static Fragment getInstance() {
        return new InviteRecordListFragment();
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // mAdapter is still null on the first call, so the presenter starts with no adapter.
        // updateData hands it the real adapter through setLoadMoreRvAdapter once the first page
        // arrives.
        mPresenter = new InviteFriendsRecordPresenter(this, mStateView, mRv, mAdapter);
        mPresenter.inviteFriendsRecord(0);

        // Retry does not reload this list directly; it posts an empty string on the bus, and
        // whoever listens for "invite_friends_event" decides what to reload.
        mStateView.findViewById(R.id.include_empty_btn_retry).setOnClickListener(view -> {
            LiveEventBus.get("invite_friends_event").post("");
        });
    }

    @Override
    protected void refresh() {
        // With mRefreshing set, the next updateData builds a fresh list for page 0 instead of
        // appending to the old rows.
        mRefreshing = true;
        mPresenter.inviteFriendsRecord(0);
    }

    @Override
    public void updateData(BaseModel model) {
        mPullToRefreshView.finishRefresh();
        if (model != null) {
            InviteFriendsRecordModel inviteFriendsRecordModel = (InviteFriendsRecordModel) model;
            // Posted before the null check, so listeners also receive a response whose data is
            // null.
            LiveEventBus.get("invite_record_event").post(inviteFriendsRecordModel.getData());
            if (inviteFriendsRecordModel.getData() != null) {
                List<InviteFriendsRecordModel.DataBean.ListBean> list = inviteFriendsRecordModel.getData().getList();
                // A new adapter is built for the first page or after a pull-to-refresh, and later
                // pages are appended. The flag is cleared here so the next page is not treated as
                // a refresh.
                if (mAdapter == null || mRefreshing) {
                    mRefreshing = false;
                    mAdapter = new InviteFriendListRvAdapter(mContext, list, mPresenter);
                    mRv.setAdapter(mAdapter);
                    mPresenter.setLoadMoreRvAdapter(mAdapter);
                } else {
                    mAdapter.addLoadMoreData(list);
                }
            }
        }
    }

    @Override
    public void onHttpException(String defdineFailure) {
        // Clearing the flag after a failed request means the next page that arrives is appended
        // rather than replacing the list.
        mRefreshing = false;
        ToastUtil.showToastByIOS(mContext, defdineFailure);
        mPullToRefreshView.finishRefresh();
    }

    @Override
    public void onRefreshFailure(String msg) {
        mRefreshing = false;
        ToastUtil.showToastByIOS(mContext, msg);
        mPullToRefreshView.finishRefresh();
    }

    @Override
    protected int getStateLayoutId() {
        return R.layout.layout_invite_record_status;
    }

    @Override
    protected boolean isPullRefresh() {
        return true;
    }

}
