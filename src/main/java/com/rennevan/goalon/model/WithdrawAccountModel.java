/*
 * Fetches the accounts the user can withdraw to. getWithdrawAccount runs the request on an IO
 * thread and lets a BaseSubscriber built around the caller's callback deliver the result on the
 * main thread. The reply's data is a list of DataBean, each with an id, an account string, a
 * holder name and a bank name.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The bank accounts the user may withdraw to.
 */
public class WithdrawAccountModel extends BaseModel<List<WithdrawAccountModel.DataBean>> {

    public static void getWithdrawAccount(final BaseHttpCallBack callBack) {
        BaseRetrofit.getTradeRetrofit().getWithdrawAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {

        private int id;
        private String account;
        private String realName;
        private String bankName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
    }
}
