/*
 * Holds the analytics event names the app reports and sends each one to three tracking SDKs.
 * eventAppsFlyer records the name with AppsFlyer along with a uuid parameter, then looks up the
 * name's Adjust token in a string switch and tracks that with Adjust, and finally logs the same
 * name with Facebook's AppEventsLogger. initAppsFlyerSDK reads the AppsFlyer key from a string
 * resource, registers a listener that only logs attribution callbacks, and starts tracking. The
 * class keeps no state of its own, so the only shared state is inside the SDK singletons it calls.
 */
package com.rennevan.goalon.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.Installation;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static. Callers pass one of the constants below as eventName, and every SDK
 * receives the constant's string value, not its Java name.
 */
public class AppsFlyerEventUtil {
    /**
     * 启动
     */
    public final static String APP_FIRST_ACTIVE = "app_first_active";//首次启动app
    /**
     * Each start-up, login, update and email-check constant in this part of the class has a
     * matching case in eventAppsFlyer's switch, except EMAIL_CHECK_MISSION.
     */
    public final static String APP_ACTIVE = "app_active";//启动app

    /**
     * 登录流程
     **/
    public final static String LOGIN_ACTIVITY = "login_activity";//进入登录界面
    /**
     * The login constants each map to a separate Adjust token, so a new login method needs both a
     * constant here and a case in the switch to be counted apart from the others.
     */
    public final static String LOGIN_TYPE_MOBILE = "login_type_mobile";//点击手机登录
    public final static String LOGIN_TYPE_WECHAT = "login_type_wechat";//点击微信登录
    public final static String LOGIN_TYPE_FACEBOOK = "login_type_facebook";//点击Facebook登录
    public final static String LOGIN_TYPE_TWITTER = "login_type_twitter";//点击Twitter登录
    public final static String LOGIN_TYPE_TOURISTS = "login_type_tourists";//点击游客模式
    public final static String LOGIN_SUCCESS = "login_success";//登录成功
    public final static String LOGIN_SELECT_COUNTRY = "login_select_country";//选择国家
    public final static String LOGIN_SEND_VERIFICATION_CODE = "login_send_verification_code";//点击发送验证码

    /**
     * 首页更新
     **/
    public final static String UPDATE_WINDOW_SHOW = "update_window_show";
    /**
     * UPDATE_WINDOW_SHOW, UPDATE_CONFIRM and UPDATE_CANCEL are separate events, so a dialog shown
     * once can be followed by either outcome being reported.
     */
    public final static String UPDATE_CONFIRM = "update_confirm";
    public final static String UPDATE_CANCEL = "update_cancel";

    /**
     * 邮箱校验
     **/
    public final static String EMAIL_CHECK_USER_INFO = "email_check_user_info";//个人信息
    /**
     * The value sent is email_check_invite_friend. The switch matches on this constant, so its
     * value and its case must change together.
     */
    public final static String EMAIL_CHECK_INVITE_FIREND = "email_check_invite_friend";//投注成功,邀请好友点击
    public final static String EMAIL_CHECK_VERIFY = "email_check_verify";//去完成--校验邮箱
    /**
     * No case in eventAppsFlyer's switch matches this value. It still reaches AppsFlyer and
     * Facebook under its name, but it gets no Adjust token of its own.
     */
    public final static String EMAIL_CHECK_MISSION = "email_check_mission";//任务--去完成
    public final static String EMAIL_CHECK_SHOW = "email_check_show";//展示校检弹窗

    /**
     * 签到
     **/
    public final static String SIGN_SHOW = "sign_show";//展示签到弹窗
    public final static String SIGN_CLOSE = "sign_close";//关闭签到弹窗
    /**
     * Every SIGN and EVENT constant here has a switch case and therefore its own Adjust token.
     */
    public final static String SIGN_COLLECT = "sign_collect";//点击领取任务(图标也算)--不同任务分别统计

