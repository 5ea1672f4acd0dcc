/*
 * Requests the issues opened in a recent window and describes each one by open time, open code and
 * issue number. The request runs on an IO thread, and the callback receives the list on the main
 * thread.
 */
package com.rennevan.SuperLotto.model;

import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BaseRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LastIssueModel extends BaseModel<List<LastIssueModel.DataBean>> {

    /**
     * This is read when the class loads and again on each call, and is in seconds because
     * getCurrentTime is divided by 1000.
     */
    private static long startTime = BaseApplication.getCurrentTime()/1000;


    // Issues opened within the last 30 days (in seconds).
    public static void getLastIssues(BaseHttpCallBack callBack) {
        // With the current time at 3,000,000 seconds, the request sends 3,000,000 − 2,592,000 =
        // 408,000.
        startTime = BaseApplication.getCurrentTime()/1000;
        BaseRetrofit.getTradeRetrofit().getLastIssues(startTime - 2592000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {
        /**
         * openTime is a long, but setOpenTime takes an int, so values set through it are limited
         * to the int range.
         */
        private long openTime;
        private String openCode;
        private int issue;

        public long getOpenTime() {
            return openTime;
        }

        public void setOpenTime(int openTime) {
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
    }
}
