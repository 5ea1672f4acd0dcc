/*
 * Sends a login code request and holds the parsed answer: sendAutoCode starts the network call,
 * and DataBean carries the fields the answer is read into.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.constants.LoginType;
import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Answer to a login code request: the code and the seconds before another may be asked for.
 */
public class LoginSendAutoCodeModel extends BaseModel<LoginSendAutoCodeModel.DataBean> {

    public static void sendAutoCode(String account, String captcha, String captchaToken, final BaseHttpCallBack callBack) {
        // The call runs on an io thread and its result reaches the callback on the Android main
        // thread, so callback code may update views; the login type sent is always the default
        // one.
        BaseRetrofit.getTradeRetrofit().sendAuthCode(LoginType.LOGIN_TYPE_DEFAULT, account, captcha, captchaToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {

        private String code;
        private int timeLeft;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getTimeLeft() {
            return timeLeft;
        }

        public void setTimeLeft(int timeLeft) {
            this.timeLeft = timeLeft;
        }
    }
}
