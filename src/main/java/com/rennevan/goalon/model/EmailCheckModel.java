/*
 * Asks the trade service for the user's email verification state and returns the parsed reply to
 * the callback on the main thread. The request carries no arguments of its own; HttpInterceptor
 * adds the common signed fields. DataBean holds member info, a message, the email address and an
 * integer status.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EmailCheckModel extends BaseModel<EmailCheckModel.DataBean> {

    public static void emailCheck(final BaseHttpCallBack callBack) {

        // Goes through the trade service, so it shares that host's 60 second timeout.
        BaseRetrofit.getTradeRetrofit().emailCheck()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<EmailCheckModel>(callBack){
                    @Override
                    public void onNext(EmailCheckModel value) {
                        callBack.onGetDataSucceed(value);
                    }
                });
    }

    public static class DataBean {

        /**
         * Parsed as its own nested object; stays null when the reply has no memberInfo key.
         */
        private MemberInfoBean memberInfo;
        private String awardMsg;
        private String email;
        /**
         * A plain int that stays 0 when the key is missing.
         */
        private int emailVfStatus;

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        public String getAwardMsg() {
            return awardMsg;
        }

        public void setAwardMsg(String awardMsg) {
            this.awardMsg = awardMsg;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getEmailVfStatus() {
            return emailVfStatus;
        }

        public void setEmailVfStatus(int emailVfStatus) {
            this.emailVfStatus = emailVfStatus;
        }
    }
}
