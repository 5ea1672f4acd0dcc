/*
 * Fetches one page of account trade records from the trade service and hands the parsed reply to
 * the caller's callback. getAccountRecordList builds the request on BaseRetrofit's shared trade
 * service, runs it on the RxJava io scheduler and delivers the result on the Android main thread,
 * so the callback may touch views. Gson parses the reply into this class, whose payload type is a
 * list of DataBean rows, one per record. Only onNext is overridden here; other events are left to
 * BaseSubscriber, which receives the same callback.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Parsed from the trade service reply; the type argument makes the payload a List of DataBean
 * rather than a single object.
 */
public class AccountHistoryModel extends BaseModel<List<AccountHistoryModel.DataBean>> {

    /*
    获取记录列表
     */
    public static void getAccountRecordList(int pageNum, int tradeTtpe, final BaseHttpCallBack callBack) {
        // A fixed first argument of 20 goes ahead of pageNum and the trade type. The chain stays
        // lazy until subscribe, and subscribeOn moves the network call off the caller's thread.
        BaseRetrofit.getTradeRetrofit().
                getAccountRecordList(20, pageNum, tradeTtpe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AccountHistoryModel>(callBack) {
                    @Override
                    public void onNext(AccountHistoryModel value) {
                        // Runs on the main thread because of observeOn; the callback gets the
                        // whole parsed model, not just the list, so the caller unpacks the rows
                        // itself.
                        callBack.onGetDataSucceed(value);
                    }
                });
    }

    /**
     * One account record. Gson fills each field by its Java name, so renaming a field breaks its
     * mapping unless a SerializedName is added, as in CountryAndCodesModel.
     */
    public static class DataBean {

        private int id;
        private String recordNo;
        private int itemId;
        private int tradeType;
        /**
         * uid is the only id held as a long; the other ids are int, and Gson throws if the server
         * sends a number outside int range for them.
         */
        private long uid;
        /**
         * deal and rest are doubles, so amounts carry binary floating point rounding.
         */
        private double deal;
        private double rest;
        private int dealType;
        private String dealComment;
        /**
         * A plain int rather than a date type; a missing key leaves it 0.
         */
        private int createdAt;
        private String opName;
        private String remark;
        private int channel;
        private int platform;
        private String gotag;
        private int lotyId;
        private int orderId;
        private String orderNo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRecordNo() {
            return recordNo;
        }

        public void setRecordNo(String recordNo) {
            this.recordNo = recordNo;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public int getTradeType() {
            return tradeType;
        }

        public void setTradeType(int tradeType) {
            this.tradeType = tradeType;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public double getDeal() {
            return deal;
        }

        public void setDeal(double deal) {
            this.deal = deal;
        }

        public double getRest() {
            return rest;
        }

        public void setRest(double rest) {
            this.rest = rest;
        }

        public int getDealType() {
            return dealType;
        }

        public void setDealType(int dealType) {
            this.dealType = dealType;
        }

        public String getDealComment() {
            return dealComment;
        }

        public void setDealComment(String dealComment) {
            this.dealComment = dealComment;
        }

        public int getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(int createdAt) {
            this.createdAt = createdAt;
        }

        public String getOpName() {
            return opName;
        }

        public void setOpName(String opName) {
            this.opName = opName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public int getPlatform() {
            return platform;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public String getGotag() {
            return gotag;
        }

        public void setGotag(String gotag) {
            this.gotag = gotag;
        }

        public int getLotyId() {
            return lotyId;
        }

        public void setLotyId(int lotyId) {
            this.lotyId = lotyId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
