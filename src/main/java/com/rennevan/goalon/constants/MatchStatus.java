/*
 * Holds two separate match-status code sets whose values overlap, e.g. Open and MtachNone are both
 * 0 and Finished equals MtachNotStarted at 1, so an int alone does not say which set it belongs
 * to.
 */
package com.rennevan.goalon.constants;

/**
 * DESC：赛事状态
 **/

public class MatchStatus {
    public final static int Finished = 1;
    public final static int Cancelled = 2;
    public final static int Running = 3;
    public final static int Suspended = 4;
    public final static int Abandoned = 5;
    public final static int Open = 0;


    /**
     * Apart from MtachNone, each value in this set is a distinct power of two from 1 to 1024, with
     * MtachFinished at 16.
     */
    public final static int MtachNone = 0;//无状态
    public final static int MtachNotStarted = 1; //未开始
    public final static int MtachRegularTimeFirstHalf = 2; //上半场进行中
    public final static int MtachRegularTimeHalfTime = 4; //中场休息中
    public final static int MtachRegularTimeSecondHalf = 8; //下半场进行中
    public final static int MtachRegularTimeFinrihed = 32; //全场结束
    public final static int MtachOverTimeFirstHalf = 64; //加时赛上半场进行中
    public final static int MtachOverTimeHalfTime = 128; //加时赛中场休息中
    public final static int MtachOverTimeSecondHalf = 256; //加时赛下半场进行中
    public final static int MtachOverTimeFinished = 512; //加时赛完场(最终整场结束)
    public final static int MtachPenaltyShootout = 1024; //点球大战进行中
    public final static int MtachFinished = 16; //已经结束
}
