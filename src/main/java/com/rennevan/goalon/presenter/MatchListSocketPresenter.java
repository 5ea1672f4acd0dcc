/*
 * Base for match list presenters that get their data from a socket rather than over HTTP. The main
 * constructor creates a socket controller for channel type 6, registers itself as its delegate and
 * sets state 1. The cached constructor creates no controller and starts in state 2. Each incoming
 * type-6 message is parsed with the app's Gson instance, any bet levels are published to a static
 * field of MatchListActivity, and a non-empty match list is handed to the subclass's updateData.
 */
package com.rennevan.goalon.presenter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.EventbusModel;
import com.rennevan.goalon.model.MatchModel;
import com.rennevan.goalon.ui.activity.MatchListActivity;
import com.rennevan.goalon.utils.socket.MatchSocketController;
import com.rennevan.goalon.utils.socket.SocketCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 比赛列表P
 */
public abstract class MatchListSocketPresenter extends BasePresenter implements SocketCallback {
    private final String TAG = "MatchParentPresenter";

    private final Context mContext;
    private MatchSocketController controller;


    public MatchListSocketPresenter(Context context, View loadingView, View emptyView) {
        super(loadingView, emptyView);
        this.mContext = context;
        controller = new MatchSocketController(6, null);
        controller.RegistDelegate(this);
        // Both constructors hide the empty-state button, and anewLoad below only shows the loading
        // view without sending a request.
        loadingView.findViewById(R.id.include_match_list_state_empty_btn).setVisibility(View.GONE);
        updateState(1);
    }

    public MatchListSocketPresenter(Context context, View loadingView, View emptyView, boolean cached) {
        super(loadingView, emptyView);
        this.mContext = context;
        loadingView.findViewById(R.id.include_match_list_state_empty_btn).setVisibility(View.GONE);
        updateState(2);
    }



    /**
     * Returns null for instances built with the cached constructor, which never assigns the
     * controller.
     */
    public MatchSocketController getController() {
        return controller;
    }



    @Override
    protected void anewLoad(int loadType) {
        showLoading();
    }



    @Override
    public void OnReceiveMatchData(int socketType, String socketData, boolean isError) {
        if (socketData != null && socketType == 6) {
            try {
                MatchModel matchModel = BaseApplication.getGson().fromJson(socketData, MatchModel.class);
                Log.e(TAG,"matchModel = " + matchModel);
                if (matchModel != null) {
                    if (matchModel.getBetLevels() != null) {
                        // The field is static and shared, so the latest message that carries bet
                        // levels sets the value for every instance.
                        MatchListActivity.mBetLevels = matchModel.getBetLevels();
                    }
                    if (matchModel.getList().size() > 0) {
                        updateState(2);
                        updateData(matchModel);
                        // Only messages whose update value is 0 are also posted on the default
                        // EventBus as EventbusModel type 1; other messages reach only the
                        // subclass.
                        if(matchModel.getUpdate() == 0){
                            EventBus.getDefault().post(new EventbusModel(1, matchModel));
                        }
                    }else{
                        updateState(0);
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
                Log.e(TAG,"err = " + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Called only with a non-empty match list, after state 2 has been set.
     */
    protected abstract void updateData(MatchModel matchModel);




    @Override
    public void onGetDataSucceed(BaseModel baseModel) {}


    @Override
    public void onNoLoadMore(int loadType) {}
}
