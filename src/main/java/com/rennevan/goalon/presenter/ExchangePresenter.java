/*
 * Stateless pass-through for the exchange screen: loading the default address and submitting an
 * exchange both go to static model calls that report to the caller's callback.
 */
package com.rennevan.goalon.presenter;

import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.DefaultAddressModel;
import com.rennevan.goalon.model.ExchangeModel;

import java.util.Map;

public class ExchangePresenter {
    public ExchangePresenter() {

    }

    public void getDefaultAddress(BaseHttpCallBack callback) {
        DefaultAddressModel.getDefaultAddress(callback);
    }

    public void exchange(Map<String, String> params, BaseHttpCallBack callback) {
        ExchangeModel.exchange(params, callback);
    }
}
