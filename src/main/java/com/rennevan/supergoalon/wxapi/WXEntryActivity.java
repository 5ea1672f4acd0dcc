/*
 * Receives WeChat's callbacks. Each intent is handed to the shared WeChat API, which calls back
 * onReq or onResp on this activity. A sign-in response is posted on EventBus, and the activity
 * then closes.
 */
package com.rennevan.supergoalon.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Started by WeChat with the answer to a request. A sign-in answer is posted on EventBus for the
 * login screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When handleIntent returns false, the activity finishes at once rather than staying open
        // with nothing to show.
        if (!WeChatSDKUtils.getWeChatSdkInstance(this).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the newest delivery.
        setIntent(intent);
        WeChatSDKUtils.getWeChatSdkInstance(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            EventBus.getDefault().post(resp);
        }
        finish();
    }
}
