/*
 * Fetches a list of frame items from the trade service and passes the decoded response to a
 * callback on the main thread, with the network call made on the io scheduler.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FramesModel extends BaseModel<List<FramesModel.DataBean>> {

    /**
     * Asynchronous. The caller's callBack receives the whole FramesModel, and getData on it
     * returns the list of DataBean.
     */
    public static void getFrames(BaseHttpCallBack callBack){
        BaseRetrofit.getTradeRetrofit().getFrames()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FramesModel>(callBack) {
                    @Override
                    public void onNext(FramesModel t) {
                        callBack.onGetDataSucceed(t);
                    }
                });
    }

    /**
     * One frame entry, made of an item id, a picture string and an expiry value. Missing ints
     * decode as 0 and a missing picture decodes as null.
     */
    public static class DataBean {

        /**
         * itemId : 0
         * itemPic : string
         * expireTime : 0
         */

        private int itemId;
        private String itemPic;
        private int expireTime;

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getItemPic() {
            return itemPic;
        }

        public void setItemPic(String itemPic) {
            this.itemPic = itemPic;
        }

        public int getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(int expireTime) {
            this.expireTime = expireTime;
        }
    }
}
