/*
 * Fetches a match's summary from the trade service and holds it as one DataBean. The DataBean has
 * a TeamBean of counts for home, another for guest, and a list of cases. The request runs on the
 * IO scheduler, and its outcome reaches the caller's callback on the main thread through
 * BaseSubscriber. Each case reuses the case fields of MatchInfoCaseModel and adds a stage and a
 * cancel flag.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Match summary: each side's counts and the match cases.
 */
public class MatchCasePrimaryModel extends BaseModel<MatchCasePrimaryModel.DataBean> {

    /**
     * Only matchId is sent. The method returns at once, and the summary arrives later through
     * callBack.
     */
    public static void getCasePrimaryModel(int matchId, final BaseHttpCallBack callBack) {
        BaseRetrofit.getTradeRetrofit().getCasePrimary(matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {

        /**
         * home and guest share the TeamBean type, so the same six counters read the same way for
         * either side.
         */
        private TeamBean home;
        private TeamBean guest;
        private List<CasesBean> cases;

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

        public List<CasesBean> getCases() {
            return cases;
        }

        public void setCases(List<CasesBean> cases) {
            this.cases = cases;
        }

        public static class TeamBean {

            /**
             * The counters are plain ints, and one that is never set stays 0. A zero count
             * therefore looks the same as a value that was never filled.
             */
            private int corner;
            private int yellow;
            private int red;
            private int substitution;
            private int goal;
            private int penalty;

            public int getCorner() {
                return corner;
            }

            public void setCorner(int corner) {
                this.corner = corner;
            }

            public int getYellow() {
                return yellow;
            }

            public void setYellow(int yellow) {
                this.yellow = yellow;
            }

            public int getRed() {
                return red;
            }

            public void setRed(int red) {
                this.red = red;
            }

            public int getSubstitution() {
                return substitution;
            }

            public void setSubstitution(int substitution) {
                this.substitution = substitution;
            }

            public int getGoal() {
                return goal;
            }

            public void setGoal(int goal) {
                this.goal = goal;
            }

            public int getPenalty() {
                return penalty;
            }

            public void setPenalty(int penalty) {
                this.penalty = penalty;
            }
        }

        /**
         * A socket case plus its stage; cancel is set on the client.
         */
        public static class CasesBean extends MatchInfoCaseModel.CasesBeanX.CasesBean {

            /**
             * stage sits next to the inherited case fields; a case that is given no stage reads 0.
             */
            private int stage;
            /**
             * cancel is false on each new instance and becomes true only after setCancel(true) is
             * called.
             */
            private boolean cancel;

            public int getStage() {
                return stage;
            }

            public void setStage(int stage) {
                this.stage = stage;
            }

            public boolean isCancel() {
                return cancel;
            }

            public void setCancel(boolean cancel) {
                this.cancel = cancel;
            }
        }
    }
}
