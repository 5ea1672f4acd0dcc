/*
 * Loads a match's jackpot info and claims the jackpot, showing the shared loading view while a
 * request runs and sending results to a JackpotView. getJackpotInfo records the match id, and both
 * jackpotGet and the retry path in anewLoad reuse it, so getJackpotInfo must run first. Each
 * request uses its own anonymous callback, which hides loading and calls the view's matching
 * success or failure method.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.impl.JackpotView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.JackpotGetModel;
import com.rennevan.goalon.model.JackpotInfoModel;

/**
 * jackport API
 *
 */
public class MatchJackpotPresenter extends BasePresenter {
    /**
     * Kept here rather than passed to super, because the two-argument base constructor takes only
     * the loading and empty views.
     */
    private JackpotView mView;

    private int mMatchId;

    public MatchJackpotPresenter(JackpotView view, View loadingView, View emptyView) {
        super(loadingView, emptyView);

        mView = view;
    }

    public void getJackpotInfo(int matchId) {
        // Stored before the loading check, so the id changes even when a running request turns
        // this call into a no-op.
        mMatchId = matchId;

        if (!isLoading()) {
            showLoading();

            JackpotInfoModel.getJackpotInfo(matchId, new BaseHttpCallBack() {
                @Override
                public void onHttpException(int errorCode, String errMsg) {
                    hideLoading();
                    mView.onGetJackpotInfoFailure(errorCode, errMsg);
                }

                @Override
                public void onGetDataFailure(String errMsg) {
                    hideLoading();
                    // A data failure carries no code, so a fixed 900 is sent in the errorCode slot
                    // that HTTP failures fill with their own code.
                    mView.onGetJackpotInfoFailure(900, errMsg);
                }

                @Override
                public void onGetDataSucceed(BaseModel baseModel) {
                    hideLoading();

                    // Only the info request sets state 2, the value other presenters here set once
                    // data are shown; a jackpot claim leaves the state as it is.
                    updateState(2);

                    JackpotInfoModel jackpotModel = (JackpotInfoModel) baseModel;
                    mView.onGetJackpotInfoSuccess(jackpotModel);
                }
            });
        }
    }

    public void jackpotGet() {
        if (!isLoading()) {
            showLoading();

            // Uses the id from the last getJackpotInfo call; before any such call it is the int
            // default 0.
            JackpotGetModel.getJackpot(mMatchId, new BaseHttpCallBack() {
                @Override
                public void onHttpException(int errorCode, String errMsg) {
                    hideLoading();
                    mView.onJackpotGetFailure(errorCode, errMsg);
                }

                @Override
                public void onGetDataFailure(String errMsg) {
                    hideLoading();
                    mView.onJackpotGetFailure(900, errMsg);
                }

                @Override
                public void onGetDataSucceed(BaseModel baseModel) {
                    hideLoading();
                    JackpotGetModel jackpotModel = (JackpotGetModel) baseModel;
                    mView.onJackpotGetSuccess(jackpotModel);
                }
            });
        }
    }

    @Override
    protected void anewLoad(int loadType) {
        getJackpotInfo(mMatchId);
    }

    /**
     * 用于父类的方法,不用
     *
     * @param baseModel
     */
    @Override
    public void onGetDataSucceed(BaseModel baseModel) {

    }
}
