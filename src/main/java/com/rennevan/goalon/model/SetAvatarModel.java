/*
 * Uploads an avatar as one multipart part through the trade service and hands the parsed reply,
 * whose DataBean holds a url string, to the callback on the Android main thread.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class SetAvatarModel extends BaseModel<SetAvatarModel.DataBean> {

    /**
     * The caller builds the MultipartBody.Part, including its form name and media type; onNext is
     * overridden to pass the whole model to onGetDataSucceed.
     */
    public static void setAvatar(final MultipartBody.Part file, final BaseHttpCallBack callBack) {
        BaseRetrofit.getTradeRetrofit().setAvatar( file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SetAvatarModel>(callBack) {
                    @Override
                    public void onNext(SetAvatarModel setAvatarModel) {
                        callBack.onGetDataSucceed(setAvatarModel);
                    }

                });
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
