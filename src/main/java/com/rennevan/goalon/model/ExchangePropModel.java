/*
 * Fetches two lists of exchange entries from the trade service and hands each decoded response to
 * a caller's callback on the Android main thread. Both requests decode into this one response
 * type, so either endpoint delivers a list of DataBean rows as the data payload of a BaseModel.
 * Each call runs its network work on the io scheduler and switches to the main thread before the
 * callback runs, so callers may update views inside onGetDataSucceed. DataBean is a plain holder
 * whose fields are filled from the response by name.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The generic argument makes the data payload a list of DataBean, so getData on an instance
 * returns the rows from either endpoint below.
 */
public class ExchangePropModel extends BaseModel<List<ExchangePropModel.DataBean>> {

    /**
     * Returns at once, and the result arrives later through callBack. The same callBack is also
     * given to the BaseSubscriber constructor, so anything done with it apart from onNext is
     * decided there.
     */
    public static void getExchangePropList(BaseHttpCallBack callBack){
        BaseRetrofit.getTradeRetrofit().getExchangePropList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ExchangePropModel>(callBack) {
                    // Passes the whole model rather than only its list, so the receiver reads
                    // status fields and rows from one object.
                    @Override
                    public void onNext(ExchangePropModel t) {
                        callBack.onGetDataSucceed(t);
                    }
                });
    }

    /**
     * Uses the same pipeline as getExchangePropList against another trade endpoint. Its response
     * must have the same DataBean shape, because it is also decoded into ExchangePropModel.
     */
    public static void getExchangeMaterial(BaseHttpCallBack callBack){
        BaseRetrofit.getTradeRetrofit().getExchangeMaterial()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ExchangePropModel>(callBack){
                    @Override
                    public void onNext(ExchangePropModel t) {
                        callBack.onGetDataSucceed(t);
                    }
                });
    }

    /**
     * One exchange row. Any int field missing from the response stays 0, and any String field
     * missing from it stays null.
     */
    public static class DataBean {


        /**
         * id : 0
         * discount : 1.8
         * title : string
         * itemName : string
         * itemNum : 0
         * itemPic : string
         * giftItemName : string
         * giftItemNum : 0
         * giftItemPic : string
         * fromItemName : string
         * fromItemNum : 0
         * fromItemPic : string
         * badge : string
         * timeLimit : 0
         * requireInfo : 0
         */

        private int id;
        /**
         * Held as text rather than as a number, so a value such as 1.8 must be parsed by the
         * reader before any arithmetic.
         */
        private String discount;
        private String title;
        /**
         * Each of the three item groups (item, giftItem and fromItem) comes as a name, a count and
         * a picture string.
         */
        private String itemName;
        private int itemNum;
        private String itemPic;
        private String giftItemName;
        private int giftItemNum;
        private String giftItemPic;
        private String fromItemName;
        private int fromItemNum;
        private String fromItemPic;
        private String badge;
        private int timeLimit;
        private int requireInfo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public int getItemNum() {
            return itemNum;
        }

        public void setItemNum(int itemNum) {
            this.itemNum = itemNum;
        }

        public String getItemPic() {
            return itemPic;
        }

        public void setItemPic(String itemPic) {
            this.itemPic = itemPic;
        }

        public String getGiftItemName() {
            return giftItemName;
        }

        public void setGiftItemName(String giftItemName) {
            this.giftItemName = giftItemName;
        }

        public int getGiftItemNum() {
            return giftItemNum;
        }

        public void setGiftItemNum(int giftItemNum) {
            this.giftItemNum = giftItemNum;
        }

        public String getGiftItemPic() {
            return giftItemPic;
        }

        public void setGiftItemPic(String giftItemPic) {
            this.giftItemPic = giftItemPic;
        }

        public String getFromItemName() {
            return fromItemName;
        }

        public void setFromItemName(String fromItemName) {
            this.fromItemName = fromItemName;
        }

        public int getFromItemNum() {
            return fromItemNum;
        }

        public void setFromItemNum(int fromItemNum) {
            this.fromItemNum = fromItemNum;
        }

        public String getFromItemPic() {
            return fromItemPic;
        }

        public void setFromItemPic(String fromItemPic) {
            this.fromItemPic = fromItemPic;
        }

        public String getBadge() {
            return badge;
        }

        public void setBadge(String badge) {
            this.badge = badge;
        }

        public int getTimeLimit() {
            return timeLimit;
        }

        public void setTimeLimit(int timeLimit) {
            this.timeLimit = timeLimit;
        }

        public int getRequireInfo() {
            return requireInfo;
        }

        public void setRequireInfo(int requireInfo) {
            this.requireInfo = requireInfo;
        }
    }
}
