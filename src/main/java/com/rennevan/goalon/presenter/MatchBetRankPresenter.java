/*
 * Loads a paged bet ranking for a match and ranking type, ignoring calls while a request is in
 * flight. The success handler clears loading and passes the ranking list to updateState. It
 * updates the view only when that returns true.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.MatchBetRankModel;
import com.rennevan.goalon.ui.adapter.BaseLoadMoreRecyclerAdapter;

public class MatchBetRankPresenter extends BasePresenter {
    private int mMatchId;
    private int mType;

    public MatchBetRankPresenter(BaseView view, View emptyView, View errorView, BaseLoadMoreRecyclerAdapter adapter) {
        super(view, emptyView, errorView, adapter);
        hideEmptyRetryBtn();
    }

    @Override
    protected void anewLoad(int page) {
        getMatchBetRankInfo(mMatchId, mType, mPage,false);
    }

    public boolean getMatchBetRankInfo(int matchId, int type, int page, boolean isRefresh) {
        // The ids are stored even when the call is skipped as busy, so a later retry uses the
        // newest match and type.
        mMatchId = matchId;
        mType = type;
        if (!isLoading()) {
            showLoading(isRefresh,page);
            MatchBetRankModel.getMatchBetRankInfo(matchId, type, page, this);
        }
        // True when a load started here or was already running.
        return isLoading();
    }


    @Override
    public void onGetDataSucceed(BaseModel baseModel) {
        hideLoading();
        MatchBetRankModel model = (MatchBetRankModel) baseModel;
        // The data is cast to MatchBetRankModel.DataBean to reach the ranking list.
        if (updateState(((MatchBetRankModel.DataBean) model.getData()).getList())) {
            mView.updateData(baseModel);
        }
    }
}
