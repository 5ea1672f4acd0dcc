/*
 * Holds the event-name strings reported to AppsFlyer and one helper that sends them. Callers pass
 * one of these constants to event(), which attaches the installation's uuid and idfa from
 * Installation and hands the name and values to the AppsFlyerLib singleton, so every event logged
 * through here carries the same two identifying keys.
 */
package com.rennevan.goalon.constants;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.rennevan.goalon.base.Installation;

import java.util.HashMap;
import java.util.Map;

/**
 * consts for appsflyer event.
 */

public class AppsflyerEvent {

    /* -------active start------ */
    public static final String APP_START = "app_start"; // 冷启动

    public static final String IN_LOGIN = "in_login"; // 进到登录页
    public static final String IN_MAIN = "in_main"; // 注册成功 进到主页面

    public static final String LOGIN_CLICK_LOGIN = "login_click_login"; // 点击登录按钮
    public static final String LOGIN_SELE_COUNTRY = "login_select_country"; // 选择国家地区
    public static final String LOGIN_WECHAT_LOGIN = "login_wechat_login"; // 微信登录
    public static final String LOGIN_FACEBOOK_LOGIN = "login_facebook_login"; // facebook登录
    public static final String LOGIN_SEND_CODE = "login_send_code"; // 发送验证码
    public static final String LOGIN_TOURIST_LOGIN = "login_tourist_login"; // 游客登录

    public static final String UPDATE_DIALOG = "update_dialog"; // 提示升级框
    public static final String UPDATE_CLICK_CANCEL = "update_click_cancel"; // 点击取消
    public static final String UPDATE_CLICK_UPDATE = "update_click_update"; // 点击更新
    /* -------active end======= */

    public static final String USER_INFO_JUMP_VERI_EMAIL = "user_info_jump_verification_email"; // 进到邮箱验证界面
    public static final String VERI_EMAIL_OPEN = "verify_email_open"; // 邮箱提示框出现
    public static final String VERI_EMAIL_CLICK_VERI = "verify_email_click_verify"; // 邮箱提示框点击验证

    public static final String SIGN_IN = "sign_in_open"; // 点击签到按钮
    public static final String SIGN_IN_RECEIVE = "sign_in_receive"; // 点击领取到按钮
    public static final String SIGN_IN_CLOSE = "sign_in_close"; // 点击关闭按钮

    /**
     * Builds a fresh two-entry value map on each call and tracks it under the given name; the name
     * is not checked against the constants above, so any string is sent as given.
     */
    public static void event(Context context, String event) {
        Map<String, Object> map = new HashMap<>();

        map.put("uuid", Installation.id(context));
        map.put("idfa", Installation.idfa(context));

        // The keys "uuid" and "idfa" are what the analytics side receives, so renaming them
        // changes the reported data.
        AppsFlyerLib.getInstance().trackEvent(context, event, map);
    }

}
