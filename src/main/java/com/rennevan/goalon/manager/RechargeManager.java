/*
 * Runs an in-app recharge from picking a payment method to crediting the wallet. rechargeGo
 * chooses the pay type, asking through a selection dialog when the login data lists several. The
 * presenter places the order and answers in onRechargeGoSuccess, which either starts a Google Play
 * billing flow or opens a web page for the order. Google purchases arrive in the BillingClient
 * listener, are stored locally by purchase token and are sent to the presenter for server
 * verification; other pay types report back through the PAYTM_RECHARGE_EVENT bus event.
 * setPresenter must be called before any result arrives, because the presenter is used without
 * null checks, and onDestroy must run to close billing and clear the shared PromotionShow flag.
 */
package com.rennevan.goalon.manager;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.ResourceUtils;
import com.rennevan.goalon.db.DBUtils;
import com.rennevan.goalon.impl.RechargeManagerCallback;
import com.rennevan.goalon.impl.RechargeView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.LoginModel;
import com.rennevan.goalon.model.MemberInfoBean;
import com.rennevan.goalon.model.PaymentVerifyInfoModel;
import com.rennevan.goalon.model.RechargeCallbackModel;
import com.rennevan.goalon.model.RechargeGoModel;
import com.rennevan.goalon.model.RechargeInfoModel;
import com.rennevan.goalon.presenter.RechargePresenter;
import com.rennevan.goalon.ui.activity.DepositActivity;
import com.rennevan.goalon.ui.activity.WebViewActivity;
import com.rennevan.goalon.ui.dialog.MatchBetResultDialog;
import com.rennevan.goalon.ui.dialog.RechargeSelDialog;
import com.rennevan.goalon.utils.AppsFlyerEventUtil;
import com.rennevan.goalon.utils.StringUtils;
import com.rennevan.goalon.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view: order placement, verification results and errors come back
 * through the RechargeView methods, and data and errors are passed on to the optional
 * RechargeManagerCallback.
 */
public class RechargeManager implements RechargeView {
    /**
     * Local store of purchases keyed by purchase token, so a Google purchase that was never
     * verified and consumed can be resent with its order details in the ITEM_ALREADY_OWNED branch.
     */
    private final DBUtils mDbUtils;
    /**
     * Stays null when the login payment list has no pay type 2 or Play services are unavailable,
     * and is set back to null by onDestroy; pay() then throws inside its try and shows the failure
     * dialog.
     */
    private BillingClient mBillingClient;
    private final Activity mActivity;
    // 当前type，优惠弹窗=3，直冲弹窗=2，普通弹窗类型=1
    private final int mType;
    public static final int TYPE_PROMOTION_MORE = 3;
    public static final int TYPE_PROMOTION = 2;
    public static final int TYPE_NORMAL = 1;
    /**
     * Static, so it is shared by every instance: a promotion-type constructor sets it and a
     * promotion-type onDestroy clears it, and normal-type managers check it so that only the
     * promotion manager handles results while both are alive.
     */
    public static boolean PromotionShow = false;
    // 充值item
    private RechargeInfoModel.DataBean mRechargeItemModel;

    // 当前交易
    private Purchase mCurrentPurchase;

    // 充值成功回调的model,全局变量用于保存
    private RechargeGoModel mRechargeGoModel;
    private RechargeManagerCallback rechargeManagerCallback;
    private RechargePresenter mPresenter;
    /**
     * Pay type of the order in flight; 2 goes through Google Play billing, 3 opens
     * DepositActivity, and 5 and 9 open a web page. Defaults to 2 and decides which branch
     * onRechargeCallbackSuccess takes.
     */
    private int mPaymentType = 2;

