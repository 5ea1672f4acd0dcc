/*
 * Builds the match list for the view in one of two modes, chosen by the constructor's type. In
 * mode 1 the match model is pushed in from outside through setMatchModel and filtered by match
 * state. In mode 2 the user's bet list is fetched over HTTP, with this presenter as callback, and
 * the view gets the matches that appear in that bet list. Mode 2 therefore needs both inputs, and
 * whichever arrives second triggers the merge.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.impl.MatchListView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.MatchBetInfoModel;
import com.rennevan.goalon.model.MatchListModel;
import com.rennevan.goalon.model.MatchModel;

import java.util.ArrayList;
import java.util.List;

public class MatchListPresenter extends BasePresenter implements BaseHttpCallBack {
    MatchModel matchModel;
    private MatchListModel matchListModel;
    private final int mType; // 1 比赛 2 我的投注
    public MatchListPresenter(MatchListView view, View loadingView, View emptyView,int type) {
        super(view, loadingView, emptyView);
        mType = type;
        // Mode 1 starts no request of its own, so loading stays on screen until the first
        // setMatchModel call.
        if(type==1)
             showLoading();
    }

    public MatchListModel getMyMatchListModel(){
        return matchListModel;
    }


    public boolean getMatchMyBetList(boolean isRefresh) {
        if (!isLoading()) {
            showLoading(isRefresh);
            MatchListModel.getMatchMyBetList(this);
        }

        // Returns true when a request was just issued or one was already running.
        return isLoading();
    }

    /**
     * 更新数据
     * @param model
     */
    public void setMatchModel(MatchModel model){
        matchModel = model;

        if(mType ==2){ // 我的投注
            // If the bet list has not arrived yet, nothing changes here; onGetDataSucceed repeats
            // this merge once it does.
            if(matchModel!=null && matchListModel!=null){
                     List<MatchBetInfoModel> listMatch = new ArrayList<>();
                    // Keeps match entries whose id equals a bet's id, in bet-list order: bets 5
                    // and 7 against matches 5, 6 and 7 give matches 5 and 7. A match id listed
                    // twice among the bets appears twice.
                    for(MatchListModel.DataBean betMatchMode : matchListModel.getData()){
                               for(MatchBetInfoModel mMatch : matchModel.getList()){
                                   if(mMatch.getMatchId() == betMatchMode.getMatchId()) {
                                       listMatch.add(mMatch);
                                   }
                               }
                    }

                if(listMatch.size()>0){
                    ((MatchListView) mView).updateMetchListData(listMatch);
                    updateState(2);
                }else{
                    updateState(0);
                }

            }
        }else if(matchModel!=null && mType ==1 ){ // 比赛, 只保留状态为 3 的比赛
            hideLoading();
            List<MatchBetInfoModel> listMatch = new ArrayList<>();
            for(MatchBetInfoModel mMatch : matchModel.getList()){
                if(mMatch.getState() ==3) {
                  listMatch.add(mMatch);
                }
            }

            if(listMatch.size()>0){
                updateState(2);
                ((MatchListView) mView).updateMetchListData(listMatch);
            }else{
                updateState(0);
            }


        }
    }
    @Override
    protected void anewLoad(int loadType) {
        getMatchMyBetList(false);
    }

    @Override
    public void onGetDataSucceed(BaseModel baseModel) {
        if (updateState(baseModel)) {
             matchListModel =(MatchListModel)baseModel;
            if(matchModel!=null){
                setMatchModel(matchModel);
            }else{
                // There is no match model yet, so the empty state shows until setMatchModel
                // supplies one.
                updateState(0);
            }
        }
    }

    @Override
    public void onNoLoadMore(int loadType) {

    }
}
