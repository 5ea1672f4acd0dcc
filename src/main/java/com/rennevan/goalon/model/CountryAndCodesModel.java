/*
 * Requests the list of countries and their codes from the info service, whose replies parse into
 * DataBean rows. Unlike the other fetchers here, it passes a raw BaseSubscriber without overriding
 * onNext, so what reaches the callback is decided entirely by BaseSubscriber.
 */
package com.rennevan.goalon.model;

import com.google.gson.annotations.SerializedName;
import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CountryAndCodesModel extends BaseModel<List<CountryAndCodesModel.DataBean>> {

    public static void getCountryAndCodes(final BaseHttpCallBack callBack) {
        BaseRetrofit.getInfoRetrofit().getCountryAndCodes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(callBack));
    }

    public static class DataBean {

        private String country;
        /**
         * Maps the JSON key code onto codeX, so the Java field can be renamed while the key stays
         * the same.
         */
        @SerializedName("code")
        private String codeX;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCodeX() {
            return codeX;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }
    }
}
