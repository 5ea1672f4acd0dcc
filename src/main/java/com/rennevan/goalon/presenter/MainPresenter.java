/*
 * Feeds the main screen from two sources: a one-off HTTP request for main info and a match socket
 * that pushes hot-match data. The constructor starts the HTTP request, then creates a
 * MatchSocketController for message type 7 and registers this presenter as its delegate. HTTP
 * results go through an anonymous callback to MainView. Socket messages arrive in
 * OnReceiveMatchData, which parses only type 7.
 */
package com.rennevan.goalon.presenter;

import android.content.Context;
import android.util.Log;

import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.impl.MainView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.MainModel;
import com.rennevan.goalon.model.MatchModel;
import com.rennevan.goalon.utils.socket.MatchSocketController;
import com.rennevan.goalon.utils.socket.SocketCallback;

public class MainPresenter implements SocketCallback {
    private final String TAG = "MainPresenter";

    private final MainView mView;
    private final MatchSocketController controller;
    public MainPresenter(MainView view, Context mContext) {
        this.mView = view;
        getInfo();
        // The controller is created with type 7 and no request body, matching the only type
        // OnReceiveMatchData parses.
        controller = new MatchSocketController(7, null);
        controller.RegistDelegate(this);
    }

    public MatchSocketController getController() {
        return controller;
    }

    public void getInfo() {
        MainModel.getMainInfo(new BaseHttpCallBack() {
            @Override
            public void onHttpException(int code, String errorMsg) {
                mView.onGetGameInfoFail(code,errorMsg);
            }

            @Override
            public void onGetDataFailure(String errMsg) {
                // Plain data failures carry no HTTP code, so -1 is passed in its place.
                mView.onGetGameInfoFail(-1,errMsg);
            }

            @Override
            public void onGetDataSucceed(BaseModel baseModel) {
                mView.onGameInfoUpdate((MainModel) baseModel);
            }
        });
    }

    @Override
    public void OnReceiveMatchData(int type, String jsonData, boolean unpack) {
        Log.i("SocketInterface", "onResponse , onResponse cmd = " + type);
        // Other types and null payloads are ignored.
        if (jsonData != null && type == 7) {
            try {
                MatchModel model = BaseApplication.getGson().fromJson(jsonData,MatchModel.class);
                if (model != null) {
                    // An empty match list goes to the fail callback with the parsed model rather
                    // than to the update.
                    if (model.getList().size() > 0) {
                        mView.onHotMatchInfoUpdate(model);
                    } else {
                        mView.onGetHotMatchInfoFail(model);
                    }
                }
            } catch (Exception e) {
                // Parse errors are logged and dropped; the view is not told.
                e.printStackTrace();
                Log.i("SocketInterface", "err , onResponse cmd = " +e.getLocalizedMessage());
            }
        }
    }
}
