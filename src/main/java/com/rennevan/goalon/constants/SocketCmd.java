/*
 * Command codes for socket messages, in two ranges: 0 to 10 for match data pushes and 100 to 106
 * for in-game room traffic, with 999 for leaving.
 */
package com.rennevan.goalon.constants;

public class SocketCmd {
    public static final int SOCKET_COMMAND_NONE = 0;
    public static final int SOCKET_COMMAND_MATCH_INFO = 1;//比赛数据PERIOD_START,PERIOD_END,GOAL,YELLOW_CARD,RED_CARD,Substitutions,比赛
    public static final int SOCKET_COMMAND_PLAYS_INFO = 2;//玩法信息,即PLAYDATA
    /**
     * Codes 8 and 9 are not defined, so SOCKET_COMMAND_BREAK sits apart at 10.
     */
    public static final int SOCKET_COMMAND_MATCH_STATS = 3;
    public static final int SOCKET_COMMAND_MATCH_CASES = 4;
    public static final int SOCKET_COMMAND_MATCH_STATUS = 5;
    public static final int SOCKET_COMMAND_MATCH_LIST = 6;
    public static final int SOCKET_COMMAND_MATCH_HOT_LIST = 7;
    public static final int SOCKET_COMMAND_BREAK = 10;//推送断开连接

    /**
     * Game-room commands start at 100, keeping them clear of the match-data codes.
     */
    public static final int SOCKET_COMMAND_GAME_IN = 100;//进入游戏
    public static final int SOCKET_COMMAND_GAME_BET = 101;//游戏下注
    public static final int SOCKET_COMMAND_GAME_DATA = 102;//推送领奖信息
    public static final int SOCKET_COMMAND_MSG_LIST = 103;//公告/跑马灯消息
    public static final int SOCKET_COMMAND_PLAYER_LIST = 104;//玩家列表
    public static final int SOCKET_COMMAND_TEAM_BET = 105;//其中一个队伍下注
    public static final int SOCKET_COMMAND_PLAYER_JOIN = 106;//进入房间广播用户信息
    public static final int SOCKET_COMMAND_LEAVE = 999;
}
