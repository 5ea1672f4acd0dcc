/*
 * Assigns integer codes to the options of several play types and maps those codes to display
 * labels. A play type is a plain int key (100, 110, 120, 130, 140, 350, 360, 410, 510). For each
 * key, getPlayTypeOptions returns an ordered code array and getPlayTypeOptionNames returns a label
 * array that must line up with it index by index. On the first call to getPlayTypeName or
 * getOptionFullName, init pairs these arrays and caches the results in two static SparseArrays:
 * one maps type to title, and the other maps each type to its own code-to-label map.
 * getSelectionsOptionNames instead builds over/under and handicap labels straight from a code,
 * without a type and without the cache.
 */
package com.rennevan.goalon.constants;

import android.util.SparseArray;

import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;

/**
 * All members are static and used through the class name. Option codes are unique only within one
 * play type: the value 1 is MatchOdds_Home, DrawBack_Home, NextPeriodToGoal, OddEven_Odd and
 * NextTeamToHappen_Home at once. So every cached lookup needs the play type as well as the code.
 */
public class FootballOption {

    /**
     * Codes 1, 0 and -1 are kept in that order in mOptionsMatchOdds. Under type 100 they are
     * paired with the win, draw and lose labels.
     */
    public static final int MatchOdds_Home = 1;
    public static final int MatchOdds_Draw = 0;
    public static final int MatchOdds_Away = -1;

    /**
     * Uses the same 1 and -1 as MatchOdds, so only the play type key 510 tells these options apart
     * from match odds ones.
     */
    public static final int DrawBack_Home = 1;
    public static final int DrawBack_Away = -1;

    /**
     * The only option of type 360. getPlayTypeOptionNames gives it the fixed label "05:00".
     */
    public static final int NextPeriodToGoal = 1;

    /**
     * Odd is 1 and even is -1, and there is no zero option. The codes reach their labels under
     * type 130 in this order.
     */
    public static final int OddEven_Odd = 1;
    public static final int OddEven_Even = -1;

    /**
     * Each score code is (second number in the name + 1) * 10000 + (first number + 1). For
     * example, CorrectScore_Score_2_1 is 2 * 10000 + 3 = 20003, and its label ends in "2:1". Both
     * numbers run from 0 to 6, so the codes span 10001 to 70007.
     */
    public static final int CorrectScore_Score_0_0 = 10001;
    public static final int CorrectScore_Score_0_1 = 20001;
    public static final int CorrectScore_Score_0_2 = 30001;
    public static final int CorrectScore_Score_0_3 = 40001;
    public static final int CorrectScore_Score_0_4 = 50001;
    public static final int CorrectScore_Score_0_5 = 60001;
    public static final int CorrectScore_Score_0_6 = 70001;
    public static final int CorrectScore_Score_1_0 = 10002;
    public static final int CorrectScore_Score_1_1 = 20002;
    public static final int CorrectScore_Score_1_2 = 30002;
    public static final int CorrectScore_Score_1_3 = 40002;
    public static final int CorrectScore_Score_1_4 = 50002;
    public static final int CorrectScore_Score_1_5 = 60002;
    public static final int CorrectScore_Score_1_6 = 70002;
    public static final int CorrectScore_Score_2_0 = 10003;
    public static final int CorrectScore_Score_2_1 = 20003;
    public static final int CorrectScore_Score_2_2 = 30003;
    public static final int CorrectScore_Score_2_3 = 40003;
    public static final int CorrectScore_Score_2_4 = 50003;
    public static final int CorrectScore_Score_2_5 = 60003;
    public static final int CorrectScore_Score_2_6 = 70003;
    public static final int CorrectScore_Score_3_0 = 10004;
    public static final int CorrectScore_Score_3_1 = 20004;
    public static final int CorrectScore_Score_3_2 = 30004;
    public static final int CorrectScore_Score_3_3 = 40004;
    public static final int CorrectScore_Score_3_4 = 50004;
    public static final int CorrectScore_Score_3_5 = 60004;
    public static final int CorrectScore_Score_3_6 = 70004;
    public static final int CorrectScore_Score_4_0 = 10005;
    public static final int CorrectScore_Score_4_1 = 20005;
    public static final int CorrectScore_Score_4_2 = 30005;
    public static final int CorrectScore_Score_4_3 = 40005;
    public static final int CorrectScore_Score_4_4 = 50005;
    public static final int CorrectScore_Score_4_5 = 60005;
    public static final int CorrectScore_Score_4_6 = 70005;
    public static final int CorrectScore_Score_5_0 = 10006;
    public static final int CorrectScore_Score_5_1 = 20006;
    public static final int CorrectScore_Score_5_2 = 30006;
    public static final int CorrectScore_Score_5_3 = 40006;
    public static final int CorrectScore_Score_5_4 = 50006;
    public static final int CorrectScore_Score_5_5 = 60006;
    public static final int CorrectScore_Score_5_6 = 70006;
    public static final int CorrectScore_Score_6_0 = 10007;
    public static final int CorrectScore_Score_6_1 = 20007;
    public static final int CorrectScore_Score_6_2 = 30007;
    public static final int CorrectScore_Score_6_3 = 40007;
    public static final int CorrectScore_Score_6_4 = 50007;
    public static final int CorrectScore_Score_6_5 = 60007;
    public static final int CorrectScore_Score_6_6 = 70007;
    /**
     * These three "other" codes (2, 3, 4) do not follow the score pattern above, so no score can
     * be read back from them. In the grid, the draw one sits mid-row in row eight, and the home
     * and away ones are the outer cells of the last row.
     */
    public static final int CorrectScore_Score_Other_HomeWin = 2;
    public static final int CorrectScore_Score_Other_DrawWin = 3;
    public static final int CorrectScore_Score_Other_AwayWin = 4;

