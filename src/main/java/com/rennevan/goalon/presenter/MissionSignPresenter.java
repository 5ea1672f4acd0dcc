/*
 * Thin presenter that forwards a mission sign-in request and its callback to the model layer.
 */
package com.rennevan.goalon.presenter;

import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.MissionSignModel;

public class MissionSignPresenter {

    public void missionSign(BaseHttpCallBack callBack) {
        MissionSignModel.missionSign(callBack);
    }
}
