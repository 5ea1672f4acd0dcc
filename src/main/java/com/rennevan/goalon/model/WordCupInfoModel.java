/*
 * Holds one round of a cup-style match feed as a Gson-mapped bean: round data, timing counters, a
 * coin balance, allowed bet levels and a list of teams with odds and amounts. Gson fills the
 * private fields by matching JSON keys to field names, so renaming a field breaks parsing of both
 * server data and the inline fixtures below. Four static factories build canned guide instances
 * from inline JSON: a semifinal and a final, each in a not-started form (status 0, empty score
 * timelines) and a running form (status 1, filled timelines). Team logos are strings resolved
 * through ResourceUtils.hcString on each call.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.ResourceUtils;

import java.util.List;

public class WordCupInfoModel {

    /**
     * Read from the JSON key "cmd"; every fixture here sets 102, and nothing in this class
     * interprets the value.
     */
    private int cmd;
    /**
     * Display text kept separate from the numeric issue; the fixtures pair "No. 238" with the long
     * issue value.
     */
    private String issueText;
    private String title;
    /**
     * Stage value carried in the payload: the semifinal fixtures use 2 and the final fixtures use
     * 3.
     */
    private int round;
    /**
     * No fixture sets endTime, openTime or leftTime, so guide instances keep 0 in all three.
     */
    private int endTime;
    private int openTime;
    private int leftTime;
    /**
     * Must stay long: the fixtures' issue value 20200312238 is about ten times Integer.MAX_VALUE
     * (2147483647), so Gson could not fit it into an int field.
     */
    private long issue;
    /**
     * fullTime is 30 and goingTime 0 in every fixture, running ones included; only status and the
     * score timelines differ between the new and running forms.
     */
    private int fullTime;
    private int goingTime;
    /**
     * bonus and coin are doubles even though the fixtures give whole numbers, so Gson reads 0 and
     * 800 as 0.0 and 800.0.
     */
    private double bonus;
    private double coin;
    /**
     * Set to 0 by the New fixtures and 1 by the running (-ing) fixtures; no other value appears
     * here.
     */
    private int status;
    /**
     * Order follows the JSON array: the semifinal fixtures yield Netherlands, Brazil, Croatia,
     * France, and the final fixtures yield France, then Brazil.
     */
    private List<TeamListBean> teamList;
    /**
     * Gson uses the field's generic type, so the integer entries 200, 500, 1000 and 5000 arrive as
     * the Double values 200.0 through 5000.0.
     */
    private List<Double> betLevels;


    public List<Double> getBetLevels() {
        return betLevels;
    }

    public void setBetLevels(List<Double> betLevels) {
        this.betLevels = betLevels;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public long getIssue() {
        return issue;
    }

    public void setIssue(long issue) {
        this.issue = issue;
    }

    public String getIssueText() {
        return issueText;
    }

    public void setIssueText(String issueText) {
        this.issueText = issueText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getOpenTime() {
        return openTime;
    }

    public void setOpenTime(int openTime) {
        this.openTime = openTime;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public int getFullTime() {
        return fullTime;
    }

    public void setFullTime(int fullTime) {
        this.fullTime = fullTime;
    }

    public int getGoingTime() {
        return goingTime;
    }

    public void setGoingTime(int goingTime) {
        this.goingTime = goingTime;
    }

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<TeamListBean> getTeamList() {
        return teamList;
    }

    public void setTeamList(List<TeamListBean> teamList) {
        this.teamList = teamList;
    }

    /**
     * No fixture key targets currentTime or time, so a parsed guide instance leaves both at 0
     * until a caller sets them.
     */
    public long currentTime=0;
    public long time;

    /**
     * Per-team entry of teamList, filled by Gson from each object of the JSON teamList array.
     */
    public static class TeamListBean {

        private String name;
        private String logo;
        private int id;
        /**
         * Every fixture team has scoreType 1; nothing in this class reads it.
         */
        private int scoreType;
        /**
         * odds, amount and myAmount are doubles; the fixtures give odds with two decimals and 0
         * for both amounts.
         */
        private double odds;
        private double amount;
        private double myAmount;
        /**
         * Integers kept in JSON array order; empty in the not-started fixtures and non-empty in
         * the running ones, e.g. three entries for Netherlands and five for Brazil in the running
         * semifinal.
         */
        private List<Integer> scoreTimeLine;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public double getOdds() {
            return odds;
        }

        public void setOdds(double odds) {
            this.odds = odds;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getMyAmount() {
            return myAmount;
        }

        public void setMyAmount(double myAmount) {
            this.myAmount = myAmount;
        }

        public int getScoreType() {
            return scoreType;
        }

        public void setScoreType(int scoreType) {
            this.scoreType = scoreType;
        }

        public List<Integer> getScoreTimeLine() {
            return scoreTimeLine;
        }

        public void setScoreTimeLine(List<Integer> scoreTimeLine) {
            this.scoreTimeLine = scoreTimeLine;
        }
    }

    /**
     * Builds the not-started semifinal: round 2, status 0, four teams with empty score timelines
     * and zero amounts. Each call resolves the logo strings and parses a new object, so a caller
     * can change the result without affecting later calls.
     */
    public static WordCupInfoModel getGuideSemifinalNew() {
        // Each resolved string is spliced into the JSON without escaping, so the resource text
        // must not contain a double quote or backslash, or the literal stops being valid JSON.
        String guide_cup_icon_netherlands = ResourceUtils.hcString(R.string.guide_cup_icon_netherlands);
        String guide_cup_icon_brazil = ResourceUtils.hcString(R.string.guide_cup_icon_brazil);
        String guide_cup_icon_croatia = ResourceUtils.hcString(R.string.guide_cup_icon_croatia);
        String guide_cup_icon_france = ResourceUtils.hcString(R.string.guide_cup_icon_france);
        // Parses with the application's shared Gson instance; fields with no key in the literal
        // (endTime, openTime, leftTime) keep their Java defaults.
        return BaseApplication.getGson().fromJson("{\n" +
                "    \"issue\":20200312238,\n" +
                "    \"round\":2,\n" +
                "    \"status\":0,\n" +
                "    \"fullTime\":30,\n" +
                "    \"goingTime\":0,\n" +
                "    \"bonus\":0,\n" +
                "    \"coin\":800,\n" +
                "    \"title\":\"Semi Final\",\n" +
                "    \"issueText\":\"No. 238\",\n" +
                "    \"teamList\":[\n" +
                "        {\n" +
                "            \"name\":\"Netherlands\",\n" +
                "            \"logo\":\"" + guide_cup_icon_netherlands + "\",\n" +
                "            \"id\":542,\n" +
                "            \"scoreTimeLine\":[\n" +
                "\n" +
                "            ],\n" +
                "            \"scoreType\":1,\n" +
                "            \"odds\":2.29,\n" +
                "            \"amount\":0,\n" +
                "            \"myAmount\":0\n" +
                "        },\n" +
                "        {\n" +
                "            \"name\":\"Brazil\",\n" +
                "            \"logo\":\"" + guide_cup_icon_brazil + "\",\n" +
                "            \"id\":31,\n" +
                "            \"scoreTimeLine\":[\n" +
                "\n" +
                "            ],\n" +
                "            \"scoreType\":1,\n" +
                "            \"odds\":1.34,\n" +
                "            \"amount\":0,\n" +
                "            \"myAmount\":0\n" +
                "        },\n" +
                "        {\n" +
                "            \"name\":\"Croatia\",\n" +
                "            \"logo\":\"" + guide_cup_icon_croatia + "\",\n" +
                "            \"id\":99,\n" +
                "            \"scoreTimeLine\":[\n" +
                "\n" +
                "            ],\n" +
                "            \"scoreType\":1,\n" +
                "            \"odds\":1.48,\n" +
                "            \"amount\":0,\n" +
                "            \"myAmount\":0\n" +
                "        },\n" +
                "        {\n" +
                "            \"name\":\"France\",\n" +
                "            \"logo\":\"" + guide_cup_icon_france + "\",\n" +
                "            \"id\":148,\n" +
                "            \"scoreTimeLine\":[\n" +
                "\n" +
                "            ],\n" +
                "            \"scoreType\":1,\n" +
                "            \"odds\":1.98,\n" +
                "            \"amount\":0,\n" +
                "            \"myAmount\":0\n" +
                "        }\n" +
                "    ],\n" +
                "    \"sendTime\":1584009947,\n" +
                "    \"betLevels\":[\n" +
                "        200,\n" +
                "        500,\n" +
                "        1000,\n" +
                "        5000\n" +
                "    ],\n" +
                "    \"cmd\":102\n" +
                "}", WordCupInfoModel.class);
    }

    /**
     * Same payload as getGuideSemifinalNew except that status is 1 and every team has a non-empty
     * score timeline: Brazil's is longest with five entries and Croatia's shortest with one.
     */
    public static WordCupInfoModel getGuideSemifinaling() {
        String guide_cup_icon_netherlands = ResourceUtils.hcString(R.string.guide_cup_icon_netherlands);
        String guide_cup_icon_brazil = ResourceUtils.hcString(R.string.guide_cup_icon_brazil);
        String guide_cup_icon_croatia = ResourceUtils.hcString(R.string.guide_cup_icon_croatia);
        String guide_cup_icon_france = ResourceUtils.hcString(R.string.guide_cup_icon_france);
        // Team ids, odds and bet levels match the not-started semifinal, so switching between the
        // two forms changes only status and timelines.
        return BaseApplication.getGson().fromJson("{\n" +
                "    \"issue\":20200312238,\n" +
                "    \"round\":2,\n" +
                "    \"status\":1,\n" +
                "    \"fullTime\":30,\n" +
                "    \"goingTime\":0,\n" +
                "    \"bonus\":0,\n" +
                "    \"coin\":800,\n" +
                "    \"title\":\"Semi Final\",\n" +
                "    \"issueText\":\"No. 238\",\n" +
                "    \"teamList\":[\n" +
                "        {\n" +
                "            \"name\":\"Netherlands\",\n" +
                "            \"logo\":\"" + guide_cup_icon_netherlands + "\",\n" +
                "            \"id\":542,\n" +
                "            \"scoreTimeLine\":[12,18,60],\n" +
                "            \"scoreType\":1,\n" +
                "            \"odds\":2.29,\n" +
                "            \"amount\":0,\n" +
                "            \"myAmount\":0\n" +
                "        },\n" +
                "        {\n" +
                "            \"name\":\"Brazil\",\n" +
                "            \"logo\":\"" + guide_cup_icon_brazil + "\",\n" +
                "            \"id\":31,\n" +
                "            \"scoreTimeLine\":[20,30,50,70,85],\n" +
                "            \"scoreType\":1,\n" +
                "            \"odds\":1.34,\n" +
                "            \"amount\":0,\n" +
                "            \"myAmount\":0\n" +
                "        },\n" +
                "        {\n" +
                "            \"name\":\"Croatia\",\n" +
                "            \"logo\":\"" + guide_cup_icon_croatia + "\",\n" +
                "            \"id\":99,\n" +
                "            \"scoreTimeLine\":[20],\n" +
                "            \"scoreType\":1,\n" +
                "            \"odds\":1.48,\n" +
                "            \"amount\":0,\n" +
                "            \"myAmount\":0\n" +
                "        },\n" +
                "        {\n" +
                "            \"name\":\"France\",\n" +
                "            \"logo\":\"" + guide_cup_icon_france + "\",\n" +
                "            \"id\":148,\n" +
                "            \"scoreTimeLine\":[35,70],\n" +
                "            \"scoreType\":1,\n" +
                "            \"odds\":1.98,\n" +
                "            \"amount\":0,\n" +
                "            \"myAmount\":0\n" +
                "        }\n" +
                "    ],\n" +
                "    \"sendTime\":1584009947,\n" +
                "    \"betLevels\":[\n" +
                "        200,\n" +
                "        500,\n" +
                "        1000,\n" +
                "        5000\n" +
                "    ],\n" +
                "    \"cmd\":102\n" +
                "}", WordCupInfoModel.class);
    }

    /**
     * Builds the not-started final: round 3, title "Finals", status 0 and two teams, France then
     * Brazil, each with an empty timeline.
     */
    public static WordCupInfoModel getGuideFinalsNew() {
        ResourceUtils.hcString(R.string.guide_cup_icon_netherlands);
        String guide_cup_icon_brazil = ResourceUtils.hcString(R.string.guide_cup_icon_brazil);
        ResourceUtils.hcString(R.string.guide_cup_icon_croatia);
        // Only the France and Brazil logo strings are kept, because the final's team list holds
        // just those two teams.
        String guide_cup_icon_france = ResourceUtils.hcString(R.string.guide_cup_icon_france);
        // Issue, timing, coin and bet level values are the same as in the semifinal fixtures; only
        // round, title and the team list change.
        return BaseApplication.getGson().fromJson("{\n" +
                "    \"issue\":20200312238,\n" +
                "    \"round\":3,\n" +
                "    \"status\":0,\n" +
                "    \"fullTime\":30,\n" +
                "    \"goingTime\":0,\n" +
                "    \"bonus\":0,\n" +
                "    \"coin\":800,\n" +
                "    \"title\":\"Finals\",\n" +
                "    \"issueText\":\"No. 238\",\n" +
                "    \"teamList\":[\n" +
                "        {\n" +
                "            \"name\":\"France\",\n" +
                "            \"logo\":\"" + guide_cup_icon_france + "\",\n" +
                "            \"id\":542,\n" +
                "            \"scoreTimeLine\":[\n" +
                "\n" +
                "            ],\n" +
                "            \"scoreType\":1,\n" +
                "            \"odds\":2.29,\n" +
                "            \"amount\":0,\n" +
                "            \"myAmount\":0\n" +
                "        },\n" +
                "        {\n" +
                "            \"name\":\"Brazil\",\n" +
                "            \"logo\":\"" + guide_cup_icon_brazil + "\",\n" +
                "            \"id\":31,\n" +
                "            \"scoreTimeLine\":[\n" +
                "\n" +
                "            ],\n" +
                "            \"scoreType\":1,\n" +
                "            \"odds\":1.34,\n" +
                "            \"amount\":0,\n" +
                "            \"myAmount\":0\n" +
                "        }\n" +
                "    ],\n" +
                "    \"sendTime\":1584009947,\n" +
                "    \"betLevels\":[\n" +
                "        200,\n" +
                "        500,\n" +
                "        1000,\n" +
                "        5000\n" +
                "    ],\n" +
                "    \"cmd\":102\n" +
                "}", WordCupInfoModel.class);
    }

    /**
     * Running form of the final: the same as getGuideFinalsNew except that status is 1 and
     * France's timeline holds three entries while Brazil's stays empty.
     */
    public static WordCupInfoModel getGuideFinalsing() {
        ResourceUtils.hcString(R.string.guide_cup_icon_netherlands);
        String guide_cup_icon_brazil = ResourceUtils.hcString(R.string.guide_cup_icon_brazil);
        ResourceUtils.hcString(R.string.guide_cup_icon_croatia);
        String guide_cup_icon_france = ResourceUtils.hcString(R.string.guide_cup_icon_france);
        return BaseApplication.getGson().fromJson("{\n" +
                "    \"issue\":20200312238,\n" +
                "    \"round\":3,\n" +
                "    \"status\":1,\n" +
                "    \"fullTime\":30,\n" +
                "    \"goingTime\":0,\n" +
                "    \"bonus\":0,\n" +
                "    \"coin\":800,\n" +
                "    \"title\":\"Finals\",\n" +
                "    \"issueText\":\"No. 238\",\n" +
                "    \"teamList\":[\n" +
                "        {\n" +
                "            \"name\":\"France\",\n" +
                "            \"logo\":\"" + guide_cup_icon_france + "\",\n" +
                "            \"id\":542,\n" +
                "            \"scoreTimeLine\":[20,50,80],\n" +
                "            \"scoreType\":1,\n" +
                "            \"odds\":2.29,\n" +
                "            \"amount\":0,\n" +
                "            \"myAmount\":0\n" +
                "        },\n" +
                "        {\n" +
                "            \"name\":\"Brazil\",\n" +
                "            \"logo\":\"" + guide_cup_icon_brazil + "\",\n" +
                "            \"id\":31,\n" +
                "            \"scoreTimeLine\":[\n" +
                "\n" +
                "            ],\n" +
                "            \"scoreType\":1,\n" +
                "            \"odds\":1.34,\n" +
                "            \"amount\":0,\n" +
                "            \"myAmount\":0\n" +
                "        }\n" +
                "    ],\n" +
                "    \"sendTime\":1584009947,\n" +
                "    \"betLevels\":[\n" +
                "        200,\n" +
                "        500,\n" +
                "        1000,\n" +
                "        5000\n" +
                "    ],\n" +
                "    \"cmd\":102\n" +
                "}", WordCupInfoModel.class);
    }
}
