/*
 * Saves a withdraw account (user name, bank, account number and account type) through the trade
 * service. The class extends raw BaseModel with no payload type, and its subscriber forwards the
 * reply to onGetDataSucceed on the Android main thread.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SetWithdrawModel extends BaseModel {

    public static void setWithdrawAccount(String userName, String bank, String accountNo, int withdrawAccountType, final BaseHttpCallBack callBack) {
        BaseRetrofit.getTradeRetrofit().setWithdrawAccount(userName, bank, accountNo, withdrawAccountType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel>(callBack) {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        callBack.onGetDataSucceed(baseModel);
                    }

                });
    }

    /**
     * Named int codes 1 and 2; setWithdrawAccount does not compare its type argument against them,
     * so any int reaches the service.
     */
    public static final int WITHDRAW_TYPE_PAYPAL = 1;
    public static final int WITHDRAW_TYPE_BANKCARD = 2;
}
