/*
 * Places lottery orders for three games and describes the server's reply. Each buy method turns
 * its bet codes into a JSON array string and casts money or count values to the types the trade
 * API takes. It then sends the request on an IO thread and hands the DataBean result to the
 * callback on the main thread. The reply carries a coin value, an open time, a tips message and
 * the created orders.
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

public class LottoBuySucceedModel extends BaseModel<LottoBuySucceedModel.DataBean> {

    public static void buySuperLottoOrder(int issue, String[] betCodes, int lines, double amount, int multiple, int from, BaseHttpCallBack callBack) {
        String[] strArray = betCodes;
        // Arrays.toString is the fallback for when JSONArray fails; for {"1 2"} it gives [1 2]
        // without quotes, while the JSONArray string is ["1 2"].
        String jsonObject = Arrays.toString(strArray);
        try {
            // JSONArray(Object) accepts any Java array, so a non-null String[] converts and its
            // JSON form is what gets sent.
            JSONArray jsonArray = new JSONArray(strArray);
            jsonObject = jsonArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The cast truncates amount toward zero, so 12.9 is sent as 12.
        BaseRetrofit.getTradeRetrofit().buySuperLottoOrderInt(issue, jsonObject, lines, (int) amount, multiple, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    /**
     * Same steps as buySuperLottoOrder, posting to the super pick endpoint instead.
     */
    public static void buySuperPickOrder(int issue, String[] betCodes, int lines, double amount, int multiple, int from, BaseHttpCallBack callBack) {
        String[] strArray = betCodes;
        String jsonObject = Arrays.toString(strArray);
        try {
            JSONArray jsonArray = new JSONArray(strArray);
            jsonObject = jsonArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRetrofit.getTradeRetrofit().buySuperPick(issue, jsonObject, lines, (int) amount, multiple, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    /**
     * Here amount is already a long and passes through unchanged, while drawCount is cast, so 3.7
     * is sent as 3; issue and openTime both go with the request.
     */
    public static void buySuper5BallOrder(int openTime, String[] betCodes, long amount, double drawCount, int selectType, int totalFreq,
                                          long issue, int from, BaseHttpCallBack callBack) {
        String[] strArray = betCodes;
        String jsonObject = Arrays.toString(strArray);
        try {
            JSONArray jsonArray = new JSONArray(strArray);
            jsonObject = jsonArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRetrofit.getTradeRetrofit().buySuper5Ball(openTime, jsonObject, amount, (int)drawCount, selectType, totalFreq, issue, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {

        private double coin;
        private int openTime;
        private String tips;

        private List<OrdersBean> orders;
        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public double getCoin() {
            return coin;
        }

        public void setCoin(double coin) {
            this.coin = coin;
        }

        public int getOpenTime() {
            return openTime;
        }

        public void setOpenTime(int openTime) {
            this.openTime = openTime;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

            /**
             * An order the purchase created; the open-code accessors read and write the betCode
             * field, since no openCode field exists.
             */
            public static class OrdersBean {
            private int id;
            private String orderNo;
            private String betCode;

            private double amount;
            /**
             * submited is a long, unlike openTime on DataBean, which is an int.
             */
            private long submited;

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

            public String getOpenCode() {
                return betCode;
            }

            public void setOpenCode(String openCode) {
                this.betCode = openCode;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public long getSubmited() {
                return submited;
            }

            public void setSubmited(long submited) {
                this.submited = submited;
            }
        }
    }
}
