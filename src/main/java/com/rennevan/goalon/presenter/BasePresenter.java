/*
 * Adds load-more list support to the base presenter. The paging hooks are forwarded to an optional
 * load-more adapter, and subclasses implement one page-based anewLoad that serves both retries
 * (page 0) and load-more requests.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.ui.adapter.BaseLoadMoreRecyclerAdapter;

public abstract class BasePresenter extends BaseParentPresenter {
    protected BasePresenter(BaseView view, View stateLayout, View successView, BaseLoadMoreRecyclerAdapter adapter) {
        super(view, stateLayout, successView);
        mLoadMoreRvAdapter = adapter;
    }

    public void setLoadMoreRvAdapter(BaseLoadMoreRecyclerAdapter adapter) {
        mLoadMoreRvAdapter = adapter;
    }

    protected BasePresenter(BaseView view, View stateLayout, View successView) {
        super(view, stateLayout, successView);
    }

    protected BasePresenter(View stateLayout, View successView) {
        super(stateLayout, successView);
    }

    /**
     * Records the page before loading, so that failure and no-more results are reported against
     * it.
     */
    public void loadMoreData(int page) {
        mPage = page;
        anewLoad(mPage);
    }

    private BaseLoadMoreRecyclerAdapter mLoadMoreRvAdapter;

    /**
     * Both hooks do nothing when no adapter has been set, as after the constructors that take
     * none.
     */
    @Override
    public void loadMoreFailure(int page) {
        if (mLoadMoreRvAdapter != null) {
            mLoadMoreRvAdapter.updateLoadMoreFailure();
        }
    }

    @Override
    public void onNoLoadMore(int page) {
        if (mLoadMoreRvAdapter != null) {
            mLoadMoreRvAdapter.updateNoLoadMore();
        }
    }

    /**
     * Retries from the error and empty views always restart from page 0.
     */
    @Override
    protected void anewLoad() {
        anewLoad(0);
    }

    protected abstract void anewLoad(int page);
}
