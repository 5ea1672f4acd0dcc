/*
 * Shows one kind of account history (diamond, coin or ticket) as a pull-to-refresh list, with the
 * kind read from the arguments written by getInstance. The presenter loads records for that type
 * and calls updateData. updateData replaces the adapter for the first result or after a refresh,
 * and appends further pages otherwise.
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.AccountHistoryModel;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.presenter.AccountHistoryPresenter;
import com.rennevan.goalon.ui.adapter.CoinRvAdapter;
import com.rennevan.goalon.utils.ToastUtil;

import java.util.List;

public class CoinFragment extends BaseListFragment implements BaseView {
    private List<AccountHistoryModel.DataBean> mList;
    /**
     * The default of 1 holds only when there are no arguments; arguments without a "type" key make
     * initView set it to 0.
     */
    private int mType = 1;
    CoinRvAdapter mAdapter;
    AccountHistoryPresenter mPresenter ;

    //类型：1：钻石，2：金币，3：兑换券
    public static Fragment getInstance(int type) {
        Fragment fragment = new CoinFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Read before the first request below, so the presenter is asked for the right kind
            // from the start.
            mType = getArguments().getInt("type", 0);
        }
        // mAdapter is null at this point; the presenter gets the real adapter through
        // setLoadMoreRvAdapter after the first result.
        mPresenter = new AccountHistoryPresenter(this, mStateView, mRv, mAdapter);
        mPresenter.getAccountRecordList(0, mType);
    }

    @Override
    protected boolean isPullRefresh() {
        return true;
    }

    @Override
    protected void refresh() {
        mPresenter.getAccountRecordListRefresh(0, mType);
    }

    @Override
    public void updateData(BaseModel model) {
        mPullToRefreshView.finishRefresh();
        if (model != null) {
            mList = (List<AccountHistoryModel.DataBean>) model.getData();
            if (mAdapter == null || mPresenter.getIsRefresh()) {
                // Unlike the bill list's adapter, this one is also given mType along with the data
                // and presenter.
                mAdapter = new CoinRvAdapter(mContext, mList, mPresenter, mType);
                mRv.setAdapter(mAdapter);
                mPresenter.setLoadMoreRvAdapter(mAdapter);
            } else {
                mAdapter.addLoadMoreData(mList);
            }
        }
    }

    @Override
    public void onHttpException(String s) {
        // Both error paths stop the refresh indicator before showing the message, so a failed pull
        // does not leave it running.
        mPullToRefreshView.finishRefresh();
        ToastUtil.showToastByIOS(mContext, s);
    }

    @Override
    public void onRefreshFailure(String s) {
        mPullToRefreshView.finishRefresh();
        ToastUtil.showToastByIOS(mContext, s);
    }
}
