/*
 * Saves or deletes a user address and fetches the country and code list, each reporting to a
 * callback supplied by the caller. The address calls go through the trade Retrofit service, run on
 * the IO scheduler and deliver their results on the Android main thread.
 */
package com.rennevan.goalon.presenter;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BaseRetrofit;
import com.rennevan.goalon.model.CountryAndCodesModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SetAddressPresenter {
    public void setAddress(Map<String, Object> map, BaseHttpCallBack callBack) {
        // onNext passes every emitted model to onGetDataSucceed without checking it; only onNext
        // is overridden, and the same callback is also given to BaseSubscriber.
        BaseRetrofit.getTradeRetrofit().setAddress(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseModel>(callBack) {
            @Override
            public void onNext(BaseModel baseModel) {
                callBack.onGetDataSucceed(baseModel);
            }
        });
    }

    public void getCountryAndCodes(BaseHttpCallBack callBack) {
        CountryAndCodesModel.getCountryAndCodes(callBack);
    }

    public void delAddress(int id, BaseHttpCallBack callBack) {
        // Same path as setAddress: the id goes to the trade service, and each emitted model goes
        // unchecked to the caller's onGetDataSucceed on the main thread.
        BaseRetrofit.getTradeRetrofit().delAddress(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseModel>(callBack) {
            @Override
            public void onNext(BaseModel baseModel) {
                callBack.onGetDataSucceed(baseModel);
            }
        });
    }
}
