/*
 * Loads one page of events from the party service and delivers it on the main thread through a
 * BaseSubscriber that wraps the caller's callback. Each row carries an image to show, plus a click
 * type and the value it acts on.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * One page of events; a click opens clickValue as clickType says.
 */
public class EventModel extends BaseModel<List<EventModel.DataBean>> {

    /**
     * Unlike the other loaders, this one takes the callback first and the page second. The page
     * size is fixed at 20.
     */
    public static void getEventList(final BaseHttpCallBack callBack, int page) {
        BaseRetrofit.getPartyRetrofit().getEventList(page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {

        private String imageUrl;
        /**
         * clickType is kept as the raw int from the server, and no constants for it are defined
         * here.
         */
        private int clickType;
        private String clickValue;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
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
    }
}
