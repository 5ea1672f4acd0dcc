/*
 * Fetches one count for a match. getMatchBetNum requests it by match id on an io thread and
 * delivers a MatchBetNumModel, whose DataBean holds num, on the main thread.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MatchBetNumModel extends BaseModel<MatchBetNumModel.DataBean> {


    public static void getMatchBetNum(int matchId, BaseHttpCallBack callBack) {
        BaseRetrofit.getTradeRetrofit().getMatchBetNum(matchId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MatchBetNumModel>((callBack)) {
                    // Sends every emitted model straight to onGetDataSucceed without calling
                    // BaseSubscriber's own onNext. Error and completion are still handled by
                    // BaseSubscriber.
                    @Override
                    public void onNext(MatchBetNumModel model) {
                        callBack.onGetDataSucceed(model);
                    }
                });
    }

    public static class DataBean {

        private int num;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
