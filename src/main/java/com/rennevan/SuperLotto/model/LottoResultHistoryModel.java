/*
 * Requests pages of past results from three trade-service endpoints that all parse into the same
 * list of DataBean. Each static method passes page and limit unchanged and runs the call on
 * RxJava's IO scheduler. Results are delivered on the Android main thread through a BaseSubscriber
 * wrapping the caller's callback. No result is cached.
 */
package com.rennevan.SuperLotto.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BaseRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LottoResultHistoryModel extends BaseModel<List<LottoResultHistoryModel.DataBean>> {

    public static void getResultHistory(int page, int limit, BaseHttpCallBack httpCallBack) {
        BaseRetrofit.getTradeRetrofit().getResultHistory(page,limit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<>(httpCallBack));
    }

    /**
     * Same pipeline as getResultHistory, and only the endpoint differs. The three methods share
     * one response shape, so any change to DataBean affects all of them.
     */
    public static void getPickResultHistory(int page, int limit, BaseHttpCallBack httpCallBack) {
        BaseRetrofit.getTradeRetrofit().getPickResultHistory(page,limit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<>(httpCallBack));
    }

    public static void get5BallResultHistory(int page, int limit, BaseHttpCallBack httpCallBack) {
        BaseRetrofit.getTradeRetrofit().get5BallResultHistory(page,limit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<>(httpCallBack));
    }

    /**
     * openTime is a long here. status, openCode and issue keep their defaults of zero or null if
     * nothing sets them.
     */
    public static class DataBean {

        private int status;
        private long openTime;
        private String openCode;
        private int issue;

        public long getOpenTime() {
            return openTime;
        }

        public void setOpenTime(long openTime) {
            this.openTime = openTime;
        }

        public String getOpenCode() {
            return openCode;
        }

        public void setOpenCode(String openCode) {
            this.openCode = openCode;
        }

        public int getIssue() {
            return issue;
        }

        public void setIssue(int issue) {
            this.issue = issue;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
