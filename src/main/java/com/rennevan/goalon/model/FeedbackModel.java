/*
 * Sends a feedback entry, made of an action and a text body, to the info service and relays the
 * reply to a callback on the main thread.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedbackModel extends BaseModel {

    /**
     * Returns at once. The reply is decoded as a plain BaseModel with no typed data and reaches
     * callBack after the switch to the main thread.
     */
    public static void feedback(String action,String context,BaseHttpCallBack callBack){
        BaseRetrofit.getInfoRetrofit().feedback(action,context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel>(callBack){
                    @Override
                    public void onNext(BaseModel t) {
                        callBack.onGetDataSucceed(t);
                    }
                });
    }
}
