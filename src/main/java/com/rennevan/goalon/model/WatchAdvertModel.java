/*
 * Requests the advert configuration, and separately records an advert view, on the trade service.
 * Both calls run on the IO scheduler and deliver results on the Android main thread. Each method
 * hands every outcome to a raw BaseSubscriber wrapping the caller's callback, with no handling of
 * its own.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WatchAdvertModel extends BaseModel<WatchAdvertModel.DataBean> {

    public static void getAdvertConfig(BaseHttpCallBack callBack) {

        // Uses the raw BaseSubscriber type with no override, so success and failure handling both
        // come entirely from that class and the callback.
        BaseRetrofit.getTradeRetrofit().getAdvertConfig().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber(callBack));
    }

    public static void watchAdvert(BaseHttpCallBack callBack) {

        BaseRetrofit.getTradeRetrofit().watchAdvert().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber(callBack));
    }

    /**
     * All four values are ints that stay 0 when the response leaves them out.
     */
    public static class DataBean {

        private int todayCount;
        private int dayCount;
        private int nextSeconds;
        private int coinsCount;

        public int getTodayCount() {
            return todayCount;
        }

        public void setTodayCount(int todayCount) {
            this.todayCount = todayCount;
        }

        public int getDayCount() {
            return dayCount;
        }

        public void setDayCount(int dayCount) {
            this.dayCount = dayCount;
        }

        public int getNextSeconds() {
            return nextSeconds;
        }

        public void setNextSeconds(int nextSeconds) {
            this.nextSeconds = nextSeconds;
        }

        public int getCoinsCount() {
            return coinsCount;
        }

        public void setCoinsCount(int coinsCount) {
            this.coinsCount = coinsCount;
        }
    }
}