    /**
     * Goals_n is n + 1, so zero goals is 1. Other is -1 and comes last in mOptionsExactGoals,
     * where its label is "6+".
     */
    public static final int ExactGoals_Goals_Other = -1;
    public static final int ExactGoals_Goals_0 = 1;
    public static final int ExactGoals_Goals_1 = 2;
    public static final int ExactGoals_Goals_2 = 3;
    public static final int ExactGoals_Goals_3 = 4;
    public static final int ExactGoals_Goals_4 = 5;
    public static final int ExactGoals_Goals_5 = 6;
    public static final int ExactGoals_Goals_6 = 7;

    /**
     * OVER_x_5 is (x + 1) * 10000 + 511 and UNDER_x_5 is the same plus 2. For example, OVER_2_5 is
     * 30511 and UNDER_2_5 is 30513. These codes are case labels in getSelectionsOptionNames for
     * every line from 0.5 to 6.5.
     */
    public static final int OverUnder_OVER_0_5 = 10511;
    public static final int OverUnder_OVER_1_5 = 20511;
    public static final int OverUnder_OVER_2_5 = 30511;
    public static final int OverUnder_OVER_3_5 = 40511;
    public static final int OverUnder_OVER_4_5 = 50511;
    public static final int OverUnder_OVER_5_5 = 60511;
    public static final int OverUnder_OVER_6_5 = 70511;
    public static final int OverUnder_UNDER_0_5 = 10513;
    public static final int OverUnder_UNDER_1_5 = 20513;
    public static final int OverUnder_UNDER_2_5 = 30513;
    public static final int OverUnder_UNDER_3_5 = 40513;
    public static final int OverUnder_UNDER_4_5 = 50513;
    public static final int OverUnder_UNDER_5_5 = 60513;
    public static final int OverUnder_UNDER_6_5 = 70513;

