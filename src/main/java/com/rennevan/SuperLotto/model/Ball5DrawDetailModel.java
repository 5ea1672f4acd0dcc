/*
 * Requests one page of draw details for a 5-ball order and describes each returned entry: a bet
 * code with its bonus, creation time, issue and status. The response body is a list of DataBean.
 */
package com.rennevan.SuperLotto.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BaseRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class Ball5DrawDetailModel extends BaseModel<List<Ball5DrawDetailModel.DataBean>> {

    public static void get5BallDrawDetail(int orderNo, int page , int playWay, BaseHttpCallBack callBack) {
        // Runs the request on an IO thread and hands the result to callBack on the main thread
        // through BaseSubscriber.
        BaseRetrofit.getTradeRetrofit().get5BallDrawDetail(orderNo, page , playWay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {
        private String betCode;
        /**
         * bonus is an int here, while Ball5RecordModel.DataBean keeps bonus as a double.
         */
        private int bonus;
        private int createdAt;
        private int issue;
        private int status;

        public String getBetCode() {
            return betCode;
        }

        public void setBetCode(String betCode) {
            this.betCode = betCode;
        }

        public int getBonus() {
            return bonus;
        }

        public void setBonus(int bonus) {
            this.bonus = bonus;
        }

        public int getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(int createdAt) {
            this.createdAt = createdAt;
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
