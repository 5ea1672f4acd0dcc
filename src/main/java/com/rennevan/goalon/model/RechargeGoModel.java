/*
 * Starts a recharge by sending a goods id, pay type and channel value to the trade service. The
 * reply is returned as a Serializable DataBean holding the order details: id, payment, recharge
 * number, identifier, a third-party pay URL and a callback string. It arrives on the Android main
 * thread through a BaseSubscriber constructed with the callback.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

public class RechargeGoModel extends BaseModel<RechargeGoModel.DataBean> {
    /**
     * rechargeChannelList is a single int, passed through unchanged as the third service argument.
     */
    public static void rechargeGo(int goodsId, int payType, int rechargeChannelList, final BaseHttpCallBack back) {
        BaseRetrofit.getTradeRetrofit().rechargeGo(goodsId, payType, rechargeChannelList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<RechargeGoModel>(back));
    }

    public static class DataBean implements Serializable {

        private int id;
        /**
         * payment is an int here, while rechargeCallback and PaymentVerifyInfoModel take a long;
         * passing this value there widens implicitly with no cast, so 500 stays 500.
         */
        private int payment;
        private String rechargeNo;
        private String identifier;
        private String thirdPayUrl;
        private String callback;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPayment() {
            return payment;
        }

        public void setPayment(int payment) {
            this.payment = payment;
        }

        public String getRechargeNo() {
            return rechargeNo;
        }

        public void setRechargeNo(String rechargeNo) {
            this.rechargeNo = rechargeNo;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getThirdPayUrl() {
            return thirdPayUrl;
        }

        public void setThirdPayUrl(String thirdPayUrl) {
            this.thirdPayUrl = thirdPayUrl;
        }

        public String getCallback() {
            return callback;
        }

        public void setCallback(String callback) {
            this.callback = callback;
        }
    }
}
