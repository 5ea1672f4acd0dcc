/*
 * Runs the login screen: phone number plus verification code, plus Facebook, Twitter, WeChat and
 * guest logins, all sent through LoginPresenter, whose success path ends in updateData. onCreate
 * binds views with ButterKnife, then must call initView before initListener, because initListener
 * uses the list, sidebar and popup that initView builds. initData then creates mPresenter, which
 * getCountryData needs. The country picker is a popup whose list comes from a country request
 * retried on a timer. Picking a country arrives as a CountrySelectEvent and is saved to
 * preferences. Checkboxes at the top switch the backend hosts at runtime.
 */
package com.rennevan.goalon.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.rennevan.goalon.R;
import com.rennevan.goalon.banner.BannerManager;
import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.LanguageType;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.event.CountrySelectEvent;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.impl.BaseView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BaseRetrofit;
import com.rennevan.goalon.model.CountryAndCodesModel;
import com.rennevan.goalon.model.HostConfigModel;
import com.rennevan.goalon.model.ImageCaptchaModel;
import com.rennevan.goalon.model.LoginModel;
import com.rennevan.goalon.model.LoginSendAutoCodeModel;
import com.rennevan.goalon.model.SortBean;
import com.rennevan.goalon.presenter.LoginPresenter;
import com.rennevan.goalon.ui.adapter.SortAdapter;
import com.rennevan.goalon.ui.dialog.LoginCaptchaDialog;
import com.rennevan.goalon.ui.dialog.WarmPromptDialog;
import com.rennevan.goalon.ui.views.SideBar;
import com.rennevan.goalon.ui.views.SupportPopupWindow;
import com.rennevan.goalon.utils.AppsFlyerEventUtil;
import com.rennevan.goalon.utils.SortUtil;
import com.rennevan.goalon.utils.StringUtils;
import com.rennevan.goalon.utils.ToastUtil;
import com.rennevan.supergoalon.wxapi.WeChatSDKUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 *
 */
public class LoginActivity extends BaseActivity implements BaseView {

