/*
 * Loads the user's invitation earnings and one page of invited friends from the trade service,
 * twenty friends per page. It delivers them on the main thread through a BaseSubscriber that wraps
 * the caller's callback. The payload holds the totals beside the list of friends, and each friend
 * has a name and a time.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The user's invitation earnings and one page of invited friends.
 */
public class InviteFriendsRecordModel extends BaseModel<InviteFriendsRecordModel.DataBean> {

    public static void inviteFriendsRecord(int page, final BaseHttpCallBack callBack) {
        // The interface names its first parameter page, but it is the limit query.
        BaseRetrofit.getTradeRetrofit().inviteFriendsRecord(20, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {

        /**
         * A double, so sums built from it can pick up binary rounding; for example, 0.1 + 0.2
         * gives 0.30000000000000004. Format it to fixed places before display.
         */
        private double money;
        private long coin;
        /**
         * count comes from the server and is separate from list, which holds only the requested
         * page. The two need not match.
         */
        private int count;
        /**
         * Null when the key is absent, so check for null before iterating.
         */
        private List<ListBean> list;

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public long getCoin() {
            return coin;
        }

        public void setCoin(long coin) {
            this.coin = coin;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * In seconds. Multiply by 1000 before building a millisecond Date.
             */
            private long createdAt;
            private String username;

            public long getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(long createdAt) {
                this.createdAt = createdAt;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
