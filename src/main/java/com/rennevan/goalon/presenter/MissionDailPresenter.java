/*
 * Loads the daily mission list and claims mission rewards, both with this presenter as the HTTP
 * callback. A claim stores the reward text so the screen can read it back through
 * getCurrentRewardText. While that text is set, each successful response also posts on the
 * mission_red_point_event LiveEventBus channel.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.MissionDailyModel;

public class MissionDailPresenter extends BasePresenter implements BaseHttpCallBack {

    /**
     * Null until a reward is claimed, and nothing in this class resets it, so later list loads
     * also post the event.
     */
    private String mCurrentRewardText;
    public MissionDailPresenter(BaseView view, View loadingView, View emptyView) {
        super(view, loadingView, emptyView);
        mCurrentRewardText = null;
    }

    public boolean getMissionDailyList(boolean isRefresh)  {
        if (!isLoading()) {
            showLoading(isRefresh);
            MissionDailyModel.getMissionDailyList(this);
        }

        return isLoading();
    }

    public String getCurrentRewardText() {
        return mCurrentRewardText;
    }

    public void missionReceive(MissionDailyModel.DataBean.DayBean data) {
        // A claim shows loading without the isLoading check that the list request uses.
        showLoading();
        MissionDailyModel.missionReceive(data.getRecordId(), this);
        mCurrentRewardText = data.getPrizeText();
    }

    @Override
    protected void anewLoad(int loadType) {
        getMissionDailyList(false);
    }

    @Override
    public void onGetDataSucceed(BaseModel baseModel) {
        if (updateState(baseModel)) {
            mView.updateData(baseModel);
        }
        if (mCurrentRewardText != null) {
            LiveEventBus.get("mission_red_point_event").post("");
        }
    }

    @Override
    public void onNoLoadMore(int loadType) {

    }

    /**
     * Same as the overload above, but the caller passes the record id and the text to store
     * directly.
     */
    public void missionReceive(int recordId, String titleText) {
        showLoading();
        MissionDailyModel.missionReceive(recordId, this);
        mCurrentRewardText = titleText;
    }
}
