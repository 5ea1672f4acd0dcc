/*
 * Fetches both teams' line-ups for a match from the trade service. They are held as two lists of
 * the same ChildBean shape, one for home and one for guest. The call runs on the IO scheduler, and
 * its outcome is observed on the main thread by a BaseSubscriber built from the callback.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Both teams' line-ups.
 */
public class MatchLineupModel extends BaseModel<MatchLineupModel.DataBean> {

    /**
     * Sends only matchId. The method returns at once, and the line-ups come later through
     * callBack.
     */
    public static void getMatchLineup(int matchId, final BaseHttpCallBack callBack) {
        BaseRetrofit.getTradeRetrofit().getMatchLineup(matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {

        private List<ChildBean> home;
        private List<ChildBean> guest;

        public List<ChildBean> getHome() {
            return home;
        }

        public void setHome(List<ChildBean> home) {
            this.home = home;
        }

        public List<ChildBean> getGuest() {
            return guest;
        }

        public void setGuest(List<ChildBean> guest) {
            this.guest = guest;
        }

        public static class ChildBean {

            /**
             * isSubstitute is an int, not a boolean, so callers compare its value instead of
             * testing it; if it is unset it reads 0.
             */
            private int isSubstitute;
            private String playerName;
            /**
             * sequence is a String while position is an int. If sequences are sorted as text, "10"
             * comes before "9".
             */
            private String sequence;
            private int position;

            public int getIsSubstitute() {
                return isSubstitute;
            }

            public void setIsSubstitute(int isSubstitute) {
                this.isSubstitute = isSubstitute;
            }

            public String getPlayerName() {
                return playerName;
            }

            public void setPlayerName(String playerName) {
                this.playerName = playerName;
            }

            public String getSequence() {
                return sequence;
            }

            public void setSequence(String sequence) {
                this.sequence = sequence;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }
        }
    }
}
