/*
 * Handles coin recharge: it loads the recharge options, starts an order with rechargeGo and, after
 * payment, confirms the order with the server, polling while the payment is unconfirmed.
 * rechargeCallback saves the order details in fields and resets the attempt counter, so that
 * checkCallbackAgain can resend the same query after a five-second timer. Order, confirmation and
 * info results reach the RechargeView through separate success and failure methods.
 */
package com.rennevan.goalon.presenter;

import android.view.View;

import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.impl.RechargeView;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.RechargeCallbackModel;
import com.rennevan.goalon.model.RechargeGoModel;
import com.rennevan.goalon.model.RechargeInfoModel;
import com.rennevan.goalon.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RechargePresenter extends BasePresenter {
    /**
     * Holds only the latest timer; destroy disposes it so a pending re-query does not fire later.
     */
    private Disposable mCheckCallbackAgain;
    private long mPayment;
    private String mOrderData;
    private String mRechargeNo;
    private int mPlayType;
    /**
     * Counts scheduled re-queries since the last rechargeCallback, which resets it to 0.
     */
    private int mCheckNumber;
    private int mCurrOrderState;

    public RechargePresenter(RechargeView view, View loadingView, View emptyView) {
        super(view, loadingView, emptyView);
    }

    public void getRechargeInfo(boolean isRefresh) {
        showLoading(isRefresh);
        RechargeInfoModel.getRechargeInfo(this);
    }

    public void destroy() {
        if (mCheckCallbackAgain != null) {
            mCheckCallbackAgain.dispose();
        }
    }

    public void checkCallbackAgain() {
        mCheckNumber++;
        // Polling stops after six re-queries. That is one first query plus six timed ones, about
        // 30 seconds of waiting, and the seventh increment returns here without scheduling.
        if (mCheckNumber > 6) {
            return;
        }
        showLoading();
        // The query is resent with the saved fields rather than with arguments, so
        // rechargeCallback must have run first.
        mCheckCallbackAgain = Observable.timer(5, TimeUnit.SECONDS)
                .subscribe(aLong -> rechargeCallbackAgain(mPayment, mRechargeNo, mCurrOrderState, mPlayType, mOrderData));
    }

    public void rechargeCallbackAgain(long payment, String rechargeNo, int orderState, int playType, String orderData) {
        // 支付成功回调
        RechargeCallbackModel.rechargeCallback(payment, rechargeNo, orderState, playType, orderData, new BaseHttpCallBack() {
            @Override
            public void onHttpException(int errorCode, String errMsg) {
                hideLoading();
                ((RechargeView)mView).onRechargeCallbackFailure(errorCode, errMsg);
            }

            @Override
            public void onGetDataFailure(String errMsg) {
                hideLoading();
                ((RechargeView)mView).onRechargeCallbackFailure(-1, errMsg);
            }

            @Override
            public void onGetDataSucceed(BaseModel baseModel) {
                RechargeCallbackModel rechargeCallbackModel = (RechargeCallbackModel) baseModel;
                // Status 0 is reported as a failure with the server's code and message, status 2
                // means unconfirmed and leads to another check, and any other status counts as
                // success.
                if (rechargeCallbackModel.getData().getPayStatus() == 0) {
                    hideLoading();
                    ((RechargeView)mView).onRechargeCallbackFailure(baseModel.getCode(), baseModel.getMessage());
                } else if (rechargeCallbackModel.getData().getPayStatus() == 2){
                    // 未确认, 稍后再次查询
                    if (mCheckNumber == 6) {
                        hideLoading();
                        ((RechargeView)mView).onRechargeCallbackFailure(baseModel.getCode(), "");
                    }
                    // On the sixth re-query the failure has just been reported, and this call
                    // stops at its cap: the count goes from 6 to 7 and it returns.
                    checkCallbackAgain();
                } else {
                    // 成功
                    hideLoading();
                    ((RechargeView)mView).onRechargeCallbackSuccess(rechargeCallbackModel);
                }
            }
        });
    }

    public void rechargeCallback(long payment, String rechargeNo, int orderState, int playType, String orderData) {
        mPayment = payment;
        mRechargeNo = rechargeNo;
        mPlayType = playType;
        mOrderData = orderData;
        mCurrOrderState = orderState;
        mCheckNumber = 0;
        showLoading();

        rechargeCallbackAgain(payment, rechargeNo, orderState, playType, orderData);
    }

    public void rechargeCallbackByGoogle(long payment, String rechargeNo, int orderState, String orderData, String signature) {
        showLoading();

        String orderDataFinal = "";
        // The order data is empty only when both parts are empty; otherwise they are joined as
        // data|signature, so a single empty part still leaves a separator, as in abc|.
        if (StringUtils.isEmpty(orderData) && StringUtils.isEmpty(signature)) {
            orderDataFinal = "";
        } else {
            orderDataFinal = String.format("%s|%s", orderData, signature);
        }
        // Google payments are always confirmed with play type 2.
        rechargeCallback(payment, rechargeNo, orderState, 2,  orderDataFinal);
    }

    /**
     * 创梦币充值
     * @param rechargeId 充值id
     * @param payType 支付方式
     * @param channel 支付渠道
     */
    public void rechargeGo(int rechargeId, int payType, int channel) {
        showLoading();

        RechargeGoModel.rechargeGo(rechargeId, payType, channel, new BaseHttpCallBack() {
            @Override
            public void onHttpException(int errorCode, String errMsg) {
                hideLoading();
                ((RechargeView)mView).onRechargeGoFailure(errorCode, errMsg);
            }

            @Override
            public void onGetDataFailure(String errMsg) {
                hideLoading();
                ((RechargeView)mView).onRechargeGoFailure(-1, errMsg);
            }

            @Override
            public void onGetDataSucceed(BaseModel baseModel) {
                // Loading is hidden before the type check, and a success whose model is not a
                // RechargeGoModel is reported as failure -1 with the text Error.
                hideLoading();

                // 充值
                if (baseModel instanceof RechargeGoModel) {
                    ((RechargeView)mView).onRechargeGoSuccess((RechargeGoModel) baseModel);
                } else {
                    ((RechargeView)mView).onRechargeGoFailure(-1, "Error");
                }
            }
        });
    }

    @Override
    protected void anewLoad(int loadType) {
        getRechargeInfo(false);
    }

    @Override
    public void onGetDataSucceed(BaseModel baseModel) {
        hideLoading();

        if (updateState(baseModel)) {
            mView.updateData(baseModel);
        }
    }
}
