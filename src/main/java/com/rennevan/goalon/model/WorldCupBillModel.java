/*
 * getWorldCupBill requests one page of bills on an IO thread and lets a BaseSubscriber wrapped
 * around the caller's callback deliver it on the main thread. The reply's data is a list of
 * DataBean rows, each with a team name, a stake, a bonus and a creation time.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * One page of the user's simulate-cup bets; createdAt is in seconds.
 */
public class WorldCupBillModel extends BaseModel<List<WorldCupBillModel.DataBean>> {

    public static void getWorldCupBill(int page, final BaseHttpCallBack callBack) {
        // The page number is passed on as given, and the second argument is fixed at 20, which
        // equals BaseLoadMoreRecyclerAdapter's default load-more size.
        BaseRetrofit.getTradeRetrofit().getWorldCupBill(page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {

        private String teamName;
        private double betAmount;
        private double bonus;
        private long createdAt;

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public double getBetAmount() {
            return betAmount;
        }

        public void setBetAmount(double betAmount) {
            this.betAmount = betAmount;
        }

        public double getBonus() {
            return bonus;
        }

        public void setBonus(double bonus) {
            this.bonus = bonus;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }
    }
}
