/*
 * Reconciles Google Play in-app purchases with the backend. checkPaymentVerifyInfo connects a
 * BillingClient, then walks the locally stored verification records: records the server has not
 * confirmed are resent through rechargeCallback, and confirmed ones are consumed and then deleted.
 * It next asks Play for owned in-app purchases and submits any whose token has no local record.
 * rechargeCallback posts the receipt, counts the attempt on failure and, on success, marks the
 * record, consumes the purchase and refreshes member info. Both methods share the static client,
 * so each new check replaces the client that pending server callbacks consume through.
 */
package com.rennevan.goalon.utils;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.rennevan.goalon.db.DBUtils;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.MemberInfoBean;
import com.rennevan.goalon.model.PaymentVerifyInfoModel;
import com.rennevan.goalon.model.RechargeCallbackModel;

import java.util.List;

/**
 * 谷歌支付验证 ， 查看是否支付完成，没有反馈数据，反馈数据
 */

public class GooglePaymentUtils {

    private static BillingClient mBillingClient;
    private static DBUtils dbUtils;

    /**
     * 检测本地是否有未完成的订单，如果有，则反馈后台 ，不然就是消耗
     *
     * @param mActivity
     */
    public static void checkPaymentVerifyInfo(Activity mActivity) {
        dbUtils = new DBUtils(mActivity);
        GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
        int resultCode = googleApi.isGooglePlayServicesAvailable(mActivity);
        // Without Play services no billing client is built and nothing is reconciled; the
        // resolvable-error check only inspects the code and shows no dialog.
        if (resultCode != ConnectionResult.SUCCESS) {
            // 不弹出解决的dialog
            googleApi.isUserResolvableError(resultCode);
        } else {
            //初始化
            mBillingClient = BillingClient.newBuilder(mActivity).setListener(new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {

                }
            }).build();
            // All reconciliation runs inside the setup callback, after the connection attempt
            // finishes; the response code is only logged, so stored records are processed whatever
            // it is.
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(int billingResponseCode) {//连接
                    Log.i("GooglePaymentUtils", "googlePay onBillingSetupFinished code = " + billingResponseCode);
                    //查询本地是否有未验证的订单支付信息
                    List<PaymentVerifyInfoModel> list = dbUtils.queryAllPaymentVerifyInfo();
                    Log.e("GooglePaymentUtils", "list = " + list);
                    if (list != null) {
                        Log.e("GooglePaymentUtils", "list size = " + list.size());
                        for (PaymentVerifyInfoModel model : list) {
                            Log.e("GooglePaymentUtils", "list model = " + model.toString());
                            // Unconfirmed records are resent with their stored payment, recharge
                            // number and the record itself, so the outcome can be written back to
                            // that row.
                            if (!model.isServiceVerify) {
                                /**
                                 * 服务器未验证，提交后台验证
                                 */
                                rechargeCallback(model.payment, model.rechargeNo, model.originalJson, model.signature, model, dbUtils, model.purchaseToken);

                            } else {
                                /**
                                 * 服务器验证完成，消耗掉该次购买
                                 */
                                if (mBillingClient != null && mBillingClient.isReady()) {
                                    // The row is deleted once Play answers, whatever the response
                                    // code; if the client is not ready the row is kept for the
                                    // next check.
                                    mBillingClient.consumeAsync(model.purchaseToken, (responseCode, purchaseToken) -> {
                                        dbUtils.deletePaymentVerifyInfo(model.purchaseToken);
                                    });
                                }
                            }
                        }
                    }

                    if (mBillingClient != null) {
                        final Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
                        Log.i("GooglePaymentUtils", "googlePay purchasesResult ,responseCode = " + purchasesResult.getResponseCode());
                        Log.i("GooglePaymentUtils", "googlePay purchasesResult ,purchases = " + purchasesResult.getPurchasesList());
                        if (purchasesResult.getPurchasesList() != null && purchasesResult.getPurchasesList().size() > 0) {
                            for (com.android.billingclient.api.Purchase purchase : purchasesResult.getPurchasesList()) {
                                /**
                                 * 判断queryAllPaymentVerifyInfo中有没有purchase这条数据， 有的话就说明已记录，没有就提交后台验证
                                 */
                                if (list == null) {
                                    // With no local table, every owned purchase is submitted with
                                    // payment 0, an empty recharge number and no record, so its
                                    // outcome is never stored locally.
                                    rechargeCallback(0L, "", purchase.getOriginalJson(), purchase.getSignature(), null, dbUtils, purchase.getPurchaseToken());
                                } else {
                                    // Matches by purchase token, e.g. stored tokens A and B
                                    // against owned A and C submit only C; each stored record
                                    // needs a non-null purchaseToken here.
                                    boolean isRecorded = false;
                                    for (PaymentVerifyInfoModel model : list) {
                                        if (model.purchaseToken.equals(purchase.getPurchaseToken())) {
                                            isRecorded = true;
                                            break;
                                        }
                                    }
                                    if (!isRecorded) {
                                        rechargeCallback(0L, "", purchase.getOriginalJson(), purchase.getSignature(), null, dbUtils, purchase.getPurchaseToken());
                                    }
                                }

                            }
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {//断开连接
                    Log.i("GooglePaymentUtils", "googlePay onBillingServiceDisconnected ");
                }
            });
        }
    }

