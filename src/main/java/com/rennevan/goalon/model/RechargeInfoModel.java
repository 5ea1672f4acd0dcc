/*
 * Fetches the recharge items on sale from the trade service. Each item has an id, two amounts, a
 * string product id, promotion data, display texts and a list of payment entries. The request
 * sends the fixed code IAP, runs on the IO scheduler, and reaches the callback on the main thread
 * through BaseSubscriber.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The recharge items on sale; isSel marks the one picked on screen.
 */
public class RechargeInfoModel extends BaseModel<List<RechargeInfoModel.DataBean>> {

    /**
     * Sent as the only argument to getRechargeInfo, so every call asks for the same item set.
     */
    private static final int IAP = 1;

    /**
     * Returns at once; the list of items arrives later through callBack.
     */
    public static void getRechargeInfo(final BaseHttpCallBack callBack) {
        BaseRetrofit.getTradeRetrofit().getRechargeInfo(IAP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {

        private int id;
        /**
         * money and moneyPay are separate doubles, and nothing here computes one from the other.
         */
        private double money;
        private double moneyPay;
        /**
         * iapId is a String kept apart from the int id; neither is derived from the other.
         */
        private String iapId;
        /**
         * giftLimit and promotionId are ints and read 0 when unset.
         */
        private int giftLimit;
        private int promotionId;
        private String title;
        private String itemPic;
        /**
         * discount, giftTip and badge are Strings, so they are kept as given, with no number
         * parsing here.
         */
        private String discount;
        private String giftTip;
        private String badge;
        /**
         * paymentInfo is null until it is set, so callers that loop over it must check for null
         * first.
         */
        private List<PaymentInfo> paymentInfo;
        /**
         * isSel is a public field with no getter or setter, unlike every other field. It is false
         * on each new instance, so no item is marked picked until the screen sets it.
         */
        public boolean isSel;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getMoneyPay() {
            return moneyPay;
        }

        public void setMoneyPay(double moneyPay) {
            this.moneyPay = moneyPay;
        }

        public String getIapId() {
            return iapId;
        }

        public void setIapId(String iapId) {
            this.iapId = iapId;
        }

        public int getGiftLimit() {
            return giftLimit;
        }

        public void setGiftLimit(int giftLimit) {
            this.giftLimit = giftLimit;
        }

        public int getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(int promotionId) {
            this.promotionId = promotionId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getItemPic() {
            return itemPic;
        }

        public void setItemPic(String itemPic) {
            this.itemPic = itemPic;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getGiftTip() {
            return giftTip;
        }

        public void setGiftTip(String giftTip) {
            this.giftTip = giftTip;
        }

        public String getBadge() {
            return badge;
        }

        public void setBadge(String badge) {
            this.badge = badge;
        }

        public List<PaymentInfo> getPaymentInfo() {
            return paymentInfo;
        }

        public void setPaymentInfo(List<PaymentInfo> paymentInfo) {
            this.paymentInfo = paymentInfo;
        }

        public static class PaymentInfo {

            private int paymentId;
            /**
             * This giftTip is separate from the item's own giftTip, so an item can carry one
             * general tip plus a tip for each payment entry.
             */
            private String giftTip;

            public int getPaymentId() {
                return paymentId;
            }

            public void setPaymentId(int paymentId) {
                this.paymentId = paymentId;
            }

            public String getGiftTip() {
                return giftTip;
            }

            public void setGiftTip(String giftTip) {
                this.giftTip = giftTip;
            }
        }
    }
}
