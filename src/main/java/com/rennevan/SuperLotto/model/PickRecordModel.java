/*
 * Fetches a paged list of records from the trade service's pick endpoint and defines the shape
 * each record parses into. getPickRecordList issues the request on RxJava's IO scheduler, delivers
 * on the Android main thread and hands results to the caller's BaseHttpCallBack through a
 * BaseSubscriber. The record shape matches the one in LottoRecordModel field for field. Its nested
 * OrdersBean differs: it exposes betCode under its own name and stores bonus as an int.
 */
package com.rennevan.SuperLotto.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BaseRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PickRecordModel extends BaseModel<List<PickRecordModel.DataBean>> {

    /**
     * Returns at once with no caching. A fixed first argument of 20 precedes page and size, which
     * reach the endpoint unchanged.
     */
    public static void getPickRecordList(int page, int size, BaseHttpCallBack httpCallBack) {
        BaseRetrofit.getTradeRetrofit().getPickRecordList(20,page,size).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<>(httpCallBack));

    }

    /**
     * Plain holder with no logic. A field that nothing sets keeps its default, so orders stays
     * null unless the parsed response fills it.
     */
    public static class DataBean {

        private int status;
        private int orderCount;
        private String projectNo;
        private double amount;
        private boolean isShowTotal;
        private double bonus;
        private String openCode;
        private int lines;
        private int multiple;
        private int createdAt;
        private int openTime;
        private int issue;
        private int choiceForm;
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

        /**
         * False until set. Because the setter name has no is prefix, bean-style tools see a
         * property called showTotal.
         */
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

        public int getChoiceForm() {
            return choiceForm;
        }

        public void setChoiceForm(int choiceForm) {
            this.choiceForm = choiceForm;
        }

        /**
         * Nested order entry holding only betCode and bonus. Because bonus is an int here, it
         * holds whole numbers only, unlike the double bonus on the enclosing record.
         */
        public static class OrdersBean {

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
