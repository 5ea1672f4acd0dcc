/*
 * Loads primary case data for one match, skipping the call while a request is in flight. After any
 * success it clears loading, sets state 2 and passes the model to the view.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.MatchCasePrimaryModel;

public class MatchCasePrimaryPresenter extends BasePresenter {
    private int mMatchId;

    public MatchCasePrimaryPresenter(BaseView view, View resultView, View errorView) {
        // resultView fills the slot the other presenters use for their empty view.
        super(view, resultView, errorView);
    }

    public void getMatchCasePrimary(int matchId) {
        // Kept even when the call is skipped, so anewLoad retries this id.
        mMatchId = matchId;
        if (!isLoading()) {
            showLoading();
            MatchCasePrimaryModel.getCasePrimaryModel(matchId, this);
        }
    }

    @Override
    protected void anewLoad(int page) {
        getMatchCasePrimary(mMatchId);
    }

    @Override
    public void onGetDataSucceed(BaseModel baseModel) {
        hideLoading();
        updateState(2);
        mView.updateData(baseModel);
    }
}
