/*
 * Hosts a WebView page opened either by a plain URL from the launch bundle or by a recharge bean,
 * whose identifier, when present, is sent as a POST body. Pages load with a language header, plus
 * an Authorization header when a login token exists, and can call back into the activity through
 * the goApp JavaScript object to close the screen or report new balances. Link clicks that carry
 * clickType and clickValue query parameters are routed to app screens. Balances flow the other way
 * on later resumes through sendMessageToJs, and destroying a recharge screen posts
 * PAYTM_RECHARGE_EVENT unless a clickType 17 link closed it.
 */
package com.rennevan.goalon.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.LanguageType;
import com.rennevan.goalon.model.BaseRetrofit;
import com.rennevan.goalon.model.LoginModel;
import com.rennevan.goalon.model.RechargeGoModel;
import com.rennevan.goalon.model.UserInfoModel;
import com.rennevan.goalon.utils.ActivityJumpUtils;
import com.rennevan.goalon.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.include_progress_loading)
    RelativeLayout includeProgressLoading;


    /**
     * Set only when the intent carries a RechargeGoModel.DataBean under ACTION_DATA_BEAN; it
     * selects the recharge loading path in onCreate and decides whether onDestroy posts the
     * recharge event.
     */
    private RechargeGoModel.DataBean mRechargeGoModel;

    /**
     * Intent and bundle keys; the two layout flags are read as ints where only 1 switches the
     * option on and a missing key counts as 0.
     */
    public static String ACTION_DATA_BEAN = "ACTION_DATA_BEAN";
    public static String ACTION_FULL_SCREEN = "fullScreen";
    public static String ACTION_LANDS_SCAPE = "landscape";

    /**
     * Becomes true when a clickType 17 link closes the screen, which stops onDestroy from posting
     * PAYTM_RECHARGE_EVENT.
     */
    private boolean mPaytmCallback = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        fullScreen(this, false);
        mCreateTime = System.currentTimeMillis();
        // initWebView runs before any load so the goApp interface and settings are in place for
        // the first page; addJavascriptInterface only takes effect on pages loaded after it is
        // called.
        initWebView();
        Bundle bundle = ActivityJumpUtils.getData(getIntent());

        String url = "";
        if (bundle != null) {
            url = bundle.getString("url", "");

            int fullScreen = bundle.getInt(ACTION_FULL_SCREEN, 0);
            int landscape = bundle.getInt(ACTION_LANDS_SCAPE, 0);

            // Full-screen mode drops the WebView's top margin so it can reach the top edge, then
            // calls initWindow.
            if (fullScreen == 1) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
                layoutParams.topMargin = 0;
                initWindow();
            }
            if (landscape == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }

        mRechargeGoModel = null;
        // The instanceof test also covers a missing extra, since null is never an instance, so
        // mRechargeGoModel stays null and the plain GET path runs with the bundle URL.
        if (getIntent() != null && getIntent().getSerializableExtra(ACTION_DATA_BEAN) instanceof RechargeGoModel.DataBean) {
            mRechargeGoModel = (RechargeGoModel.DataBean) getIntent().getSerializableExtra(ACTION_DATA_BEAN);
        }
        if (mRechargeGoModel == null) {
            loadUrlForGet(url);
        } else {
            // A non-empty identifier is posted as the raw request body to the third-party pay URL,
            // encoded by getBytes() with the platform default charset; without one the pay URL is
            // loaded like any other page, with the usual headers.
            if (!StringUtils.isEmpty(mRechargeGoModel.getIdentifier())) {
                String goUrl = mRechargeGoModel.getThirdPayUrl();
                if (!StringUtils.isEmpty(goUrl)) {
                    // Only a non-empty URL is passed through BaseRetrofit.setParameter, matching
                    // loadUrlForGet.
                    goUrl = BaseRetrofit.setParameter(goUrl);
                }

                mWebView.postUrl(goUrl, mRechargeGoModel.getIdentifier().getBytes());
            } else {
                loadUrlForGet(mRechargeGoModel.getThirdPayUrl());
            }
        }
        // The loading overlay stays up until onPageFinished hides it.
        includeProgressLoading.setVisibility(View.VISIBLE);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The WebView is hidden from the start of each page load until onPageFinished
                // makes it visible again.
                mWebView.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
                Log.i("mytest", "onPageStarted , url = " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mWebView.setVisibility(View.VISIBLE);
                super.onPageFinished(view, url);
                Log.i("mytest", "onPageFinished , url = " + url);
                includeProgressLoading.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("mytest", "onPageFinished , url = " + url);
                try {
                    if (url.startsWith("http") || url.startsWith("goalon")) {
                        Uri uri = Uri.parse(url);
                        uri.getHost();
                        String clickTye = uri.getQueryParameter("clickType");
                        String clickValue = uri.getQueryParameter("clickValue");

                        // clickType 17 marks the recharge flow as finished, and the flag
                        // suppresses the onDestroy event; finish() does not return early, so
                        // jumpOther still runs for 17 as well.
                        if(Integer.parseInt(clickTye) == 17) {
                            mPaytmCallback = true;
                            finish();
                        }
                        ActivityJumpUtils.jumpOther(mContext, Integer.parseInt(clickTye), clickValue);
                    } else {
                        // Any other scheme is handed to the system as an ACTION_VIEW intent. A
                        // failure to start it, such as no app for the scheme, is only logged and
                        // the method still returns true, so the WebView never loads such URLs
                        // itself.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return true;
            }

            // The base implementation forwards to the String overload, so requests on newer API
            // levels go through the same routing above.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

    }

    /**
     * 设置参数加载地址
     * @param url
     */
    private void loadUrlForGet(String url) {
        // An empty URL skips setParameter but is still passed to loadUrl.
        if (!StringUtils.isEmpty(url)) {
            url = BaseRetrofit.setParameter(url);
        }

        // The Authorization header is sent only when the stored login has a token; it joins token
        // type and value with one space, so type Bearer and value abc give "Bearer abc". Both
        // branches send accept-language from the saved language setting.
        if (LoginModel.getLoginModel() != null &&
                LoginModel.getLoginModel().getData() != null &&
                LoginModel.getLoginModel().getData().getToken() != null)
        {
            String token = String.format("%s %s", LoginModel.getLoginModel().getData().getToken().getTokenType(),
                    LoginModel.getLoginModel().getData().getToken().getTokenValue());
            Map<String, String> header = new HashMap<>();
            header.put("Authorization", token);
            header.put("accept-language", LanguageType.getSaveLanguage(mContext));
            mWebView.loadUrl(url, header);

        } else {
            Map<String, String> header = new HashMap<>();
            header.put("accept-language", LanguageType.getSaveLanguage(mContext));
            mWebView.loadUrl(url, header);
        }
    }


    /**
     * 关闭当前界面
     */
    @JavascriptInterface
    public void back() {
        // Called from page script as goApp.back(); JavaScript interface methods run on a WebView
        // background thread rather than the UI thread.
        finish();
    }

    /**
     * 重置主界面刷新信息的时间
     */
    @JavascriptInterface
    public void HoldBalance() {
        // The payload is empty; the event name alone is the signal.
        LiveEventBus.get("RESET_MAIN_REFRESH_INFO_TIME").post("");
    }

    /**
     * Takes a JSON object string from the page and copies any of coin, diamond, money and coupon
     * into the cached user info, then saves it and posts UPDATE_MAIN_COINS_EVENT. A field whose
     * name is absent stays at the -1 marker and is left unchanged, so {"coin":120.5} updates only
     * the coin balance; values of -1 or lower are also ignored. All reads happen before any write,
     * so a JSONException from a malformed string or a non-numeric value aborts before anything is
     * stored or posted.
     */
    @JavascriptInterface
    public void UpdateBalance(String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            double coin = -1;
            if(value.contains("coin")) {
                coin=  jsonObject.getDouble("coin");
            }
            double diamond = -1;
            if(value.contains("diamond")) {
                diamond=  jsonObject.getDouble("diamond");
            }
            double money = -1;
            if(value.contains("money")) {
                money=  jsonObject.getDouble("money");
            }
            double coupon = -1;
            if(value.contains("coupon")) {
                coupon=  jsonObject.getDouble("coupon");
            }
            if(coin > -1) {
                UserInfoModel.getUserInfo().getData().setCoin(coin);
            }
            if(diamond > -1) {
                UserInfoModel.getUserInfo().getData().setDiamond(diamond);
            }
            if(money > -1) {
                UserInfoModel.getUserInfo().getData().setMoney(money);
            }
            if(coupon > -1) {
                UserInfoModel.getUserInfo().getData().setCoupon(coupon);
            }

            UserInfoModel.setUserInfoBean(UserInfoModel.getUserInfo());
            LiveEventBus.get("UPDATE_MAIN_COINS_EVENT").post("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initWebView() {
        // Exposes this activity to page script as the goApp object, so every @JavascriptInterface
        // method here can be called by loaded pages.
        mWebView.addJavascriptInterface(this, "goApp");
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookies are opted in per WebView, and only from Lollipop, where this API
            // exists.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLoadWithOverviewMode(true);
        // Wide viewport plus overview mode lays pages out at their declared width and zooms out to
        // fit the screen.
        webSettings.setUseWideViewPort(true);

        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件

        mWebView.setWebChromeClient(new WebChromeClient());
        webSettings.setAllowFileAccessFromFileURLs(true); //启用或禁用访问文件数据

        //应用可以访问文件系统
        webSettings.setAllowFileAccess(true);
        webSettings.setBlockNetworkImage(false);
        // 5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

    }

    /**
     * Creation time in milliseconds, set in onCreate and compared in onResume.
     */
    private long mCreateTime;
    @Override
    protected void onResume() {
        super.onResume();
        // Resumes within 1000 ms of onCreate are skipped, so the first resume after launch sends
        // nothing. A later return from another screen pushes the cached coin, diamond, coupon and
        // money to the page's gowebUpdateBalance function. The JSON is wrapped in single quotes,
        // so the page receives it as a string. Without user info nothing is sent.
        if (mWebView != null && System.currentTimeMillis() - mCreateTime > 1000) {

            try {
                JSONObject jsonObject = new JSONObject();
                if(UserInfoModel.getUserInfo() == null || UserInfoModel.getUserInfo().getData() == null) {
                    return;
                }
                jsonObject.put("coin", UserInfoModel.getUserInfo().getData().getCoin());
                jsonObject.put("diamond", UserInfoModel.getUserInfo().getData().getDiamond());
                jsonObject.put("coupon", UserInfoModel.getUserInfo().getData().getCoupon());
                jsonObject.put("money", UserInfoModel.getUserInfo().getData().getMoney());

                sendMessageToJs( String.format("javascript:gowebUpdateBalance('%s')", jsonObject.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs a javascript: string on the page, through loadUrl before KitKat and through
     * evaluateJavascript from KitKat on, with the result ignored; calls are dropped while mWebView
     * is null.
     */
    public void sendMessageToJs(final String msg) {
        if(mWebView != null) {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
                mWebView.loadUrl(msg);
            } else {
                mWebView.evaluateJavascript(
                        msg, value -> {

                        });
            }
        }
    }
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The recharge event is posted only for screens opened with a recharge bean that were not
        // closed by a clickType 17 link, so closes by the back button or goApp.back() also post
        // it.
        if(!mPaytmCallback) {
            if (mRechargeGoModel != null) {
                LiveEventBus.get("PAYTM_RECHARGE_EVENT").post("");
            }
        }
    }
}
