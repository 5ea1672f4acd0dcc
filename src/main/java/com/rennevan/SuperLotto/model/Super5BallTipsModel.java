/*
 * Fetches a tips object once and keeps it in a public static field for the rest of the process.
 * The first successful response is delivered to the callback and then stored. Later calls see the
 * stored object and skip the network.
 */
package com.rennevan.SuperLotto.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BaseRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class Super5BallTipsModel extends BaseModel<Super5BallTipsModel.DataBean> {


    public static Super5BallTipsModel super5BallTipsModel;

    public static void getSuper5BallTipsModel(BaseHttpCallBack httpCallBack) {
        // The cached path calls onGetDataSucceed directly and synchronously on the caller's
        // thread, before the method returns. The network path instead answers later on the main
        // thread.
        if (super5BallTipsModel != null) {
            httpCallBack.onGetDataSucceed(super5BallTipsModel);
            return;
        }
        BaseRetrofit.getTradeRetrofit().getSuper5BallTipsModel().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<Super5BallTipsModel>(httpCallBack) {
            @Override
            public void onNext(Super5BallTipsModel tipsModel) {
                // The callback runs before caching, so calls made before the first response
                // arrives each start their own request. A failed request caches nothing, so the
                // next call retries.
                super.onNext(tipsModel);
                super5BallTipsModel = tipsModel;
            }
        });

    }

    public static class DataBean {

        private List<TipsBean> tips;

        public List<TipsBean> getTips() {
            return tips;
        }

        public void setTips(List<TipsBean> tips) {
            this.tips = tips;
        }

        public static class TipsBean {

            private int playType;
            private String mostCode;
            private String leastCode;

            public int getPlayType() {
                return playType;
            }

            public void setPlayType(int playType) {
                this.playType = playType;
            }

            public String getMostCode() {
                return mostCode;
            }

            public void setMostCode(String mostCode) {
                this.mostCode = mostCode;
            }

            public String getLeastCode() {
                return leastCode;
            }

            public void setLeastCode(String leastCode) {
                this.leastCode = leastCode;
            }
        }
    }
}
