/*
 * Sends the logout request for a token and client id and reports the plain BaseModel reply to the
 * callback. The request runs on the IO scheduler and the callback on the main thread, the same as
 * LoginModel.logout.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LogoutModel extends BaseModel {

    /*
     * @description:  登出
     * @param token
     * @param clientId
     * @param callBack
     */
    public static void logout(String token, String clientId, final BaseHttpCallBack callBack) {
        BaseRetrofit
                .getTradeRetrofit()
                .logout(token, clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel>(callBack) {
                    @Override
                    public void onNext(BaseModel logoutModel) {
                        callBack.onGetDataSucceed(logoutModel);
                    }
                });
    }
}
