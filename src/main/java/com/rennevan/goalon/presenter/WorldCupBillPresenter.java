/*
 * Loads the cup bill records one page per request into the base class's load-more list handling,
 * and retries reuse the last refresh flag.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.WorldCupBillModel;
import com.rennevan.goalon.ui.adapter.BaseLoadMoreRecyclerAdapter;

public class WorldCupBillPresenter extends BasePresenter {
    public WorldCupBillPresenter(BaseView v, View emptyView, View errorView, BaseLoadMoreRecyclerAdapter adapter) {
        super(v, emptyView, errorView, adapter);
    }

    public void getData(boolean isRefresh, int page) {
        // A call made while a load is running does nothing, so two page requests never overlap.
        if (!isLoading()) {
            showLoading(isRefresh, page);
            WorldCupBillModel.getWorldCupBill(page, this);
        }
    }

    @Override
    protected void anewLoad(int page) {
        getData(mIsRefresh, page);
    }

    @Override
    public void onGetDataSucceed(BaseModel model) {
        hideLoading();
        // The view gets the page only when updateState accepts it for mPage.
        if (updateState(model, mPage)) {
            mView.updateData(model);
        }
    }
}
