/*
 * Requests the adverts set for one screen location and returns them as a list of DataBean. checkAd
 * runs the call on the IO scheduler and delivers the result on the main thread to the caller's
 * callback through a BaseSubscriber. DataBean has no logic: each field has a getter and a setter.
 */
package com.rennevan.goalon.banner;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BaseRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The adverts of one location; times are in seconds.
 */
public class AdAlertViewModel extends BaseModel<List<AdAlertViewModel.DataBean>> {

    /**
     * location is passed unchanged as the argument of getBanner.
     */
    public static void checkAd(int location, final BaseHttpCallBack callBack) {
        // This uses the info service, unlike the lotto models, which call the trade service.
        BaseRetrofit.getInfoRetrofit().getBanner(location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {

        private int id;
        private int type;
        private String adUrl;
        private int clickType;
        private String clickValue;
        /**
         * startTime is a long but endTime is an int. Convert each to milliseconds with a long
         * multiplication, because an int times 1000 overflows for present-day second counts.
         */
        private long startTime;
        private int endTime;
        private int showtime;
        /**
         * A String that is stored and returned without any check.
         */
        private String adIdentifier;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAdUrl() {
            return adUrl;
        }

        public void setAdUrl(String adUrl) {
            this.adUrl = adUrl;
        }

        public int getClickType() {
            return clickType;
        }

        public void setClickType(int clickType) {
            this.clickType = clickType;
        }

        public String getClickValue() {
            return clickValue;
        }

        public void setClickValue(String clickValue) {
            this.clickValue = clickValue;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public int getShowtime() {
            return showtime;
        }

        public void setShowtime(int showtime) {
            this.showtime = showtime;
        }

        public String getAdIdentifier() {
            return adIdentifier;
        }

        public void setAdIdentifier(String adIdentifier) {
            this.adIdentifier = adIdentifier;
        }
    }
}
