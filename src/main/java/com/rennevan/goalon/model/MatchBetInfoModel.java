/*
 * Describes one match as the client receives it, together with its betting plays, and can also
 * build a fixed sample match for the bet guide. Gson fills the fields by field name, so renaming a
 * field breaks its JSON mapping. Each match holds a list of PlaysBean, and each play holds a list
 * of SelectionsBean with odds. A list of TimelineBean holds the spans of the match clock.
 * getGudieData parses a JSON string written in code, so each call returns a new object that the
 * caller may change freely.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseApplication;

import java.util.List;

/**
 * One match with its plays, as the match socket and the record list send it. Times are in
 * seconds; bet and filterSelector are set on the client.
 */
public class MatchBetInfoModel {

    private int matchId;
    /**
     * Raw int flag from the server. The guide match sets it to 1.
     */
    private int hot;
    /**
     * state and stage are separate int codes; the guide match uses 3 and 2. The state of a play
     * and of a selection below are further, independent codes.
     */
    private int state;
    private int stage;
    private int superLeague;
    private String competitionName;
    /**
     * Icon fields may be empty strings, as in the guide match, so image loading must handle an
     * empty address as well as null.
     */
    private String leagueIcon;
    private String homeTeamName;
    private String homeTeamIcon;
    private String guestTeamName;
    private String guestTeamIcon;
    /**
     * Text with a colon between two numbers, such as "0:1" in the guide. Split it on ':' to read
     * the two numbers.
     */
    private String score;
    /**
     * matchTime and startTime are seconds, as the guide's equal values for both show. Multiply by
     * 1000 for millisecond APIs.
     */
    private long matchTime;
    private long startTime;
    private int jackpot;
    /**
     * Both percent fields are whole ints, so a fractional percentage such as 12.5 cannot be
     * carried.
     */
    private int jackpotPercent;
    private int extraBonusPercent;
    /**
     * Null when the JSON has no betLevels key. The guide JSON has none, so getBetLevels returns
     * null for the guide match.
     */
    private int[] betLevels;
    private List<PlaysBean> plays;
    /**
     * The guide JSON has no timeline, so this field is null for the guide match, and callers must
     * check for null before iterating.
     */
    private List<TimelineBean> timeline;
    /**
     * bet and filterSelector are false after parsing whenever the JSON lacks their keys, so a
     * freshly parsed match starts unbet and unselected until the client sets them.
     */
    private boolean bet;
    private boolean filterSelector;

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getSuperLeague() {
        return superLeague;
    }

