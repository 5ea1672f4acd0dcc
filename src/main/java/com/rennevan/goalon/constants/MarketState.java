/*
 * Betting-market state codes: 0 to 4 in sequence, then Stopped at 7; no constant here takes 5 or
 * 6.
 */
package com.rennevan.goalon.constants;

/**
 * DESC：市场状态
 **/

public class MarketState {
    public static final int MarketState_New = 0;
    public static final int MarketState_Open = 1;
    public static final int MarketState_Suspended = 2;
    public static final int MarketState_Closed = 3;
    public static final int MarketState_Settled = 4;
    public static final int MarketState_Stopped = 7;//停止投注
}
