/*
 * Holds the answer describing a running recharge promotion: its ids, three times, the scenes it
 * shows in, and purchase limits at four scales. Unlike the nearby models, it has no request
 * method. It is only the data shape, and the code that receives the answer fills it.
 */
package com.rennevan.goalon.model;

/**
 * The running recharge promotion; the times are in seconds.
 */
public class SaleRechargeModel extends BaseModel<SaleRechargeModel.DataBean> {

    public static class DataBean {

        private int id;
        /**
         * promotionType is an int code; this class does not interpret its values.
         */
        private int promotionType;
        /**
         * promotionStopTime is separate from startTime and endTime, and nothing here relates the
         * three, so each must be read on its own.
         */
        private long promotionStopTime;
        private long startTime;
        private long endTime;
        /**
         * showScene is one String; any splitting into separate scenes happens outside this class.
         */
        private String showScene;
        /**
         * The limits are independent ints for all time, month, week and day. An unset limit reads
         * 0, which a caller cannot tell apart from a real limit of 0.
         */
        private int allLimit;
        private int monthLimit;
        private int weekLimit;
        private int dayLimit;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(int promotionType) {
            this.promotionType = promotionType;
        }

        public long getPromotionStopTime() {
            return promotionStopTime;
        }

        public void setPromotionStopTime(long promotionStopTime) {
            this.promotionStopTime = promotionStopTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getShowScene() {
            return showScene;
        }

        public void setShowScene(String showScene) {
            this.showScene = showScene;
        }

        public int getAllLimit() {
            return allLimit;
        }

        public void setAllLimit(int allLimit) {
            this.allLimit = allLimit;
        }

        public int getMonthLimit() {
            return monthLimit;
        }

        public void setMonthLimit(int monthLimit) {
            this.monthLimit = monthLimit;
        }

        public int getWeekLimit() {
            return weekLimit;
        }

        public void setWeekLimit(int weekLimit) {
            this.weekLimit = weekLimit;
        }

        public int getDayLimit() {
            return dayLimit;
        }

        public void setDayLimit(int dayLimit) {
            this.dayLimit = dayLimit;
        }
    }
}
