/*
 * Loads the feedback history list, ignoring calls while a request is in flight, and passes a
 * response to the view only when updateState accepts it.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.FeedbackHistoryModel;

public class FeedbackHistoryPresenter extends BasePresenter {

    public FeedbackHistoryPresenter(BaseView view, View emptyView, View errorView) {
        super(view, emptyView, errorView);
        hideEmptyRetryBtn();
    }

    public boolean getHistory(boolean isRefresh) {
        if (!isLoading()) {
            showLoading(isRefresh);
            FeedbackHistoryModel.getHistory(this);
        }

        // Returns true when a load was started here or was already running.
        return isLoading();
    }

    @Override
    protected void anewLoad(int page) {
        getHistory(false);
    }

    @Override
    public void onGetDataSucceed(BaseModel baseModel) {
        hideLoading();
        // The view is only updated when updateState returns true.
        if (updateState(baseModel)) {
            mView.updateData(baseModel);
        }
    }
}