    /**
     * 活动中心与流水
     **/
    public final static String EVENT_SHOW = "event_show";
    public final static String EVENT_CLOSE = "event_close";//关闭左下角活动弹窗
    public final static String EVENT_BANNER_1 = "event_banner_1";//点击第一个banner
    public final static String EVENT_BANNER_2 = "event_banner_2";//点击第二个banner


    /**
     * 赛程列表
     **/
    public final static String match_list_show = "match_list_show";//展示赛程
    public final static String match_list_tab_all = "match_list_tab_all";//全部,在玩页面
    public final static String match_list_tab_in_play = "match_list_tab_in_play";//点击在玩,从有数据到无数据时,自动跳转到全部

    public final static String match_list_tab_my_game = "match_list_tab_my_game";//点击我的,从有数据到无数据时,自动跳转到在玩
    /**
     * The filter events are sent as plain names, without the chosen filter as a parameter. All and
     * top-five selections can only be told apart by their separate names and tokens.
     */
    public final static String match_list_filter = "match_list_filter";//点击赛程过滤按钮,
    public final static String match_list_filter_all = "match_list_filter_all";//选择全部,
    public final static String match_list_filter_top_five = "match_list_filter_top_five";//选择五大联赛,

    public final static String match_list_filter_reverse = "match_list_filter_reverse";//选择逆选,
    public final static String match_list_filter_confirm = "match_list_filter_confirm";//确认过滤项,
    public final static String match_list_click_item = "match_list_click_item";//点击了赛程,(联赛热度)--不同联赛分别统计
    /**
     * 盘口下注
     **/
    public final static String match_bet_show = "match_bet_show";//点击下注,
    public final static String match_bet_100 = "match_bet_100";//派彩金额,点击100
    public final static String match_bet_1000 = "match_bet_1000";//派彩金额,点击1000

    public final static String match_bet_500 = "match_bet_500";//派彩金额 500
    public final static String match_bet_max = "match_bet_max";//派彩金额 填满
    public final static String match_bet_confirm = "match_bet_confirm";//确认下注,
    public final static String match_bet_success = "match_bet_success";//下注成功
    public final static String match_bet_failure = "match_bet_failure";//下注失败
    /**
     * 赛事详情
     **/
    public final static String match_bet_info_show = "match_bet_info_show";
    public final static String match_bet_info_share = "match_bet_info_share";//赛事分享
    public final static String match_bet_info_lineups = "match_bet_info_lineups";//阵容
    public final static String match_bet_info_distribution = "match_bet_info_distribution";//派彩分布
    public final static String match_bet_info_rank = "match_bet_info_rank";//赛事排行

    public final static String match_bet_info_jack_pot = "match_bet_info_jack_pot";//奖池动态
    public final static String match_bet_info_summary = "match_bet_info_summary";//赛况
    /**
     * From here the value differs from the constant name: match_bet_info_score, _record, _hot and
     * _5m send match_bet_tab_* strings. Those strings are what all three SDKs record.
     */
    public final static String match_bet_info_score = "match_bet_tab_score";//比分
    public final static String match_bet_info_record = "match_bet_tab_record";//记录
    public final static String match_bet_info_hot = "match_bet_tab_hot";//热门

    public final static String match_bet_info_5m = "match_bet_tab_5m";//5分钟
    /**
     * 票
     **/
    public final static String TICKETS_SET_BET = "tickets_set_bet";//购买序列-- 以基础档位分别统计
    public final static String TICKETS_SPIN = "tickets_spin";//点击点击转动,


    /**
     * 排行
     **/
    public final static String RANK_SHOW = "rank_show";//切换Tab重复上报
    public final static String RANK_TOTAL_WINNINGS = "rank_total_winnings"; //切换Tab切换,---总盈利榜
    public final static String RANK_WIN_RATE = "rank_win_rate";//切换Tab切换,---胜率榜
    public final static String RANK_CLOSE = "rank_close";

