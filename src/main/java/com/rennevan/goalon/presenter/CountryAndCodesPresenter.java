/*
 * Forwards a country and code list request to CountryAndCodesModel, which reports to the given
 * callback.
 */
package com.rennevan.goalon.presenter;

import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.CountryAndCodesModel;

public class CountryAndCodesPresenter {

    public void getCountryAndCodes(BaseHttpCallBack baseHttpCallBack) {
        CountryAndCodesModel.getCountryAndCodes(baseHttpCallBack);
    }

}
