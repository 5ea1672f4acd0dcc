/*
 * Stateless pass-through: the email check runs in EmailCheckModel and reports to the caller's own
 * callback.
 */
package com.rennevan.goalon.presenter;

import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.EmailCheckModel;

public class EmailCheckPresenter {
    public EmailCheckPresenter() {
    }

    public void emailCheck(BaseHttpCallBack callback) {
        EmailCheckModel.emailCheck(callback);
    }
}