    /**
     * 金币铺
     **/
    public final static String COINS_STORE_SHOW = "coins_store_show";//打开二级页面: 数值同切换次数
    /**
     * COINS_STORE_SHOW and COINS_STORE_BUY_SUCCESS both have switch cases. The product type is not
     * attached to the event.
     */
    public final static String COINS_STORE_BUY_SUCCESS = "coins_store_buy_success";//购买成功-- 以商品类型分别统计
    /**
     * 兑换商城
     **/
    public final static String EXCHANGE_STORE_SHOW = "exchange_store_show";//切换Tab重复上报
    public final static String EXCHANGE_STORE_GOODS = "exchange_store_goods";//点击购买商品,
    /**
     * The constant says DIAMOND, but the reported string is
     * exchange_store_ticket_not_enough_confirm. Search reports by that value.
     */
    public final static String EXCHANGE_STORE_DIAMOND_NOT_ENOUGH_CONFIRM = "exchange_store_ticket_not_enough_confirm";//点击票不足确认
    public final static String EXCHANGE_STORE_RECORD = "exchange_store_record";//点击兑换记录
    public final static String EXCHANGE_STORE_GET_TICKET = "exchange_store_get_ticket";//点击如何获得票
    /**
     * All six exchange-store constants map to Adjust tokens in the switch.
     */
    public final static String EXCHANGE_STORE_EXCHANGE_SUCCESS = "exchange_store_exchange_success";//兑换成功


    /**
     * 促销
     **/
    public final static String PROMOTION_SHOW = "promotion_show";
    public final static String PROMOTION_CLICK_ITEM = "promotion_click_item";
    public final static String PROMOTION_CLICK_PAY = "promotion_click_pay";
    public final static String PROMOTION_CLOSE = "promotion_close";

    /**
     * 充值
     **/
    public final static String RECHARGE_CLICK_ITEM = "recharge_click_item";
    /**
     * RECHARGE_CLICK_ITEM, RECHARGE_SUCCESS and RECHARGE_FAILED each have a case. The amount or
     * product is not sent with them.
     */
    public final static String RECHARGE_SUCCESS = "recharge_success";//充值成功
    public final static String RECHARGE_FAILED = "recharge_failed";//充值失败

    /**
     * 用户信息
     **/
    public final static String USER_INFO_SHOW = "user_info_show";
    /**
     * The reported value is user_info_avatar, not a buy string. Every USER_INFO constant in this
     * group has a switch case.
     */
    public final static String USER_INFO_BUY = "user_info_avatar";
    public final static String USER_INFO_EXCHANGE = "user_info_exchange";
    public final static String USER_INFO_VERIFY_EMAIL = "user_info_verify_email";

    public final static String USER_INFO_INVITATION_CODE = "user_info_invitation_code";
    public final static String USER_INFO_STORE = "user_info_store";
    public final static String USER_INFO_MY_TRANSACTIONS = "user_info_my_transactions";
    public final static String USER_INFO_MY_ADDRESS = "user_info_my_address";
    public final static String USER_INFO_MY_EXCHANGE = "user_info_my_exchange";

    /**
     * 任务系统
     **/
    public final static String MISSION_SHOW = "mission_show";//进入任务界面，重复上报
    /**
     * 世界杯
     **/
    public final static String VIRTUAL_WORLD_CUP_SHOW = "virtual_world_cup_show";//进入虚拟世界杯入口
    public final static String VIRTUAL_WORLD_CUP_RULES = "virtual_world_cup_rules";//查看规则

    /**
     * 邀请
     **/
    public final static String INVITE_SHOW = "invite_show";//进入邀请界面，重复上报
    public final static String INVITE_VIEW_MY_INVITATION = "invite_view_my_invitation";//邀请界面--查看我的邀请
    public final static String INVITE_LOGIN_TO_INVITE = "invite_login_to_invite";//未登录直接邀请好友
    public final static String INVITE_INVITE_NOW = "invite_invite_now";//已登录直接邀请好友
    public final static String INVITE_COPY = "invite_copy";//复制
    public final static String INVITE_RULES = "invite_rules";//邀请--规则

