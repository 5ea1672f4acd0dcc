/*
 * Loads pages of account records of a chosen type and passes them to the view. The base
 * presenter's state handling decides between the full-page loader, the empty and error screens,
 * and the load-more footer updates.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.AccountHistoryModel;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.ui.adapter.BaseLoadMoreRecyclerAdapter;

public class AccountHistoryPresenter extends BasePresenter {
    public AccountHistoryPresenter(BaseView view, View stateLayout, View successView, BaseLoadMoreRecyclerAdapter adapter) {
        super(view, stateLayout, successView, adapter);
    }

    /**
     * Remembers the last requested type so that retries through anewLoad fetch the same kind of
     * record; it is 1 before any request.
     */
    private int mType = 1;

    public void getAccountRecordList(int pageNo, int type) {
        showLoading(false, pageNo);
        mType = type;
        AccountHistoryModel.getAccountRecordList(pageNo, type, this);
    }

    public void getAccountRecordListRefresh(int pageNo, int type) {
        showLoading(true, pageNo);
        mType = type;
        AccountHistoryModel.getAccountRecordList(pageNo, type, this);
    }

    /**
     * Retries and load-more requests both take the non-refresh path, so page 0 shows the full-page
     * loader again.
     */
    @Override
    protected void anewLoad(int page) {
        getAccountRecordList(page, mType);
    }

    @Override
    public void onGetDataSucceed(BaseModel baseModel) {
        hideLoading();
        updateState(baseModel);
        mView.updateData(baseModel);
    }

}
