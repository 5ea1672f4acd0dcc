/*
 * Asks the trade service to set the user's avatar frame to frameId. It holds the answer, which is
 * the item id and the picture of that frame. The request runs on the IO scheduler, and its outcome
 * reaches the callback on the main thread through BaseSubscriber.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The avatar frame the user now wears.
 */
public class SetFramesModel extends BaseModel<SetFramesModel.DataBean> {

    /**
     * Returns at once, so callers learn whether the change took effect only through callBack.
     */
    public static void setFrame(int frameId, final BaseHttpCallBack callBack) {
        BaseRetrofit.getTradeRetrofit().setFrame(frameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {

        /**
         * itemPic and itemId come from the answer; they read null and 0 when it leaves them unset.
         */
        private String itemPic;
        private int itemId;

        public String getItemPic() {
            return itemPic;
        }

        public void setItemPic(String itemPic) {
            this.itemPic = itemPic;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }
    }
}
