/*
 * Forwards an email update and its callback to the model layer.
 */
package com.rennevan.goalon.presenter;

import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.SetEmailModel;

public class SetEmailPresenter {
    public void setEmail(String email, BaseHttpCallBack callBack) {
        SetEmailModel.setEmail(email, callBack);
    }
}
