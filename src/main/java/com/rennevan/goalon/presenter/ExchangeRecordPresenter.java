/*
 * Loads paged exchange records; each page request reports to this presenter, which updates paging
 * state from the response code, mPage and the returned list before passing the model to the view.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.ExchangeRecordModel;
import com.rennevan.goalon.ui.adapter.BaseLoadMoreRecyclerAdapter;

import java.util.List;

public class ExchangeRecordPresenter extends BasePresenter {
    public ExchangeRecordPresenter(BaseView view, View emptyView, View errorView, BaseLoadMoreRecyclerAdapter adapter) {
        super(view, emptyView, errorView, adapter);
    }

    @Override
    protected void anewLoad(int page) {
        // The plain showLoading runs first, then getExchangeRecordList calls showLoading again
        // with the refresh flag set and the page.
        showLoading();
        getExchangeRecordList(page,true);
    }

    public void getExchangeRecordList(int page,boolean flag) {
        showLoading(flag,page);
        ExchangeRecordModel.getExchangeRecordList(page,this);
    }

    @Override
    public void onGetDataSucceed(BaseModel baseModel) {
        // The response data is used directly as the page's item list.
        List orders = (List) baseModel.getData();
        updateState(baseModel.getCode(), mPage,orders);
        mView.updateData(baseModel);

    }
}
