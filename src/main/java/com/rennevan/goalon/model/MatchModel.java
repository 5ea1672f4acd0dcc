/*
 * Holds a match-list payload: a few int flags, a condition string, an int array and a list of
 * MatchBetInfoModel entries, each with a plain getter and setter. getGuideData builds a complete
 * instance without any network call by parsing a fixed JSON literal with the Gson instance from
 * BaseApplication. Gson binds the literal's top-level keys to this class's fields by name and
 * fills each element of list into MatchBetInfoModel the same way. Fields the literal leaves out
 * keep their Java defaults, which is why guide instances have running at 0 and betLevels null.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseApplication;

import java.util.List;

public class MatchModel {

    /**
     * Filled by name from the cmd key. The guide data sets it to 6, and nothing in this class
     * branches on it.
     */
    private int cmd;

    /**
     * An int, so an absent update key also reads as 0 and cannot be told apart from an explicit 0.
     */
    private int update;

    /**
     * Stored independently of update, and nothing here keeps the two in step. The guide data sets
     * both to 0.
     */
    private int noUpdate;

    /**
     * Null when the key is missing. The guide literal supplies the key, so guide instances carry a
     * non-null value.
     */
    private String condition;
    /**
     * Parsed entries in the order they appear in the JSON array. The guide data gives three, each
     * with a single entry in plays that carries three selections.
     */
    private List<MatchBetInfoModel> list;


    /**
     * The guide literal has no running key, so guide instances leave this at 0.
     */
    private int running;

    /**
     * Also absent from the guide literal, so getBetLevels returns null on a guide instance. Check
     * for null before indexing.
     */
    private int[] betLevels;


    /**
     * Returns the stored array itself, not a copy, so writing into it changes this model.
     */
    public int[] getBetLevels() {
        return betLevels;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array show through
     * getBetLevels.
     */
    public void setBetLevels(int[] betLevels) {
        this.betLevels = betLevels;
    }

    public int getRunning() {
        return running;
    }

    public void setRunning(int running) {
        this.running = running;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getUpdate() {
        return update;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public int getNoUpdate() {
        return noUpdate;
    }

    public void setNoUpdate(int noUpdate) {
        this.noUpdate = noUpdate;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    /**
     * Returns the live list reference, so adding or removing entries alters this model. The value
     * is null if no list was set or parsed.
     */
    public List<MatchBetInfoModel> getList() {
        return list;
    }

    public void setList(List<MatchBetInfoModel> list) {
        // Stores the reference without copying. Null is accepted and makes getList return null.
        this.list = list;
    }

    /**
     * Creates a fresh MatchModel on every call by reparsing the literal, so a caller may edit the
     * returned list or its entries without affecting the next call's result.
     */
    public static MatchModel getGuideData() {
        // Fixed payload with three matches. The per-match keys, from matchId through plays, are
        // only filled where MatchBetInfoModel and its nested types have a field of the same name,
        // and Gson skips keys without one. For example, the first entry has score 0:1 and three
        // selections with selectionId -1, 0 and 1 and backOdds 1.49, 3.7 and 5.55. The third entry
        // has state 0 where the first two have state 3. Keep the braces and commas balanced when
        // editing.
        String str = "{\n" +
                "        \"cmd\":6,\n" +
                "        \"list\":[ {\n" +
                "                \"matchId\":4185507,\n" +
                "                \"hot\":1,\n" +
                "                \"competitionName\":\"La Liga\",\n" +
                "                \"matchTime\":1608318000,\n" +
                "                \"state\":3,\n" +
                "                \"homeTeamName\":\"Real Madrid\",\n" +
                "                \"homeTeamIcon\":\"\",\n" +
                "                \"guestTeamName\":\"Barcelona\",\n" +
                "                \"guestTeamIcon\":\"\",\n" +
                "                \"joinUserNum\":0,\n" +
                "                \"joinPool\":0,\n" +
                "                \"jackpotPercent\":0,\n" +
                "                \"jackpot\":0,\n" +
                "                \"extraBonusPercent\":0,\n" +
                "                \"score\":\"0:1\",\n" +
                "                \"plays\":[\n" +
                "                    {\n" +
                "                        \"marketId\":397481,\n" +
                "                        \"playType\":100,\n" +
                "                        \"state\":1,\n" +
                "                        \"verifyResult\":\"0,1\",\n" +
                "                        \"selections\":[\n" +
                "                            {\n" +
                "                                \"selectionId\":-1,\n" +
                "                                \"backOdds\":1.49,\n" +
                "                                \"v1\":0,\n" +
                "                                \"v2\":0,\n" +
                "                                \"v3\":0,\n" +
                "                                \"maxStakeLimit\":1342\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"selectionId\":0,\n" +
                "                                \"backOdds\":3.7,\n" +
                "                                \"v1\":0,\n" +
                "                                \"v2\":0,\n" +
                "                                \"v3\":0,\n" +
                "                                \"maxStakeLimit\":540\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"selectionId\":1,\n" +
                "                                \"backOdds\":5.55,\n" +
                "                                \"v1\":0,\n" +
                "                                \"v2\":0,\n" +
                "                                \"v3\":0,\n" +
                "                                \"maxStakeLimit\":360\n" +
                "                            }\n" +
                "                        ]\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"matchId\":4183141,\n" +
                "                \"hot\":1,\n" +
                "                \"competitionName\":\"Premier League\",\n" +
                "                \"matchTime\":1609047000,\n" +
                "                \"state\":3,\n" +
                "                \"homeTeamName\":\"Liverpool\",\n" +
                "                \"homeTeamIcon\":\"\",\n" +
                "                \"guestTeamName\":\"Leicester City\",\n" +
                "                \"guestTeamIcon\":\"\",\n" +
                "                \"joinUserNum\":0,\n" +
                "                \"joinPool\":0,\n" +
                "                \"jackpotPercent\":0,\n" +
                "                \"jackpot\":0,\n" +
                "                \"extraBonusPercent\":0,\n" +
                "                \"score\":\"0:0\",\n" +
                "                \"plays\":[\n" +
                "                    {\n" +
                "                        \"marketId\":382818,\n" +
                "                        \"playType\":100,\n" +
                "                        \"state\":1,\n" +
                "                        \"verifyResult\":\"0,0\",\n" +
                "                        \"selections\":[\n" +
                "                            {\n" +
                "                                \"selectionId\":-1,\n" +
                "                                \"backOdds\":3.18,\n" +
                "                                \"v1\":0,\n" +
                "                                \"v2\":0,\n" +
                "                                \"v3\":0,\n" +
                "                                \"maxStakeLimit\":628\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"selectionId\":0,\n" +
                "                                \"backOdds\":2.29,\n" +
                "                                \"v1\":0,\n" +
                "                                \"v2\":0,\n" +
                "                                \"v3\":0,\n" +
                "                                \"maxStakeLimit\":873\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"selectionId\":1,\n" +
                "                                \"backOdds\":2.69,\n" +
                "                                \"v1\":0,\n" +
                "                                \"v2\":0,\n" +
                "                                \"v3\":0,\n" +
                "                                \"maxStakeLimit\":743\n" +
                "                            }\n" +
                "                        ]\n" +
                "                    }\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"matchId\":4187994,\n" +
                "                \"hot\":1,\n" +
                "                \"competitionName\":\"Serie A\",\n" +
                "                \"matchTime\":1611344700,\n" +
                "                \"state\":0,\n" +
                "                \"homeTeamName\":\"Roma\",\n" +
                "                \"homeTeamIcon\":\"\",\n" +
                "                \"guestTeamName\":\"Juventus\",\n" +
                "                \"guestTeamIcon\":\"\",\n" +
                "                \"joinUserNum\":0,\n" +
                "                \"joinPool\":0,\n" +
                "                \"jackpotPercent\":0,\n" +
                "                \"jackpot\":0,\n" +
                "                \"extraBonusPercent\":0,\n" +
                "                \"score\":\"\",\n" +
                "                \"plays\":[\n" +
                "                    {\n" +
                "                        \"marketId\":412768,\n" +
                "                        \"playType\":100,\n" +
                "                        \"state\":1,\n" +
                "                        \"verifyResult\":\"0,0\",\n" +
                "                        \"selections\":[\n" +
                "                            {\n" +
                "                                \"selectionId\":-1,\n" +
                "                                \"backOdds\":1.001,\n" +
                "                                \"v1\":0,\n" +
                "                                \"v2\":0,\n" +
                "                                \"v3\":0,\n" +
                "                                \"maxStakeLimit\":1998\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"selectionId\":0,\n" +
                "                                \"backOdds\":2.6,\n" +
                "                                \"v1\":0,\n" +
                "                                \"v2\":0,\n" +
                "                                \"v3\":0,\n" +
                "                                \"maxStakeLimit\":97\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"selectionId\":1,\n" +
                "                                \"backOdds\":5.2,\n" +
                "                                \"v1\":0,\n" +
                "                                \"v2\":0,\n" +
                "                                \"v3\":0,\n" +
                "                                \"maxStakeLimit\":35\n" +
                "                            }\n" +
                "                        ]\n" +
                "                    }\n" +
                "                ]\n" +
                "            }\n" +
                " ],\n" +
                "        \"update\":0,\n" +
                "        \"noUpdate\":0,\n" +
                "        \"condition\":\"\"\n" +
                "    }";
        // The top-level keys cmd, list, update, noUpdate and condition land in the fields of the
        // same name. If the literal is edited into malformed JSON, Gson throws JsonSyntaxException
        // here, so the error reaches whoever calls getGuideData rather than appearing at class
        // load.
        return BaseApplication.getGson().fromJson(str, MatchModel.class);
    }
}
