/*
 * Shows a pull-to-refresh list of events that EventPresenter loads page by page, with the fragment
 * acting as its BaseView. initView starts the first load, refresh reloads from offset 0, and the
 * presenter reports back through updateData, onHttpException or onRefreshFailure. updateData
 * either builds a new EventListAdapter or appends a page to the current one. Each of these
 * callbacks stops the pull indicator, and tearing down the view logs an analytics event.
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.presenter.EventPresenter;
import com.rennevan.goalon.ui.adapter.EventListAdapter;
import com.rennevan.goalon.utils.AppsFlyerEventUtil;

import java.util.List;

public class EventFragment extends BaseListFragment implements BaseView {

    EventPresenter mPresenter;
    private EventListAdapter adapter;

    public static Fragment getInstance() {
        return new EventFragment();
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // adapter is still null at this point, so the presenter only gets a list adapter later,
        // when updateData passes the first one in through setLoadMoreRvAdapter.
        mPresenter = new EventPresenter(this, mStateView, mRv, adapter);
        mPresenter.getEventList(false, 0);
    }

    @Override
    protected void refresh() {
        // When the presenter's call returns true, the indicator is stopped here at once instead of
        // waiting for a callback.
        if (mPresenter.getEventList(true, 0)) {
            mPullToRefreshView.finishRefresh();
        }
    }

    @Override
    protected boolean isPullRefresh() {
        return true;
    }

    @Override
    public void updateData(BaseModel model) {
        // The indicator is stopped before the null checks, so even an empty response ends the pull
        // animation.
        mPullToRefreshView.finishRefresh();
        if (model == null || model.getData() == null) return;
        List date = (List) model.getData();
        // A new adapter replaces the whole list on the first page or when the presenter reports a
        // refresh. Any other page is appended to the existing list.
        if (adapter == null || mPresenter.getIsRefresh()) {
            adapter = new EventListAdapter(getContext(), date);
            mRv.setAdapter(adapter);
            mPresenter.setLoadMoreRvAdapter(adapter);
        } else {
            adapter.addLoadMoreData(date);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppsFlyerEventUtil.eventAppsFlyer(mContext, "event_close");
    }
}
