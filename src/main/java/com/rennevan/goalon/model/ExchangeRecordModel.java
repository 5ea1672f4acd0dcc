/*
 * Loads one page of the user's exchanges from the trade service and delivers it on the main thread
 * through a BaseSubscriber that wraps the caller's callback. Each row describes the item received,
 * its status, and the account or delivery details recorded for it.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * One page of the user's exchanges; time is in seconds.
 */
public class ExchangeRecordModel extends BaseModel<List<ExchangeRecordModel.DataBean>> {

    public static void getExchangeRecordList(int page, final BaseHttpCallBack callBack) {
        // The size 20 comes first and the page second, which is the reverse of BetRecordModel's
        // call. Keep this order in line with the interface when editing either side.
        BaseRetrofit.getTradeRetrofit().getExchangeRecordList(20, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {

        /**
         * In seconds, not milliseconds. Multiply by 1000 before building a java.util.Date or using
         * a millisecond formatter; for example, 60 becomes 60000.
         */
        private long time;
        /**
         * status and requireInfo are raw int codes from the server. No constants for them are
         * defined here, and both are 0 when the key is absent.
         */
        private int status;
        private int requireInfo;
        private String toItemName;
        private String toItemPic;
        /**
         * This field and the delivery fields below are plain strings. Each one is null when the
         * server omits it, so views must check for null before showing it.
         */
        private String thirdAccount;
        private String name;
        private String mobile;
        private String address;
        private String expressNo;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getRequireInfo() {
            return requireInfo;
        }

        public void setRequireInfo(int requireInfo) {
            this.requireInfo = requireInfo;
        }

        public String getToItemName() {
            return toItemName;
        }

        public void setToItemName(String toItemName) {
            this.toItemName = toItemName;
        }

        public String getToItemPic() {
            return toItemPic;
        }

        public void setToItemPic(String toItemPic) {
            this.toItemPic = toItemPic;
        }

        public String getThirdAccount() {
            return thirdAccount;
        }

        public void setThirdAccount(String thirdAccount) {
            this.thirdAccount = thirdAccount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }
    }
}
