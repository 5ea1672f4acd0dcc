/*
 * Four abstract callbacks in two success/failure pairs whose model types match
 * ApiService.getJackpotInfo and getJackpot, so an implementer must handle every outcome of both
 * requests.
 */
package com.rennevan.goalon.impl;

import com.rennevan.goalon.model.JackpotGetModel;
import com.rennevan.goalon.model.JackpotInfoModel;

public interface JackpotView {
    void onGetJackpotInfoSuccess(JackpotInfoModel jackpotInfoModel);
    void onGetJackpotInfoFailure(int code, String msg);
    void onJackpotGetSuccess(JackpotGetModel baseModel);
    void onJackpotGetFailure(int code, String msg);
}