    public final static String INVITE_MY_INVITATION_INVITE_NOW = "invite_my_invitation_invite_now";//我的邀请--立即邀请
    public final static String INVITE_MY_INVITATION_WITHDRAW = "invite_my_invitation_withdraw";//我的邀请--提现

    public final static String INVITE_MY_INVITATION_EXCHANGE_DIAMONDS = "invite_my_invitation_exchange_diamonds";//我的邀请--兑换钻石


    /**
     * -------------------------------------------- 事件上报方法(AppsFlyer/Adjust/Facebook)  -------------------------------------------
     **/
    public static void eventAppsFlyer(Context context, String eventName) {

        // Reports eventName to AppsFlyer, then Adjust, then Facebook. The first try covers both
        // AppsFlyer and Adjust, so an exception from AppsFlyer or from the switch skips the Adjust
        // call. The second try lets Facebook logging run regardless. Exceptions are only printed,
        // never rethrown, so callers get no sign of failure.
        try {
            // The only parameter attached anywhere is uuid, taken from Installation.id(context).
            // Adjust and Facebook receive the bare event with no parameters.
            Map<String, Object> params = new HashMap<>();
            params.put("uuid", Installation.id(context));
            // AppsFlyer gets the application context derived from the argument. The Facebook
            // logger below is built from the context exactly as passed.
            AppsFlyerLib.getInstance().trackEvent(context.getApplicationContext(), eventName, params);
            String pointToken = "";
            // Values are compared with String.equals, so case matters and the constant must match
            // exactly. A null eventName throws NullPointerException here at the latest, and the
            // catch absorbs it. A new constant needs its own case here to reach Adjust under a
            // distinct token.
            switch (eventName) {
                case APP_FIRST_ACTIVE:
                    pointToken = "522ej4";
                    break;
                case APP_ACTIVE:
                    pointToken = "fxk3kz";
                    break;
                case LOGIN_ACTIVITY:
                    pointToken = "ex5tcu";
                    break;
                case LOGIN_TYPE_MOBILE:
                    pointToken = "5ekobb";
                    break;
                case LOGIN_TYPE_WECHAT:
                    pointToken = "ocdsbv";
                    break;
                case LOGIN_TYPE_FACEBOOK:
                    pointToken = "einkql";
                    break;
                case LOGIN_TYPE_TWITTER:
                    pointToken = "9amza5";
                    break;
                case LOGIN_TYPE_TOURISTS:
                    pointToken = "x0fymp";
                    break;
                case LOGIN_SUCCESS:
                    pointToken = "jk69co";
                    break;
                case LOGIN_SELECT_COUNTRY:
                    pointToken = "ley6sb";
                    break;
                case LOGIN_SEND_VERIFICATION_CODE:
                    pointToken = "b66ftz";
                    break;
                case UPDATE_WINDOW_SHOW:
                    pointToken = "f0vz8t";
                    break;
                case UPDATE_CONFIRM:
                    pointToken = "z4rsfc";
                    break;
                case UPDATE_CANCEL:
                    pointToken = "qqmlck";
                    break;
                case EMAIL_CHECK_USER_INFO:
                    pointToken = "2ea86y";
                    break;
                case EMAIL_CHECK_INVITE_FIREND:
                    pointToken = "htqzdo";
                    break;
                case EMAIL_CHECK_VERIFY:
                    pointToken = "l686ej";
                    break;
                case EMAIL_CHECK_SHOW:
                    pointToken = "u31pes";
                    break;
                case SIGN_SHOW:
                    pointToken = "44ydy4";
                    break;
                case SIGN_CLOSE:
                    pointToken = "hr7f97";
                    break;
                case SIGN_COLLECT:
                    pointToken = "ixdegv";
                    break;
                case EVENT_SHOW:
                    pointToken = "y5zf6u";
                    break;
                case EVENT_CLOSE:
                    pointToken = "9797zu";
                    break;
                case EVENT_BANNER_1:
                    pointToken = "boecsd";
                    break;
                case EVENT_BANNER_2:
                    pointToken = "ot6u37";
                    break;
                case match_list_show:
                    pointToken = "ubtgwb";
                    break;
                case match_list_tab_all:
                    pointToken = "fzqog1";
                    break;
                case match_list_tab_in_play:
                    pointToken = "favmnm";
                    break;
                case match_list_tab_my_game:
                    pointToken = "9n5e31";
                    break;
                case match_list_filter:
                    pointToken = "4pjoma";
                    break;
                case match_list_filter_all:
                    pointToken = "jcy16q";
                    break;
                case match_list_filter_confirm:
                    pointToken = "nripi2";
                    break;
                case match_list_filter_reverse:
                    pointToken = "okpho0";
                    break;
                case match_list_filter_top_five:
                    pointToken = "imphz4";
                    break;
                case match_list_click_item:
                    pointToken = "dej90c";
                    break;
                case match_bet_show:
                    pointToken = "largrr";
                    break;
                case match_bet_100:
                    pointToken = "4pxdk8";
                    break;
                case match_bet_1000:
                    pointToken = "ofpupu";
                    break;
                case match_bet_500:
                    pointToken = "ac3bsk";
                    break;
                case match_bet_max:
                    pointToken = "lh4stf";
                    break;
                case match_bet_confirm:
                    pointToken = "s9gq9f";
                    break;
                case match_bet_success:
                    pointToken = "n358x6";
                    break;
                case match_bet_failure:
                    pointToken = "w5j5ls";
                    break;
                case TICKETS_SET_BET:
                    pointToken = "1y5x9r";
                    break;
                case TICKETS_SPIN:
                    pointToken = "cds20u";
                    break;
                case RANK_SHOW:
                    pointToken = "qyslik";
                    break;
                case RANK_TOTAL_WINNINGS:
                    pointToken = "gxwlps";
                    break;
                case RANK_WIN_RATE:
                    pointToken = "qonooh";
                    break;
                case RANK_CLOSE:
                    pointToken = "13dym2";
                    break;
                case COINS_STORE_SHOW:
                    pointToken = "kngac2";
                    break;
                case COINS_STORE_BUY_SUCCESS:
                    pointToken = "oo3ga2";
                    break;
                case EXCHANGE_STORE_SHOW:
                    pointToken = "xakedr";
                    break;
                case EXCHANGE_STORE_GOODS:
                    pointToken = "2k2oav";
                    break;
                case EXCHANGE_STORE_DIAMOND_NOT_ENOUGH_CONFIRM:
                    pointToken = "ywyu1b";
                    break;
                case EXCHANGE_STORE_RECORD:
                    pointToken = "tu626f";
                    break;
                case EXCHANGE_STORE_GET_TICKET:
                    pointToken = "cghuye";
                    break;
                case EXCHANGE_STORE_EXCHANGE_SUCCESS:
                    pointToken = "hg61k8";
                    break;
                case RECHARGE_CLICK_ITEM:
                    pointToken = "1v8zv8";
                    break;
                case RECHARGE_SUCCESS:
                    pointToken = "y451ii";
                    break;
                case RECHARGE_FAILED:
                    pointToken = "yhstsp";
                    break;
                case USER_INFO_SHOW:
                    pointToken = "9u6e4p";
                    break;
                case USER_INFO_BUY:
                    pointToken = "hnu8o7";
                    break;
                case USER_INFO_EXCHANGE:
                    pointToken = "equg6i";
                    break;
                case USER_INFO_VERIFY_EMAIL:
                    pointToken = "u4xuwg";
                    break;
                case USER_INFO_INVITATION_CODE:
                    pointToken = "ldrm8e";
                    break;
                case USER_INFO_STORE:
                    pointToken = "o2xrz3";
                    break;
                case USER_INFO_MY_TRANSACTIONS:
                    pointToken = "j23oms";
                    break;
                case USER_INFO_MY_ADDRESS:
                    pointToken = "7cce2b";
                    break;
                case USER_INFO_MY_EXCHANGE:
                    pointToken = "gtuh8z";
                    break;
                case MISSION_SHOW:
                    pointToken = "6mowkf";
                    break;
                case VIRTUAL_WORLD_CUP_SHOW:
                    pointToken = "3zbiok";
                    break;
                case VIRTUAL_WORLD_CUP_RULES:
                    pointToken = "hs0eir";
                    break;
                case INVITE_SHOW:
                    pointToken = "ty4473";
                    break;
                case INVITE_VIEW_MY_INVITATION:
                    pointToken = "xpx08k";
                    break;
                case INVITE_LOGIN_TO_INVITE:
                    pointToken = "96kma8";
                    break;
                case INVITE_INVITE_NOW:
                    pointToken = "u1i2t6";
                    break;
                case INVITE_COPY:
                    pointToken = "iut9l3";
                    break;
                case INVITE_RULES:
                    pointToken = "ipmb5x";
                    break;
                case INVITE_MY_INVITATION_INVITE_NOW:
                    pointToken = "j71i3p";
                    break;
                case INVITE_MY_INVITATION_WITHDRAW:
                    pointToken = "lmf0wq";
                    break;
                case INVITE_MY_INVITATION_EXCHANGE_DIAMONDS:
                    pointToken = "ghmok5";
                    break;

            }
            // One AdjustEvent is built after the switch, once per call, with the token the switch
            // selected. Tracking is left to the Adjust SDK.
            Adjust.trackEvent(new AdjustEvent(pointToken));
        } catch (Exception e) {
            // A failure is printed only. Control then continues to the separate Facebook block
            // below.
            e.printStackTrace();
        }


        try {
            // A new AppEventsLogger is created on every call and the event name is logged without
            // parameters. An exception here is printed and the method returns normally.
            final AppEventsLogger logger = AppEventsLogger.newLogger(context);
            logger.logEvent(eventName);//Facebook 事件上报
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 配置appsFlyer
     */
    public static void initAppsFlyerSDK(Activity activity) {
        // Needs an Activity, because the key is read from its resources and its Application is
        // passed to startTracking. init runs before startTracking, so an exception from init or
        // from reading the key skips startTracking. Any exception is printed and swallowed.
        try {
            // The listener only writes each attribution callback to the error log under the
            // AppsFlyer tag. Conversion and open-attribution data are not stored or passed on
            // anywhere else.
            AppsFlyerConversionListener listener = new AppsFlyerConversionListener() {
                @Override
                public void onInstallConversionDataLoaded(Map<String, String> map) {
                    Log.e("AppsFlyer", "onInstallConversionDataLoaded , data = " + map);
                }

                @Override
                public void onInstallConversionFailure(String err) {
                    Log.e("AppsFlyer", "onInstallConversionFailure, err = " + err);
                }

                @Override
                public void onAppOpenAttribution(Map<String, String> map) {
                    Log.e("AppsFlyer", "onAppOpenAttribution , data = " + map);
                }

                @Override
                public void onAttributionFailure(String err) {
                    Log.e("AppsFlyer", "onInstallConversionFailure, err = " + err);
                }
            };

            // The key comes from the apps_flyer_key string resource. If the resource is missing,
            // getString throws Resources.NotFoundException, which the catch below swallows.
            String apps_flyer_key = activity.getResources().getString(R.string.apps_flyer_key);
            AppsFlyerLib.getInstance().init(apps_flyer_key, listener, activity.getApplicationContext());
            // startTracking receives the Application rather than the Activity. It runs after init,
            // which has already supplied the key and listener.
            AppsFlyerLib.getInstance().startTracking(activity.getApplication());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
