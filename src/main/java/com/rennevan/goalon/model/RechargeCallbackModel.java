/*
 * Reports a finished recharge to the trade service and parses the reply, which carries a pay
 * status code, tips text and member info, into this model. The reply is delivered on the Android
 * main thread through a plain BaseSubscriber built with the callback.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RechargeCallbackModel extends BaseModel<RechargeCallbackModel.DataBean> {
    /**
     * The order here differs from the service call: number comes before signature in this method's
     * parameters but after it in the call, so edits to either list must keep that mapping. Because
     * the two have different types (int and String), a mismatch fails to compile rather than
     * swapping silently.
     */
    public static void rechargeCallback(long payment, String rechargeNo, int payType, int number, String signature, final BaseHttpCallBack back) {
        BaseRetrofit.getTradeRetrofit().rechargeCallback(payment, rechargeNo, payType, signature, number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<RechargeCallbackModel>(back));
    }

    public static class DataBean {

        private int payStatus;
        private String tips;
        private MemberInfoBean memberInfo;

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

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
