/*
 * Routes numeric jump types to app screens, external intents or event-bus posts. jumpOther takes a
 * clickType and a JSON string. For the web, share, praise, match-bet and transaction types it
 * parses the needed fields into a Bundle and hands that to jump. For the recharge-event type it
 * only posts a LiveEventBus event, and with isStart it hands both values to StartActivity instead.
 * jump drops a repeat of the same type within 200 ms using two static fields, then maps the type
 * to an Intent in one switch. It redirects to MainActivity when the bundle asks for a new task and
 * attaches the bundle under DATA, which getData reads back on the receiving side.
 */
package com.rennevan.goalon.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.SuperLotto.activity.Super5BallActivity;
import com.rennevan.SuperLotto.activity.Super5BallAwardListActivity;
import com.rennevan.SuperLotto.activity.Super5BallResultActivity;
import com.rennevan.SuperLotto.activity.SuperLottoAwardListActivity;
import com.rennevan.SuperLotto.activity.SuperLottoMainActivity;
import com.rennevan.SuperLotto.activity.SuperLottoResultActivity;
import com.rennevan.SuperLotto.activity.SuperPickAwardListActivity;
import com.rennevan.SuperLotto.activity.SuperPickMainActivity;
import com.rennevan.SuperLotto.activity.SuperPickResultActivity;
import com.rennevan.goalon.R;
import com.rennevan.goalon.model.BaseRetrofit;
import com.rennevan.goalon.model.VersionCheckModel;
import com.rennevan.goalon.ui.activity.AddressListActivity;
import com.rennevan.goalon.ui.activity.AvatarSelectActivity;
import com.rennevan.goalon.ui.activity.EditAddressActivity;
import com.rennevan.goalon.ui.activity.ExchangeRecordDetailActivity;
import com.rennevan.goalon.ui.activity.ExchangeStoreActivity;
import com.rennevan.goalon.ui.activity.HotGameListActivity;
import com.rennevan.goalon.ui.activity.InviteFriendsActivity;
import com.rennevan.goalon.ui.activity.LoginActivity;
import com.rennevan.goalon.ui.activity.MainActivity;
import com.rennevan.goalon.ui.activity.MatchBetActivity;
import com.rennevan.goalon.ui.activity.MatchListActivity;
import com.rennevan.goalon.ui.activity.MyInvitationActivity;
import com.rennevan.goalon.ui.activity.ProtocolActivity;
import com.rennevan.goalon.ui.activity.RankActivity;
import com.rennevan.goalon.ui.activity.RecommendedActivity;
import com.rennevan.goalon.ui.activity.SignInActivity;
import com.rennevan.goalon.ui.activity.StartActivity;
import com.rennevan.goalon.ui.activity.StoreActivity;
import com.rennevan.goalon.ui.activity.TicketDrawActivity;
import com.rennevan.goalon.ui.activity.TransactionActivity;
import com.rennevan.goalon.ui.activity.TransparentWithBallActivity;
import com.rennevan.goalon.ui.activity.UserInfoActivity;
import com.rennevan.goalon.ui.activity.WebViewActivity;
import com.rennevan.goalon.ui.activity.WinWindowActivity;
import com.rennevan.goalon.ui.activity.WithDrawActivity;
import com.rennevan.goalon.ui.activity.WorldCupActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and the class holds no instance state, so the debounce fields and the
 * share and praise timestamps below are shared by every caller in the process.
 */
public class ActivityJumpUtils {
    /**
     * Key inside the data bundle: the bind-email case stores its own type code under it, and the
     * open-app case reads from it the URI string to view.
     */
    public static final String     STR                      = "str";
    /**
     * Intent extra name under which jump attaches the bundle; getData reads the bundle back from
     * the same name.
     */
    public static final String     DATA                     = "data";
    /**
     * Boolean bundle key. When true, jump discards the intent the switch chose and opens
     * MainActivity in a new task, carrying the bundle as DATA.
     */
    public static final String     IS_NEW_TASK              = "is_new_task";
    /**
     * Type codes matched by the switch in jump. Each value must be distinct, because two equal
     * constants used as case labels would not compile. The declarations are not in numeric order,
     * so check the whole list before adding a value.
     */
    public static final int        ACTIVITY_JUMP_TYPE_LOGIN = 28;
    public static final int        ACTIVITY_JUMP_TYPE_USER_INFO = 1;
    public static final int        ACTIVITY_JUMP_TYPE_MISSION = 13;
    public static final int        ACTIVITY_JUMP_TYPE_SHARE = 12;
    public static final int        ACTIVITY_JUMP_TYPE_TRANSCATION = 11; //事务
    public static final int        ACTIVITY_JUMP_TYPE_PRAISE = 10;
    public static final int        ACTIVITY_JUMP_TYPE_BIND_EMAIL = 9;

