/*
 * Fetches the user's default delivery address from the trade service and delivers it on the main
 * thread through a BaseSubscriber that wraps the caller's callback. DataBean adds nothing to the
 * address list row, so the same fields and accessors apply.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's default delivery address, in the shape of an address list row.
 */
public class DefaultAddressModel extends BaseModel<DefaultAddressModel.DataBean> {

    public static void getDefaultAddress(final BaseHttpCallBack callBack) {
        BaseRetrofit.getTradeRetrofit().getDefaultAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean extends AddressListModel.DataBean {
    }
}
