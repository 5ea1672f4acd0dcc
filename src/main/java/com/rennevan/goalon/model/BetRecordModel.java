/*
 * Loads one page of score-game bets from the trade service and delivers it on the main thread
 * through a BaseSubscriber that wraps the caller's callback. Each row reuses the order fields of a
 * match bet record and adds the match's team names and score.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * One page of the user's score-game bets across matches.
 */
public class BetRecordModel extends BaseModel<List<BetRecordModel.DataBean>> {

    /**
     * type and page pass through unchanged. The page size is fixed at 20 here and goes last.
     */
    public static void getBetRecordList(int type, int page, final BaseHttpCallBack callBack) {
        BaseRetrofit.getTradeRetrofit().getBetRecord(type, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    /**
     * An order with the teams and score of its match.
     */
    public static class DataBean extends MatchBetRecordModel.DataBean.OrdersBean {

        /**
         * These three fields sit beside the inherited order fields and are read from the same JSON
         * object, so a row carries both at once.
         */
        private String homeTeamName;
        private String guestTeamName;
        private String score;

        public String getHomeTeamName() {
            return homeTeamName;
        }

        public void setHomeTeamName(String homeTeamName) {
            this.homeTeamName = homeTeamName;
        }

        public String getGuestTeamName() {
            return guestTeamName;
        }

        public void setGuestTeamName(String guestTeamName) {
            this.guestTeamName = guestTeamName;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
