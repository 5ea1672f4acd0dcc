/*
 * Lists bills with pull-to-refresh. initView creates the presenter and asks for data, refresh asks
 * again in refresh mode, and updateData either appends the result to the adapter or builds a new
 * adapter and hands it to the presenter. Both failure callbacks only stop the refresh indicator.
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.presenter.WorldCupBillPresenter;
import com.rennevan.goalon.ui.adapter.WorldCupBillRvAdapter;

import java.util.List;

/**
 * des:世界杯账单
 */
public class WorldCupBillFragment extends BaseListFragment implements BaseView {
    private WorldCupBillRvAdapter mAdapter;
    WorldCupBillPresenter mPresenter;

    public static Fragment getInstance() {
        return new WorldCupBillFragment();
    }

    @Override
    protected boolean isPullRefresh() {
        return true;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mAdapter is still null on first creation, so the presenter receives the real adapter
        // later through setLoadMoreRvAdapter.
        mPresenter = new WorldCupBillPresenter(this, mStateView, mRv, mAdapter);
        mPresenter.getData(false,0);
        mPullToRefreshView.setEnableNestedScroll(true);
    }

    @Override
    protected void refresh() {
        mPresenter.getData(true,0);
    }

    @Override
    public void updateData(BaseModel baseModel) {
        // Stopping the indicator comes first so it also stops when the result is null.
        mPullToRefreshView.finishRefresh();
        if (baseModel == null)
            return;
        // The first result finds no adapter and builds one; a refresh result replaces it; any
        // other result is appended.
        if (mAdapter != null && !mPresenter.getIsRefresh()) {
            mAdapter.addLoadMoreData((List) baseModel.getData());
        } else {
            mAdapter = new WorldCupBillRvAdapter(mContext, (List) baseModel.getData(), mPresenter);
            mRv.setAdapter(mAdapter);
            mPresenter.setLoadMoreRvAdapter(mAdapter);
        }
    }

    @Override
    public void onHttpException(String message) {
        mPullToRefreshView.finishRefresh();
    }

    @Override
    public void onRefreshFailure(String message) {
        mPullToRefreshView.finishRefresh();
    }
}
