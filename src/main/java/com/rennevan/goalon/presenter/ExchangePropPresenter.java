/*
 * Loads one of two exchange lists, chosen by a fragment tag, into a screen managed by
 * BasePresenter. getData records the tag and refresh flag, then dispatches to the material request
 * or the prop request. Both report back to this presenter, whose success handler clears loading,
 * updates state and hands the model to the view.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.ExchangePropModel;

public class ExchangePropPresenter extends BasePresenter {
    private String mTag;

    public ExchangePropPresenter(BaseView view, View emptyView, View errorView) {
        super(view, emptyView, errorView);
    }

    public void getData(String tag, boolean isRefresh) {
        mTag = tag;
        mIsRefresh = isRefresh;

        // A tag matching neither case starts no request.
        switch (tag) {
            case "FRAGMENT_TAG_EXCHANGE":
                getExchangeMaterial();
                break;
            case "FRAGMENT_TAG_SHOP":
                getExchangeProp();
                break;
        }
    }

    public void getData(String fragmentTag) {
        getData(fragmentTag, false);
    }


    public void getExchangeProp() {
        showLoading(mIsRefresh);
        ExchangePropModel.getExchangePropList(this);
    }

    public void getExchangeMaterial() {
        showLoading(mIsRefresh);
        ExchangePropModel.getExchangeMaterial(this);
    }

    @Override
    protected void anewLoad(int page) {
        // Reuses the last tag; the one-argument getData resets mIsRefresh to false, so a retry
        // loads as a non-refresh.
        getData(mTag);
    }

    @Override
    public void onGetDataSucceed(BaseModel baseModel) {
        hideLoading();
        updateState(baseModel);
        mView.updateData(baseModel);
    }
}