    public static final int        ACTIVITY_JUMP_TYPE_TICKET_DRAW = 8;
    public static final int        ACTIVITY_JUMP_TYPE_RECHARGE = 7;
    public static final int        ACTIVITY_JUMP_TYPE_WORLD_CUP = 6;
    public static final int        ACTIVITY_JUMP_TYPE_MATCH_BET = 5;
    public static final int        ACTIVITY_JUMP_TYPE_MATCH_LIST = 4;
    public static final int        ACTIVITY_JUMP_TYPE_WEB_SYSTEM = 3;
    public static final int        ACTIVITY_JUMP_TYPE_WEB_VIEW = 2;

    public static final int        ACTIVITY_JUMP_TYPE_EVENT = 14;
    public static final int        ACTIVITY_JUMP_TYPE_SETTING = 21;

    public static final int        ACTIVITY_JUMP_TYPE_COIN_STORE = 15;

    public static final int        ACTIVITY_JUMP_TYPE_FEED_BACK = 22;
    public static final int        ACTIVITY_JUMP_TYPE_FEED_INVITE_FRIENDS = 23;
    public static final int        ACTIVITY_JUMP_TYPE_FEED_WIN_WINDOW = 24;
    public static final int        ACTIVITY_JUMP_TYPE_EXCHANGE_STORE = 16;
    public static final int        ACTIVITY_JUMP_TYPE_EXCHANGE_GOODS = 25;
    public static final int        ACTIVITY_JUMP_TYPE_MY_INVITATION = 26;

    public static final int        ACTIVITY_JUMP_TYPE_ADDRESS_LIST = 27;
    public static final int        ACTIVITY_JUMP_TYPE_EDIT_ADDRESS = 29;
    public static final int        ACTIVITY_JUMP_TYPE_HEAD_IMAGE_SELECT = 30;
    public static final int ACTIVITY_JUMP_TYPE_RECOMMEND_APPS = 31;
    public static final int ACTIVITY_JUMP_APP = 32;
    public static final int ACTIVITY_JUMP_PRIVACY_POLICY = 33;
    public static final int ACTIVITY_JUMP_TERM_OF_USE = 34;
    public static final int ACTIVITY_JUMP_TYPE_INBOX = 35;
    public static final int ACTIVITY_JUMP_ACCOUNT_HISTORY = 36;
    public static final int ACTIVITY_JUMP_EXCHANGE_RECORD = 37;
    public static final int ACTIVITY_JUMP_INVITE_RULES = 38;
    public static final int ACTIVITY_JUMP_MY_INVITATION_BILL = 39;
    public static final int ACTIVITY_JUMP_WORLD_CUP_OPEN_BILL = 40;
    public static final int ACTIVITY_JUMP_WORLD_CUP_RULES = 41;
    public static final int ACTIVITY_JUMP_HOT_GAME = 42;
    public static final int ACTIVITY_JUMP_WITHDRAW = 43;
    public static final int ACTIVITY_JUMP_TYPE_RANK = 44;
    public static final int ACTIVITY_JUMP_COIN_DESCRIPTION = 45;
    public static final int ACTIVITY_JUMP_RANK_RULES = 46;
    public static final int ACTIVITY_JUMP_TYPE_EXCHANGE_RECORD_DETAIL = 47;
    public static final int ACTIVITY_JUMP_SUPER_LOTTO_PLAY_INTRO = 48;
    public static final int ACTIVITY_JUMP_SUPER_LOTTO_RESULT = 49;
    public static final int ACTIVITY_JUMP_SUPER_LOTTO_AWARD_LIST = 50;
    public static final int ACTIVITY_JUMP_TYPE_TRANSCATION_LOTTO = 51;
    public static final int ACTIVITY_JUMP_TYPE_BETTING_RANK = 53;

    //Super Pick
    public static final int ACTIVITY_JUMP_SUPER_PICK_PLAY_INTRO = 54;
    public static final int ACTIVITY_JUMP_SUPER_PICK_AWARD_LIST = 55;
    public static final int ACTIVITY_JUMP_SUPER_PICK_RESULT = 56;
    public static final int ACTIVITY_JUMP_TYPE_TRANSCATION_PICK = 57;
    public static final int ACTIVITY_JUMP_TYPE_SIGN_IN = 58;
    public static final int ACTIVITY_JUMP_TYPE_DRAW_DETAIL = 59;
    public static final int ACTIVITY_JUMP_TYPE_TRANSCATION_5BALL = 63;

