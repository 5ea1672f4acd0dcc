/*
 * Fetches a list of invite tips from the trade service, each a tip text with a money string, and
 * passes the decoded response to a callback on the main thread.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InviteTipsModel extends BaseModel<List<InviteTipsModel.DataBean>> {


    /**
     * Runs the request on the io scheduler and returns at once. callBack receives the whole
     * InviteTipsModel, and getData on it returns the tip list.
     */
    public static void tips(BaseHttpCallBack callBack){
        BaseRetrofit.getTradeRetrofit().inviteTips()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<InviteTipsModel>(callBack) {
                    @Override
                    public void onNext(InviteTipsModel t) {
                        callBack.onGetDataSucceed(t);
                    }
                });
    }

    public static class DataBean {

        /**
         * tip : string
         * money : string
         */

        private String tip;
        /**
         * Money arrives as text, not as a number, and is not parsed here.
         */
        private String money;

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
