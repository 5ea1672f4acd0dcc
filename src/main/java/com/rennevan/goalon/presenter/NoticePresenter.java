/*
 * Notice list presenter on the paged base. getNoticeList and retries show the loading view. Each
 * result hides it, updates the state and is always passed to the view, whatever updateState
 * returns.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.ui.adapter.BaseLoadMoreRecyclerAdapter;

public class NoticePresenter extends BasePresenter {
    public NoticePresenter(BaseView view, View notNetworkView, View emptyView, BaseLoadMoreRecyclerAdapter adapter) {
        super(view, notNetworkView, emptyView, adapter);
    }

    public void getNoticeList(int loadType) {
        showLoading();
    }

    @Override
    protected void anewLoad(int loadType) {
        getNoticeList(loadType);
    }

    @Override
    public void onGetDataSucceed(BaseModel baseModel) {
        hideLoading();

        updateState(baseModel);
        mView.updateData(baseModel);
    }
}