    /**
     * Billing setup happens first, so a Google purchase can be made as soon as the manager exists.
     */
    public RechargeManager(Activity activity, int type) {
        mActivity = activity;
        mDbUtils = new DBUtils(activity);
        initGoogle();

        this.mType = type;
        if (mType != TYPE_NORMAL) {
            PromotionShow = true;
        }

        // The observer is tied to the activity's lifecycle, so the activity must be a
        // LifecycleOwner or this cast throws ClassCastException.
        LiveEventBus.get("PAYTM_RECHARGE_EVENT", String.class).observe((LifecycleOwner) activity, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (mType == TYPE_NORMAL && PromotionShow) {
                    return;
                }

                // The dialog gets the raw payload before any parsing, even when the payload is
                // empty.
                if (mRechargeSelDialog != null) {
                    mRechargeSelDialog.callback(s);
                }

                // The amount falls back to 1 when no item was chosen, otherwise it is the item's
                // money cast to long. When the selection dialog holds a placed order, that order's
                // payment replaces it. A failure in either step keeps the value from before that
                // step.
                long payMent = 0;

                try {
                    payMent = mRechargeItemModel == null ? 1 : (long) mRechargeItemModel.getMoney();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (mRechargeSelDialog != null && mRechargeSelDialog.getRechargeGoModel() != null) {
                        payMent = mRechargeSelDialog.getRechargeGoModel().getData().getPayment();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An empty payload is ignored after the dialog has seen it.
                if (!StringUtils.isEmpty(s)) {
                    JSONObject jsonObject = null;
                    try {
                        // A missing or mistyped rechargeNo, status, payType or paymentId throws
                        // JSONException, and the event is dropped without any callback.
                        jsonObject = new JSONObject(s);
                        String rechargeNo = jsonObject.getString("rechargeNo");
                        int status = jsonObject.getInt("status");
                        int payType = jsonObject.getInt("payType");
                        // 必须字段，缺失时按解析失败处理
                        jsonObject.getInt("paymentId");
                        Log.e("okhttp", "json = " + s + " , payment = " + payMent);

                        // Stored before verification so that onRechargeCallbackSuccess skips
                        // Google consumption when the type is not 2.
                        mPaymentType = payType;
                        mPresenter.rechargeCallback(payMent,
                                rechargeNo,
                                status,
                                payType,
                                "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Optional; each forward to it checks for null.
     */
    public void setRechargeManagerCallback(RechargeManagerCallback rechargeManagerCallback) {
        this.rechargeManagerCallback = rechargeManagerCallback;
    }

    public void setPresenter(RechargePresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Ends the billing connection and, for promotion-type managers only, clears the shared flag so
     * normal managers handle results again.
     */
    public void onDestroy() {
        if (mBillingClient != null) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }

        if (mType != TYPE_NORMAL) {
            PromotionShow = false;
        }
    }

    /**
     * Only connects to billing when some entry in the login payment list has pay type 2; otherwise
     * mBillingClient stays null.
     */
    private void initGoogle() {
        boolean is_show_google_play = false;
        if (LoginModel.getLoginModel() != null
                && LoginModel.getLoginModel().getData() != null
                && LoginModel.getLoginModel().getData().getPaymentList() != null
                && !LoginModel.getLoginModel().getData().getPaymentList().isEmpty()) {
            for (LoginModel.DataBean.PaymentListBean model : LoginModel.getLoginModel().getData().getPaymentList()) {
                if (model.getPayType() == 2) {
                    is_show_google_play = true;
                    break;
                }
            }
        }

        if (is_show_google_play) {
            initGooglePlay();
        }
    }

    /**
     * The client is built and connected only when Play services report SUCCESS; any other result
     * leaves mBillingClient null.
     */
    private void initGooglePlay() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(mActivity);
        if (resultCode != ConnectionResult.SUCCESS) {
            googleApiAvailability.isUserResolvableError(resultCode);
        } else {

            mBillingClient = BillingClient
                    .newBuilder(mActivity)
                    .setListener(new PurchasesUpdatedListener() {
                        @Override
                        public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
                            Log.i("mytest", "googlePay onPurchasesUpdated ,responseCode = " + responseCode);
                            Log.i("mytest", "googlePay onPurchasesUpdated ,purchases = " + purchases);
                            // ITEM_ALREADY_OWNED means an earlier purchase was never consumed, so
                            // every owned in-app purchase is queried again and each is resubmitted
                            // with status 1.
                            if (responseCode == BillingClient.BillingResponse.ITEM_ALREADY_OWNED) {
                                // 有商品需要补单
                                Purchase.PurchasesResult res = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);

                                Log.i("mytest", "googlePay purchasesResult ,responseCode = " + res.getResponseCode());
                                Log.i("mytest", "googlePay purchasesResult ,purchases = " + res.getPurchasesList());
                                if (res.getPurchasesList() != null && res.getPurchasesList().size() > 0) {
                                    for (Purchase purchase : res.getPurchasesList()) {
                                        // A local record supplies the payment and rechargeNo saved
                                        // at purchase time; without one, 0 and "" are sent and a
                                        // new record is written.
                                        PaymentVerifyInfoModel paymentVerifyInfoModel = mDbUtils.queryPaymentVerifyInfoByPurchaseToken(purchase.getPurchaseToken());

                                        // 本地存在
                                        if (paymentVerifyInfoModel != null) {
                                            mPresenter.rechargeCallbackByGoogle(
                                                    paymentVerifyInfoModel.payment,
                                                    paymentVerifyInfoModel.rechargeNo,
                                                    1,
                                                    purchase.getOriginalJson(),
                                                    purchase.getSignature());
                                        } else {
                                            mPresenter.rechargeCallbackByGoogle(
                                                    0,
                                                    "",
                                                    1,
                                                    purchase.getOriginalJson(),
                                                    purchase.getSignature());

                                            // When an order is in progress its payment and
                                            // rechargeNo go into the record, otherwise 0 and "".
                                            if (mRechargeGoModel != null) {
                                                mDbUtils.insertPaymentVerifyInfo(purchase.getPurchaseToken(),
                                                        purchase.getSignature(),
                                                        purchase.getOriginalJson(),
                                                        mRechargeGoModel.getData().getPayment(),
                                                        mRechargeGoModel.getData().getRechargeNo());
                                            } else {
                                                mDbUtils.insertPaymentVerifyInfo(purchase.getPurchaseToken(),
                                                        purchase.getSignature(),
                                                        purchase.getOriginalJson(),
                                                        0,
                                                        "");
                                            }
                                        }
                                    }
                                }
                            } else if (responseCode == BillingClient.BillingResponse.OK
                                    && purchases != null) {
                                // A normal-type manager ignores the result while a promotion
                                // manager is active, so the purchase is neither stored nor
                                // verified here.
                                if (mType == TYPE_NORMAL && PromotionShow) {
                                    return;
                                }

                                // Each purchase is recorded before verification, so it can still
                                // be found by token if verification or consumption does not
                                // finish.
                                for (Purchase purchase : purchases) {
                                    if (mRechargeGoModel != null) {
                                        mDbUtils.insertPaymentVerifyInfo(purchase.getPurchaseToken(),
                                                purchase.getSignature(),
                                                purchase.getOriginalJson(),
                                                mRechargeGoModel.getData().getPayment(),
                                                mRechargeGoModel.getData().getRechargeNo());
                                    } else {
                                        mDbUtils.insertPaymentVerifyInfo(purchase.getPurchaseToken(),
                                                purchase.getSignature(),
                                                purchase.getOriginalJson(),
                                                0,
                                                "");
                                    }

                                    // 回调成功,验证订单接口数据
                                    mCurrentPurchase = purchase;
                                    Log.i(RechargeManager.class.getSimpleName(), "google成功 type = " + mType);
                                    // Status 1 marks a successful purchase. With several purchases
                                    // in one update, mCurrentPurchase ends as the last one, and
                                    // only that one is consumed later.
                                    mPresenter.rechargeCallbackByGoogle(mRechargeGoModel == null ? 0 : mRechargeGoModel.getData().getPayment(),
                                            mRechargeGoModel == null ? "" : mRechargeGoModel.getData().getRechargeNo(),
                                            1,
                                            purchase.getOriginalJson(),
                                            purchase.getSignature());
                                }
                            } else {
                                // Cancellations and errors are reported as status 2, but only when
                                // an order was placed; with no order nothing is sent.
                                if (mType == TYPE_NORMAL && PromotionShow) {
                                    return;
                                }

                                if (mRechargeGoModel != null) {
                                    mPresenter.rechargeCallbackByGoogle(mRechargeGoModel.getData().getPayment(),
                                            mRechargeGoModel.getData().getRechargeNo(),
                                            2,
                                            "", "");
                                }
                            }
                        }
                    })
                    .build();

            // The setup result and disconnects are only logged.
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(int code) {
                    Log.i("mytest", "googlePay onBillingSetupFinished code = " + code);
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Log.i("mytest", "googlePay onBillingServiceDisconnected ");
                }
            });
        }
    }

    @Override
    public void onRechargeGoSuccess(RechargeGoModel model) {
        this.mRechargeGoModel = model;
        if (mPaymentType == 2) {
            pay(mRechargeGoModel.getData().getIdentifier());
        } else if (mPaymentType == 5 || mPaymentType == 9 || !StringUtils.isEmpty(mRechargeGoModel.getData().getThirdPayUrl())) {
            Intent it = new Intent(mActivity, WebViewActivity.class);
            it.putExtra(WebViewActivity.ACTION_DATA_BEAN, mRechargeGoModel.getData());
            mActivity.startActivity(it);
        }
    }

    /**
     * Forces the type to 2 so that verification success takes the consumption branch. Any
     * exception while launching, a null client included, shows the failure dialog.
     */
    public void pay(String skuId) {
        mPaymentType = 2;
        try {
            mBillingClient.launchBillingFlow(mActivity, BillingFlowParams
                    .newBuilder()
                    .setSku(skuId)
                    .setType(BillingClient.SkuType.INAPP)
                    .build());
        } catch (Exception e) {
            showResuleFailDialog("");
        }
    }

    @Override
    public void onRechargeCallbackSuccess(RechargeCallbackModel model) {
        Log.i(RechargeManager.class.getSimpleName(), "onRechargeCallbackSuccess type = " + mType);
        // When the activity is destroyed, nothing below runs, so neither the local record update
        // nor consumption happens.
        if (mActivity.isDestroyed()) return;
        // 更新当前订单信息
        if (mCurrentPurchase != null && mDbUtils != null) {
            // 确认已发货
            mDbUtils.updatePaymentVerifyInfo(mCurrentPurchase.getPurchaseToken(), true, false, 1);
        }
        // The wallet update and the success callback both need member info in the response.
        if (model.getData() != null && model.getData().getMemberInfo() != null) {
            //更新个人TGB钱包金额
            MemberInfoBean.updateUserInfo(model.getData().getMemberInfo());
            if (rechargeManagerCallback != null) {
                rechargeManagerCallback.onRechargeSuccess();
            }
        }

        // Recharge info is reloaded when no item was chosen or the item has a gift limit above
        // zero.
        if (mRechargeItemModel == null || mRechargeItemModel.getGiftLimit() > 0) {
            mPresenter.getRechargeInfo(false);
        }

        if (mPaymentType == 2) {
            if (mCurrentPurchase != null) {
                // Consuming the purchase lets the same SKU be bought again. The local record is
                // deleted once consumption answers, whatever the response code.
                mBillingClient.consumeAsync(mCurrentPurchase.getPurchaseToken(), (code, token) -> {
                    Log.i("mytest", "googlePay ,responseCode = " + code + " , token = " + token);
                    Log.i("mytest", "googlePay ,getSignature = " + mCurrentPurchase.getSignature());
                    Log.i("mytest", "googlePay ,getOriginalJson = " + mCurrentPurchase.getOriginalJson());

                    // Only normal-type managers show the result dialog; promotion managers stay
                    // silent.
                    if (mType == TYPE_NORMAL) {
                        if (code == BillingClient.BillingResponse.OK) {
                            // 支付成功
                            showResuleDialog(R.mipmap.match_bet_result_icon_success,
                                    com.rennevan.goalon.base.ResourceUtils.hcString(R.string.result_success_title),
                                    "",
                                    R.string.btn_ok);
                        } else {
                            showResuleFailDialog("");
                        }
                    }

                    // 移除当前订单信息
                    if (mDbUtils != null) {
                        mDbUtils.deletePaymentVerifyInfo(mCurrentPurchase.getPurchaseToken());
                    }
                });
            }
        } else {
            // Non-Google pay types need no consumption, so normal-type managers show success
            // straight away.
            if (mType == TYPE_NORMAL) {
                // 支付成功
                showResuleDialog(R.mipmap.match_bet_result_icon_success,
                        ResourceUtils.hcString(R.string.result_success_title),
                        "",
                        R.string.btn_ok);
            }
        }

        // Each analytics report has its own try, so a null mRechargeItemModel throws, is caught
        // and skips only that report; revenue is always reported in USD.
        try {
            Map<String, Object> properties = new HashMap<>();
            properties.put("af_revenue", mRechargeItemModel.getMoneyPay());
            properties.put("af_content_type", mRechargeItemModel.getMoneyPay());
            properties.put("af_content_id", mRechargeItemModel.getIapId());
            properties.put("af_currency", "USD");
            properties.put("type", mPaymentType);
            AppsFlyerLib.getInstance().trackEvent(mActivity.getApplicationContext(), "recharge_success", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(mActivity);
            BigDecimal bd = BigDecimal.valueOf(mRechargeItemModel.getMoneyPay());
            Currency currency = Currency.getInstance("USD");
            logger.logPurchase(bd, currency);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
            adjustEvent.setRevenue(mRechargeItemModel.getMoneyPay(), "USD");
            Adjust.trackEvent(adjustEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateData(BaseModel model) {
        if (rechargeManagerCallback != null) {
            rechargeManagerCallback.onDataUpdate(model);
        }
    }

    /**
     * Kept so the bus handler can forward payloads to the dialog and read the order it placed.
     */
    private RechargeSelDialog mRechargeSelDialog;

    /**
     * More than one payment method shows the selection dialog. Exactly one is used directly, with
     * type 3 opening DepositActivity instead of placing an order. No list at all falls back to
     * Google type 2.
     */
    public void rechargeGo(RechargeInfoModel.DataBean model) {
        mRechargeItemModel = model;

        if (LoginModel.getLoginModel() != null
                && LoginModel.getLoginModel().getData() != null
                && LoginModel.getLoginModel().getData().getPaymentList() != null
                && LoginModel.getLoginModel().getData().getPaymentList().size() > 1) {
            // 弹窗选择充值类型
            mRechargeSelDialog = new RechargeSelDialog(mActivity, LoginModel.getLoginModel().getData().getPaymentList(), mRechargeItemModel) {
                @Override
                public void onRechargeGoSucce(RechargeGoModel rechargeGoModel, int payMentType) {
                    // The type must be set before onRechargeGoSuccess, which branches on it.
                    mPaymentType = payMentType;
                    onRechargeGoSuccess(rechargeGoModel);
                }
            };
            mRechargeSelDialog.show();
        } else if (LoginModel.getLoginModel() != null
                && LoginModel.getLoginModel().getData() != null
                && LoginModel.getLoginModel().getData().getPaymentList() != null
                && !LoginModel.getLoginModel().getData().getPaymentList().isEmpty()) {
            // The only listed method decides the type, for example payType 5 places an order that
            // later opens a web page.
            mPaymentType = LoginModel.getLoginModel().getData().getPaymentList().get(0).getPayType();
            // The card (type 3) has its own form, which places the order itself.
            if (mPaymentType == 3) {
                mActivity.startActivity(new Intent(mActivity, DepositActivity.class));
                return;
            }
            mPresenter.rechargeGo(mRechargeItemModel.getId(), mPaymentType, mRechargeItemModel.getPromotionId());
        } else {
            // Without any payment list, Google billing is assumed.
            mPaymentType = 2;
            mPresenter.rechargeGo(mRechargeItemModel.getId(), mPaymentType, mRechargeItemModel.getPromotionId());
        }
    }

    @Override
    public void onRechargeGoFailure(int code, String msg) {
        // Only a toast is shown; the state is kept, so the user can start rechargeGo again.
        ToastUtil.showToastByIOS(mActivity, msg);
    }

    @Override
    public void onRechargeCallbackFailure(int code, String msg) {
        // Logs the failure to AppsFlyer, then offers a retry dialog.
        AppsFlyerEventUtil.eventAppsFlyer(mActivity, "recharge_failed");

        MatchBetResultDialog matchBetResultDialog = new MatchBetResultDialog(mActivity,
                R.mipmap.match_bet_result_icon_failed,
                com.rennevan.goalon.base.ResourceUtils.hcString(R.string.result_failed_title),
                msg,
                R.string.btn_try_again) {
            @Override
            public void onClickBtn() {
                // Retry places a fresh order with the same item, pay type and promotion, so it
                // needs both a presenter and an item.
                if (mPresenter != null && mRechargeItemModel != null) {
                    mPresenter.rechargeGo(mRechargeItemModel.getId(), mPaymentType, mRechargeItemModel.getPromotionId());
                }
            }
        };
        // For normal-type managers, clicking the dialog also calls SaleTimeManager.trigger with
        // 99.
        matchBetResultDialog.setOnClickListener(() -> {
            if (mType == TYPE_NORMAL) {
                SaleTimeManager.trigger(mActivity, 99);
            }
        });
        // The dialog is skipped while the activity is finishing, so a late server answer does not
        // show it.
        if (!mActivity.isFinishing()) {
            matchBetResultDialog.show();
        }

    }

    /**
     * Used for launch and consumption failures; its button handler is empty, so it only informs.
     */
    private void showResuleFailDialog(String msg) {

        MatchBetResultDialog matchBetResultDialog = new MatchBetResultDialog(mActivity,
                R.mipmap.match_bet_result_icon_failed,
                com.rennevan.goalon.base.ResourceUtils.hcString(R.string.result_failed_title),
                msg,
                R.string.btn_confirm) {
            @Override
            public void onClickBtn() {
            }
        };
        if (!mActivity.isFinishing()) {
            matchBetResultDialog.show();
        }
    }

    /**
     * Shows a result dialog with the given icon, title, message and button text; the button
     * handler is empty and nothing is shown while the activity is finishing.
     */
    private void showResuleDialog(int iconResId, String title, String msg, int btnRes) {
        MatchBetResultDialog matchBetResultDialog = new MatchBetResultDialog(mActivity,
                iconResId,
                title,
                msg,
                btnRes) {
            @Override
            public void onClickBtn() {
            }
        };
        if (!mActivity.isFinishing()) {
            matchBetResultDialog.show();
        }
    }

    @Override
    public void onHttpException(String err) {
        if (rechargeManagerCallback != null) {
            rechargeManagerCallback.onHttpException(err);
        }
    }

    @Override
    public void onRefreshFailure(String err) {
        if (rechargeManagerCallback != null) {
            rechargeManagerCallback.onRefreshFailure(err);
        }
    }
}
