/*
 * Requests an image captcha from the trade service and delivers it on the main thread through a
 * BaseSubscriber that wraps the caller's callback. The answer carries the image as Base64 text and
 * a token. LoginSendAutoCodeModel.sendAutoCode sends that token back together with the text the
 * user types.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Image captcha shown before a login code is sent: a Base64 image and the token that ties the
 * answer to it.
 */
public class ImageCaptchaModel extends BaseModel<ImageCaptchaModel.DataBean> {

    public static void getImageCaptcha(final BaseHttpCallBack callBack) {
        BaseRetrofit.getTradeRetrofit().getImageCapcha(240, 96)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {

        private String image;
        /**
         * The image and token of one answer belong together. Always pass this token with the text
         * typed for this same image.
         */
        private String token;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
