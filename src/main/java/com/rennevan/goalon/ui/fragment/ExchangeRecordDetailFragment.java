/*
 * Shows the user's exchange records as a pull-to-refresh list loaded by ExchangeRecordPresenter,
 * which reports back through the BaseView callbacks. Unlike the other list fragments here, it
 * keeps its own refresh flag. refresh sets that flag, and updateData reads it to decide whether to
 * replace the adapter or append a page. Both failure callbacks clear the flag and stop the pull
 * indicator.
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.presenter.ExchangeRecordPresenter;
import com.rennevan.goalon.ui.adapter.ExchangeRecordDetailRvAdapter;

import java.util.List;

public class ExchangeRecordDetailFragment extends BaseListFragment implements BaseView {

    private ExchangeRecordPresenter mPresenter;
    private ExchangeRecordDetailRvAdapter mAdapter;
    /**
     * True from a pull-to-refresh until the first response or failure that follows it.
     */
    private boolean mRefreshing;

    public static Fragment getInstance() {
        return new ExchangeRecordDetailFragment();
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first load asks for offset 0 without the refresh flag. mAdapter is still null, so
        // the first response builds the adapter.
        mPresenter = new ExchangeRecordPresenter(this, mStateView, mRv, mAdapter);
        mPresenter.getExchangeRecordList(0, false);
    }

    @Override
    protected boolean isPullRefresh() {
        return true;
    }

    @Override
    protected void refresh() {
        // With mRefreshing set, the next updateData builds a new adapter instead of appending, so
        // a refresh replaces the list.
        mRefreshing = true;
        mPresenter.getExchangeRecordList(0, true);
    }

    @Override
    public void updateData(BaseModel model) {
        mPullToRefreshView.finishRefresh();
        if (model != null) {
            List exchangeList = (List) model.getData();
            // Only a null mAdapter or a pending refresh causes a new adapter. Every later page,
            // including an empty one, goes to addLoadMoreData.
            if (mAdapter == null || mRefreshing) {
                mRefreshing = false;
                mAdapter = new ExchangeRecordDetailRvAdapter(mContext, exchangeList, mPresenter);
                mRv.setAdapter(mAdapter);
                mPresenter.setLoadMoreRvAdapter(mAdapter);
            } else {
                mAdapter.addLoadMoreData(exchangeList);
            }
        }
    }

    @Override
    public void onHttpException(String message) {
        // The flag is cleared on failure, so after a failed refresh the next page that arrives is
        // appended to the old list instead of replacing it.
        mRefreshing = false;
        mPullToRefreshView.finishRefresh();
    }

    @Override
    public void onRefreshFailure(String message) {
        mRefreshing = false;
        mPullToRefreshView.finishRefresh();
    }
}