    /**
     * The receipt sent is originalJson and signature joined by "|", and is empty only when both
     * parts are empty. model is null for purchases known only to Play, so no database row is
     * touched, yet the purchase is still consumed on success.
     */
    private static void rechargeCallback(long payment, String rechargeNo, String originalJson, String signature,
                                         final PaymentVerifyInfoModel model, DBUtils dbUtils, String purchaseToken) {
        RechargeCallbackModel.rechargeCallback(payment, rechargeNo, 1,
                2,
                StringUtils.isEmpty(originalJson) && StringUtils.isEmpty(signature) ? "" : String.format("%s|%s", originalJson, signature),
                new BaseHttpCallBack() {

            @Override
            public void onHttpException(int errCode, String msg) {
                Log.i("GooglePaymentUtils", "验证失败 ，code = " + errCode + " , msg = " + msg);
                // Both failure paths keep the verified and consumed flags and only raise the
                // attempt count by one.
                if(model!=null ) {
                    //验证失败，增加验证次数
                    dbUtils.updatePaymentVerifyInfo(model.purchaseToken, model.isServiceVerify, model.isGoogleConsume, model.number + 1);
                }
            }

            @Override
            public void onGetDataFailure(String msg) {
                if(model!=null ) {
                    //验证失败，增加验证次数
                    dbUtils.updatePaymentVerifyInfo(model.purchaseToken, model.isServiceVerify, model.isGoogleConsume, model.number + 1);
                }
                Log.i("GooglePaymentUtils", "验证失败 , msg = " + msg);
            }

            @Override
            public void onGetDataSucceed(BaseModel baseModel) {
                Log.i("GooglePaymentUtils", "验证成功 , msg = " + baseModel);
                // The row is marked verified before consuming, so if consumption never completes,
                // the next check finds it verified and only consumes it.
                if(model!=null ) {
                    //标记服务器验证完成
                    dbUtils.updatePaymentVerifyInfo(model.purchaseToken, true, model.isGoogleConsume, model.number + 1);
                }

                if (mBillingClient != null && mBillingClient.isReady()) {
                    // Consumption uses the token passed in rather than model's, so purchases
                    // without a row are consumed too; the row, if any, is deleted whatever the
                    // response code.
                    mBillingClient.consumeAsync(purchaseToken, (responseCode, puchaseToken) -> {
                        Log.i("GooglePaymentUtils", "消耗，response code " + responseCode + ",  puchaseToken = " + puchaseToken);
                        if (model != null) {
                            dbUtils.deletePaymentVerifyInfo(model.purchaseToken);
                        }
                    });
                }
                //更新用户信息
                RechargeCallbackModel model = (RechargeCallbackModel) baseModel;
                if(model.getData()!=null){
                    MemberInfoBean.updateUserInfo(model.getData().getMemberInfo());
                }

            }
        });
    }
}
