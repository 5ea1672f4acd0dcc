/*
 * Issues two trade-service requests, one that exchanges a money amount for diamonds and one that
 * fetches the exchange ratio, and both parse into this model on the Android main thread. Neither
 * overrides onNext, so the result reaches the callback only through what BaseSubscriber itself
 * does with it. One DataBean shape serves both replies: ratio, tips and member info.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MoneyExchangeDiamondModel extends BaseModel<MoneyExchangeDiamondModel.DataBean> {
    /**
     * Passes exchangeMoney and type through unchanged and in that order; no range or sign check
     * happens here.
     */
    public static void exchangeDiamond(double exchangeMoney, int type, final BaseHttpCallBack back) {
        BaseRetrofit.getTradeRetrofit().moneyExchangeDiamond(exchangeMoney, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MoneyExchangeDiamondModel>(back));
    }

    public static void getExchangeRatio(final BaseHttpCallBack back) {
        BaseRetrofit.getTradeRetrofit().getExchangeRatio()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MoneyExchangeDiamondModel>(back));
    }

    public static class DataBean {

        private int ratio;
        private String tips;
        private MemberInfoBean memberInfo;

        public int getRatio() {
            return ratio;
        }

        public void setRatio(int ratio) {
            this.ratio = ratio;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }
    }
}
