/*
 * Loads prize tables for three games from the trade service. Each static method calls its own
 * endpoint, runs it on the IO scheduler, and delivers the list on the main thread to the caller's
 * callback through a BaseSubscriber. All three tables share the DataBean shape.
 */
package com.rennevan.SuperLotto.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BaseRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Prize table of a lottery: the prize for each count of matched numbers.
 */
public class LottoAwardListModel extends BaseModel<List<LottoAwardListModel.DataBean>> {

    /**
     * Prize table for the main lotto.
     */
    public static void getAwardList(BaseHttpCallBack callBack) {
        BaseRetrofit.getTradeRetrofit().getAwardList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    /**
     * Prize table for SuperPick.
     */
    public static void getPickAwardList(BaseHttpCallBack callBack) {
        BaseRetrofit.getTradeRetrofit().getPickAwardList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    /**
     * Prize table for 5 ball.
     */
    public static void get5BallAwardList(BaseHttpCallBack callBack) {
        BaseRetrofit.getTradeRetrofit().get5BallAwardList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    /**
     * One row of a table: itemNum paired with numCount.
     */
    public static class DataBean {

        private int itemNum;
        /**
         * Kept as a String, so it is shown as received and not parsed as a number.
         */
        private String numCount;

        public int getItemNum() {
            return itemNum;
        }

        public void setItemNum(int itemNum) {
            this.itemNum = itemNum;
        }

        public String getNumCount() {
            return numCount;
        }

        public void setNumCount(String numCount) {
            this.numCount = numCount;
        }
    }
}
