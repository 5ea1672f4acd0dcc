/*
 * Places a single bet on a match. matchBet packs one selection from the match's bet info into a
 * one-element JSON array of order objects. It then sends that array through getTradeRetrofit
 * together with the whole-number stake and the match id. The response arrives on the main thread
 * as a MatchBetModel through BaseSubscriber, and its DataBean lists the created orders.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchBetModel extends BaseModel<MatchBetModel.DataBean> {


    /**
     * All four model arguments must be non-null: the market fields come from playsBean, the
     * option, odds and v1 to v3 come from selectionsBean, and the match id comes from
     * matchBetInfoModel. The stake is cut to a whole number by the int cast. For example, 12.7 is
     * sent as 12 in the request and as 12.0 in the order, and a coin beyond int range is clamped
     * to Integer.MAX_VALUE.
     */
    public static void matchBet(double coin, MatchBetInfoModel matchBetInfoModel, MatchBetInfoModel.PlaysBean playsBean, MatchBetInfoModel.PlaysBean.SelectionsBean selectionsBean, BaseHttpCallBack callBack) {

        JSONArray orderStr = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("marketId", playsBean.getMarketId());
            object.put("playType", playsBean.getPlayType());
            object.put("option", selectionsBean.getSelectionId());
            object.put("amount", (double) (int) coin);
            object.put("odds", selectionsBean.getBackOdds());
            object.put("verifyResult", playsBean.getVerifyResult());
            object.put("v1", selectionsBean.getV1());
            object.put("v2", selectionsBean.getV2());
            object.put("v3", selectionsBean.getV3());
            object.put("amount", (double) (int) coin);//买入金额
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only one order goes into the array, and the request carries it as the text of that
        // array.
        orderStr.put(object);


        // Same scheduling as the other requests: io for the call, main thread for callBack.
        BaseRetrofit.getTradeRetrofit().matchBetInt((int) coin, matchBetInfoModel.getMatchId(), orderStr.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MatchBetModel>((callBack)));

    }

    public static class DataBean {

        private List<OrdersBean> orders;
        /**
         * submittedTime is a long here but an int in OrdersBean, so a value above 2147483647
         * parses only into this one.
         */
        private long submittedTime;
        private double coin;

        private String tips;

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        public long getSubmittedTime() {
            return submittedTime;
        }

        public void setSubmittedTime(long submittedTime) {
            this.submittedTime = submittedTime;
        }

        public double getCoin() {
            return coin;
        }

        public void setCoin(double coin) {
            this.coin = coin;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        /**
         * One order the server created; orderNo is kept as text while id is numeric.
         */
        public static class OrdersBean {

            private String orderNo;
            private int id;
            private double coin;
            private double fillPrice;
            private int submittedTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public double getCoin() {
                return coin;
            }

            public void setCoin(double coin) {
                this.coin = coin;
            }

            public double getFillPrice() {
                return fillPrice;
            }

            public void setFillPrice(double fillPrice) {
                this.fillPrice = fillPrice;
            }

            public int getSubmittedTime() {
                return submittedTime;
            }

            public void setSubmittedTime(int submittedTime) {
                this.submittedTime = submittedTime;
            }
        }
    }
}
