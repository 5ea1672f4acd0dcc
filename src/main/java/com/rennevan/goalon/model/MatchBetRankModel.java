/*
 * Fetches one page of a match's bet ranking from the trade service and holds the answer. The
 * answer is a list of ranked rows plus a separate row for the user, and both use the ListBean
 * shape. The request runs on an RxJava IO thread, and its outcome is observed on the Android main
 * thread by a BaseSubscriber built from the caller's callback.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * One page of a match's bet ranking, with the user's own row in my.
 */
public class MatchBetRankModel extends BaseModel<MatchBetRankModel.DataBean> {

    /**
     * Nothing is returned, so the data arrives later through callBack. matchId, type and page go
     * straight to getMatchBetRank, followed by the fixed value 20 on every call.
     */
    public static void getMatchBetRankInfo(int matchId, int type, int page, final BaseHttpCallBack callBack) {
        // subscribeOn with the IO scheduler moves the network call off the main thread. observeOn
        // then moves the events back to the main thread before they reach BaseSubscriber.
        BaseRetrofit.getTradeRetrofit().getMatchBetRank(matchId, type, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * my has the same ListBean type as the rows in list, so the user's row carries the same
         * five fields as any other row.
         */
        private ListBean my;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public ListBean getMy() {
            return my;
        }

        public void setMy(ListBean my) {
            this.my = my;
        }

        public static class ListBean {

            /**
             * Fields that are never set keep Java defaults: 0 for rank, 0.0 for sum and null for
             * the strings.
             */
            private int rank;
            private String username;
            private String avatar;
            private String avatarFrame;
            private double sum;

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getAvatarFrame() {
                return avatarFrame;
            }

            public void setAvatarFrame(String avatarFrame) {
                this.avatarFrame = avatarFrame;
            }

            public double getSum() {
                return sum;
            }

            public void setSum(double sum) {
                this.sum = sum;
            }
        }
    }
}
