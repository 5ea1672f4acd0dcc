/*
 * Login-type codes kept as numeric strings: 100 to 105 for the default and third-party logins, 999
 * for tourists; compare them with equals.
 */
package com.rennevan.goalon.constants;

public class LoginType {

    public static final String LOGIN_TYPE_QQ        = "101";
    public static final String LOGIN_TYPE_DEFAULT   = "100";
    public static final String LOGIN_TYPE_TOURISTS  = "999";
    public static final String LOGIN_TYPE_WECHAT    = "102";
    public static final String LOGIN_TYPE_WEIBO     = "103";
    public static final String LOGIN_TYPE_FACEBOOK  = "104";
    public static final String LOGIN_TYPE_TWITTER   = "105";
}
