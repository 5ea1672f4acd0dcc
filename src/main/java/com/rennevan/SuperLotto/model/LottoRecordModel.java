/*
 * Fetches a paged list of records from the trade service and defines the shape each record parses
 * into. getLottoRecordList starts the request through BaseRetrofit, runs it on RxJava's IO
 * scheduler and switches delivery to the Android main thread, where a BaseSubscriber passes
 * results or errors to the caller's BaseHttpCallBack. The response parses as a BaseModel wrapping
 * a list of DataBean, and each DataBean carries record-level totals and a nested OrdersBean list.
 * Nothing is cached, so every call goes to the network.
 */
package com.rennevan.SuperLotto.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BaseRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The type argument makes each response's data a List of DataBean rather than a single object.
 */
public class LottoRecordModel extends BaseModel<List<LottoRecordModel.DataBean>> {

    /**
     * Returns at once, and results arrive later through httpCallBack on the main thread. The
     * endpoint takes a fixed first argument of 20 ahead of page and size. Page and size pass
     * through unchanged, so paging depends entirely on what the caller supplies.
     */
    public static void getLottoRecordList(int page, int size, BaseHttpCallBack httpCallBack) {
        BaseRetrofit.getTradeRetrofit().getLottoRecordList(20,page,size).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<>(httpCallBack));

    }

    /**
     * Plain holder with no logic. Any field that nothing sets keeps its Java default, so orders
     * can be null and numbers read as zero.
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

        public int getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(int createdAt) {
            this.createdAt = createdAt;
        }

        /**
         * Reads false until set. The setter drops the is prefix, so bean-style tools see the
         * property as showTotal.
         */
        public boolean isShowTotal() {
            return isShowTotal;
        }

        public void setShowTotal(boolean showTotal) {
            isShowTotal = showTotal;
        }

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
         * One entry in a record's orders list.
         */
        public static class OrdersBean {

            private int orderId;
            private String betCode;
            private double bonus;
            private int createdAt;

            public int getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(int createdAt) {
                this.createdAt = createdAt;
            }

            /**
             * The openCode accessors read and write betCode. This class has no separate openCode
             * field, so callers reach betCode only through these names.
             */
            public String getOpenCode() {
                return betCode;
            }

            public void setOpenCode(String betCode) {
                this.betCode = betCode;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public double getBonus() {
                return bonus;
            }

            /**
             * Takes an int that widens into the double bonus field.
             */
            public void setBonus(int bonus) {
                this.bonus = bonus;
            }

        }
    }
}
