/*
 * Pairs two update callbacks with failure callbacks; the hot-match failure receives a MatchModel
 * rather than an error code, while the game failure gets a code and message.
 */
package com.rennevan.goalon.impl;

import com.rennevan.goalon.model.MainModel;
import com.rennevan.goalon.model.MatchModel;

public interface MainView {
    void onGetHotMatchInfoFail(MatchModel matchModel);

    void onHotMatchInfoUpdate(MatchModel matchModel);

    void onGameInfoUpdate(MainModel gameModel);

    void onGetGameInfoFail(int code,String msg);
}
