/*
 * Checks bet codes against a draw for three games and describes the result. Each method turns its
 * codes into a JSON array string the same way the buy methods do. It then keys the request by
 * order number, issue or open time, runs it on an IO thread and delivers the reply to the callback
 * on the main thread. The reply gives the draw's issue, open time and open code, plus a list of
 * results.
 */
package com.rennevan.SuperLotto.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BaseRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class LottoCheckModel extends BaseModel<LottoCheckModel.DataBean> {


    /**
     * Keyed by orderNo; for codes {"1","2"} the JSON value sent is ["1","2"], and the fallback [1,
     * 2] is sent only if JSONArray fails.
     */
    public static void checkNums(int orderNo, String[] betCodes, BaseHttpCallBack callBack) {
        String[] strArray = betCodes;
        String jsonObject = Arrays.toString(strArray);
        try {
            JSONArray jsonArray = new JSONArray(strArray);
            jsonObject = jsonArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON string goes as one argument beside orderNo, not as separate values per code.
        BaseRetrofit.getTradeRetrofit().checkNums(orderNo,jsonObject )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }
    /**
     * Variant for the pick game, keyed by issue number rather than order number.
     */
    public static void pickCheckNums(int issue, String[] betCodes, BaseHttpCallBack callBack) {
        String[] strArray = betCodes;
        String jsonObject = Arrays.toString(strArray);
        try {
            JSONArray jsonArray = new JSONArray(strArray);
            jsonObject = jsonArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRetrofit.getTradeRetrofit().pickCheckNums(issue, jsonObject )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }
    /**
     * Variant for the 5-ball game, keyed by openTime, which buySuper5BallOrder also sends.
     */
    public static void ball5CheckNums(int openTime, String[] betCodes, BaseHttpCallBack callBack) {
        String[] strArray = betCodes;
        String jsonObject = Arrays.toString(strArray);
        try {
            JSONArray jsonArray = new JSONArray(strArray);
            jsonObject = jsonArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRetrofit.getTradeRetrofit().ball5CheckNums(openTime, jsonObject )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }
    public static class DataBean {

        private int issue;
        private long openTime;
        private String openCode;
        /**
         * Each ResultsBean pairs an open code with its match count and prize; getResults returns
         * the stored list itself, not a copy.
         */
        private List<ResultsBean> results;

        public int getIssue() {
            return issue;
        }

        public void setIssue(int issue) {
            this.issue = issue;
        }

        public long getOpenTime() {
            return openTime;
        }

        public void setOpenTime(long openTime) {
            this.openTime = openTime;
        }

        public String getOpenCode() {
            return openCode;
        }

        public void setOpenCode(String openCode) {
            this.openCode = openCode;
        }

        public List<ResultsBean> getResults() {
            return results;
        }

        public void setResults(List<ResultsBean> results) {
            this.results = results;
        }

        /**
         * One result entry; its openCode is separate from the DataBean's own openCode.
         */
        public static class ResultsBean {

            private String openCode;
            private int matches;
            private int prize;

            public String getOpenCode() {
                return openCode;
            }

            public void setOpenCode(String openCode) {
                this.openCode = openCode;
            }

            public int getMatches() {
                return matches;
            }

            public void setMatches(int matches) {
                this.matches = matches;
            }

            public int getPrize() {
                return prize;
            }

            public void setPrize(int prize) {
                this.prize = prize;
            }
        }
    }
}
