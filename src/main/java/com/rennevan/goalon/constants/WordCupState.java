/*
 * State and round values share ints, e.g. 1 is both WORD_CUP_STATE_MATCH and WORD_CUP_ROUND_4, so
 * context decides the meaning.
 */
package com.rennevan.goalon.constants;

//世界杯标记

public class WordCupState {
    public static final int WORD_CUP_STATE_BETTING = 0;//竞猜中
    public static final int WORD_CUP_STATE_MATCH = 1;//比赛中

    public static final int WORD_CUP_ROUND_4 = 1;//16进8
    public static final int WORD_CUP_ROUND_2 = 2;//8进4
    public static final int WORD_CUP_ROUND_1 = 3;//4进2
}
