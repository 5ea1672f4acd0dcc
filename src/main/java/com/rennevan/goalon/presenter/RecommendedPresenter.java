/*
 * Loads the recommended list with this presenter as the HTTP callback and passes a result to the
 * view only when updateState accepts it.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.RecommendedModel;

public class RecommendedPresenter extends BasePresenter {
    public RecommendedPresenter(BaseView view, View loadingView, View emptyView) {
        super(view, loadingView, emptyView);
    }

    public void getRecommendedList(boolean isRefresh) {
        showLoading(isRefresh);
        RecommendedModel.getRecommendList(this);
    }

    @Override
    protected void anewLoad(int loadType) {
        // A retry reuses the base mIsRefresh flag, so it runs in the same mode as the last
        // request.
        getRecommendedList(mIsRefresh);
    }

    @Override
    public void onGetDataSucceed(BaseModel baseModel) {
        if (updateState(baseModel)) {
            mView.updateData(baseModel);
        }
    }
}
