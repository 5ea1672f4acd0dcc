/*
 * Bet-ticket status codes, numbered 0 to 3 from just placed (Init) to cashed out (CashOut).
 */
package com.rennevan.goalon.constants;

/**
 * DESC：实际注单状态
 **/

public class ProjectStatus {
    public static final int Init = 0;     //下注后返回的注单
    public static final int Wait = 1;
    public static final int Done = 2;     //已完成,结算后的注单,赢的注单
    public static final int CashOut = 3;  //兑现后的注单(兑现中的单也为此状态)
}
