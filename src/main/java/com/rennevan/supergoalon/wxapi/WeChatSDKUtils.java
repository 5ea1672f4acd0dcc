package com.rennevan.supergoalon.wxapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat sign-in. The result comes back through WXEntryActivity, which posts the SendAuth.Resp
 * on EventBus.
 */
public class WeChatSDKUtils {
    /** Placeholder: the app id registered with WeChat goes here. */
    private static final String APP_ID = "wx0000000000000000";
    private static WeChatSDKUtils sInstance;
    private final IWXAPI mApi;

    private WeChatSDKUtils(Context context) {
        mApi = WXAPIFactory.createWXAPI(context, APP_ID, true);
        mApi.registerApp(APP_ID);
    }

    public static synchronized WeChatSDKUtils getWeChatSdkInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WeChatSDKUtils(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Asks WeChat for an auth code. When the request cannot be sent (WeChat missing), a denied
     * result is posted at once so the login screen stops waiting.
     */
    public void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        if (!mApi.isWXAppInstalled() || !mApi.sendReq(req)) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
            EventBus.getDefault().post(resp);
        }
    }

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return mApi.handleIntent(intent, handler);
    }
}
