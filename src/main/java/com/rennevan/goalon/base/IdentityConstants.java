/*
 * Holds channel identifier strings as public non-final statics, so any code can reassign them,
 * plus a fixed identity string from getIdentity() that does not depend on them. LOGIN_BIT holds
 * single-bit flags that combine with OR and are tested with AND; for example, 0x01 | 0x04 = 5
 * records the first and third flags.
 */
package com.rennevan.goalon.base;

/**
 * 每个映射文件配置的渠道名称
 */
public class IdentityConstants {
    //internal 渠道
    public static String APP_IDENTIFIER_NORMAL = "test.goalon";
    /**
     * Copied once when the class initializes, so reassigning APP_IDENTIFIER_NORMAL later does not
     * change this field.
     */
    public static String APP_IDENTIFIER = APP_IDENTIFIER_NORMAL;

    //正式上线渠道
    public static String APP_IDENTIFIER_360 = "fcd.daydaynews.360";
    public static String APP_IDENTIFIER_BAIDU = "fcd.daydaynews.baidu";
    public static String APP_IDENTIFIER_JIFENG = "fcd.daydaynews.jifeng";
    public static String APP_IDENTIFIER_GIONEE = "fcd.daydaynews.gionee";
    public static String APP_IDENTIFIER_HUAWEI = "fcd.daydaynews.huawei";
    public static String APP_IDENTIFIER_YYB = "fcd.daydaynews.yyb";
    public static String APP_IDENTIFIER_SMARTISAN = "fcd.daydaynews.smartisan";
    public static String APP_IDENTIFIER_MIUI = "fcd.daydaynews.miui";
    public static String APP_IDENTIFIER_LENOVO = "fcd.daydaynews.lenovo";
    public static String APP_IDENTIFIER_MEIZHU = "fcd.daydaynews.meizhu";
    public static String APP_IDENTIFIER_OPPO = "fcd.daydaynews.oppo";
    public static String APP_IDENTIFIER_VIVO = "fcd.daydaynews.vivo";
    public static String APP_IDENTIFIER_SAMSUNG = "fcd.daydaynews.samsung";

    //CPA平台
    public static String APP_IDENTIFIER_CPA1 = "fcd.daydaynews.cpa1";
    public static String APP_IDENTIFIER_CPA2 = "fcd.daydaynews.cpa2";
    public static String APP_IDENTIFIER_CPA3 = "fcd.daydaynews.cpa3";
    public static String APP_IDENTIFIER_CPA4 = "fcd.daydaynews.cpa4";
    public static String APP_IDENTIFIER_CPA5 = "fcd.daydaynews.cpa5";

    public static String getIdentity() {
        return "com.rennevan.supergoalon";
    }

    /**
     * 隐藏比特活动标示位相关的参数
     */
    public static final class LOGIN_BIT {
        /**
         * 是否点赞过
         */
        public static final int LOGIN_BIT_HIDE_IS_PRAISE = 0x01;//1
        /**
         * 是否验证过
         */
        public static final int LOGIN_BIT_HIDE_IS_VERIFY = 0x02;//10
        /**
         * 是否提交过上下文
         */
        public static final int LOGIN_BIT_HIDE_EXCHANGE = 0x04;//100
    }
}
