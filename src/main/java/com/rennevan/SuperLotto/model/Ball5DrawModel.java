/*
 * Fetches one page of 5-ball draw orders and describes each order as a DataBean. get5BallDrawList
 * asks the trade service for the given page and subscribes a BaseSubscriber that wraps the
 * caller's callback. The request runs on the IO scheduler and the result arrives on the main
 * thread, so the callback can touch views. DataBean has no logic: each field has a getter and a
 * setter.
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
 * One page of multi-draw 5-ball orders; createdAt is in seconds.
 */
public class Ball5DrawModel extends BaseModel<List<Ball5DrawModel.DataBean>> {

    /**
     * The page size is fixed at 20 records, and page is passed through unchanged.
     */
    public static void get5BallDrawList(int page, BaseHttpCallBack callBack) {
        // subscribeOn moves the network call off the main thread, and observeOn brings the result
        // back to it for the callback.
        BaseRetrofit.getTradeRetrofit().get5BallDrawList(20, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    /**
     * One order record in the list that BaseModel carries as its data.
     */
    public static class DataBean {

        private int id;
        private int status;
        private int type;
        private String openCode;
        private List<String> betCodes;
        private int curCount;
        private int issueCount;
        private int lines;
        private int multiple;
        /**
         * amount and bonus are doubles, so sums of many records can carry rounding error.
         */
        private double amount;
        private double bonus;
        /**
         * Held in an int. Multiply it as a long by 1000 before using it as milliseconds, because
         * an int times 1000 overflows for present-day second counts.
         */
        private int createdAt;
        private boolean isShowTotal;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getOpenCode() {
            return openCode;
        }

        public void setOpenCode(String openCode) {
            this.openCode = openCode;
        }

        public List<String> getBetCodes() {
            return betCodes;
        }

        public void setBetCodes(List<String> betCodes) {
            this.betCodes = betCodes;
        }

        public int getCurCount() {
            return curCount;
        }

        public void setCurCount(int curCount) {
            this.curCount = curCount;
        }

        public int getIssueCount() {
            return issueCount;
        }

        public void setIssueCount(int issueCount) {
            this.issueCount = issueCount;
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

        public int getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(int createdAt) {
            this.createdAt = createdAt;
        }

        public boolean isShowTotal() {
            return isShowTotal;
        }

        /**
         * The setter is named without the "is" prefix, while the getter and the field keep it.
         */
        public void setShowTotal(boolean isShowTotal) {
            this.isShowTotal = isShowTotal;
        }
    }
}
