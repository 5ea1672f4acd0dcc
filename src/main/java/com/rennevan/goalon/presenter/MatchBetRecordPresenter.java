/*
 * Loads paged bet records for one match; each page goes to MatchBetRecordModel with this presenter
 * as callback. The response's code, mPage and order list drive updateState before the model
 * reaches the view.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.MatchBetRecordModel;
import com.rennevan.goalon.ui.adapter.betting.MatchBetRecordRvAdapter;

public class MatchBetRecordPresenter extends BasePresenter {
    private int mMatchId;

    public MatchBetRecordPresenter(BaseView view, View emptyView, View errorView, MatchBetRecordRvAdapter adapter) {
        super(view, emptyView, errorView, adapter);
    }

    @Override
    protected void anewLoad(int page) {
        // Retry repeats the given page for the last match id.
        getMatchBetRecordData(page, mMatchId);
    }

    public void getMatchBetRecordData(int nextPage, int matchId) {
        mMatchId = matchId;
        // Every request here is treated as non-refresh and paged by nextPage.
        showLoading(false, nextPage);
        MatchBetRecordModel.getMatchBetRecordModel(matchId, nextPage, this);
    }

    @Override
    public void onGetDataSucceed(BaseModel baseModel) {
        MatchBetRecordModel model = (MatchBetRecordModel) baseModel;
        updateState(model.getCode(), mPage, ((MatchBetRecordModel.DataBean) model.getData()).getOrders());
        mView.updateData(baseModel);
    }
}
