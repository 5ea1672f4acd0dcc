/*
 * Fetches the matches the user has bet on from the trade service, with no parameters. The payload
 * is a list whose items carry only a match id, and it reaches the callback on the main thread
 * through BaseSubscriber.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The matches the user has bet on.
 */
public class MatchListModel extends BaseModel<List<MatchListModel.DataBean>> {

    public static void getMatchMyBetList(final BaseHttpCallBack callBack) {
        BaseRetrofit.getTradeRetrofit().getMatchMyBetList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {

        /**
         * An item that is never given an id reads matchId 0.
         */
        private int matchId;

        public int getMatchId() {
            return matchId;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }
    }
}
