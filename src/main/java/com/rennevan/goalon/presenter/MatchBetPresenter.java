/*
 * Shows one match's betting data, received over a match socket rather than HTTP. getData remembers
 * the match id and asks the socket for request type 1, with the id as condition; the first call
 * creates the MatchSocketController and registers this presenter. Replies arrive in
 * OnReceiveMatchData: types 1 and 2 carry MatchBetInfoModel data and type 4 carries case data. A
 * reply is dropped when its match id differs from the remembered one. Bet counts come separately
 * over HTTP through getMatchBetNum. Socket errors reach OnErrorReturned, and the HTTP success
 * handler is left empty.
 */
package com.rennevan.goalon.presenter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.JsonObject;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.impl.MatchBetView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.MatchBetInfoModel;
import com.rennevan.goalon.model.MatchBetNumModel;
import com.rennevan.goalon.model.MatchInfoCaseModel;
import com.rennevan.goalon.ui.activity.MatchBetActivity;
import com.rennevan.goalon.utils.socket.MatchSocketController;
import com.rennevan.goalon.utils.socket.SocketCallback;
import com.rennevan.goalon.utils.socket.SocketClient;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MatchBetPresenter extends BasePresenter implements SocketCallback {
    private final String TAG = "MatchParentPresenter";
    private final Context mContext;
    /**
     * Typed as MatchBetView; the view calls in this class use this field.
     */
    private MatchBetView mView;
    /**
     * Null until the first getData call, so getController returns null before then.
     */
    private MatchSocketController controller;
    private String mMatchId;
    /**
     * Latest bet info for the current match; type 1 replaces it, while type 2 only refreshes its
     * plays once it exists.
     */
    private MatchBetInfoModel mMatchModel;

    public MatchBetPresenter(Context context, View contentView, View emptyView, MatchBetView matchBetView) {
        // Only the content and empty views go to the two-argument base constructor.
        super(contentView, emptyView);
        this.mView = matchBetView;
        this.mContext = context;
        RelativeLayout.LayoutParams emptyParams = (RelativeLayout.LayoutParams) contentView.findViewById(R.id.include_empty_layout).getLayoutParams();
        // The empty and error layouts each get a 320 dp top margin, converted to pixels for this
        // context.
        emptyParams.setMargins(0, AutoSizeUtils.dp2px(this.mContext, 320), 0, 0);
        RelativeLayout.LayoutParams errorParams = (RelativeLayout.LayoutParams) contentView.findViewById(R.id.include_error_layout).getLayoutParams();
        errorParams.setMargins(0, AutoSizeUtils.dp2px(this.mContext, 320), 0, 0);
        //加载页的半透明背景色
        contentView.findViewById(R.id.include_progress_loading).setBackgroundColor(Color.parseColor("#99000000"));

    }

    public MatchSocketController getController() {
        return controller;
    }

    public void getMatchBetNum(int matchId) {
        // Only success is handled; both failure callbacks do nothing.
        MatchBetNumModel.getMatchBetNum(matchId, new BaseHttpCallBack() {
            @Override
            public void onHttpException(int code, String errorMsg) {

            }

            @Override
            public void onGetDataFailure(String errMsg) {

            }

            @Override
            public void onGetDataSucceed(BaseModel baseModel) {
                mView.updateMatchBetNumData((MatchBetNumModel) baseModel);
            }
        });
    }

    public void getData(String matchId) {
        // Stored before the request so replies can be checked against it and anewLoad can repeat
        // it.
        mMatchId = matchId;
        /**
         * 获取比赛基本信息
         */
        showLoading();
        JsonObject object = new JsonObject();
        object.addProperty("condition", matchId);
        // The first call builds the controller with the request; later calls reuse it and send a
        // new type 1 request.
        if (controller == null) {
            controller = new MatchSocketController(1, object);
            controller.RegistDelegate(this);
        } else {
            controller.SendRequest(new SocketClient.ClientRequest(1, object));
        }
    }

    @Override
    protected void anewLoad(int page) {
        getData(mMatchId);
    }

    @Override
    public void OnReceiveMatchData(int type, String jsonData, boolean unpack) {
        // Only types 1, 2 and 4 with a payload are handled; anything else is ignored.
        if (jsonData != null && (type == 1 || type == 2 || type == 4)) {
            Log.e("onResponseonResponse", "dataStr = " + jsonData);
            try {
                if (type == 2) {
                    MatchBetInfoModel model = BaseApplication.getGson().fromJson(jsonData, MatchBetInfoModel.class);
                    // Bet levels go into the static MatchBetActivity.mBetLevels, shared with that
                    // activity.
                    if (model != null && model.getBetLevels() != null) {
                        //下注的档位
                        MatchBetActivity.mBetLevels = model.getBetLevels();
                    }
                    if (model != null) {
                        // The numeric id is formatted as text to compare with the stored string,
                        // so 1024 becomes "1024". A reply for another match ends handling here.
                        if (!String.format("%s", model.getMatchId()).equals(mMatchId)) {
                            return;
                        }
                    }
                    // A type 2 reply that arrives before any type 1 is kept whole; after that,
                    // only its plays replace those of the existing model.
                    if (mMatchModel != null) {
                        updateState(2);
                        mMatchModel.setPlays(model.getPlays());
                    } else {
                        mMatchModel = model;
                    }
                    mView.updateMatchBetInfoData(mMatchModel);

                } else if (type == 4) {
                    MatchInfoCaseModel model = BaseApplication.getGson().fromJson(jsonData, MatchInfoCaseModel.class);
                    // A null case model skips the id check and is passed to the view as null.
                    if (model != null) {
                        if (!String.format("%s", model.getMatchId()).equals(mMatchId)) {
                            return;
                        }
                    }
                    mView.updateMatchCases(model);
                } else {
                    MatchBetInfoModel model = BaseApplication.getGson().fromJson(jsonData, MatchBetInfoModel.class);
                    if (model != null && model.getBetLevels() != null) {
                        //下注的档位
                        MatchBetActivity.mBetLevels = model.getBetLevels();
                    }
                    if (model != null) {
                        if (!String.format("%s", model.getMatchId()).equals(mMatchId)) {
                            return;
                        }
                    }
                    // A parsed type 1 reply replaces the whole model and calls updateState(2); a
                    // null parse result calls updateState(0).
                    if (model != null) {
                        updateState(2);
                        mMatchModel = model;
                        mView.updateMatchBetInfoData(mMatchModel);
                    } else {
                        updateState(0);
                    }

                }
            } catch (Exception e) {
                // Parse or cast errors are only logged; no state or view update follows.
                e.printStackTrace();
                Log.e("mytest", "--- e = " + e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void OnErrorReturned(int codeNum, String errorMsg) {
        // The view gets the error code, and updateState(2) runs even when no view is set.
        if (mView != null) {
            mView.updateGetMatchInfoError(codeNum);
        }
        updateState(2);
    }

    /**
     * Socket replies drive this screen, so the HTTP success hook does nothing.
     */
    @Override
    public void onGetDataSucceed(BaseModel baseModel) {
    }

}
