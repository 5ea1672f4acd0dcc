/*
 * Reads the jackpot status for one reward type from the trade service: the pool size, the player's
 * bonus and chances, a match state and an end time.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class JackpotInfoModel extends BaseModel<JackpotInfoModel.DataBean> {

    /**
     * The result is handled only by the BaseSubscriber built from back, because onNext is not
     * overridden. The subscription runs on io and is observed on the main thread.
     */
    public static void getJackpotInfo(int rewardType, BaseHttpCallBack back){
        BaseRetrofit.getTradeRetrofit().getJackpotInfo(rewardType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<JackpotInfoModel>(back) );
    }
    public static class DataBean {

        /**
         * jackpot : 0
         * myBonus : 0
         * myChance : 0
         * matchState : 0
         * endTime : 0
         */

        private int jackpot;
        private int myBonus;
        private int myChance;
        /**
         * Kept as a raw int code. This class defines no meaning for its values.
         */
        private int matchState;
        private int endTime;

        public int getJackpot() {
            return jackpot;
        }

        public void setJackpot(int jackpot) {
            this.jackpot = jackpot;
        }

        public int getMyBonus() {
            return myBonus;
        }

        public void setMyBonus(int myBonus) {
            this.myBonus = myBonus;
        }

        public int getMyChance() {
            return myChance;
        }

        public void setMyChance(int myChance) {
            this.myChance = myChance;
        }

        public int getMatchState() {
            return matchState;
        }

        public void setMatchState(int matchState) {
            this.matchState = matchState;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }
    }
}