    public void setSuperLeague(int superLeague) {
        this.superLeague = superLeague;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public String getLeagueIcon() {
        return leagueIcon;
    }

    public void setLeagueIcon(String leagueIcon) {
        this.leagueIcon = leagueIcon;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getHomeTeamIcon() {
        return homeTeamIcon;
    }

    public void setHomeTeamIcon(String homeTeamIcon) {
        this.homeTeamIcon = homeTeamIcon;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getGuestTeamIcon() {
        return guestTeamIcon;
    }

    public void setGuestTeamIcon(String guestTeamIcon) {
        this.guestTeamIcon = guestTeamIcon;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getJackpot() {
        return jackpot;
    }

    public void setJackpot(int jackpot) {
        this.jackpot = jackpot;
    }

    public int getJackpotPercent() {
        return jackpotPercent;
    }

    public void setJackpotPercent(int jackpotPercent) {
        this.jackpotPercent = jackpotPercent;
    }

    public int getExtraBonusPercent() {
        return extraBonusPercent;
    }

    public void setExtraBonusPercent(int extraBonusPercent) {
        this.extraBonusPercent = extraBonusPercent;
    }

    /**
     * Returns the stored array itself, not a copy, so any change the caller makes to it shows in
     * this model.
     */
    public int[] getBetLevels() {
        return betLevels;
    }

    public void setBetLevels(int[] betLevels) {
        this.betLevels = betLevels;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing plays through it changes
     * this match.
     */
    public List<PlaysBean> getPlays() {
        return plays;
    }

    public void setPlays(List<PlaysBean> plays) {
        this.plays = plays;
    }

    public List<TimelineBean> getTimeline() {
        return timeline;
    }

    public void setTimeline(List<TimelineBean> timeline) {
        this.timeline = timeline;
    }

    public boolean isBet() {
        return bet;
    }

    public void setBet(boolean bet) {
        this.bet = bet;
    }

    public boolean isFilterSelector() {
        return filterSelector;
    }

    public void setFilterSelector(boolean filterSelector) {
        this.filterSelector = filterSelector;
    }

    /**
     * The match the bet guide shows: in play, with one match-odds play of three options.
     */
    public static MatchBetInfoModel getGudieData() {
        // The guide match has one play: type 100, state 1, verifyResult "0,1", and three
        // selections with ids -1, 0 and 1 and back odds 1.49, 3.7 and 5.55. Every field the string
        // leaves out stays at its default: layOdds and each selection's state are 0, jackpot is 0,
        // and betLevels is null.
        String str = "{\n" +
                "    \"matchId\":4185507,\n" +
                "    \"hot\":1,\n" +
                "    \"competitionName\":\"La Liga\",\n" +
                "    \"matchTime\":1608318000,\n" +
                "    \"startTime\":1608318000,\n" +
                "    \"state\":3,\n" +
                "    \"stage\":2,\n" +
                "    \"homeTeamName\":\"Real Madrid\",\n" +
                "    \"homeTeamIcon\":\"\",\n" +
                "    \"guestTeamName\":\"Barcelona\",\n" +
                "    \"guestTeamIcon\":\"\",\n" +
                "    \"score\":\"0:1\",\n" +
                "    \"plays\":[\n" +
                "        {\n" +
                "            \"marketId\":397481,\n" +
                "            \"playType\":100,\n" +
                "            \"state\":1,\n" +
                "            \"verifyResult\":\"0,1\",\n" +
                "            \"selections\":[\n" +
                "                {\"selectionId\":-1, \"backOdds\":1.49},\n" +
                "                {\"selectionId\":0, \"backOdds\":3.7},\n" +
                "                {\"selectionId\":1, \"backOdds\":5.55}\n" +
                "            ]\n" +
                "        }\n" +
                "    ]\n" +
                "}";
        // Uses the application's shared Gson. fromJson throws JsonSyntaxException if the string is
        // malformed, so any edit to the text above must keep it valid JSON.
        return BaseApplication.getGson().fromJson(str, MatchBetInfoModel.class);
    }

    /**
     * One betting market of a match, identified by marketId, with its options in selections.
     */
    public static class PlaysBean {

        private int marketId;
        /**
         * Raw int type code; the guide play uses 100.
         */
        private int playType;
        private int state;
        /**
         * Kept as raw text; the guide holds "0,1", two values separated by a comma.
         */
        private String verifyResult;
        /**
         * Null when the key is absent, so check for null before iterating.
         */
        private List<SelectionsBean> selections;

        public int getMarketId() {
            return marketId;
        }

        public void setMarketId(int marketId) {
            this.marketId = marketId;
        }

        public int getPlayType() {
            return playType;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getVerifyResult() {
            return verifyResult;
        }

        public void setVerifyResult(String verifyResult) {
            this.verifyResult = verifyResult;
        }

        public List<SelectionsBean> getSelections() {
            return selections;
        }

        public void setSelections(List<SelectionsBean> selections) {
            this.selections = selections;
        }

        /**
         * One option of a play, with its id, state and odds.
         */
        public static class SelectionsBean {

            private int selectionId;
            private int state;
            /**
             * backOdds and layOdds are doubles, so arithmetic on them can pick up binary rounding
             * tails. Format them to fixed places for display.
             */
            private double backOdds;
            /**
             * Stays 0 when the server omits it, as in every guide selection.
             */
            private double layOdds;
            private double v1;
            private double v2;
            private double v3;

            public int getSelectionId() {
                return selectionId;
            }

            public void setSelectionId(int selectionId) {
                this.selectionId = selectionId;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public double getBackOdds() {
                return backOdds;
            }

            public void setBackOdds(double backOdds) {
                this.backOdds = backOdds;
            }

            public double getLayOdds() {
                return layOdds;
            }

            public void setLayOdds(double layOdds) {
                this.layOdds = layOdds;
            }

            public double getV1() {
                return v1;
            }

            public void setV1(double v1) {
                this.v1 = v1;
            }

            public double getV2() {
                return v2;
            }

            public void setV2(double v2) {
                this.v2 = v2;
            }

            public double getV3() {
                return v3;
            }

            public void setV3(double v3) {
                this.v3 = v3;
            }
        }
    }

    /**
     * A running span of the match clock: stop is 0 while it still runs.
     */
    public static class TimelineBean {

        /**
         * In seconds. While stop is 0 the span is still open. Once stop is set, stop minus time is
         * the span's length: for example, time 1000 and stop 3700 give 2700 seconds, which is 45
         * minutes.
         */
        private long time;
        private long stop;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public long getStop() {
            return stop;
        }

        public void setStop(long stop) {
            this.stop = stop;
        }
    }
}
