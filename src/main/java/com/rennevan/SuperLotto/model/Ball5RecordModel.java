/*
 * Fetches a page of 5-ball purchase records and holds each record with its orders.
 * get5BallRecordList issues the request and returns a list of DataBean through the callback. Each
 * DataBean carries draw data, totals and a nested list of OrdersBean bet codes.
 */
package com.rennevan.SuperLotto.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BaseRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

public class Ball5RecordModel extends BaseModel<List<Ball5RecordModel.DataBean>> {

    /**
     * The first argument is fixed at 20 and sits ahead of page and id, so only page and id vary
     * per call; page 2 sends 20, 2, id.
     */
    public static void get5BallRecordList(int page, int id, BaseHttpCallBack callBack) {
        // subscribeOn puts the network call on an IO thread and observeOn delivers the result on
        // the main thread, where BaseSubscriber forwards it to callBack.
        BaseRetrofit.getTradeRetrofit().get5BallRecordList(20,page , id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    /**
     * Serializable so a whole record can be passed along, for example as an Intent extra; the
     * orders list also needs OrdersBean to be Serializable for that to succeed.
     */
    public static class DataBean implements Serializable {

        private int createdAt;
        private int issue;
        private String openCode;
        private int status;
        private int lines;
        private int multiple;
        /**
         * amount and bonus are doubles here, while each OrdersBean keeps its own bonus as an int.
         */
        private double amount;
        private double bonus;
        private int orderCount;
        private boolean isShowTotal;
        private int openTime;
        private String projectNo;
        private int choiceFrom;
        /**
         * getOrders returns this field itself rather than a copy, so changes to the returned list
         * change the record.
         */
        private List<OrdersBean> orders;

        public String getProjectNo() {
            return projectNo;
        }

        public void setProjectNo(String projectNo) {
            this.projectNo = projectNo;
        }

        public int getOpenTime() {
            return openTime;
        }

        public void setOpenTime(int openTime) {
            this.openTime = openTime;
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

        public String getOpenCode() {
            return openCode;
        }

        public void setOpenCode(String openCode) {
            this.openCode = openCode;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getLines() {
            return lines;
        }

        public void setLines(int lines) {
            this.lines = lines;
        }

        public int getMultiple() {
            return multiple;
        }

        public void setMultiple(int multiple) {
            this.multiple = multiple;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getBonus() {
            return bonus;
        }

        public void setBonus(double bonus) {
            this.bonus = bonus;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public boolean isShowTotal() {
            return isShowTotal;
        }

        public void setShowTotal(boolean showTotal) {
            isShowTotal = showTotal;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        public int getChoiceFrom() {
            return choiceFrom;
        }

        public void setChoiceFrom(int choiceFrom) {
            this.choiceFrom = choiceFrom;
        }

        /**
         * One bet line inside a record: its bet code and an integer bonus.
         */
        public static class OrdersBean implements Serializable {

            private String betCode;
            private int bonus;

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
        }
    }
}
