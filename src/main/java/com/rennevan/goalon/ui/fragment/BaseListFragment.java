/*
 * Builds the shared view tree for list screens in code: a RelativeLayout holding a RecyclerView
 * with a vertical LinearLayoutManager and, above it, a state layout chosen by the subclass,
 * optionally wrapped in a SmartRefreshLayout. isPullRefresh() decides whether the wrapper exists.
 * initView() runs only after every view field is assigned, so subclasses may use mRv, mStateView
 * and mLayout there. refresh() is reached only through the pull-to-refresh listener.
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.fragment.betting.BaseFragment;
import com.rennevan.goalon.ui.views.MyRecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public abstract class BaseListFragment extends BaseFragment {
    protected LinearLayoutManager linearLayoutManager;
    /**
     * Null when isPullRefresh() returns false; subclasses that call finishRefresh on it must
     * return true there.
     */
    protected SmartRefreshLayout mPullToRefreshView;
    protected MyRecyclerView mRv;
    protected View mStateView;
    /**
     * Found inside the state layout, so it is null when that layout has no
     * include_progress_loading view.
     */
    protected View loadingLayout;
    protected RelativeLayout mLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLayout = new RelativeLayout(getActivity());
        // Inflated with container only for its layout params and not attached; it is added to
        // mLayout below.
        mStateView = LayoutInflater.from(getActivity()).inflate(getStateLayoutId(), container, false);
        loadingLayout = mStateView.findViewById(R.id.include_progress_loading);

        mRv = new MyRecyclerView(getActivity());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRv.setLayoutParams(layoutParams);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(linearLayoutManager);

        if (isPullRefresh()) {
            mPullToRefreshView = new SmartRefreshLayout(getActivity());
            mPullToRefreshView.setLayoutParams(layoutParams);
            mPullToRefreshView.setEnableNestedScroll(true);

            mLayout.addView(mRv);
            // Added after the list, so within the RelativeLayout it is drawn on top of the list.
            mLayout.addView(mStateView);
            mPullToRefreshView.setRefreshContent(mLayout);

            // AutoSizeUtils converts the dp value to pixels for the screen density; at a density
            // of 3.0, 500dp becomes 1500 px.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(getActivity(), 500));//缺省状态布局高度设为500dp
            mStateView.setLayoutParams(lp);

            initView(inflater, container, savedInstanceState);

            // The listener is set only after initView, so refresh() can rely on whatever initView
            // created, such as a presenter.
            mPullToRefreshView.setOnRefreshListener(refreshLayout -> refresh());

            return mPullToRefreshView;
        } else {
            mLayout.addView(mRv);
            mLayout.addView(mStateView);

            initView(inflater, container, savedInstanceState);
            return mLayout;
        }
    }

    protected abstract void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    protected abstract void refresh();
    protected abstract boolean isPullRefresh();
    /**
     * Default state layout; AddressListFragment overrides it with its own layout.
     */
    protected int getStateLayoutId() { return R.layout.include_request_state; }
}