    /**
     * Apart from the M_0_0 pair (90111 and 90113), each code is (whole part of the line + 1) *
     * 100000, plus 10000 for N or AH_N or 30000 for P, plus 500 for a half line, plus 11 for HOME
     * or 13 for AWAY. For example, P_2_5_AWAY is 300000 + 30000 + 500 + 13 = 330513.
     */
    public static final int AsianHandicap_M_0_0_HOME = 90111;
    public static final int AsianHandicap_M_0_0_AWAY = 90113;
    public static final int AsianHandicap_AH_N_0_5_HOME = 110511;
    public static final int AsianHandicap_AH_N_0_5_AWAY = 110513;
    public static final int AsianHandicap_P_0_5_HOME = 130511;
    public static final int AsianHandicap_P_0_5_AWAY = 130513;
    public static final int AsianHandicap_AH_N_1_5_HOME = 210511;
    public static final int AsianHandicap_AH_N_1_5_AWAY = 210513;
    public static final int AsianHandicap_N_1_0_HOME = 210011;
    public static final int AsianHandicap_N_1_0_AWAY = 210013;
    public static final int AsianHandicap_P_1_0_HOME = 230011;
    public static final int AsianHandicap_P_1_0_AWAY = 230013;
    public static final int AsianHandicap_P_1_5_HOME = 230511;
    public static final int AsianHandicap_P_1_5_AWAY = 230513;
    public static final int AsianHandicap_N_2_0_HOME = 310011;
    public static final int AsianHandicap_N_2_0_AWAY = 310013;
    public static final int AsianHandicap_P_2_0_HOME = 330011;
    public static final int AsianHandicap_P_2_0_AWAY = 330013;
    public static final int AsianHandicap_N_2_5_HOME = 310511;
    public static final int AsianHandicap_N_2_5_AWAY = 310513;
    public static final int AsianHandicap_P_2_5_HOME = 330511;
    public static final int AsianHandicap_P_2_5_AWAY = 330513;
    public static final int AsianHandicap_N_3_0_HOME = 410011;
    public static final int AsianHandicap_N_3_0_AWAY = 410013;
    public static final int AsianHandicap_P_3_0_HOME = 430011;
    public static final int AsianHandicap_P_3_0_AWAY = 430013;
    public static final int AsianHandicap_N_3_5_HOME = 410511;
    public static final int AsianHandicap_N_3_5_AWAY = 410513;
    public static final int AsianHandicap_P_3_5_HOME = 430511;
    public static final int AsianHandicap_P_3_5_AWAY = 430513;
    public static final int AsianHandicap_N_4_0_HOME = 510011;
    public static final int AsianHandicap_N_4_0_AWAY = 510013;
    public static final int AsianHandicap_P_4_0_HOME = 530011;
    public static final int AsianHandicap_P_4_0_AWAY = 530013;
    public static final int AsianHandicap_N_4_5_HOME = 510511;
    public static final int AsianHandicap_N_4_5_AWAY = 510513;
    public static final int AsianHandicap_P_4_5_HOME = 530511;
    public static final int AsianHandicap_P_4_5_AWAY = 530513;
    public static final int AsianHandicap_N_5_0_HOME = 610011;
    public static final int AsianHandicap_N_5_0_AWAY = 610013;
    public static final int AsianHandicap_P_5_0_HOME = 630011;
    public static final int AsianHandicap_P_5_0_AWAY = 630013;
    public static final int AsianHandicap_N_5_5_HOME = 610511;
    public static final int AsianHandicap_N_5_5_AWAY = 610513;
    public static final int AsianHandicap_P_5_5_HOME = 630511;
    public static final int AsianHandicap_P_5_5_AWAY = 630513;
    public static final int AsianHandicap_N_6_0_HOME = 710011;
    public static final int AsianHandicap_N_6_0_AWAY = 710013;
    public static final int AsianHandicap_P_6_0_HOME = 730011;
    public static final int AsianHandicap_P_6_0_AWAY = 730013;
    public static final int AsianHandicap_N_6_5_HOME = 710511;
    public static final int AsianHandicap_N_6_5_AWAY = 710513;
    public static final int AsianHandicap_P_6_5_HOME = 730511;
    public static final int AsianHandicap_P_6_5_AWAY = 730513;

    /**
     * Same 1, 0 and -1 values as MatchOdds, so type 350 is needed to tell them apart. The labels
     * are home, no goal and away, in that order.
     */
    public static final int NextTeamToHappen_Home = 1;
    public static final int NextTeamToHappen_Away = -1;
    public static final int NextTeamToHappen_None = 0;

