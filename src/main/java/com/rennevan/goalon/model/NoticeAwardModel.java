/*
 * Loads award and draw results from the info Retrofit service through either the notice award call
 * or the 5-ball award call; both parse into this same model and deliver it on the Android main
 * thread. The DataBean holds per-game summary values (open code, open time and bonus, plus an
 * issue number for the 5-ball game) and four lists of award entries, one per kind. Every bean here
 * implements Serializable, so a parsed DataBean, lists included, can be written with Java
 * serialization.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

public class NoticeAwardModel extends BaseModel<NoticeAwardModel.DataBean> {

    /**
     * Calls the service method under its own spelling, getNoticeAwaed. The subscriber gets the
     * callback at construction and onNext is not overridden, so delivery rests on BaseSubscriber's
     * inherited behaviour.
     */
    public static void getNoticeAward(final BaseHttpCallBack back) {
        BaseRetrofit.getInfoRetrofit().getNoticeAwaed()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NoticeAwardModel>(back));
    }

    /**
     * Same threading and subscriber as getNoticeAward but a different service method. Both return
     * NoticeAwardModel, so a caller that handles both must tell the replies apart by which method
     * it called.
     */
    public static void getSuper5BallAward(final BaseHttpCallBack back) {
        BaseRetrofit.getInfoRetrofit().get5BallAward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NoticeAwardModel>(back));
    }

    /**
     * Java serialization of this class succeeds only because every element type held in its lists
     * also implements Serializable; a new nested bean added to these lists must do the same, or
     * writing the object throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Bonus amounts are doubles, so sums of them carry floating-point rounding: 0.1 + 0.2
         * gives 0.30000000000000004, and values should be formatted before display.
         */
        private double lottoBonus;
        private double pickBonus;
        /**
         * Open codes are kept as raw strings and open times as longs; nothing in this class parses
         * or formats either, so callers decide how to split a code or convert a time.
         */
        private String lottoOpenCode;
        private long lottoOpenTime;
        private String pickOpenCode;
        private long pickOpenTime;
        /**
         * The 5-ball fields repeat the lotto and pick pattern of code, time and bonus, and add
         * ball5Issue, an int with no counterpart for the other two games.
         */
        private String ball5OpenCode;
        private long ball5OpenTime;
        private double ball5Bonus;
        private int ball5Issue;
        /**
         * Nothing here initializes these lists, so each stays null rather than empty until it is
         * set; callers should check for null before iterating.
         */
        private List<MatchAwardsBean> matchAwards;
        private List<LottoAwardsBean> lottoAwards;
        private List<PickAwardsBean> pickAwards;
        private List<Ball5AwardsBean> ball5Awards;

        public double getLottoBonus() {
            return lottoBonus;
        }

        public void setLottoBonus(double lottoBonus) {
            this.lottoBonus = lottoBonus;
        }

        public double getPickBonus() {
            return pickBonus;
        }

        public void setPickBonus(double pickBonus) {
            this.pickBonus = pickBonus;
        }

        public String getLottoOpenCode() {
            return lottoOpenCode;
        }

        public void setLottoOpenCode(String lottoOpenCode) {
            this.lottoOpenCode = lottoOpenCode;
        }

        public long getLottoOpenTime() {
            return lottoOpenTime;
        }

        public void setLottoOpenTime(long lottoOpenTime) {
            this.lottoOpenTime = lottoOpenTime;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it are seen by every other
         * holder of this DataBean.
         */
        public List<MatchAwardsBean> getMatchAwards() {
            return matchAwards;
        }

        public void setMatchAwards(List<MatchAwardsBean> matchAwards) {
            this.matchAwards = matchAwards;
        }

        public List<LottoAwardsBean> getLottoAwards() {
            return lottoAwards;
        }

        public void setLottoAwards(List<LottoAwardsBean> lottoAwards) {
            this.lottoAwards = lottoAwards;
        }

        public String getPickOpenCode() {
            return pickOpenCode;
        }

        public void setPickOpenCode(String pickOpenCode) {
            this.pickOpenCode = pickOpenCode;
        }

        public long getPickOpenTime() {
            return pickOpenTime;
        }

        public void setPickOpenTime(long pickOpenTime) {
            this.pickOpenTime = pickOpenTime;
        }

        public List<PickAwardsBean> getPickAwards() {
            return pickAwards;
        }

        public void setPickAwards(List<PickAwardsBean> pickAwards) {
            this.pickAwards = pickAwards;
        }

        public List<Ball5AwardsBean> getBall5Awards() {
            return ball5Awards;
        }

        public void setBall5Awards(List<Ball5AwardsBean> ball5Awards) {
            this.ball5Awards = ball5Awards;
        }

        public String getBall5OpenCode() {
            return ball5OpenCode;
        }

        public void setBall5OpenCode(String ball5OpenCode) {
            this.ball5OpenCode = ball5OpenCode;
        }

        public long getBall5OpenTime() {
            return ball5OpenTime;
        }

        public void setBall5OpenTime(long ball5OpenTime) {
            this.ball5OpenTime = ball5OpenTime;
        }

        public double getBall5Bonus() {
            return ball5Bonus;
        }

        public void setBall5Bonus(double ball5Bonus) {
            this.ball5Bonus = ball5Bonus;
        }

        public int getBall5Issue() {
            return ball5Issue;
        }

        public void setBall5Issue(int ball5Issue) {
            this.ball5Issue = ball5Issue;
        }

        /**
         * One match-based award entry, carrying its own ids, stake amounts, bonus, timing, match
         * progress codes, and both team names and scores.
         */
        public static class MatchAwardsBean implements Serializable {

            private int id;
            private String projectNo;
            private int matchId;
            /**
             * matchTime, rewardTime and createdAt are longs while matchStartTime is an int, so
             * storing one of these longs into matchStartTime needs a narrowing cast.
             */
            private long matchTime;
            /**
             * amount, fillAmount and bonus are separate doubles that nothing here relates, so any
             * total is computed by the caller.
             */
            private double amount;
            private double fillAmount;
            private double bonus;
            private long rewardTime;
            /**
             * matchState and matchStage are bare int codes; this class defines no constants for
             * them.
             */
            private int matchState;
            private int matchStage;
            private int matchStartTime;
            private String homeTeamName;
            private String guestTeamName;
            /**
             * Scores are strings, not ints, so numeric comparison needs parsing first; compared as
             * text, "2" sorts after "10".
             */
            private String homeTeamScore;
            private String guestTeamScore;
            private long createdAt;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getProjectNo() {
                return projectNo;
            }

            public void setProjectNo(String projectNo) {
                this.projectNo = projectNo;
            }

            public int getMatchId() {
                return matchId;
            }

            public void setMatchId(int matchId) {
                this.matchId = matchId;
            }

            public long getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(long matchTime) {
                this.matchTime = matchTime;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getFillAmount() {
                return fillAmount;
            }

            public void setFillAmount(double fillAmount) {
                this.fillAmount = fillAmount;
            }

            public double getBonus() {
                return bonus;
            }

            public void setBonus(double bonus) {
                this.bonus = bonus;
            }

            public long getRewardTime() {
                return rewardTime;
            }

            public void setRewardTime(long rewardTime) {
                this.rewardTime = rewardTime;
            }

            public int getMatchState() {
                return matchState;
            }

            public void setMatchState(int matchState) {
                this.matchState = matchState;
            }

            public int getMatchStage() {
                return matchStage;
            }

            public void setMatchStage(int matchStage) {
                this.matchStage = matchStage;
            }

            public int getMatchStartTime() {
                return matchStartTime;
            }

            public void setMatchStartTime(int matchStartTime) {
                this.matchStartTime = matchStartTime;
            }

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

            public String getHomeTeamScore() {
                return homeTeamScore;
            }

            public void setHomeTeamScore(String homeTeamScore) {
                this.homeTeamScore = homeTeamScore;
            }

            public String getGuestTeamScore() {
                return guestTeamScore;
            }

            public void setGuestTeamScore(String guestTeamScore) {
                this.guestTeamScore = guestTeamScore;
            }

            public long getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(long createdAt) {
                this.createdAt = createdAt;
            }
        }

        /**
         * LottoAwardsBean, PickAwardsBean and Ball5AwardsBean have identical fields (open code,
         * order id, bonus) but are distinct types, so a list of one cannot be assigned to a field
         * typed for another even though the data has the same shape.
         */
        public static class LottoAwardsBean implements Serializable {

            private String openCode;
            /**
             * As an int, orderId holds values only up to Integer.MAX_VALUE, 2147483647.
             */
            private int orderId;
            private double bonus;

            public String getOpenCode() {
                return openCode;
            }

            public void setOpenCode(String openCode) {
                this.openCode = openCode;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public double getBonus() {
                return bonus;
            }

            public void setBonus(double bonus) {
                this.bonus = bonus;
            }
        }

        public static class PickAwardsBean implements Serializable {

            private String openCode;
            private int orderId;
            private double bonus;

            public String getOpenCode() {
                return openCode;
            }

            public void setOpenCode(String openCode) {
                this.openCode = openCode;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public double getBonus() {
                return bonus;
            }

            public void setBonus(double bonus) {
                this.bonus = bonus;
            }
        }

        /**
         * Same three fields as the lotto and pick entry beans, used for the ball5Awards list.
         */
        public static class Ball5AwardsBean implements Serializable {
            private String openCode;
            private int orderId;
            private double bonus;

            public String getOpenCode() {
                return openCode;
            }

            public void setOpenCode(String openCode) {
                this.openCode = openCode;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public double getBonus() {
                return bonus;
            }

            public void setBonus(double bonus) {
                this.bonus = bonus;
            }
        }
    }
}
