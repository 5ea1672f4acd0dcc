/*
 * Fetches attack and shot counts for one match from the trade service and delivers them on the
 * main thread through a BaseSubscriber that wraps the caller's callback. The payload holds one
 * TeamBean for each side, home and guest, and each TeamBean has four counters.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Attack and shot counts of both teams.
 */
public class DistributionModel extends BaseModel<DistributionModel.DataBean> {

    /**
     * matchId is passed as it stands. The request starts when subscribe is called, so each call to
     * this method makes a fresh request.
     */
    public static void getDistribution(int matchId, final BaseHttpCallBack callBack) {
        BaseRetrofit.getTradeRetrofit().getDistribution(matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {

        /**
         * Either side is null if its key is missing from the JSON, because Gson leaves unset
         * object fields null. Callers must check for null before reading the counters.
         */
        private TeamBean home;
        private TeamBean guest;

        public TeamBean getHome() {
            return home;
        }

        public void setHome(TeamBean home) {
            this.home = home;
        }

        public TeamBean getGuest() {
            return guest;
        }

        public void setGuest(TeamBean guest) {
            this.guest = guest;
        }

        public static class TeamBean {

            /**
             * Each counter stays 0 when the server leaves its key out, because Gson leaves missing
             * primitive fields at their default. A zero therefore cannot be told apart from an
             * absent value.
             */
            private int attacks;
            private int dangerAttacks;
            private int onTarget;
            private int offTarget;

            public int getAttacks() {
                return attacks;
            }

            public void setAttacks(int attacks) {
                this.attacks = attacks;
            }

            public int getDangerAttacks() {
                return dangerAttacks;
            }

            public void setDangerAttacks(int dangerAttacks) {
                this.dangerAttacks = dangerAttacks;
            }

            public int getOnTarget() {
                return onTarget;
            }

            public void setOnTarget(int onTarget) {
                this.onTarget = onTarget;
            }

            public int getOffTarget() {
                return offTarget;
            }

            public void setOffTarget(int offTarget) {
                this.offTarget = offTarget;
            }
        }
    }
}
