/*
 * Sends an email address to the trade service and forwards the parsed reply to the callback's
 * onGetDataSucceed on the Android main thread.
 */
package com.rennevan.goalon.model;

import com.google.gson.annotations.SerializedName;
import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SetEmailModel extends BaseModel<SetEmailModel.DataBean> {

  public static void setEmail(final String email, final BaseHttpCallBack callBack) {
    BaseRetrofit.getTradeRetrofit().setEmail(email)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<SetEmailModel>(callBack) {
          @Override
          public void onNext(SetEmailModel setEmailModel) {
            callBack.onGetDataSucceed(setEmailModel);
          }

        });
  }


  public static class DataBean {

      /**
       * Gson fills codeX from the JSON key "code", so the Java field can be renamed as long as the
       * annotation stays; without the annotation, Gson would look for a key named codeX.
       */
      @SerializedName("code")
      private String codeX;

      private int timeLeft;

      public int getTimeLeft() {
          return timeLeft;
      }

      public void setTimeLeft(int timeLeft) {
          this.timeLeft = timeLeft;
      }

      public String getCodeX() {
          return codeX;
      }

      public void setCodeX(String codeX) {
          this.codeX = codeX;
      }
  }
}
