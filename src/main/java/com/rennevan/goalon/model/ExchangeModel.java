/*
 * Sends an exchange request built from caller-supplied fields to the trade service and returns the
 * parsed reply, updated member info and a tips message, to the callback on the main thread.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ExchangeModel extends BaseModel<ExchangeModel.DataBean> {

    /**
     * 兑换
     *
     * @param map
     * @param callBack
     */
    public static void exchange(Map<String, String> map, final BaseHttpCallBack callBack){

        // The map goes to ApiService unchanged; if that call sends it as a form POST,
        // HttpInterceptor appends the common fields and s to it, with the trade service's 60
        // second timeout.
        BaseRetrofit.getTradeRetrofit().exchange(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ExchangeModel>(callBack){
                    @Override
                    public void onNext(ExchangeModel value) {
                        callBack.onGetDataSucceed(value);
                    }
                });
    }

    public static class DataBean {

        /**
         * Stays null when the reply has no memberInfo key.
         */
        private MemberInfoBean memberInfo;
        private String tips;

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
