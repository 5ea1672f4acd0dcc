/*
 * Loads a page of the user's orders on one match from the trade service, and can also build the
 * same shape locally without any request. getMatchBetRecordModel hands the answer to the callback
 * asynchronously. getGuide returns a model at once, assembled from MatchBetInfoModel's guide data
 * and the names FootballOption supplies. Both paths fill one DataBean: the match first, then a
 * list of OrdersBean whose play and selection fields refer to that match's plays.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.constants.FootballOption;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's orders on a match, with the match itself.
 */
public class MatchBetRecordModel extends BaseModel<MatchBetRecordModel.DataBean> {

    /**
     * Sends matchId and page, plus the fixed value 20. The request runs on the IO scheduler, and
     * its result is observed on the main thread through a BaseSubscriber wrapped around callBack,
     * so nothing comes back from this call itself.
     */
    public static void getMatchBetRecordModel(int matchId, int page, final BaseHttpCallBack callBack) {
        BaseRetrofit.getTradeRetrofit().getMatchBetRecord(matchId, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    /**
     * The guide's record: one open order on the guide match, on the option its bet dialog offers.
     */
    public static MatchBetRecordModel getGuide() {
        // Every order field below comes from this one object, and the returned data holds this
        // same reference as its match. The order and the match therefore describe the same play.
        MatchBetInfoModel match = MatchBetInfoModel.getGudieData();
        // Takes the first play, so getGudieData must supply at least one play or get(0) throws
        // IndexOutOfBoundsException.
        MatchBetInfoModel.PlaysBean play = match.getPlays().get(0);
        // Index 2 is the third selection, so that play needs at least three selections; with
        // fewer, get(2) throws.
        MatchBetInfoModel.PlaysBean.SelectionsBean selection = play.getSelections().get(2);
        DataBean.OrdersBean order = new DataBean.OrdersBean();
        // Id 1 and status 1 are fixed values. Status 1 is neither of the codes that the OrdersBean
        // comment lists.
        order.setId(1);
        order.setStatus(1);
        order.setPlayType(play.getPlayType());
        // Both names are looked up from the play type and the selection id set on the lines around
        // them. Changing the selection index changes the id and its name together.
        order.setPlayName(FootballOption.getPlayTypeName(play.getPlayType()));
        order.setSelection(selection.getSelectionId());
        order.setSelectionName(FootballOption.getOptionFullName(play.getPlayType(), selection.getSelectionId()));
        order.setPlacedResult(play.getVerifyResult());
        // The fill price is the selection's back odds at the moment the guide is built, and the
        // amount is a fixed 100.
        order.setFillPrice(selection.getBackOdds());
        order.setFillAmount(100);
        order.setMatchTime(match.getMatchTime());
        // Integer division by 1000L drops the remainder, e.g. 1,234,567 becomes 1,234, which puts
        // the value on the seconds scale the order times use.
        order.setSubmittedTime(BaseApplication.getCurrentTime() / 1000L);
        List<DataBean.OrdersBean> orders = new ArrayList<>();
        orders.add(order);
        DataBean data = new DataBean();
        data.setMatch(match);
        data.setOrders(orders);
        // Only code and data are set on the model here. Code 200 is written directly, because no
        // request was made.
        MatchBetRecordModel model = new MatchBetRecordModel();
        model.setCode(200);
        model.setData(data);
        return model;
    }

    public static class DataBean {

        /**
         * match is a full MatchBetInfoModel, so a record answer carries the match with its plays,
         * not just an id.
         */
        private MatchBetInfoModel match;
        private List<OrdersBean> orders;

        public MatchBetInfoModel getMatch() {
            return match;
        }

        public void setMatch(MatchBetInfoModel match) {
            this.match = match;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        /**
         * status 2 is settled, 3 cashed out; times are in seconds.
         */
        public static class OrdersBean {

            private int id;
            private int status;
            private int playType;
            private String playName;
            private int selection;
            private String selectionName;
            /**
             * placedResult is a String; getGuide copies the play's verify result into it
             * unchanged.
             */
            private String placedResult;
            private double fillPrice;
            private double fillAmount;
            /**
             * bonus and cashOutBonus are separate doubles. getGuide sets neither, so both read 0.0
             * on the guide order.
             */
            private double bonus;
            private double cashOutBonus;
            /**
             * Both times are longs. getGuide fills submittedTime from the clock divided by 1000,
             * and matchTime from the match's own time.
             */
            private long submittedTime;
            private long matchTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getPlayType() {
                return playType;
            }

            public void setPlayType(int playType) {
                this.playType = playType;
            }

            public String getPlayName() {
                return playName;
            }

            public void setPlayName(String playName) {
                this.playName = playName;
            }

            public int getSelection() {
                return selection;
            }

            public void setSelection(int selection) {
                this.selection = selection;
            }

            public String getSelectionName() {
                return selectionName;
            }

            public void setSelectionName(String selectionName) {
                this.selectionName = selectionName;
            }

            public String getPlacedResult() {
                return placedResult;
            }

            public void setPlacedResult(String placedResult) {
                this.placedResult = placedResult;
            }

            public double getFillPrice() {
                return fillPrice;
            }

            public void setFillPrice(double fillPrice) {
                this.fillPrice = fillPrice;
            }

            public double getFillAmount() {
                return fillAmount;
            }

            public void setFillAmount(double fillAmount) {
                this.fillAmount = fillAmount;
            }

            public double getBonus() {
                return bonus;
            }

            public void setBonus(double bonus) {
                this.bonus = bonus;
            }

            public double getCashOutBonus() {
                return cashOutBonus;
            }

            public void setCashOutBonus(double cashOutBonus) {
                this.cashOutBonus = cashOutBonus;
            }

            public long getSubmittedTime() {
                return submittedTime;
            }

            public void setSubmittedTime(long submittedTime) {
                this.submittedTime = submittedTime;
            }

            public long getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(long matchTime) {
                this.matchTime = matchTime;
            }
        }
    }
}