    public static final int ACTIVITY_JUMP_SUPER_5BALL_PLAY_INTRO = 60;
    public static final int ACTIVITY_JUMP_SUPER_5BALL_AWARD_LIST = 61;
    public static final int ACTIVITY_JUMP_SUPER_5BALL_RESULT = 62;
    public static final int ACTIVITY_JUMP_TICKET_RULE = 64;

    /**
     * Type 17 never reaches jump through jumpOther, which posts clickValue unchanged on the
     * PAYTM_RECHARGE_EVENT channel and returns.
     */
    public static final int        ACTIVITY_JUMP_PAYTM_RECHARGE_EVENT = 17;

    /**
     * These three open the main screens of the lotto games. jumpOther passes them a null bundle,
     * and the cases add no extras of their own.
     */
    public static final int ACTIVITY_JUMP_TYPE_SUPER_PICK = 19;
    public static final int ACTIVITY_JUMP_SUPER_LOTTO = 18;
    public static final int ACTIVITY_JUMP_TYPE_SUPER_5_BALL = 20;

    /**
     * Type and time of the last accepted jump. Both start at zero, so the first call is never
     * suppressed: the current clock is far more than 200 ms past zero.
     */
    private static long             lastJumpTime;
    private static int              lastJumpType;
    /**
     * Set to the current time by jump each time a share jump passes the debounce. It is set before
     * the intent is built, so it records the attempt even if the share intent then fails to start.
     */
    public static long mShareTime;
    /**
     * Same as mShareTime, but for praise jumps, which open the praise url in an outside viewer.
     */
    public static long mPraiseTime;
    /**
     * With isStart nothing is parsed here. The raw clickType and clickValue travel as extras to
     * StartActivity, which is started with NEW_TASK so that a context that is not an activity can
     * launch it. Otherwise the two-argument overload runs at once.
     */
    public static void jumpOther(Context context, int clickType, String clickValue, boolean isStart) {
        if (isStart) {
            Intent intent = new Intent(context, StartActivity.class);
            intent.putExtra("clickType", clickType);
            intent.putExtra("clickValue", clickValue);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            jumpOther(context, clickType, clickValue);
        }
    }
    /**
     * Only the ten types listed below use clickValue. For those, a Bundle is built from the JSON;
     * for every other type clickValue is ignored and jump receives a null bundle.
     */
    public static void jumpOther(Context context, int clickType, String clickValue) {
        //需要解析JSON参数再传递的情况
        if (clickType == ACTIVITY_JUMP_TYPE_WEB_VIEW
                || clickType == ACTIVITY_JUMP_TYPE_WEB_SYSTEM
                || clickType == ACTIVITY_JUMP_TYPE_SHARE
                || clickType == ACTIVITY_JUMP_TYPE_TRANSCATION
                || clickType == ACTIVITY_JUMP_TYPE_MATCH_BET
                || clickType == ACTIVITY_JUMP_TYPE_PRAISE
                || clickType == ACTIVITY_JUMP_TYPE_TRANSCATION_LOTTO
                || clickType == ACTIVITY_JUMP_TYPE_TRANSCATION_PICK
                || clickType == ACTIVITY_JUMP_TYPE_TRANSCATION_5BALL
                || clickType == ACTIVITY_JUMP_PAYTM_RECHARGE_EVENT
        ) {
            // The bundle is filled one field at a time. If a JSON field is missing, the
            // JSONException stops the filling at that field, but the partly filled bundle still
            // goes to jump.
            Bundle bundle = new Bundle();
            try {
                if (clickType == ACTIVITY_JUMP_TYPE_WEB_VIEW
                        || clickType == ACTIVITY_JUMP_TYPE_WEB_SYSTEM
                        || clickType == ACTIVITY_JUMP_TYPE_PRAISE
                        || clickType == ACTIVITY_JUMP_TYPE_SHARE
                ) {
                    // clickValue must be a JSON object string. A malformed string throws here,
                    // leaving the bundle empty, and jump then runs with that empty bundle.
                    JSONObject jsonObject = new JSONObject(clickValue);
                    String url = jsonObject.getString("url");
                    bundle.putString("url", url);

                    // All three keys are required. Example: with {"url":"u"} alone, url is stored,
                    // getInt throws at the full-screen key, and the landscape value is never
                    // stored.
                    int isFullScreen = jsonObject.getInt(WebViewActivity.ACTION_FULL_SCREEN);
                    bundle.putInt(WebViewActivity.ACTION_FULL_SCREEN, isFullScreen);

                    int isLandScape = jsonObject.getInt(WebViewActivity.ACTION_LANDS_SCAPE);
                    bundle.putInt(WebViewActivity.ACTION_LANDS_SCAPE, isLandScape);
                } else if (clickType == ACTIVITY_JUMP_PAYTM_RECHARGE_EVENT) {
                    //只发送事件，不跳转
                    LiveEventBus.get("PAYTM_RECHARGE_EVENT").post(clickValue);
                    // Returning here skips jump, so this type neither updates the debounce fields
                    // nor starts any activity.
                    return;

                } else if (clickType == ACTIVITY_JUMP_TYPE_MATCH_BET) {
                    // Requires an integer matchId. The value is stored under a different key,
                    // ACTION_MATCH_ID, in the bundle that jump attaches as DATA.
                    JSONObject jsonObject = new JSONObject(clickValue);
                    int matchId = jsonObject.getInt("matchId");
                    bundle.putInt("ACTION_MATCH_ID", matchId);

                } else if (clickType == ACTIVITY_JUMP_TYPE_TRANSCATION
                        || clickType == ACTIVITY_JUMP_TYPE_TRANSCATION_LOTTO
                        || clickType == ACTIVITY_JUMP_TYPE_TRANSCATION_PICK
                        || clickType == ACTIVITY_JUMP_TYPE_TRANSCATION_5BALL
                ) {
                    JSONObject jsonObject = new JSONObject(clickValue);
                    int type = jsonObject.getInt("type");
                    // All four transaction types store the JSON "type" as the index to select. The
                    // lotto, pick and 5-ball variants also get a fragment tag later in jump().
                    bundle.putInt("ACTION_SELECT_INDEX", type);
                }
            } catch (JSONException e) {
                // The error is only printed. Control falls through to jump with whatever the
                // bundle holds so far.
                e.printStackTrace();
            }
            // Parsed types go through jump like any other, so they share its debounce and its
            // IS_NEW_TASK check, although jumpOther itself never sets that key.
            jump(context, clickType, bundle);
        } else {
            // clickValue is discarded here; jump gets no bundle.
            jump(context, clickType, null);
        }
    }

