/*
 * Lists the numeric codes for live match incidents and period changes, grouped by range: 1000xx
 * for period starts and stops, 100256 to 100262 for match-level statistics, 1010xx for the
 * incidents of one team and 1020xx for the same incidents of the other. As compile-time constants
 * they are copied into each class that reads them, so a changed value only takes effect after
 * those classes are recompiled.
 */
package com.rennevan.goalon.constants;

public class MatchCase {
    /**
     * This block counts up from 100256 and skips 100259, which no constant here uses.
     */
    public final static int CLS = 100256;//赛事状态
    public final static int CLR = 100257;//一队当前状态//是否开球
    public final static int GCC = 100258;//进球统计/家队进球数|客队进球数
    public final static int ExtraTime = 100260;//加时赛统计//家队进球/客队进球
    public final static int Scorer = 100261;//进球球员统计//该值为统计值 为0不显示
    public final static int BallPosition = 100262;//比赛地点
    /**
     * Period codes run 100000 to 100009: each Start is even and its matching Stop is the next odd
     * value, for the two halves, the two extra-time halves and penalties.
     */
    public final static int Start_RT1 = 100000;//上半场开始
    public final static int Stop_RT1 = 100001;//上半场结束
    public final static int Start_RT2 = 100002;//下半场开始
    public final static int Stop_RT2 = 100003;//下半场结束
    public final static int Start_OT1 = 100004;//加时赛上半场开始
    public final static int Stop_OT1 = 100005;//加时赛上半场结束
    public final static int Start_OT2 = 100006;//加时赛下半场开始
    public final static int Stop_OT2 = 100007;//加时赛下半场结束
    public final static int Start_PEN = 100008;//点球大战开始
    public final static int Stop_PEN = 100009;//点球大战结束
    /**
     * Per-team starts follow at 100010 to 100019, with Team_1 on the even value and Team_2 on the
     * odd one after it.
     */
    public final static int Start_RT1_Team_1 = 100010;//上半场-主队开始
    public final static int Start_RT1_Team_2 = 100011;//上半场-客队开始
    public final static int Start_RT2_Team_1 = 100012;//下半场-主队开始
    public final static int Start_RT2_Team_2 = 100013;//下半场-客队开始
    public final static int Start_OT1_Team_1 = 100014;//加时赛上半场-主队开始
    public final static int Start_OT1_Team_2 = 100015;//加时赛上半场-客队开始
    public final static int Start_OT2_Team_1 = 100016;//加时赛下半场开始-主队开始
    public final static int Start_OT2_Team_2 = 100017;//加时赛下半场-客队开始
    public final static int Start_PEN_Team_1 = 100018;//点球大战-主队开始
    public final static int Start_PEN_Team_2 = 100019;//点球大战-客队开始
    public final static int StopGame = 100020;//停止直播推送
    /**
     * StopOvertime (100037) is declared before StartOT (100035); only the values matter, not the
     * order.
     */
    public final static int StopOvertime = 100037;//停止加时赛
    public final static int StartOT = 100035;//开始加时赛
    public final static int GameSuspended = 100149;//比赛暂停
    public final static int GameCancelled = 100782;//比赛取消
    /**
     * Declaration order here does not follow the values, e.g. CGOAL1 101030 comes after YC1
     * 101034, so look values up by constant rather than by position.
     */
    public final static int CR1 = 101025;//开球（主队，客队）
    public final static int AT1 = 101024;//进攻（主队，客队）
    public final static int DAT1 = 101026;//危险进攻（主队，客队）
    public final static int DFK1 = 101027;//任意球（主队，客队）
    public final static int FK1 = 101028;//直接任意球（主队，客队）
    public final static int GOAL1 = 101029;//进球（主队，客队）
    public final static int PEN1 = 101031;//点球（主队，客队）
    public final static int RC1 = 101032;//红卡（主队，客队）
    public final static int YC1 = 101034;//黄卡（主队，客队）
    public final static int CGOAL1 = 101030;//取消进球（主队，客队）
    public final static int F1 = 101042;//任意球丢失（主队，客队）
    public final static int O1 = 101043;//越位（主队，客队）
    public final static int KO1 = 101044;//界外球（主队，客队）
    public final static int SHG1 = 101039;//射门进球（主队，客队）
    public final static int SHW1 = 101041;//射门丢失（主队，客队）
    public final static int SHB1 = 101040;//挡射门（主队，客队）
    public final static int TI1 = 101054;//换人（主队，客队）
    public final static int SUB1 = 101055;//替补阵容（主队，客队）
    public final static int GK1 = 101053;//门将（主队，客队）
    /**
     * DANGER1 and DAT1 are separate values (101052 and 101026), so each needs its own case.
     */
    public final static int DANGER1 = 101052;//危险进攻（主队，客队）
    public final static int SAFE1 = 101051;//安全进攻（主队，客队）
    public final static int CCR1 = 101050;//角球（主队，客队）
    public final static int CPEN1 = 101049;//推送取消点球（主队，客队）
    public final static int CYC1 = 101048;//推送取消黄卡（主队，客队）
    public final static int CRC1 = 101047;//推送取消红卡（主队，客队）
    public final static int CYC_RC1 = 101046;//推送取消两黄一红（主队，客队）
    public final static int YRC1 = 101045;//两黄一红（主队，客队）

    /**
     * Each ...2 code is its ...1 counterpart plus 1024: CR1 101025 + 1024 = CR2 102049, and GOAL1
     * 101029 + 1024 = GOAL2 102053.
     */
    public final static int CR2 = 102049;//开球（主队，客队）
    public final static int AT2 = 102048;//进攻（主队，客队）
    public final static int DAT2 = 102050;//危险进攻（主队，客队）
    public final static int DFK2 = 102051;//任意球（主队，客队）
    public final static int FK2 = 102052;//直接任意球（主队，客队）
    public final static int GOAL2 = 102053;//进球（主队，客队）
    public final static int PEN2 = 102055;//点球（主队，客队）
    public final static int RC2 = 102056;//红卡（主队，客队）
    public final static int YC2 = 102058;//黄卡（主队，客队）
    public final static int CGOAL2 = 102054;//取消进球（主队，客队）
    public final static int F2 = 102066;//任意球丢失（主队，客队）
    public final static int O2 = 102067;//越位（主队，客队）
    public final static int KO2 = 102068;//界外球（主队，客队）
    public final static int SHG2 = 102063;//射门进球（主队，客队）
    public final static int SHW2 = 102065;//射门丢失（主队，客队）
    public final static int SHB2 = 102064;//挡射门（主队，客队）
    public final static int TI2 = 102078;//换人（主队，客队）
    public final static int SUB2 = 102079;//替补阵容（主队，客队）
    public final static int GK2 = 102077;//门将（主队，客队）
    public final static int DANGER2 = 102076;//危险进攻（主队，客队）
    public final static int SAFE2 = 102075;//安全进攻（主队，客队）
    public final static int CCR2 = 102074;//角球（主队，客队）
    public final static int CPEN2 = 102073;//推送取消点球（主队，客队）
    public final static int CYC2 = 102072;//推送取消黄卡（主队，客队）
    public final static int CRC2 = 102071;//推送取消红卡（主队，客队）
    public final static int CYC_RC2 = 102070;//推送取消两黄一红（主队，客队）
    public final static int YRC2 = 102069;//两黄一红（主队，客队）

    /**
     * The same offset holds for goal confirmation: 101065 + 1024 = 102089.
     */
    public final static int CONF_GOAL1 = 101065;//进球确认（主队，客队）
    public final static int CONF_GOAL2 = 102089;//进球确认（客队）
}
