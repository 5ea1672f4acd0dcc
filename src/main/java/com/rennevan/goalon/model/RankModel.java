/*
 * Fetches one of two rankings from the trade service, chosen by a type code. It holds the ranked
 * rows, the user's own row and a settlement time. The two public methods differ only in the
 * constant they send. Each call runs on the IO scheduler, and its outcome reaches the callback on
 * the main thread through BaseSubscriber.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * A winnings or win-rate ranking; settledAt is in seconds.
 */
public class RankModel extends BaseModel<RankModel.DataBean> {

    /**
     * These type codes are sent as the first argument of getRankInfo. They are private, so callers
     * pick a ranking by calling the matching method, not by passing a number.
     */
    private static final int TYPE_TOTAL_WIN = 1;
    private static final int TYPE_WIN_RATE = 2;

    /**
     * prev is passed through unchanged after the type code TYPE_TOTAL_WIN; the result arrives only
     * through callBack.
     */
    public static void getTotalWinRankInfo(int prev, final BaseHttpCallBack callBack) {
        BaseRetrofit.getTradeRetrofit().getRankInfo(TYPE_TOTAL_WIN, prev)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    /**
     * Same flow as getTotalWinRankInfo, but it sends TYPE_WIN_RATE instead.
     */
    public static void getWinRateRankInfo(int prev, final BaseHttpCallBack callBack) {
        BaseRetrofit.getTradeRetrofit().getRankInfo(TYPE_WIN_RATE, prev)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * my is a MyBean, which adds nothing to ListBean, so the user's row has the same seven
         * fields as each list row.
         */
        private MyBean my;
        private long settledAt;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public MyBean getMy() {
            return my;
        }

        public void setMy(MyBean my) {
            this.my = my;
        }

        public long getSettledAt() {
            return settledAt;
        }

        public void setSettledAt(long settledAt) {
            this.settledAt = settledAt;
        }

        public static class ListBean {

            private int rank;
            private String username;
            /**
             * sum is one double for both rankings; what it measures depends on the type code sent,
             * not on this class.
             */
            private double sum;
            /**
             * An unset prize count reads 0 and an unset prize picture reads null.
             */
            private int prizeItemNum;
            private String prizeItemPic;
            private String avatar;
            private String avatarFrame;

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

            public double getSum() {
                return sum;
            }

            public void setSum(double sum) {
                this.sum = sum;
            }

            public int getPrizeItemNum() {
                return prizeItemNum;
            }

            public void setPrizeItemNum(int prizeItemNum) {
                this.prizeItemNum = prizeItemNum;
            }

            public String getPrizeItemPic() {
                return prizeItemPic;
            }

            public void setPrizeItemPic(String prizeItemPic) {
                this.prizeItemPic = prizeItemPic;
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
        }

        /**
         * An empty subclass, so any field added to ListBean also appears in the user's row.
         */
        public static class MyBean extends ListBean {
        }
    }
}