    /**
     * Can also be called directly with any bundle. The bundle may be null, may be replaced by a
     * case that builds its own, and ends up as the DATA extra of whatever intent is started.
     */
    public static void jump(Context context, int type, Bundle bundle) {
        //防止短时间内重复跳转
        if (lastJumpType == type && (System.currentTimeMillis() - lastJumpTime) < 200) {
            // Example: the same type at t=1000 ms and again at t=1150 ms gives a gap of 150, under
            // 200, so the second call returns here; a call at t=1250 passes. A dropped call does
            // not refresh lastJumpTime. A call of another type in between resets the check, since
            // only the last type is kept.
            return;
        }
        // Recorded before the intent is built. A jump that later throws or starts nothing, such as
        // an unknown type or an audit block, still suppresses an immediate repeat of that type.
        lastJumpType = type;
        lastJumpTime = System.currentTimeMillis();

        Intent i;
        try
        {
            if (type == ACTIVITY_JUMP_TYPE_PRAISE){
                mPraiseTime = System.currentTimeMillis();
            }
            if (type == ACTIVITY_JUMP_TYPE_SHARE){
                mShareTime = System.currentTimeMillis();
            }
            // Each case leaves i as the intent to start, or null. Cases that assign a fresh Bundle
            // drop everything the caller passed, IS_NEW_TASK included, so those types can never be
            // redirected to MainActivity.
            switch (type) {
                case ACTIVITY_JUMP_TYPE_USER_INFO:
                    //自己的信息
                    i = new Intent(context, UserInfoActivity.class);
                    break;
                // Types without a case end here with no intent; type 17 does too when jump is
                // called directly. The default label sits mid-switch but still only matches values
                // that no case names.
                default:
                    i = null;
                    break;
                //跳转到系统浏览器
                case ACTIVITY_JUMP_TYPE_PRAISE:
                case ACTIVITY_JUMP_TYPE_WEB_SYSTEM: {
                    // Praise and system-browser both view the url from the bundle outside the app
                    // with ACTION_VIEW, after passing it through BaseRetrofit.setParameter. If the
                    // bundle is null, the read throws, the outer catch swallows the error, and
                    // nothing starts.
                    Uri appStoreUri = Uri.parse(BaseRetrofit.setParameter(bundle.getString("url")));
                    i = new Intent(Intent.ACTION_VIEW, appStoreUri);
                }
                    break;
                //跳转到网页
                case ACTIVITY_JUMP_TYPE_WEB_VIEW: {
                    // No extras are added here. The url and the full-screen and landscape values
                    // reach WebViewActivity only through the DATA bundle built by jumpOther.
                    i = new Intent(context, WebViewActivity.class);
                }
                break;

                //跳转到赛事列表
                case ACTIVITY_JUMP_TYPE_MATCH_LIST: {
                    i = new Intent(context, MatchListActivity.class);
                }
                break;

                case ACTIVITY_JUMP_TYPE_MATCH_BET: {
                    //跳转竞猜详情页
                    i = new Intent(context, MatchBetActivity.class);
                }
                break;

                case ACTIVITY_JUMP_TYPE_WORLD_CUP: {
                    //到世界杯的页面
                    i = new Intent(context, WorldCupActivity.class);
                }
                break;

                case ACTIVITY_JUMP_TYPE_TICKET_DRAW: {
                    //到兑换券的页面
                    i = new Intent(context, TicketDrawActivity.class);
                }
                break;

                case ACTIVITY_JUMP_TYPE_RECHARGE: {
                    // The recharge tag is sent two ways: it is posted on the JUMP_STORE bus
                    // channel, and it is also put on the intent as the tag extra.
                    LiveEventBus.get("JUMP_STORE").post("FRAGMENT_TAG_RECHARGE");
                    //直接到商店，充值页
                    i = new Intent(context, StoreActivity.class);
                    i.putExtra("tag", "FRAGMENT_TAG_RECHARGE");
                }
                break;

                case ACTIVITY_JUMP_TYPE_BIND_EMAIL: {
                    //补充邮箱
                    bundle = new Bundle();
                    // The type code itself goes under STR, so UserInfoActivity receives 9 in its
                    // DATA bundle. The plain user-info type 1 gets no bundle from jumpOther.
                    bundle.putInt(STR, ACTIVITY_JUMP_TYPE_BIND_EMAIL);
                    i = new Intent(context, UserInfoActivity.class);
                }
                break;

                case ACTIVITY_JUMP_TYPE_EVENT: {
                    bundle = new Bundle();
                    // The TransparentWithBallActivity cases differ only in the fragment_type
                    // number and, for most of them, an img_title drawable. This one sends
                    // fragment_type 8 with the event title image.
                    bundle.putInt("img_title", R.mipmap.index_pop_event_title_event);
                    bundle.putInt("fragment_type", 8);
                    //通过此Activity加载所有的
                    i = new Intent(context, TransparentWithBallActivity.class);
                }
                break;

                case ACTIVITY_JUMP_TYPE_MISSION: {
                    //任务
                    bundle = new Bundle();
                    bundle.putInt("img_title", R.mipmap.index_pop_settings_title_settings);
                    bundle.putInt("fragment_type", 10);
                    //通过此Activity加载所有的
                    i = new Intent(context, TransparentWithBallActivity.class);
                }
                break;

                case ACTIVITY_JUMP_TYPE_TRANSCATION: {
                    i = new Intent(context, TransactionActivity.class);
                }
                break;
                case ACTIVITY_JUMP_TYPE_SHARE: {
                    //分享文本
                    i = new Intent(Intent.ACTION_SEND);
                    // The url from jumpOther is sent as plain text with ACTION_SEND. If no app on
                    // the device handles that intent, starting it throws and the outer catch
                    // swallows the error.
                    i.putExtra(Intent.EXTRA_TEXT, bundle.getString("url"));
                    i.setType("text/plain");
                }
                break;
                case ACTIVITY_JUMP_TYPE_COIN_STORE: {
                    //跳转到店面的积分总额页面。
                    LiveEventBus.get("JUMP_STORE").post("FRAGMENT_TAG_SHOP");
                    // Unlike recharge, only the bus event carries the shop tag; this intent has no
                    // tag extra.
                    i = new Intent(context, StoreActivity.class);
                }
                break;

                case ACTIVITY_JUMP_TYPE_SETTING: {
                    //个人设置
                    bundle = new Bundle();
                    bundle.putInt("img_title", R.mipmap.index_pop_settings_title_settings);
                    bundle.putInt("fragment_type", 0);
                    //通过此Activity加载所有的
                    i = new Intent(context, TransparentWithBallActivity.class);
                }
                break;

                case ACTIVITY_JUMP_TYPE_FEED_BACK: {
                    //跳转反馈
                    bundle = new Bundle();
                    bundle.putInt("img_title", R.mipmap.index_pop_event_title_event);
                    bundle.putInt("fragment_type", 12);
                    //通过此Activity加载所有的
                    i = new Intent(context, TransparentWithBallActivity.class);
                }
                break;

                case ACTIVITY_JUMP_TYPE_FEED_INVITE_FRIENDS: {
                    i = new Intent(context, InviteFriendsActivity.class);
                } break;

                case ACTIVITY_JUMP_TYPE_FEED_WIN_WINDOW: {
                    //我赢了
                    i = new Intent(context, WinWindowActivity.class);
                } break;

                case ACTIVITY_JUMP_TYPE_EXCHANGE_STORE: {
                    //兑换商城
                    i = new Intent(context, ExchangeStoreActivity.class);
                } break;
                case ACTIVITY_JUMP_TYPE_MY_INVITATION: {
                    i = new Intent(context, MyInvitationActivity.class);
                } break;

                case ACTIVITY_JUMP_TYPE_ADDRESS_LIST: {
                    //邮寄列表
                    i = new Intent(context, AddressListActivity.class);
                } break;

                case ACTIVITY_JUMP_TYPE_EDIT_ADDRESS: {
                    //编辑地址
                    i = new Intent(context, EditAddressActivity.class);

                } break;

                case ACTIVITY_JUMP_TYPE_LOGIN: {
                    //跳转到登陆
                    i = new Intent(context, LoginActivity.class);
                } break;

                case ACTIVITY_JUMP_TYPE_HEAD_IMAGE_SELECT: {
                    //选择头像
                    i = new Intent(context, AvatarSelectActivity.class);
                } break;

                case ACTIVITY_JUMP_TYPE_RECOMMEND_APPS: {
                    //推荐APPS
                    i = new Intent(context, RecommendedActivity.class);
                } break;


                case ACTIVITY_JUMP_APP: {
                    //打开传入的链接
                    String packageName = bundle.getString(STR);
                    // Parses the STR string from the caller's bundle as a URI and views it.
                    // jumpOther gives this type no bundle, so the string has to come from a direct
                    // jump call that sets STR.
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse(packageName));
                }
                    break;

                case ACTIVITY_JUMP_PRIVACY_POLICY: {
                    //隐私协议
                    bundle = new Bundle();
                    // The policy and terms cases each send a fixed document url under the url key
                    // to ProtocolActivity, and any bundle from the caller is replaced.
                    bundle.putString("url", "http://docs.example/doc/privacyPolicy_en_us.htm");
                    i = new Intent(context, ProtocolActivity.class);
                } break;

                case ACTIVITY_JUMP_TERM_OF_USE: {
                    //使用协议 ProtocolActivity
                    bundle = new Bundle();
                    bundle.putString("url", "http://docs.example/doc/termsOfUs_en_us.htm");
                    i = new Intent(context, ProtocolActivity.class);
                } break;


                case ACTIVITY_JUMP_TYPE_INBOX: {
                    //前往收件箱
                    bundle = new Bundle();
                    bundle.putInt("img_title", R.mipmap.index_pop_inbox_title_inbox);
                    // The inbox, account-history, exchange-record, rules and bill cases follow the
                    // same pattern, using fragment_type 1 to 7 with their own title images.
                    bundle.putInt("fragment_type", 1);
                    //通过此Activity加载所有的
                    i = new Intent(context, TransparentWithBallActivity.class);
                } break;

                case ACTIVITY_JUMP_ACCOUNT_HISTORY: {
                    //账户历史
                    bundle = new Bundle();
                    bundle.putInt("img_title", R.mipmap.index_pop_account_history_title_img);
                    bundle.putInt("fragment_type", 2);
                    //通过此Activity加载所有的
                    i = new Intent(context, TransparentWithBallActivity.class);
                } break;

                case ACTIVITY_JUMP_EXCHANGE_RECORD: {
                    //兑换记录
                    bundle = new Bundle();
                    bundle.putInt("img_title", R.mipmap.shop_pop_my_exchange_title_img);
                    bundle.putInt("fragment_type", 3);
                    //通过此Activity加载所有的
                    i = new Intent(context, TransparentWithBallActivity.class);
                } break;
                case ACTIVITY_JUMP_INVITE_RULES: {
                    //邀请规则
                    bundle = new Bundle();
                    bundle.putInt("img_title", R.mipmap.my_invitation_pop_rules_title_img);
                    bundle.putInt("fragment_type", 4);
                    //通过此Activity加载所有的
                    i = new Intent(context, TransparentWithBallActivity.class);
                } break;

                case ACTIVITY_JUMP_MY_INVITATION_BILL: {
                    //邀请账单
                    bundle = new Bundle();
                    bundle.putInt("img_title", R.mipmap.invite_friends_pop_bill_title_img);
                    bundle.putInt("fragment_type", 5);
                    //通过此Activity加载所有的
                    i = new Intent(context, TransparentWithBallActivity.class);
                } break;

                case ACTIVITY_JUMP_WORLD_CUP_OPEN_BILL: {
                    //我的账单
                    bundle = new Bundle();
                    bundle.putInt("img_title", R.mipmap.invite_friends_pop_bill_title_img);
                    bundle.putInt("fragment_type", 6);

                    //通过此Activity加载所有的
                    i = new Intent(context, TransparentWithBallActivity.class);
                } break;

                case ACTIVITY_JUMP_WORLD_CUP_RULES: {
                    //世界杯的规则
                    bundle = new Bundle();
                    bundle.putInt("img_title", R.mipmap.my_invitation_pop_rules_title_img);
                    bundle.putInt("fragment_type", 7);

                    //通过此Activity加载所有的
                    i = new Intent(context, TransparentWithBallActivity.class);
                } break;

                case ACTIVITY_JUMP_HOT_GAME: {
                    //热点APP
                    i = new Intent(context, HotGameListActivity.class);
                } break;

                case ACTIVITY_JUMP_WITHDRAW: {
                    //提现页面
                    i = new Intent(context, WithDrawActivity.class);
                } break;

                case ACTIVITY_JUMP_TYPE_RANK: {
                    //排行榜
                    i = new Intent(context, RankActivity.class);
                } break;

                case ACTIVITY_JUMP_COIN_DESCRIPTION: {
                    // In audit mode, as reported by VersionCheckModel.isAudit, this screen and the
                    // ticket-rule screen are skipped. i stays null and the caller's bundle is
                    // kept, so only an IS_NEW_TASK redirect can still start anything.
                    if (VersionCheckModel.isAudit()) {
                        i = null;
                        break;
                    }
                    //目前统一跳转为 TransparentWithBallActivity
                    bundle = new Bundle();
                    // No img_title is sent here. The play-intro, ticket-rule and draw-detail cases
                    // likewise send only fragment_type.
                    bundle.putInt("fragment_type", 11);

                    //通过此Activity加载所有的
                    i = new Intent(context, TransparentWithBallActivity.class);
                } break;

                case ACTIVITY_JUMP_RANK_RULES: {
                    //排行规则
                    bundle = new Bundle();
                    bundle.putInt("img_title", R.mipmap.my_invitation_pop_rules_title_img);
                    bundle.putInt("fragment_type", 13);
                    //通过此Activity加载所有的
                    i = new Intent(context, TransparentWithBallActivity.class);
                } break;

                case ACTIVITY_JUMP_TYPE_EXCHANGE_RECORD_DETAIL: {
                    i = new Intent(context, ExchangeRecordDetailActivity.class);
                } break;

                case ACTIVITY_JUMP_SUPER_LOTTO_PLAY_INTRO: {
                    //玩法介绍
                    bundle = new Bundle();
                    bundle.putInt("fragment_type", 14);
                    //通过此Activity加载所有的
                    i = new Intent(context, TransparentWithBallActivity.class);
                } break;

                case ACTIVITY_JUMP_SUPER_LOTTO_RESULT: {
                    //往期开奖
                    i = new Intent(context, SuperLottoResultActivity.class);
                } break;

                case ACTIVITY_JUMP_SUPER_LOTTO_AWARD_LIST: {
                    //奖项动态
                    i = new Intent(context, SuperLottoAwardListActivity.class);
                } break;

                // This case, BETTING_RANK and SUPER_5BALL_PLAY_INTRO add to the caller's bundle
                // instead of creating one, so any caller keys such as IS_NEW_TASK are kept. All three
                // make one when the caller has none, as jumpOther does.
                case ACTIVITY_JUMP_TYPE_DRAW_DETAIL: {
                    //抽奖详情
                    if (bundle == null) bundle = new Bundle();
                    // Example: a caller bundle holding IS_NEW_TASK=true gets fragment_type 18
                    // added, and then the redirect below sends it to MainActivity rather than
                    // TransparentWithBallActivity.
                    bundle.putInt("fragment_type", 18);
                    //通过此Activity加载所有的
                    i = new Intent(context, TransparentWithBallActivity.class);
                } break;
                case ACTIVITY_JUMP_TYPE_BETTING_RANK: {
                    if (bundle == null) bundle = new Bundle();
                    bundle.putInt("img_title", R.mipmap.index_pop_settings_title_settings);
                    bundle.putInt("fragment_type", 9);
                    //通过此Activity加载所有的
                    i = new Intent(context, TransparentWithBallActivity.class);
                } break;

                // All three transaction variants open TransactionActivity. The ACTION_FRAGMENT_TAG
                // extra on the intent names the tab, while the ACTION_SELECT_INDEX value parsed
                // from the JSON type travels in the DATA bundle.
                case ACTIVITY_JUMP_TYPE_TRANSCATION_LOTTO: {
                    //购买入口
                    i = new Intent(context, TransactionActivity.class);
                    //选择tag
                    i.putExtra("ACTION_FRAGMENT_TAG", "FRAGMENT_TAG_LOTTO");
                } break;

                case ACTIVITY_JUMP_TYPE_TRANSCATION_PICK: {
                    i = new Intent(context, TransactionActivity.class);
                    //选择tag
                    i.putExtra("ACTION_FRAGMENT_TAG", "FRAGMENT_TAG_PICK");
                } break;

                case ACTIVITY_JUMP_TYPE_TRANSCATION_5BALL: {
                    i = new Intent(context, TransactionActivity.class);
                    i.putExtra("ACTION_FRAGMENT_TAG", "FRAGMENT_TAG_Ball_5");
                } break;

                case ACTIVITY_JUMP_TYPE_SIGN_IN: {
                    Log.i("MainTest", "showSign ActivityJump = ");
                    // The daily sign-in popup is an activity; a context that is not an activity
                    // needs a new task to start it.
                    i = new Intent(context, SignInActivity.class);
                    if (!(context instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } break;

                //Super Pick
                case ACTIVITY_JUMP_SUPER_PICK_PLAY_INTRO: {
                    //玩法介绍
                    bundle = new Bundle();
                    bundle.putInt("fragment_type", 15);
                    //通过此Activity加载所有的
                    i = new Intent(context, TransparentWithBallActivity.class);
                } break;

                case ACTIVITY_JUMP_SUPER_PICK_AWARD_LIST: {
                    //奖项动态
                    i = new Intent(context, SuperPickAwardListActivity.class);
                } break;

                case ACTIVITY_JUMP_SUPER_PICK_RESULT: {
                    //往期开奖
                    i = new Intent(context, SuperPickResultActivity.class);
                } break;

                case ACTIVITY_JUMP_SUPER_5BALL_PLAY_INTRO: {
                    //玩法介绍
                    if (bundle == null) bundle = new Bundle();
                    bundle.putInt("fragment_type", 17);
                    //通过此Activity加载所有的
                    i = new Intent(context, TransparentWithBallActivity.class);
                } break;

                case ACTIVITY_JUMP_SUPER_5BALL_AWARD_LIST: {
                    //奖项动态
                    i = new Intent(context, Super5BallAwardListActivity.class);
                } break;

                case ACTIVITY_JUMP_SUPER_5BALL_RESULT: {
                    //往期开奖
                    i = new Intent(context, Super5BallResultActivity.class);
                } break;

                // Another audit-gated case: when the audit check passes, it replaces the caller's
                // bundle with one holding only fragment_type 16.
                case ACTIVITY_JUMP_TICKET_RULE: {
                    //入场券的的规则
                    if (VersionCheckModel.isAudit()) {
                        i = null;
                        break;
                    }
                    bundle = new Bundle();
                    bundle.putInt("fragment_type", 16);
                    //通过此Activity加载所有的
                    i = new Intent(context, TransparentWithBallActivity.class);
                } break;

                // The three game main screens take no extras. Any bundle from the caller is still
                // attached as DATA.
                case ACTIVITY_JUMP_SUPER_LOTTO: {
                    //超级彩
                    i = new Intent(context, SuperLottoMainActivity.class);
                } break;

                case ACTIVITY_JUMP_TYPE_SUPER_5_BALL: {
                    //超级五球
                    i = new Intent(context, Super5BallActivity.class);
                } break;

                case ACTIVITY_JUMP_TYPE_SUPER_PICK: {
                    //超级选号
                    i = new Intent(context, SuperPickMainActivity.class);
                } break;

            }

            //直接使用了，指定的Task
            if (bundle != null && bundle.getBoolean(IS_NEW_TASK, false)) {
                // This overrides whatever the switch chose, including null for unknown types or
                // an audit block. The original bundle then goes to MainActivity as DATA.
                i = new Intent(context, MainActivity.class);
                //跳转主页面，不检查用户信息
                bundle.putBoolean("ACTION_CHECK_USER_INFO", false);
                // NEW_TASK lets a context that is not an activity start MainActivity. The flag
                // replaces any others, and the new intent has none yet.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // A null i means an unknown type or an audit block. Nothing starts and the caller gets
            // no signal.
            if (i != null) {
                // Attaches the bundle under DATA. It may be null, or it may be the bundle a case
                // created, and getData reads it back in the target activity.
                i.putExtra(DATA, bundle);
                context.startActivity(i);
            }

        } catch (Exception e) {
            // Any exception from building or starting the intent is printed and swallowed, for
            // example when no app handles an ACTION_VIEW or ACTION_SEND, or when a required bundle
            // is null. By then the debounce fields are already updated.
            e.printStackTrace();
        }
    }

    public static Bundle getData(Intent intent) {
        // Returns null for a null intent and also for an intent whose DATA extra is missing or was
        // put as a null bundle, as happens for types that jump started without one.
        return intent != null ? intent.getBundleExtra(DATA) : null;
    }

}
