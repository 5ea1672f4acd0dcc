/*
 * Fetches a match's lineups through the base presenter's loading and state handling, with this
 * presenter as the HTTP callback. The model goes to the view only when the state check on the
 * home-side data passes.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.MatchLineupModel;

public class MatchLineupsPresenter extends BasePresenter {
    private int mMatchId;

    public MatchLineupsPresenter(BaseView view, View loadingView, View emptyView) {
        super(view, loadingView, emptyView);

        // The empty state of this screen shows no retry button.
        hideEmptyRetryBtn();
    }

    public void getMatchLineups(int matchId) {
        mMatchId = matchId;

        if (!isLoading())   {
            showLoading();
            MatchLineupModel.getMatchLineup(matchId, this);
        }
    }

    @Override
    protected void anewLoad(int loadType) {
        getMatchLineups(mMatchId);
    }

    @Override
    public void onGetDataSucceed(BaseModel baseModel) {
        MatchLineupModel model = (MatchLineupModel) baseModel;

        if (updateState(model.getData().getHome())) {
            mView.updateData(baseModel);
        }
    }
}
