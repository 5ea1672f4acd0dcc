/*
 * Integer ids for football betting play types, plus a lookup that turns an id into its display
 * title through ResourceUtils.hcString with a string resource. Only seven of the sixteen ids have
 * a title; the rest fall through to an empty string, so callers get "" for them rather than null.
 */
package com.rennevan.goalon.constants;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;

/**
 * DESC：footballPlayType
 **/

public class FootballPlayType {

    /**
     * These are compile-time constants, so they can serve as switch case labels as in
     * getMatchPlayTypeName.
     */
    public static final int PlayType_MatchOdds = 100;
    public static final int PlayType_AsianHandicap = 110;
    public static final int PlayType_OverUnder = 120;
    public static final int PlayType_OddEven = 130;
    public static final int PlayType_CorrectScore = 140;
    public static final int PlayType_NextTeamToScore = 350;
    public static final int PlayType_NextPeriodToGoal = 360;
    public static final int PlayType_ExactGoals = 410;
    public static final int PlayType_HomeExactGoals = 420;
    public static final int PlayType_AwayExactGoals = 430;
    public static final int PlayType_GoalRange = 810;
    public static final int PlayType_HomeGoalRange = 820;
    public static final int PlayType_AwayGoalRange = 830;
    public static final int PlayType_BothTeamsToScore = 710;
    public static final int PlayType_DoubleChance = 610;
    public static final int PlayType_DrawNoBet = 510;

    /**
     * 获取玩法指定名称
     */
    public static String getMatchPlayTypeName(int playTypeId) {
        // Holds the resolved title text, not a resource id; every branch, default included,
        // assigns it, so it is always set before the return.
        String resId;
        switch (playTypeId) {
            case PlayType_MatchOdds:
                resId = ResourceUtils.hcString(R.string.match_bet_play_match_odds_title);
                break;

            case PlayType_AsianHandicap:
                resId = ResourceUtils.hcString(R.string.match_bet_play_handicap_title);
                break;

            case PlayType_OverUnder:
                resId = ResourceUtils.hcString(R.string.match_bet_play_over_under_title);
                break;

            case PlayType_OddEven:
                resId = ResourceUtils.hcString(R.string.match_bet_play_odd_even_title);
                break;
            case PlayType_CorrectScore:
                resId = ResourceUtils.hcString(R.string.match_bet_play_correct_score_title);
                break;
            // ExactGoals uses the total-goals title; HomeExactGoals and AwayExactGoals have no
            // case and return an empty string.
            case PlayType_ExactGoals:
                resId = ResourceUtils.hcString(R.string.match_bet_play_total_goals_title);
                break;

            case PlayType_NextTeamToScore:
                resId = ResourceUtils.hcString(R.string.match_bet_play_next_goal_title);
                break;

            default:
                resId = "";
                break;
        }

        return resId;
    }
}
