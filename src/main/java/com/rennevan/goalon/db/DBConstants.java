/*
 * Holds the database file name, plus the table names, column names and CREATE TABLE statements for
 * three SQLite tables: payment verification records, promotion triggers and five-minute goal bets.
 * DBHelper runs the create statements, and DBUtils builds its inserts, updates, deletes and
 * queries from the same column constants. Renaming a constant therefore changes both the schema
 * and the queries that use it.
 */
package com.rennevan.goalon.db;

class DBConstants {
    static final String DB_NAME = "Goalon.db";

    //安卓google支付校验信息表
    static final String TABLE_TAB_Payment_Verifi_INFO = "tab_payment_verify_info";
    static final String Payment_Verify_Info_PurchaseToken = "purchase_token"; //支付token
    static final String Payment_Verify_Info_Signature = "signature";          //签名
    static final String Payment_Verify_Info_OriginalJson = "original_json";    //支付Json
    static final String Payment_Verify_Info_Payment = "payment";             //支付金额
    static final String Payment_Verify_Info_RechargeNo = "recharge_no";        //充值流水号
    static final String Payment_Verify_Info_Service_Verify = "service_verify";   //是否进行过服务端校验
    static final String Payment_Verify_Info_Google_Consume = "google_consume";   //是否进行过Google Consume
    static final String Payment_Verify_Info_Number = "num";               //验证次数

    /**
     * purchase_token is the primary key, so the table holds at most one row per token. The long
     * and boolean type names give those columns NUMERIC affinity in SQLite, and DBUtils writes the
     * two flags as 0 or 1.
     */
    static final String Create_Tab_Payment_Verify_Info = String.format(
            "create table %s(%s text primary key," +
                    "%s text," +
                    "%s text," +
                    "%s long," +
                    "%s text," +
                    "%s boolean," +
                    "%s boolean," +
                    "%s integer);",
            TABLE_TAB_Payment_Verifi_INFO,
            Payment_Verify_Info_PurchaseToken,
            Payment_Verify_Info_Signature,
            Payment_Verify_Info_OriginalJson,
            Payment_Verify_Info_Payment,
            Payment_Verify_Info_RechargeNo,
            Payment_Verify_Info_Service_Verify,
            Payment_Verify_Info_Google_Consume,
            Payment_Verify_Info_Number);

    //推广
    static final String TABLE_TAB_PROMOTION_INFO = "table_tab_promotion_info";
    static final String PROMOTION_DATE = "date";         //触发日期
    static final String PROMOTION_USER_ID = "user_id";      //触发用户id
    static final String PROMOTION_TYPE = "type";         //类型
    static final String PROMOTION_STOP_TIME = "stop_time";    //停手时间
    static final String PROMOTION_TRIGGER_TYPE = "trigger_type";    //触发类型
    /**
     * This table has no key or unique constraint, so each insert adds a row and repeated triggers
     * for one user are counted separately. The date column holds epoch seconds, because the
     * promotion queries in DBUtils compare it with strftime('%s', ...).
     */
    static final String CREATE_TAB_PROMOTION_INFO = String.format("create table %s("
                    + "%s long,"
                    + "%s long,"
                    + "%s long,"
                    + "%s integer,"
                    + "%s integer);",
            TABLE_TAB_PROMOTION_INFO,
            PROMOTION_STOP_TIME,
            PROMOTION_USER_ID,
            PROMOTION_DATE,
            PROMOTION_TYPE,
            PROMOTION_TRIGGER_TYPE
    );

    //五分钟进球押注记录
    static final String TABLE_TAB_BET_FIVE_MINUTE_GOAL = "tab_bet_file_minute_goal";
    static final String FIVE_MINUTE_GOAL_MATCHID = "match_id";
    static final String FIVE_MINUTE_GOAL_UID = "uid";
    static final String FIVE_MINUTE_GOAL_BET_TIME = "bet_time";
    /**
     * The only key is id, which DBUtils never sets, so SQLite assigns it and the same match_id and
     * uid pair can appear more than once.
     */
    static final String CREATE_TAB_BET_FIVE_MINUTE_GOAL = String.format("create table %s(%s integer primary key,%s long,%s long,%s long );",
            TABLE_TAB_BET_FIVE_MINUTE_GOAL,
            "id",
            FIVE_MINUTE_GOAL_MATCHID,
            FIVE_MINUTE_GOAL_UID,
            FIVE_MINUTE_GOAL_BET_TIME
    );

}