    /**
     * The position of each code in these arrays is significant. init pairs element k with label k
     * from getPlayTypeOptionNames, and getPlayTypeOption reads by position. Reordering an array
     * without reordering its label list mislabels options.
     */
    private static int[] mOptionsMatchOdds = new int[]{ MatchOdds_Home , MatchOdds_Draw , MatchOdds_Away };
    /**
     * Home then away, matched by position to the two draw back labels of type 510.
     */
    private static int[] mOptionsDrawBack = new int[]{ DrawBack_Home , DrawBack_Away };
    private static int[] mOptionsNextPeriodToGoal = new int[]{ NextPeriodToGoal };
    /**
     * Odd first and even second, matching the order of the two labels for type 130.
     */
    private static int[] mOptionsOddEven = new int[]{ OddEven_Odd , OddEven_Even };
    // -1024 marks an empty cell in the home / draw / away grid
    private static int[] mOptionsCorrectScore = new int[]{ CorrectScore_Score_1_0 , CorrectScore_Score_0_0 , CorrectScore_Score_0_1 ,
            CorrectScore_Score_2_0 , CorrectScore_Score_1_1 , CorrectScore_Score_0_2 ,
            CorrectScore_Score_2_1 , CorrectScore_Score_2_2 , CorrectScore_Score_1_2 ,
            CorrectScore_Score_3_0 , CorrectScore_Score_3_3 , CorrectScore_Score_0_3 ,
            CorrectScore_Score_3_1 , CorrectScore_Score_4_4 , CorrectScore_Score_1_3 ,
            CorrectScore_Score_3_2 , CorrectScore_Score_5_5 , CorrectScore_Score_2_3 ,
            CorrectScore_Score_4_0 , CorrectScore_Score_6_6 , CorrectScore_Score_0_4 ,
            CorrectScore_Score_4_1 , CorrectScore_Score_Other_DrawWin , CorrectScore_Score_1_4 ,
            CorrectScore_Score_4_2 , -1024 , CorrectScore_Score_2_4 ,
            CorrectScore_Score_4_3 , -1024 , CorrectScore_Score_3_4 ,
            CorrectScore_Score_5_0 , -1024 , CorrectScore_Score_0_5 ,
            CorrectScore_Score_5_1 , -1024 , CorrectScore_Score_1_5 ,
            CorrectScore_Score_5_2 , -1024 , CorrectScore_Score_2_5 ,
            CorrectScore_Score_5_3 , -1024 , CorrectScore_Score_3_5 ,
            CorrectScore_Score_5_4 , -1024 , CorrectScore_Score_4_5 ,
            CorrectScore_Score_6_0 , -1024 , CorrectScore_Score_0_6 ,
            CorrectScore_Score_6_1 , -1024 , CorrectScore_Score_1_6 ,
            CorrectScore_Score_6_2 , -1024 , CorrectScore_Score_2_6 ,
            CorrectScore_Score_6_3 , -1024 , CorrectScore_Score_3_6 ,
            CorrectScore_Score_6_4 , -1024 , CorrectScore_Score_4_6 ,
            CorrectScore_Score_6_5 , -1024 , CorrectScore_Score_5_6 ,
            CorrectScore_Score_Other_HomeWin , -1024 , CorrectScore_Score_Other_AwayWin };
    /**
     * Three home/away pairs, labelled home -0.5 / away +0.5, home +0.5 / away -0.5, and home -1.5
     * / away +1.5. The label list for type 110 follows exactly this order.
     */
    private static int[] mOptionsAsianHandicap = new int[]{ AsianHandicap_AH_N_0_5_HOME , AsianHandicap_AH_N_0_5_AWAY , AsianHandicap_P_0_5_HOME ,
            AsianHandicap_P_0_5_AWAY , AsianHandicap_AH_N_1_5_HOME , AsianHandicap_AH_N_1_5_AWAY };
    /**
     * Home, None, Away, in the same order as the home, no goal and away labels for type 350.
     */
    private static int[] mOptionsNextTeamToScore = new int[]{ NextTeamToHappen_Home , NextTeamToHappen_None , NextTeamToHappen_Away };
    /**
     * Over/under pairs for the 0.5, 1.5 and 2.5 lines. This is the array getPlayTypeOptions
     * returns for type 120, so only these six codes get cached labels under that type.
     */
    public static int[] mOptionsOverUnder05 = new int[]{ OverUnder_OVER_0_5 , OverUnder_UNDER_0_5 , OverUnder_OVER_1_5 ,
            OverUnder_UNDER_1_5 , OverUnder_OVER_2_5 , OverUnder_UNDER_2_5 };
    /**
     * Same six-entry layout as mOptionsOverUnder05, but starting one line higher, at 1.5 and
     * ending at 3.5. Each following array moves up one more line.
     */
    public static int[] mOptionsOverUnder15 = new int[]{ OverUnder_OVER_1_5 , OverUnder_UNDER_1_5 , OverUnder_OVER_2_5 ,
            OverUnder_UNDER_2_5 , OverUnder_OVER_3_5 , OverUnder_UNDER_3_5 };
    public static int[] mOptionsOverUnder25 = new int[]{ OverUnder_OVER_2_5 , OverUnder_UNDER_2_5 , OverUnder_OVER_3_5 ,
            OverUnder_UNDER_3_5 , OverUnder_OVER_4_5 , OverUnder_UNDER_4_5 };
    public static int[] mOptionsOverUnder35 = new int[]{ OverUnder_OVER_3_5 , OverUnder_UNDER_3_5 , OverUnder_OVER_4_5 ,
            OverUnder_UNDER_4_5 , OverUnder_OVER_5_5 , OverUnder_UNDER_5_5 };
    public static int[] mOptionsOverUnder45 = new int[]{ OverUnder_OVER_4_5 , OverUnder_UNDER_4_5 , OverUnder_OVER_5_5 ,
            OverUnder_UNDER_5_5 , OverUnder_OVER_6_5 , OverUnder_UNDER_6_5 };
    /**
     * Goal counts 0 to 6 in ascending code order, then Other. The eight labels for type 410 follow
     * this order.
     */
    private static int[] mOptionsExactGoals = new int[]{ ExactGoals_Goals_0 , ExactGoals_Goals_1 , ExactGoals_Goals_2 ,
            ExactGoals_Goals_3 , ExactGoals_Goals_4 , ExactGoals_Goals_5 ,
            ExactGoals_Goals_6 , ExactGoals_Goals_Other };

    /**
     * Maps play type to a nested map from option code to label. Nesting is needed because codes
     * repeat across types. The field stays null until init runs.
     */
    private static SparseArray<SparseArray<String>> mOptionsName = null;
    /**
     * Maps play type to title text and stays null until init runs. init fills this field and
     * mOptionsName in the same call, so either getter's null check starts the fill for both.
     */
    private static SparseArray<String> mPlayTypeNames = null;