    @BindView(R.id.ll_select_country)
    LinearLayout llSelectCountry;
    /**
     * True while the country popup is open; showSelectWindow, hideSelectWindow and the popup's
     * dismiss listener keep it in step, and onViewClicked reads it to toggle.
     */
    private boolean mIsSelect = false;
    private SupportPopupWindow mPopupWindow;
    /**
     * Views inside the inflated popup layout are assigned by hand in initView, since ButterKnife
     * only binds views in the activity's own content view.
     */
    LinearLayout llytTin;
    TextView tvTinLetter;
    @BindView(R.id.login_btn_other_layout_twitter)
    RelativeLayout loginBtnOtherLayoutTwitter;
    @BindView(R.id.login_btn_other_layout_fb)
    RelativeLayout loginBtnOtherLayoutFb;
    @BindView(R.id.login_btn_other_layout_wx)
    RelativeLayout loginBtnOtherLayoutWx;
    @BindView(R.id.login_btn_other_layout_tourist)
    RelativeLayout loginBtnOtherLayoutTourist;
    @BindView(R.id.login_layout_main)
    LinearLayout mLayoutMain;
    @BindView(R.id.include_error_btn_retry_two)
    TextView mBtnRetry;
    @BindView(R.id.include_state_layout)
    RelativeLayout mNetStateLayout;
    @BindView(R.id.include_error_layout_no_network)
    RelativeLayout includeErrorLayoutNoNetwork;
    @BindView(R.id.include_error_layout_error)
    LinearLayout includeErrorLayoutError;
    /**
     * The country list and letter sidebar also live in the popup layout and are set in initView;
     * they are null until then.
     */
    RecyclerView rvList;
    SideBar sbSidebar;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.iv_select_icon)
    ImageView ivSelectIcon;
    @BindView(R.id.login_main)
    RelativeLayout mLayoutMainM;
    @BindView(R.id.login_btn_back)
    ImageView loginBtnBack;
    @BindView(R.id.include_error_layout)
    RelativeLayout includeErrorLayout;
    @BindView(R.id.include_empty_layout)
    LinearLayout includeEmptyLayout;
    @BindView(R.id.include_empty_tv_hint)
    TextView includeEmptyTvHint;
    @BindView(R.id.include_error_tv_hint)
    TextView includeErrorTvHint;
    @BindView(R.id.include_progress_loading)
    RelativeLayout includeProgressLoading;
    @BindView(R.id.login_edit_host)
    EditText loginEditHost;
    /**
     * Only the dev and formal boxes have listeners; each listener unchecks the other, so they act
     * as a pair.
     */
    @BindView(R.id.login_box_host_dev)
    CheckBox mBoxHostDev;
    @BindView(R.id.login_box_host_test)
    CheckBox mBoxHostTest;
    @BindView(R.id.login_box_host_formal)
    CheckBox mBoxHostFormal;
    @BindView(R.id.login_edt_code)
    EditText mEdtCode;
    @BindView(R.id.login_edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.login_tv_send_code)
    TextView mTvSendCode;
    /**
     * Countdown subscription for the send-code label; it is replaced on each successful send and
     * disposed in onDestroy.
     */
    private Disposable mDisposable;
    /**
     * Dialing code without the "+", restored from preference "CODE"; it stays empty until a saved
     * value, the first country in the response, or a CountrySelectEvent fills it.
     */
    String mCode = "";
    String mCountry;

    SortAdapter mAdapter;
    SortUtil sortUtil;
    private LoginPresenter mPresenter;
    private CallbackManager mFaceBookCallbackManager;
    private TwitterAuthClient mTwitterAuthClient;
    private ImageCaptchaModel mImageCaptchaModel;
    /**
     * Holds only the latest retry timer, because each getCountryData call overwrites it; the
     * counter below caps attempts at five and is never reset in this activity.
     */
    private Disposable mRetryRequestCountryObservable;
    private int mRetryReuqestCountryNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the init calls, since they all touch bound fields.
        fullScreen(this, false);
        setContentView(R.layout.activity_login);
        // Registration must happen before WeChat login can be started, because its result only
        // reaches this activity as an EventBus event.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        initFacebookLogin();
        initView();
        initListener();
        initData();

        AppsFlyerEventUtil.eventAppsFlyer(mContext, "login_activity");
        mTvSendCode.setText(ResourceUtils.hcString(R.string.login_btn_send_code));

        initHost();

        // Tapping the root layout closes the country popup if it is open.
        mLayoutMainM.setOnClickListener(v -> hideSelectWindow());
    }


    private void initHost() {
        // The manual host button changes only the info host, and an empty entry is refused with a
        // toast.
        findViewById(R.id.login_btn_host).setOnClickListener(v -> {
            String host = loginEditHost.getText().toString();
            if (StringUtils.isEmpty(host)) {
                ToastUtil.showToastByIOS(mContext, "不能为空");
                return;
            }
            BaseRetrofit.updateInfoHost(host);
        });
        // Only an exact match with the dev config URL checks the dev box; any other stored value,
        // including the empty default, checks formal.
        String host = BaseApplication.getSpUtil().getString("CONFIG_HOST_KEY", "");
        if (host.equals(ResourceUtils.hcString(R.string.config_host_url_dev))) {
            mBoxHostDev.setChecked(true);
            mBoxHostFormal.setChecked(false);
        } else {
            mBoxHostDev.setChecked(false);
            mBoxHostFormal.setChecked(true);
        }
        // Points all four host kinds at their dev URLs and stores the config URL, which is the
        // value checked above on the next start. It then reloads the host config and destroys the
        // banner manager; the formal listener does not touch the banner manager.
        mBoxHostDev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBoxHostFormal.setChecked(false);
                String testUrl = ResourceUtils.hcString(R.string.config_host_url_dev);
                BaseRetrofit.updateConfigHost(testUrl);
                testUrl = ResourceUtils.hcString(R.string.info_host_url_dev);
                BaseRetrofit.updateInfoHost(testUrl);
                testUrl = ResourceUtils.hcString(R.string.trade_host_url_dev);
                BaseRetrofit.updateTradeHost(testUrl);
                testUrl = ResourceUtils.hcString(R.string.party_host_url_dev);
                BaseRetrofit.updatePartyHost(testUrl);
                BaseApplication.getSpUtil().putString("CONFIG_HOST_KEY", ResourceUtils.hcString(R.string.config_host_url_dev));

                HostConfigModel.initHostConfig();
                BannerManager.getInstance(mContext).destroy();
            }
        });
        mBoxHostFormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBoxHostDev.setChecked(false);
                String testUrl = ResourceUtils.hcString(R.string.config_host_url_define);
                BaseRetrofit.updateConfigHost(testUrl);

                testUrl = ResourceUtils.hcString(R.string.info_host_url_define);
                BaseRetrofit.updateInfoHost(testUrl);

                testUrl = ResourceUtils.hcString(R.string.trade_host_url_define);
                BaseRetrofit.updateTradeHost(testUrl);

                testUrl = ResourceUtils.hcString(R.string.party_host_url_define);
                BaseRetrofit.updatePartyHost(testUrl);

                BaseApplication.getSpUtil().putString("CONFIG_HOST_KEY", ResourceUtils.hcString(R.string.config_host_url_define));

                HostConfigModel.initHostConfig();
            }
        });
    }

    private void initData() {
        // The presenter gets the state and main layouts, and its loading state is used below as a
        // guard against double submits.
        mPresenter = new LoginPresenter(this, mNetStateLayout, mLayoutMain);
        // On a first run both values are empty, so tvCode shows just "+" until country data
        // arrives.
        mCode = BaseApplication.getSpUtil().getString("CODE", "");
        mCountry = BaseApplication.getSpUtil().getString("COUNTRY", "");

        tvCountry.setText(mCountry);
        tvCode.setText("+" + mCode);

        getCountryData();
    }

    /**
     * Each call schedules one attempt 500 ms later on the main thread. The failure callbacks call
     * this method again, so retries chain until the counter reaches 5. For example, five failures
     * give five requests, then the sixth timer disposes itself. A null model on success neither
     * fills the list nor retries.
     */
    final void getCountryData() {
        mRetryRequestCountryObservable = Observable
                .timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (mRetryReuqestCountryNum < 5) {
                        mRetryReuqestCountryNum++;
                        mPresenter.getCountryAndCodes(new BaseHttpCallBack() {
                            @Override
                            public void onHttpException(int code, String msg) {
                                getCountryData();
                            }

                            @Override
                            public void onGetDataFailure(String msg) {
                                getCountryData();
                            }

                            @Override
                            public void onGetDataSucceed(BaseModel baseModel) {
                                if (baseModel != null) {
                                    // An unchecked cast: the response data is taken as a list of
                                    // DataBean.
                                    List<CountryAndCodesModel.DataBean> data = (List<CountryAndCodesModel.DataBean>) baseModel.getData();
                                    List<SortBean> list = new ArrayList<>(300);
                                    for (CountryAndCodesModel.DataBean dataBean : data) {
                                        SortBean sortBean = new SortBean(dataBean.getCountry(), dataBean.getCodeX());
                                        list.add(sortBean);
                                    }
                                    // With no saved country or code, the first entry of the
                                    // response becomes the default. That needs a non-empty list,
                                    // since get(0) throws on an empty one, and the default is
                                    // shown but not written to preferences.
                                    if (mCountry.equals("") || mCode.equals("")) {
                                        mCountry = data.get(0).getCountry();
                                        mCode = data.get(0).getCodeX();

                                        tvCountry.setText(mCountry);
                                        tvCode.setText("+" + mCode);
                                    }
                                    mAdapter = new SortAdapter(mContext, list);
                                    rvList.setAdapter(mAdapter);
                                    // The sidebar is rebuilt from what sortUtil.sortDatas returns
                                    // for the same list the adapter shows.
                                    sbSidebar.reset(sortUtil.sortDatas(list));
                                }
                            }
                        });
                    } else {
                        mRetryRequestCountryObservable.dispose();
                        mRetryRequestCountryObservable = null;
                    }
                });
    }

    private void initListener() {
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll hands the pinned letter views to sortUtil so the header can follow
                // the visible section.
                sortUtil.onScrolled(recyclerView, llytTin, tvTinLetter);
            }
        });

        sbSidebar.setOnLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onChange(int position, String letter) {
                // Touching a sidebar letter lets sortUtil move the list to the matching position.
                sortUtil.onChange(position, letter, rvList);
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the toggle however the popup closes, so the next tap on the country row
                // opens it again.
                mIsSelect = false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the Facebook and Twitter SDKs deliver their login results through this callback, so
        // each is forwarded here when created.
        super.onActivityResult(requestCode, resultCode, data);
        if (mFaceBookCallbackManager != null) {
            mFaceBookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (mTwitterAuthClient != null) {
            mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.login_btn_other_layout_fb, R.id.login_btn_other_layout_twitter,
            R.id.login_btn_other_layout_wx, R.id.login_btn_other_layout_tourist, R.id.ll_select_country,
            R.id.login_tv_login, R.id.login_tv_send_code, R.id.login_btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Most login branches check isLoading first, so a second tap during a request does not
            // start another login.
            case R.id.login_btn_back:
                finish();
                break;
            case R.id.ll_select_country:
                hideSoftKeyboard(this);
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "login_select_country");
                if (mIsSelect) {
                    hideSelectWindow();
                } else {
                    showSelectWindow();
                }
                break;
            // WeChat only shows loading here; the result comes back through onWeChatLoginCallback.
            case R.id.login_btn_other_layout_wx:
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "login_type_wechat");
                if (!mPresenter.isLoading()) {
                    mPresenter.showLoading();
                }
                WeChatSDKUtils.getWeChatSdkInstance(mContext).login();
                break;
            case R.id.login_btn_other_layout_fb:
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "login_type_facebook");
                if (!mPresenter.isLoading()) {
                    loginFacebook();
                }
                break;
            // Return and break have the same effect here, since nothing follows the switch.
            case R.id.login_btn_other_layout_tourist:
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "login_type_tourists");
                if (mPresenter.isLoading()) {
                    return;
                }
                mPresenter.showLoading();
                mPresenter.loginTourist();
                break;
            case R.id.login_btn_other_layout_twitter:
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "login_type_twitter");
                if (!mPresenter.isLoading()) {
                    mPresenter.showLoading();
                    loginTwitter();
                }
                break;
            // Phone login needs both fields non-empty and sends the code and number joined by "-".
            // For example, code "1" and phone "5550100" give "1-5550100", with login type "100".
            case R.id.login_tv_login:
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "login_type_mobile");
                if (mPresenter.isLoading()) return;
                String phone = mEdtPhone.getText().toString().trim();
                String code = mEdtCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) return;
                mPresenter.showLoading();
                mPresenter.login("100", mCode + "-" + phone, code);
                break;
            // Sending is allowed only when the label shows the send or retry text. During a
            // countdown it shows seconds, so taps do nothing.
            case R.id.login_tv_send_code:
                AppsFlyerEventUtil.eventAppsFlyer(mContext, "login_send_verification_code");
                String btnText = mTvSendCode.getText().toString().trim();
                if (btnText.equals(ResourceUtils.hcString(R.string.login_btn_send_code))
                        || btnText.equals(ResourceUtils.hcString(R.string.login_btn_send_Retry))) {
                    sendCode();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Phone number and dialing code must both be present, because the captcha dialog needs both.
     */
    private void sendCode() {
        String phoneNumber = mEdtPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(mCode)) {
            return;
        }
        // The loading overlay doubles as an in-flight flag, so repeated taps make only one captcha
        // request.
        if (includeProgressLoading.getVisibility() == View.VISIBLE) {
            return;
        }
        includeProgressLoading.setVisibility(View.VISIBLE);
        // Fetches an image captcha first, then shows LoginCaptchaDialog. The dialog sends the code
        // and, on success, calls back to fill the code field and start the countdown.
        ImageCaptchaModel.getImageCaptcha(new BaseHttpCallBack() {
            @Override
            public void onGetDataSucceed(BaseModel baseModel) {
                includeProgressLoading.setVisibility(View.GONE);
                mImageCaptchaModel = (ImageCaptchaModel) baseModel;
                new LoginCaptchaDialog(mContext, mImageCaptchaModel, mCode, phoneNumber) {
                    @Override
                    public void onSendAutoCodeSuccess(BaseModel model) {
                        LoginSendAutoCodeModel codeModel = (LoginSendAutoCodeModel) model;
                        mEdtCode.setText(codeModel.getData().getCode());

                        // Emits 1 through timeLeft, one per second after a one second delay, and
                        // the label shows timeLeft minus the tick. For example, timeLeft 60 shows
                        // 59, 58 and so on down to 0, then the retry text on completion, which
                        // makes sending possible again.
                        mDisposable = Flowable.intervalRange(1, codeModel.getData().getTimeLeft(), 1,
                                1, TimeUnit.SECONDS)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(aLong -> {
                                    String time = "" + (codeModel.getData().getTimeLeft() - aLong);
                                    mTvSendCode.setText(time);
                                })
                                .doOnComplete(() -> mTvSendCode.setText(ResourceUtils.hcString(R.string.login_btn_send_Retry)))
                                .subscribe();

                    }
                }.show();
            }

            @Override
            public void onGetDataFailure(String msg) {
                ToastUtil.showToastByIOS(mContext, msg);
                includeProgressLoading.setVisibility(View.GONE);
            }

            @Override
            public void onHttpException(int code, String msg) {
                ToastUtil.showToastByIOS(mContext, msg);
                includeProgressLoading.setVisibility(View.GONE);
            }
        });

    }

    private void loginTwitter() {
        // Loading is shown again here, although the click branch has already shown it, and the
        // failure callback hides it.
        mPresenter.showLoading();
        mTwitterAuthClient = new TwitterAuthClient();
        mTwitterAuthClient.authorize(LoginActivity.this, new com.twitter.sdk.android.core.Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                TwitterAuthToken authToken = result.data.getAuthToken();
                String token = authToken.token;
                String secret = authToken.secret;
                String username = result.data.getUserName();
                String userId = result.data.getUserId() + "";
                Log.e("mytest", "login twitter success");
                // Only the token and secret are sent, with login type "105"; the user name and id
                // read above are not passed on.
                mPresenter.login("105", token, secret);
            }

            @Override
            public void failure(TwitterException exception) {
                exception.printStackTrace();
                mPresenter.hideLoading();
                Log.e("mytest", "login twitter exception = " + exception.getLocalizedMessage());
            }
        });
    }

    /**
     * 微信回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatLoginCallback(final SendAuth.Resp resp) {
        Log.e("mytest", "login wechat success");
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                mPresenter.login("102", resp.state, resp.code);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                mPresenter.hideLoading();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                mPresenter.hideLoading();
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountrySelectEvent event) {
        mCountry = event.country;
        mCode = event.code;
        tvCode.setText("+" + mCode);
        tvCountry.setText(mCountry);

        BaseApplication.getSpUtil().putString("CODE", mCode);
        BaseApplication.getSpUtil().putString("COUNTRY", mCountry);

        hideSelectWindow();
    }

    /**
     * A current unexpired token is reused right away; otherwise the login screen is opened, and
     * its result reaches the callback registered in initFacebookLogin via onActivityResult.
     */
    private void loginFacebook() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null && !accessToken.isExpired()) {
            loginFacebook(accessToken);
        } else {
            LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Arrays.asList("public_profile", "user_friends", "email"));
        }
    }

    private void loginFacebook(AccessToken accessToken) {
        Log.e("mytest", "login Facebook success");
        mPresenter.login("104", accessToken.getUserId(), accessToken.getToken());
    }

    @Override
    public void updateData(BaseModel data) {
        LoginModel model = (LoginModel) data;
        // 保存登录类型
        model.getData().setLoginType(mPresenter.getmCurrentLoginType());
        LoginModel.saveLoginModel(model);

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("ACTION_CHECK_USER_INFO", false);
        startActivity(intent);
        finish();

        if (model.getData().getNewUser() > 0 && model.getData().getEditNameNum() > 0) {
            if (!mPresenter.getmCurrentLoginType().equals("999")) {
                startActivity(new Intent(mContext, CreateUsernameDialog.class));
            }
        }
        AppsFlyerEventUtil.eventAppsFlyer(mContext, "login_success");
    }

    @Override
    public void onHttpException(String msg) {
        showDialog(this, new WarmPromptDialog(mContext, msg, "ok", ""));
    }

    /**
     * Must run before loginFacebook, because the callback manager created here is what
     * onActivityResult forwards to.
     */
    private void initFacebookLogin() {
        mFaceBookCallbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(
                mFaceBookCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult result) {
                        Log.i("mytest", "logingResult  = " + result.toString());
                        AccessToken accessToken = result.getAccessToken();
                        loginFacebook(accessToken);
                    }

                    @Override
                    public void onCancel() {
                        Log.i("mytest", "onCancel ");
                        mPresenter.hideLoading();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        exception.printStackTrace();
                        mPresenter.hideLoading();
                        ToastUtil.showToastByIOS(mContext, exception.getLocalizedMessage());
                        Log.e("mytest", "login Facebook exception = " + exception.toString());
                    }
                });
    }

    @Override
    public void onRefreshFailure(String msg) {

    }

    private void showSelectWindow() {
        // Opens the popup only when it is not already showing, anchored under the country row, and
        // flips the arrow icon up.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mIsSelect = true;
            mPopupWindow.showAsDropDown(llSelectCountry, 0, 0);
            ivSelectIcon.setImageResource(R.mipmap.login_middle_icon_up);
        }
    }

    private void hideSelectWindow() {
        // Mirrors showSelectWindow: it acts only on an open popup and flips the arrow icon back
        // down.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mIsSelect = false;
            mPopupWindow.dismiss();
            ivSelectIcon.setImageResource(R.mipmap.login_middle_icon_down);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mRetryRequestCountryObservable != null) {
            mRetryRequestCountryObservable.dispose();
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private void initView() {
        sortUtil = new SortUtil();
        // The popup content is inflated without a parent, so its root layout params come only from
        // the sizes given to SupportPopupWindow.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_country_select, null, false);
        rvList = (RecyclerView) view.findViewById(R.id.rv_list);
        tvTinLetter = (TextView) view.findViewById(R.id.tv_tin_letter);
        llytTin = (LinearLayout) view.findViewById(R.id.llyt_tin);
        sbSidebar = (SideBar) view.findViewById(R.id.sb_sidebar);

        // The popup fills the screen and ignores outside touches, so it closes only through the
        // toggle, a country pick or a tap on the root layout.
        mPopupWindow = new SupportPopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.color_391276)));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchable(true);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        sbSidebar.setType(0);

        // Posting defers the language setup until the current message finishes, which is after
        // onCreate has run.
        tvCode.post(() -> LanguageType.initLanguage(mContext));
    }
}
