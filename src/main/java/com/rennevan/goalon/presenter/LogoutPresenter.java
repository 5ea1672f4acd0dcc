/*
 * Stateless pass-through that sends the uid and access key to LoginModel's logout, reporting to
 * the caller's callback.
 */
package com.rennevan.goalon.presenter;

import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.LoginModel;

public class LogoutPresenter {
    public LogoutPresenter() {
    }

    public void logout(String uid, String accessKey, BaseHttpCallBack callback) {
        LoginModel.logout(uid, accessKey, callback);
    }
}
