package com.rennevan.goalon.constants;

public interface SpType {

    /**
     * These are the keys for values the app stores. Changing a key's string leaves any data saved
     * under the old key unread.
     */
    String TICKET_DRAW_TYPE = "TICKET_DRAW_TYPE";

    String MUSIC = "MUSIC";
    String CODE = "CODE";
    String AVATAR_URL = "AVATAR_URL";
    String COUNTRY = "COUNTRY";
    String SOUND = "SOUND";
    String LAST_ACCESS_TIME = "LAST_ACCESS_TIME";
    //event click
    String EVENT_CLICK = "EVENT_CLICK";
    String NOTICE_DIALOG_LAST_DAY = "NOTICE_DIALOG_LAST_DAY";

    /**
     * The key includes a version suffix, so data saved under a different suffix is not read back.
     */
    String MAIN_INFO_DATA = "MAIN_INFO_DATA_2.5.0";
    String NOTICE_DIALOG_LAST_VERSION = "NOTICE_DIALOG_LAST_VERSION";
    String OPEN_COIN_DESCRIPTION_DIALOG = "OPEN_COIN_DESCRIPTION_DIALOG";
    String OPEN_TICKET_DESCRIPTION_DIALOG = "OPEN_TICKET_DESCRIPTION_DIALOG";

    String LOGIN_TYPE_TOURIST = "LOGIN_TYPE_TOURIST";

    /**
     * The stored key has a GOALON_ prefix that the constant name lacks. Lookups use the prefixed
     * value.
     */
    String LOGIN_INFO_KEY = "GOALON_LOGIN_INFO_KEY";
    String USER_INFO_KEY = "GOALON_USER_INFO_KEY";
    String USER_INFO_TOURIST_UID_KEY = "USER_INFO_TOURIST_UID_KEY";
    String FIRST_ACTIVE_APP = "FIRST_ACTIVE_APP";

    String FRAME_URL = "FRAME_URL";
    String FRAME_ID = "FRAME_ID";

    //host
    String CONFIG_HOST_KEY = "CONFIG_HOST_KEY";//config host
    String INFO_HOST_KEY = "INFO_HOST_KEY";//info host
    String TRADE_HOST_KEY = "TRADE_HOST_KEY";//trad host

    //info party
    String INFO_PARTY_KEY = "INFO_PARTY_KEY";//INFO party key

    //socket host -> socket ip
    String INFO_SOCKET_HOST_KEY = "INFO_SOCKET_HOST_KEY";//api socket host ip


    String SAVE_LAST_HINT_UPDATE_DAY = "SAVE_LAST_HINT_UPDATE_DAY";//保存上次未升级提示日期
    //socket port -> socket port
    String INFO_SOCKET_PORT_KEY = "INFO_SOCKET_PORT_KEY";//api socket host port
    String MATCH_SOCKET_HOST_KEY = "MATCH_SOCKET_HOST_KEY";//match socket host ip
    //match socket ip >> match socket port
    String MATCH_SOCKET_PORT_KEY = "MATCH_SOCKET_PORT_KEY";//match socket host port
    //world cup socket ip >> world cup socket port
    String WORLD_CUP_SOCKET_HOST_KEY = "WORLD_CUP_SOCKET_HOST_KEY";//world cup socket host ip
    String WORLD_CUP_SOCKET_PORT_KEY = "WORLD_CUP_SOCKET_PORT_KEY";//world cup socket host port

    String UPDATE_PACKET_VERSION_KEY = "UPDATE_PACKET_VERSION_KEY";//update packet version
    String UPDATE_PACKET_MD5_KEY = "UPDATE_PACKET_MD5_KEY";//update packet md5 key

    String UPDATE_SOCKET_SIMULATE_CUP_KEY = "UPDATE_SOCKET_SIMULATE_CUP_KEY";//add simulate cup KEY
    String UPDATE_SOCKET_MATCH_KEY = "UPDATE_SOCKET_MATCH_KEY";//面板数据推送 KEY

    String MATCH_BET_LAST_STAKE = "MATCH_BET_LAST_STAKE";//最后一次注入的金额
    String MATCH_BET_LAST_TAB = "MATCH_BET_LAST_TAB";//最后一次记录的table
    String MATCH_LIST_LAST_TAB = "MATCH_LIST_LAST_TAB";//赛事列表 赛事Tab记录

    //superPick
    String SUPER_PICK_LAST_SEL_TAB = "SUPER_PICK_LAST_SEL_TAB"; //last tab
    String SUPER_PICK_TIPS_CLOSE_STRAIGHT = "SUPER_PICK_TIPS_CLOSE_STRAIGHT"; //closeStraight
    String SUPER_PICK_TIPS_CLOSE_3WAY = "SUPER_PICK_TIPS_CLOSE_3WAY"; //close3Way
    String SUPER_PICK_TIPS_CLOSE_6WAY = "SUPER_PICK_TIPS_CLOSE_6WAY"; //close6Way
    /**
     * The last-shown issue is stored per game (super pick, super lotto, and super 5ball numbers)
     * so each game tracks its own issue.
     */
    String SUPER_PICK_LAST_SHOW_NEXT_ISSUE = "SUPER_PICK_LAST_SHOW_NEXT_ISSUE"; //last next issue
    String SUPER_PICK_DATA_INFO = "SUPER_PICK_DATA_INFO";  //保存mainInfo的superPick的结果

    //super5Ball
    String SUPER_5BALL_LAST_SHOW_NUMBERS_ISSUE = "SUPER_5BALL_LAST_SHOW_NUMBERS_ISSUE";  //保存上次显示一期开奖号码的issue
    String SUPER_5BALL_DATA_INFO = "SUPER_5BALL_DATA_INFO";  //保存mainInfo的super5Ball的结果

    //SuperLotto
    String SUPER_LOTTO_LAST_SHOW_NEXT_ISSUE = "SUPER_LOTTO_LAST_SHOW_NEXT_ISSUE"; //last next issue
    String SUPER_LOTTO_DATA_INFO = "SUPER_LOTTO_DATA_INFO";  //保存mainInfo的superLotto的结果


    //guide
    String First_Guide = "First_Guide";
    String GUIDE_SUPER_PICK = "GUIDE_SUPER_PICK";
    String GUIDE_SUPER_LOTTO = "GUIDE_SUPER_LOTTO";
    String GUIDE_SCORE_MATCH = "GUIDE_SCORE_MATCH";
    String GUIDE_SUPER_CUP = "GUIDE_SUPER_CUP";
    String GUIDE_SUPER_5BALL = "GUIDE_SUPER_5BALL";
    String SUPER_SHOW_DELETE = "SUPER_SHOW_DELETE";
}
