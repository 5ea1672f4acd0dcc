// Stand-in for the WeChat OpenSDK's WXAPIFactory: no WeChat here. Its IWXAPI plays the WeChat app:
// a sign-in request is granted at once, and the answer (ERR_OK, the request's state, a fresh
// code) goes back by starting the app's WXEntryActivity, whose handleIntent turns it into a
// SendAuth.Resp.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

public final class WXAPIFactory {
    private static final String ENTRY_ACTIVITY = "com.rennevan.supergoalon.wxapi.WXEntryActivity";
    private static final String EXTRA_ERR_CODE = "standin_wx_auth_err_code";
    private static final String EXTRA_STATE = "standin_wx_auth_state";
    private static final String EXTRA_CODE = "standin_wx_auth_code";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        Context appContext = context.getApplicationContext();
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                // This stub reports WeChat as installed even when it is not, where the real IWXAPI
                // checks the device.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Any request but a sign-in fails here, while the real SDK also passes other
                // requests, such as shares, on to WeChat.
                if (!(req instanceof SendAuth.Req)) {
                    return false;
                }
                Intent intent = new Intent()
                        .setComponent(new ComponentName(appContext.getPackageName(), ENTRY_ACTIVITY))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK)
                        .putExtra(EXTRA_STATE, ((SendAuth.Req) req).state)
                        .putExtra(EXTRA_CODE, UUID.randomUUID().toString().replace("-", ""));
                appContext.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_CODE)) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
                resp.state = intent.getStringExtra(EXTRA_STATE);
                resp.code = intent.getStringExtra(EXTRA_CODE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
