/*
 * Submits a sell order for a project to the trade service with amount, price, agio, deal password
 * and coin. The reply is parsed into a DataBean holding a coin value, a submitted time and tips,
 * and is delivered on the main thread through a BaseSubscriber built with the callback.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SellProjectModel extends BaseModel<SellProjectModel.DataBean> {


    /**
     * Four arguments are doubles passed in a fixed order, so swapping amount and price compiles
     * without notice; no value is checked here before the request is sent.
     */
    public static void sellProject(int projectId, double amount, double price, double agio, String dealPassword, double coin, final BaseHttpCallBack back) {
        BaseRetrofit.getTradeRetrofit().sellProject(projectId, amount, price, agio, dealPassword, coin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SellProjectModel>(back));
    }

    public static class DataBean {
        private double coin;
        private int submittedTime;
        private String tips;

        public double getCoin() {
            return coin;
        }

        public void setCoin(double coin) {
            this.coin = coin;
        }

        public int getSubmittedTime() {
            return submittedTime;
        }

        public void setSubmittedTime(int submittedTime) {
            this.submittedTime = submittedTime;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
