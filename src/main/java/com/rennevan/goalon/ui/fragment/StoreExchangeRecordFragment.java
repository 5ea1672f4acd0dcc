/*
 * Shows the exchange record list with pull-to-refresh. ExchangeRecordPresenter loads data and
 * calls back updateData, which builds a new adapter for the first reply or after a refresh and
 * appends otherwise. Each new adapter is handed back to the presenter through setLoadMoreRvAdapter
 * so later loads can reach it.
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.presenter.ExchangeRecordPresenter;
import com.rennevan.goalon.ui.adapter.StoreExchangeRecordRvAdapter;

import java.util.List;

public class StoreExchangeRecordFragment extends BaseListFragment implements BaseView {
    StoreExchangeRecordRvAdapter mAdapter;
    ExchangeRecordPresenter mPresenter;
    private boolean mRefreshing;


    public static Fragment getInstance() {
        return new StoreExchangeRecordFragment();
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mAdapter is still null here; the first updateData creates it and passes it to the
        // presenter. The first request is made with 0 and false.
        mPresenter = new ExchangeRecordPresenter(this, mStateView, mRv, mAdapter);
        mPresenter.getExchangeRecordList(0, false);
    }

    @Override
    protected void refresh() {
        // With mRefreshing set, the next updateData builds a new adapter, replacing the old rows
        // instead of appending to them.
        mRefreshing = true;
        mPresenter.getExchangeRecordList(0, true);
    }


    @Override
    public void updateData(BaseModel model) {
        mPullToRefreshView.finishRefresh();
        // A null reply only stops the refresh spinner and leaves the rows unchanged.
        if (null == model) {
            return;
        }
        List list = (List) model.getData();
        if (mAdapter == null || mRefreshing) {
            mRefreshing = false;
            mAdapter = new StoreExchangeRecordRvAdapter(mContext, list, mPresenter);
            mRv.setAdapter(mAdapter);
            mPresenter.setLoadMoreRvAdapter(mAdapter);
        } else {
            mAdapter.addLoadMoreData(list);
        }
    }

    @Override
    public void onHttpException(String msg) {
        // Clearing the flag on failure means the next reply is appended to the current rows.
        mRefreshing = false;
        mPullToRefreshView.finishRefresh();
    }

    @Override
    public void onRefreshFailure(String msg) {
        mRefreshing = false;
        mPullToRefreshView.finishRefresh();
    }

    @Override
    protected boolean isPullRefresh() {
        return true;
    }
}
