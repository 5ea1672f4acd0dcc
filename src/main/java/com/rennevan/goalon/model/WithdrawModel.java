/*
 * Submits a withdrawal of a given type and amount to the trade service and passes the resulting
 * WithdrawModel to the callback on the Android main thread. DataBean carries a tips string and a
 * member info object.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WithdrawModel extends BaseModel<WithdrawModel.DataBean> {

    /**
     * type and amount are sent exactly as given, with no checks made here.
     */
    public static void withdraw(int type, double amount, BaseHttpCallBack callBack) {

        BaseRetrofit.getTradeRetrofit().withdraw(type, amount)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WithdrawModel>(callBack) {
                    @Override
                    public void onNext(WithdrawModel baseModel) {
                        callBack.onGetDataSucceed(baseModel);
                    }
                });
    }

    public static class DataBean {

        private String tips;
        private MemberInfoBean memberInfo;

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }
    }
}
