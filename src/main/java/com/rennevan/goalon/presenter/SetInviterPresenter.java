/*
 * Submits the inviter value through the trade Retrofit service on the IO scheduler. Each emitted
 * result goes unchecked to the caller's onGetDataSucceed on the Android main thread.
 */
package com.rennevan.goalon.presenter;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BaseRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SetInviterPresenter {
    public void setInviter(String inviter, BaseHttpCallBack callBack) {
        BaseRetrofit.getTradeRetrofit().setInviter(inviter).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseModel>(callBack) {
            @Override
            public void onNext(BaseModel baseModel) {
                callBack.onGetDataSucceed(baseModel);
            }
        });
    }
}