    /**
     * Rebuilds both caches from scratch, replacing any maps already there. Every title and option
     * label is fetched here through ResourceUtils.hcString, and later lookups return these stored
     * strings without fetching again.
     */
    private static void init() {
        // Created before the title map, but filled only after the titles are in place, by the loop
        // below.
        mOptionsName = new SparseArray<SparseArray<String>>();

        mPlayTypeNames = new SparseArray<String>();
        // The nine keys here are the same nine that the loop below walks. A type missing from this
        // list would make getPlayTypeName return null even if its options had labels.
        mPlayTypeNames.put(100 , ResourceUtils.hcString(R.string.match_bet_play_match_odds_title));
        mPlayTypeNames.put(130 , ResourceUtils.hcString(R.string.match_bet_play_odd_even_title));
        mPlayTypeNames.put(140 , ResourceUtils.hcString(R.string.match_bet_play_correct_score_title));
        mPlayTypeNames.put(410 , ResourceUtils.hcString(R.string.match_bet_play_total_goals_title));
        mPlayTypeNames.put(110 , ResourceUtils.hcString(R.string.match_bet_play_handicap_title));
        mPlayTypeNames.put(120 , ResourceUtils.hcString(R.string.match_bet_play_over_under_title));
        mPlayTypeNames.put(360 , ResourceUtils.hcString(R.string.match_bet_play_5m_play_name2));
        mPlayTypeNames.put(510 , ResourceUtils.hcString(R.string.match_bet_play_draw_back_title));
        mPlayTypeNames.put(350 , ResourceUtils.hcString(R.string.match_bet_play_next_goal_title));

        // This is parallel to playTypes and gives how many leading options of each type receive a
        // name. For 140, the value 66 covers 22 rows of three cells. Reordering one of these two
        // arrays without the other pairs counts with the wrong play type.
        int[] types = new int[] { 3 , 1 , 8 , 2 , 3 , 6 , 6 , 66 , 2 };
        // These are the same nine keys handled by getPlayTypeOptions. A key not handled there
        // would get null options here, and so an empty option map.
        int[] playTypes = new int[] { 100 , 360 , 410 , 130 , 350 , 120 , 110 , 140 , 510 };

        // Each pass builds one inner map. For type 140 the count is 66, so k runs from 0 to 65,
        // pairing options[0] = CorrectScore_Score_1_0 (10002) with names[0], the home label
        // followed by " 1:0".
        for ( int i = 0 ; i < playTypes.length ; i ++ ) {
            // The codes and the labels come from two separate methods and are joined only by their
            // index.
            int[] options = getPlayTypeOptions(playTypes[i]);
            // getPlayTypeOptionNames builds a new label array on every call, so each type's labels
            // are fetched once during this loop.
            String[] names = getPlayTypeOptionNames(playTypes[i]);
            SparseArray<String> optionsNames = new SparseArray<String>();
            // When a count is lower than the array length, the trailing options stay unlabelled,
            // and getOptionFullName returns null for them.
            for ( int k = 0 ; k < types[i] ; k ++ ) {
                // If the count is larger than either array, the extra positions are skipped. A
                // null array, for a type without options or labels, leaves the map empty instead
                // of throwing.
                if ( null != options && options.length > k && null != names && names.length > k ) {
                    // SparseArray.put overwrites an existing key. In the type 140 grid, every
                    // -1024 cell writes the same key, which ends up mapped to "", the label of
                    // those cells.
                    optionsNames.put(options[k] , names[k]);
                }
            }

            // The inner map is stored even when it is empty. getOptionFullName then finds the type
            // and returns null only for the option.
            mOptionsName.put(playTypes[i] , optionsNames);
        }
    }

    /**
     * Here option is a position in the type's code array, not a code. For example,
     * getPlayTypeOption(100, 2) returns mOptionsMatchOdds[2], which is MatchOdds_Away (-1). This
     * method reads the static arrays directly, so it does not need init.
     */
    public static int getPlayTypeOption ( int playType , int option ) {
        int[] options = getPlayTypeOptions ( playType);
        if ( null != options ) {
            // A position below 0 or past the end of the array throws
            // ArrayIndexOutOfBoundsException, since nothing checks the range.
            return options[option];
        }
        // Returned for a type with no option array. 0 is also the code of MatchOdds_Draw and
        // NextTeamToHappen_None, so this value alone does not show which case happened.
        return 0;
    }

    /**
     * Returns the cached title for a play type. SparseArray.get gives null for a key that was
     * never put, so an unknown type yields null.
     */
    public static String getPlayTypeName(int playType) {
        if ( null == mPlayTypeNames ) {
            init();
        }
        return mPlayTypeNames.get(playType);
    }

