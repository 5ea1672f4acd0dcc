/*
 * Fetches the user's delivery addresses from the trade service and describes each row. addressList
 * starts the request on the IO scheduler, delivers the parsed envelope on the Android main thread,
 * and passes it to a BaseSubscriber that wraps the caller's callback. Gson fills each DataBean
 * from one JSON row. DefaultAddressModel reuses this row type for the single default address.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The user's delivery addresses; mobile is "code-number".
 */
public class AddressListModel extends BaseModel<List<AddressListModel.DataBean>> {

    public static void addressList(final BaseHttpCallBack callBack) {
        // subscribeOn moves the network call off the main thread. observeOn runs the callback on
        // the main thread, so the callback may update views directly.
        BaseRetrofit.getTradeRetrofit().addressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {

        private int id;
        private String name;
        private String mobile;
        private String country;
        private String city;
        private String area;
        /**
         * Kept as an int, as the server sends it. The JSON value must be a number, not true or
         * false, or Gson fails to parse the row.
         */
        private int isDefault;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
