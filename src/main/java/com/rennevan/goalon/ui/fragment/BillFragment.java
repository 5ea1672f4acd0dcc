/*
 * Shows the bill history as a pull-to-refresh list. The presenter loads account records of type 4
 * and reports back through updateData, which either builds a fresh adapter or appends a page to
 * the current one.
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
import com.rennevan.goalon.ui.adapter.BillRvAdapter;
import com.rennevan.goalon.utils.ToastUtil;

import java.util.List;

public class BillFragment extends BaseListFragment implements BaseView {
    private List<AccountHistoryModel.DataBean> mList;
    /**
     * Record type sent with every load and refresh; it is fixed for this screen.
     */
    private int mType = 4;
    BillRvAdapter mAdapter;
    AccountHistoryPresenter mPresenter ;

    public static Fragment getInstance() {
        return new BillFragment();
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mAdapter is still null here, so the presenter starts without an adapter and receives one
        // through setLoadMoreRvAdapter once the first data arrives.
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
        // The refresh indicator is stopped on every callback, success or error; mPullToRefreshView
        // exists because isPullRefresh() returns true.
        mPullToRefreshView.finishRefresh();
        if (model != null) {
            mList = (List<AccountHistoryModel.DataBean>) model.getData();
            // A new adapter is made for the first result or after a pull refresh, and otherwise
            // the result is appended as another page. For example, the first load shows page one,
            // a load-more adds page two to it, and a pull refresh discards both for the new data.
            if (mAdapter == null || mPresenter.getIsRefresh()) {
                mAdapter = new BillRvAdapter(mContext, mList, mPresenter);
                mRv.setAdapter(mAdapter);
                mPresenter.setLoadMoreRvAdapter(mAdapter);
            } else {
                mAdapter.addLoadMoreData(mList);
            }
        }
    }

    @Override
    public void onHttpException(String s) {
        mPullToRefreshView.finishRefresh();
        ToastUtil.showToastByIOS(mContext, s);
    }

    @Override
    public void onRefreshFailure(String s) {
        mPullToRefreshView.finishRefresh();
        ToastUtil.showToastByIOS(mContext, s);
    }
}