    /**
     * Here option is a code, and the play type picks which code set applies. (100, 1) gives the
     * match odds win label, while (510, 1) gives the draw back home label. Only codes in the
     * type's array get a label, so (120, OverUnder_OVER_3_5) returns null even though
     * getSelectionsOptionNames(40511) returns text.
     */
    public static String getOptionFullName ( int playType ,  int option ) {
        if ( null == mOptionsName ) {
            init();
        }

        // Returns null both for an unknown type and for a code the type's map lacks. The first get
        // guards the second against a null inner map.
        return mOptionsName.get(playType) != null ? mOptionsName.get(playType).get(option) : null;
    }

    /**
     * Works from the code alone, which is possible because every case value here is distinct; Java
     * rejects duplicate case labels at compile time. Text is built on every call, with no cache
     * and no init. Any other code, such as a score or match odds code, returns "", whereas
     * getOptionFullName returns null.
     */
    public static String getSelectionsOptionNames ( int option ) {
        switch (option) {
            // Each label is the over or under text, a space, and the line. For example, 10511
            // gives the over text followed by " 0.5".
            case OverUnder_OVER_0_5 :
                return String.format("%s 0.5" , ResourceUtils.hcString(R.string.match_bet_play_over_under_over));
            case OverUnder_UNDER_0_5 :
                return String.format("%s 0.5" , ResourceUtils.hcString(R.string.match_bet_play_over_under_under));
            case OverUnder_OVER_1_5 :
                return String.format("%s 1.5" , ResourceUtils.hcString(R.string.match_bet_play_over_under_over));
            case OverUnder_UNDER_1_5 :
                return String.format("%s 1.5" , ResourceUtils.hcString(R.string.match_bet_play_over_under_under));
            case OverUnder_OVER_2_5 :
                return String.format("%s 2.5" , ResourceUtils.hcString(R.string.match_bet_play_over_under_over));
            case OverUnder_UNDER_2_5 :
                return String.format("%s 2.5" , ResourceUtils.hcString(R.string.match_bet_play_over_under_under));
            case OverUnder_OVER_3_5 :
                return String.format("%s 3.5" , ResourceUtils.hcString(R.string.match_bet_play_over_under_over));
            case OverUnder_UNDER_3_5 :
                return String.format("%s 3.5" , ResourceUtils.hcString(R.string.match_bet_play_over_under_under));
            case OverUnder_OVER_4_5 :
                return String.format("%s 4.5" , ResourceUtils.hcString(R.string.match_bet_play_over_under_over));
            case OverUnder_UNDER_4_5 :
                return String.format("%s 4.5" , ResourceUtils.hcString(R.string.match_bet_play_over_under_under));
            case OverUnder_OVER_5_5 :
                return String.format("%s 5.5" , ResourceUtils.hcString(R.string.match_bet_play_over_under_over));
            case OverUnder_UNDER_5_5 :
                return String.format("%s 5.5" , ResourceUtils.hcString(R.string.match_bet_play_over_under_under));
            case OverUnder_OVER_6_5 :
                return String.format("%s 6.5" , ResourceUtils.hcString(R.string.match_bet_play_over_under_over));
            case OverUnder_UNDER_6_5 :
                return String.format("%s 6.5" , ResourceUtils.hcString(R.string.match_bet_play_over_under_under));

            // The zero line shows "0.0" on both sides, with no sign.
            case AsianHandicap_M_0_0_HOME :
                return String.format("%s 0.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_M_0_0_AWAY :
                return String.format("%s 0.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            // Within each line, the AWAY label carries the opposite sign of the HOME label. N and
            // AH_N codes show minus for home and plus for away, while P codes show plus for home
            // and minus for away.
            case AsianHandicap_AH_N_0_5_HOME :
                return String.format("%s -0.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_AH_N_0_5_AWAY :
                return String.format("%s +0.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_P_0_5_HOME :
                return String.format("%s +0.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_P_0_5_AWAY :
                return String.format("%s -0.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_AH_N_1_5_HOME :
                return String.format("%s -1.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_AH_N_1_5_AWAY :
                return String.format("%s +1.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_N_1_0_HOME :
                return String.format("%s -1.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_N_1_0_AWAY :
                return String.format("%s +1.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_P_1_0_HOME :
                return String.format("%s +1.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_P_1_0_AWAY :
                return String.format("%s -1.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_P_1_5_HOME :
                return String.format("%s +1.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_P_1_5_AWAY :
                return String.format("%s -1.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_N_2_0_HOME :
                return String.format("%s -2.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_N_2_0_AWAY :
                return String.format("%s +2.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_P_2_0_HOME :
                return String.format("%s +2.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_P_2_0_AWAY :
                return String.format("%s -2.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_N_2_5_HOME :
                return String.format("%s -2.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_N_2_5_AWAY :
                return String.format("%s +2.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_P_2_5_HOME :
                return String.format("%s +2.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_P_2_5_AWAY :
                return String.format("%s -2.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_N_3_0_HOME :
                return String.format("%s -3.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_N_3_0_AWAY :
                return String.format("%s +3.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_P_3_0_HOME :
                return String.format("%s +3.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_P_3_0_AWAY :
                return String.format("%s -3.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_N_3_5_HOME :
                return String.format("%s -3.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_N_3_5_AWAY :
                return String.format("%s +3.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_P_3_5_HOME :
                return String.format("%s +3.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_P_3_5_AWAY :
                return String.format("%s -3.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_N_4_0_HOME :
                return String.format("%s -4.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_N_4_0_AWAY :
                return String.format("%s +4.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_P_4_0_HOME :
                return String.format("%s +4.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_P_4_0_AWAY :
                return String.format("%s -4.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_N_4_5_HOME :
                return String.format("%s -4.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_N_4_5_AWAY :
                return String.format("%s +4.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_P_4_5_HOME :
                return String.format("%s +4.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_P_4_5_AWAY :
                return String.format("%s -4.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_N_5_0_HOME :
                return String.format("%s -5.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_N_5_0_AWAY :
                return String.format("%s +5.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_P_5_0_HOME :
                return String.format("%s +5.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_P_5_0_AWAY :
                return String.format("%s -5.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_N_5_5_HOME :
                return String.format("%s -5.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_N_5_5_AWAY :
                return String.format("%s +5.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_P_5_5_HOME :
                return String.format("%s +5.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_P_5_5_AWAY :
                return String.format("%s -5.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_N_6_0_HOME :
                return String.format("%s -6.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_N_6_0_AWAY :
                return String.format("%s +6.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_P_6_0_HOME :
                return String.format("%s +6.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_P_6_0_AWAY :
                return String.format("%s -6.0" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_N_6_5_HOME :
                return String.format("%s -6.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_N_6_5_AWAY :
                return String.format("%s +6.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));
            case AsianHandicap_P_6_5_HOME :
                return String.format("%s +6.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home));
            case AsianHandicap_P_6_5_AWAY :
                return String.format("%s -6.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away));


            // Also reached for the -1024 grid marker and for every code that belongs to a type
            // other than over/under or handicap.
            default:
                return "";
        }
    }

    /**
     * Returns a new array on each call, in which element i labels getPlayTypeOptions(playType)[i].
     * Because the text is fetched here each time, callers get new strings, while init keeps its
     * own set.
     */
    public static String[] getPlayTypeOptionNames ( int playType ) {
        switch (playType) {
            // Three labels, in the order win, draw, lose, to match codes 1, 0 and -1.
            case 100 :
                return new String[]{ ResourceUtils.hcString(R.string.match_bet_play_match_odds_win) , ResourceUtils.hcString(R.string.match_bet_play_match_odds_draw) , ResourceUtils.hcString(R.string.match_bet_play_match_odds_lose) };
            case 510 :
                return new String[]{ ResourceUtils.hcString(R.string.match_bet_play_draw_back_home) , ResourceUtils.hcString(R.string.match_bet_play_draw_back_away) };
            case 350 :
                return new String[]{ ResourceUtils.hcString(R.string.match_bet_play_next_goal_home) , ResourceUtils.hcString(R.string.match_bet_play_next_goal_no_goal) , ResourceUtils.hcString(R.string.match_bet_play_next_goal_away) };
            case 360 :
                // Fixed literal text rather than a resource. It is the only label, for
                // NextPeriodToGoal.
                return new String[]{ "05:00" };
            case 130 :
                return new String[]{ ResourceUtils.hcString(R.string.match_bet_play_odd_even_odd) , ResourceUtils.hcString(R.string.match_bet_play_odd_even_even) };
            // Laid out in the same three-per-row grid as mOptionsCorrectScore. The empty strings
            // in the middle of the later rows stand opposite the -1024 cells. The "%s" entries
            // carry only the "others" text, with no score.
            case 140 :
                return new String[]{ String.format("%s 1:0" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_home)) , String.format("%s 0:0" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_draw)) , String.format("%s 0:1" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_away)) ,
                        String.format("%s 2:0" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_home)) , String.format("%s 1:1" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_draw)) , String.format("%s 0:2" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_away)) ,
                        String.format("%s 2:1" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_home)) , String.format("%s 2:2" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_draw)) , String.format("%s 1:2" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_away)) ,
                        String.format("%s 3:0" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_home)) , String.format("%s 3:3" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_draw)) , String.format("%s 0:3" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_away)) ,
                        String.format("%s 3:1" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_home)) , String.format("%s 4:4" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_draw)) , String.format("%s 1:3" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_away)) ,
                        String.format("%s 3:2" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_home)) , String.format("%s 5:5" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_draw)) , String.format("%s 2:3" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_away)) ,
                        String.format("%s 4:0" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_home)) , String.format("%s 6:6" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_draw)) , String.format("%s 0:4" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_away)) ,
                        String.format("%s 4:1" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_home)) , String.format("%s" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_draw_others)) , String.format("%s 1:4" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_away)) ,
                        String.format("%s 4:2" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_home)) , "" , String.format("%s 2:4" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_away)) ,
                        String.format("%s 4:3" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_home)) , "" , String.format("%s 3:4" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_away)) ,
                        String.format("%s 5:0" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_home)) , "" , String.format("%s 0:5" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_away)) ,
                        String.format("%s 5:1" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_home)) , "" , String.format("%s 1:5" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_away)) ,
                        String.format("%s 5:2" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_home)) , "" , String.format("%s 2:5" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_away)) ,
                        String.format("%s 5:3" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_home)) , "" , String.format("%s 3:5" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_away)) ,
                        String.format("%s 5:4" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_home)) , "" , String.format("%s 4:5" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_away)) ,
                        String.format("%s 6:0" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_home)) , "" , String.format("%s 0:6" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_away)) ,
                        String.format("%s 6:1" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_home)) , "" , String.format("%s 1:6" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_away)) ,
                        String.format("%s 6:2" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_home)) , "" , String.format("%s 2:6" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_away)) ,
                        String.format("%s 6:3" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_home)) , "" , String.format("%s 3:6" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_away)) ,
                        String.format("%s 6:4" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_home)) , "" , String.format("%s 4:6" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_away)) ,
                        String.format("%s 6:5" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_home)) , "" , String.format("%s 5:6" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_away)) ,
                        String.format("%s" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_home_others)) , "" , String.format("%s" , ResourceUtils.hcString(R.string.match_bet_play_correct_score_away_others)) , };

            case 410 :
                // Literal digits rather than resources. "6+" is the eighth entry and labels
                // ExactGoals_Goals_Other.
                return new String[]{ "0" , "1" , "2" , "3" , "4" , "5" , "6" , "6+" };
            case 110 :
                // Gives the same text that getSelectionsOptionNames builds for these six handicap
                // codes, in the order of mOptionsAsianHandicap.
                return new String[]{ String.format("%s -0.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home)) , String.format("%s +0.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away)) ,
                        String.format("%s +0.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home)) , String.format("%s -0.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away)) ,
                        String.format("%s -1.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_home)) , String.format("%s +1.5" , ResourceUtils.hcString(R.string.match_bet_play_handicap_away)) };
            case 120 :
                // Covers only the 0.5 to 2.5 lines, matching mOptionsOverUnder05, which
                // getPlayTypeOptions returns for type 120.
                return new String[]{ String.format("%s 0.5" , ResourceUtils.hcString(R.string.match_bet_play_over_under_over)) , String.format("%s 0.5" , ResourceUtils.hcString(R.string.match_bet_play_over_under_under)) ,
                        String.format("%s 1.5" , ResourceUtils.hcString(R.string.match_bet_play_over_under_over)) , String.format("%s 1.5" , ResourceUtils.hcString(R.string.match_bet_play_over_under_under)) ,
                        String.format("%s 2.5" , ResourceUtils.hcString(R.string.match_bet_play_over_under_over)) , String.format("%s 2.5" , ResourceUtils.hcString(R.string.match_bet_play_over_under_under)) };
        }

        // A type with no case here gets null. init's guard then skips labelling for it.
        return null;
    }

    /**
     * Returns the static array itself, not a copy, so writing into the result changes what init
     * and every later caller see. Returns null for an unhandled type.
     */
    public static int[] getPlayTypeOptions ( int playType ) {
        switch (playType) {
            case 100 :
                return mOptionsMatchOdds;
            case 510 :
                return mOptionsDrawBack;
            case 350 :
                return mOptionsNextTeamToScore;
            case 360 :
                return mOptionsNextPeriodToGoal;
            case 130 :
                return mOptionsOddEven;
            case 140 :
                return mOptionsCorrectScore;
            case 410 :
                return mOptionsExactGoals;
            case 110 :
                return mOptionsAsianHandicap;
            case 120 :
                // Type 120 always gets the set that starts at the 0.5 line. The cached over/under
                // labels therefore stop at 2.5.
                return mOptionsOverUnder05;
        }

        // getPlayTypeOption turns this null into 0, and init turns it into an empty option map.
        return null;
    }
}
