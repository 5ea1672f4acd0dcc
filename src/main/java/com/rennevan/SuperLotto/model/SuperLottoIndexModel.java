/*
 * Fetches phase data for three play types and keeps each result both in memory and in the
 * key-value store from BaseApplication.getSpUtil, serialized with Gson. Each fetch method requests
 * its endpoint by lotteryNo on RxJava's IO scheduler. On the main thread it first saves the
 * response through the matching setter, then hands it to the caller's callback. The getters return
 * saved data without a network call and read the store only when memory is empty, so they can
 * answer before any fetch in this process.
 */
package com.rennevan.SuperLotto.model;

import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BaseRetrofit;
import com.rennevan.goalon.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SuperLottoIndexModel extends BaseModel<SuperLottoIndexModel.DataBean> {


    /**
     * In-memory copies of the whole response for each play type, not just its DataBean. Null means
     * nothing has been fetched or restored yet in this process.
     */
    private static SuperLottoIndexModel mSuperLottoIndexModel;
    private static SuperLottoIndexModel mSuperPickIndexModel;

    private static SuperLottoIndexModel mSuper5BallIndexModel;

    /**
     * The override saves before calling super.onNext, so when the callback runs,
     * getSuperLottoIndexModel already returns the new data. Only successful responses reach
     * onNext, so a failed request leaves the earlier saved copy in place.
     */
    public static void getSuperLottoPhase(BaseHttpCallBack httpCallBack, int lotteryNo) {
        BaseRetrofit.getTradeRetrofit().getSuperLottoPhase(lotteryNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<SuperLottoIndexModel>(httpCallBack) {
            @Override
            public void onNext(SuperLottoIndexModel superLottoIndexModel) {
                setSuperLottoIndexModel(superLottoIndexModel);
                super.onNext(superLottoIndexModel);
            }
        });
    }

    /**
     * Same flow as getSuperLottoPhase, saving under the pick slot and key.
     */
    public static void getSuperPickPhase(BaseHttpCallBack httpCallBack, int lotteryNo) {
        BaseRetrofit.getTradeRetrofit().getSuperPickPhase(lotteryNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<SuperLottoIndexModel>(httpCallBack) {
            @Override
            public void onNext(SuperLottoIndexModel superLottoIndexModel) {
                setSuperPickIndexModel(superLottoIndexModel);
                super.onNext(superLottoIndexModel);
            }
        });
    }

    /**
     * Same flow again, saving through setSuper5BallIndexModel.
     */
    public static void getSuper5BallPhase(BaseHttpCallBack httpCallBack, int lotteryNo) {
        BaseRetrofit.getTradeRetrofit().getSuper5BallPhase(lotteryNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<SuperLottoIndexModel>(httpCallBack) {
            @Override
            public void onNext(SuperLottoIndexModel superLottoIndexModel) {
                setSuper5BallIndexModel(superLottoIndexModel);
                super.onNext(superLottoIndexModel);
            }
        });
    }

    /**
     * Memory wins, and the store is read only when the field is null. A stored value is skipped
     * when it is empty or the literal text null, which is what Gson writes for a null object. So
     * after setSuperLottoIndexModel(null), this returns null and re-reads the store on every call.
     */
    public static DataBean getSuperLottoIndexModel() {
        if (mSuperLottoIndexModel == null) {
            String json = BaseApplication.getSpUtil().getString("SUPER_LOTTO_DATA_INFO", null);
            if (!StringUtils.isEmpty(json) && !json.equals("null")) {
                // Parses the whole response type, then returns only its data part below. A parse
                // error thrown by Gson for malformed stored JSON propagates to the caller.
                mSuperLottoIndexModel = BaseApplication.getGson().fromJson(json, SuperLottoIndexModel.class);
            }
        }
        return mSuperLottoIndexModel != null ? mSuperLottoIndexModel.getData() : null;
    }

    /**
     * Memory is updated before serializing, so the in-process copy is current even if Gson or the
     * store throws. The exception is printed and swallowed, and the caller is not told that the
     * stored copy may be older.
     */
    public static void setSuperLottoIndexModel(SuperLottoIndexModel superLottoIndexModel) {

        try {
            mSuperLottoIndexModel = superLottoIndexModel;
            String json = BaseApplication.getGson().toJson(superLottoIndexModel);
            BaseApplication.getSpUtil().putString("SUPER_LOTTO_DATA_INFO", json);
        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * Same lazy restore as getSuperLottoIndexModel, using the SUPER_PICK_DATA_INFO key.
     */
    public static DataBean getSuperPickIndexModel() {
        if (mSuperPickIndexModel == null) {
            String json = BaseApplication.getSpUtil().getString("SUPER_PICK_DATA_INFO", null);
            if (!StringUtils.isEmpty(json) && !json.equals("null")) {
                mSuperPickIndexModel = BaseApplication.getGson().fromJson(json, SuperLottoIndexModel.class);
            }
        }
        return mSuperPickIndexModel != null ? mSuperPickIndexModel.getData() : null;
    }


    /**
     * Same lazy restore, keyed by SUPER_5BALL_DATA_INFO. The three keys are distinct, so each play
     * type's saved data stays separate.
     */
    public static DataBean getSuper5BallIndexModel() {
        if (mSuper5BallIndexModel == null) {
            String json = BaseApplication.getSpUtil().getString("SUPER_5BALL_DATA_INFO", null);
            if (!StringUtils.isEmpty(json) && !json.equals("null")) {
                mSuper5BallIndexModel = BaseApplication.getGson().fromJson(json, SuperLottoIndexModel.class);
            }
        }
        return mSuper5BallIndexModel != null ? mSuper5BallIndexModel.getData() : null;
    }

    /**
     * Mirrors setSuperLottoIndexModel for the pick slot. A null argument clears memory and stores
     * the text null, which the getter treats as absent.
     */
    public static void setSuperPickIndexModel(SuperLottoIndexModel superPickIndexModel) {

        try {
            mSuperPickIndexModel = superPickIndexModel;
            String json = BaseApplication.getGson().toJson(superPickIndexModel);
            BaseApplication.getSpUtil().putString("SUPER_PICK_DATA_INFO", json);
        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * Mirrors the other setters for the Super5Ball slot and its key.
     */
    public static void setSuper5BallIndexModel(SuperLottoIndexModel super5BallIndexModel) {

        try {
            mSuper5BallIndexModel = super5BallIndexModel;
            String json = BaseApplication.getGson().toJson(super5BallIndexModel);
            BaseApplication.getSpUtil().putString("SUPER_5BALL_DATA_INFO", json);
        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * One shape serves all three play types, so fields an endpoint does not send keep their
     * defaults: zero for numbers and null for lists and strings. Restored data comes from whatever
     * JSON was last saved, so adding or renaming a field here leaves it at its default when
     * reading older stored copies.
     */
    public static class DataBean {

        private int prevStopTime;
        private double linePrice;
        private int prevOpenTime;
        private int maxDraw;
        private double jackpot;
        private int issue;
        private int stopTime;
        private int maxMultiple;
        private int openTime;
        private String prevOpenCode;
        private int prevIssue;
        private int maxLines;
        private String openCode;
        private List<Integer> machineCount;
        private List<String> allBlueNums;
        private List<String> codeBlack;
        private List<Double> pickJackpots;
        private List<String> allRedNums;
        private List<Integer> multiDrawList;
        private List<Integer> multipleList;

        public int getMaxDraw() {
            return maxDraw;
        }

        public void setMaxDraw(int maxDraw) {
            this.maxDraw = maxDraw;
        }

        public List<Integer> getMultiDrawList() {
            return multiDrawList;
        }

        public void setMultiDrawList(List<Integer> multiDrawList) {
            this.multiDrawList = multiDrawList;
        }

        public List<String> getCodeBlack() {
            return codeBlack;
        }

        public void setCodeBlack(List<String> codeBlack) {
            this.codeBlack = codeBlack;
        }

        public List<Integer> getMultipleList() {
            return multipleList;
        }

        public void setMultipleList(List<Integer> multipleList) {
            this.multipleList = multipleList;
        }

        public int getPrevStopTime() {
            return prevStopTime;
        }

        public void setPrevStopTime(int prevStopTime) {
            this.prevStopTime = prevStopTime;
        }

        public int getPrevIssue() {
            return prevIssue;
        }

        public void setPrevIssue(int prevIssue) {
            this.prevIssue = prevIssue;
        }

        public int getPrevOpenTime() {
            return prevOpenTime;
        }

        public void setPrevOpenTime(int prevOpenTime) {
            this.prevOpenTime = prevOpenTime;
        }

        public String getPrevOpenCode() {
            return prevOpenCode;
        }

        public void setPrevOpenCode(String prevOpenCode) {
            this.prevOpenCode = prevOpenCode;
        }

        public String getOpenCode() {
            return openCode;
        }

        public void setOpenCode(String openCode) {
            this.openCode = openCode;
        }

        public int getIssue() {
            return issue;
        }

        public void setIssue(int issue) {
            this.issue = issue;
        }

        public int getStopTime() {
            return stopTime;
        }

        public void setStopTime(int stopTime) {
            this.stopTime = stopTime;
        }

        public int getOpenTime() {
            return openTime;
        }

        public void setOpenTime(int openTime) {
            this.openTime = openTime;
        }

        public double getLinePrice() {
            return linePrice;
        }

        public void setLinePrice(double linePrice) {
            this.linePrice = linePrice;
        }

        public int getMaxMultiple() {
            return maxMultiple;
        }

        public void setMaxMultiple(int maxMultiple) {
            this.maxMultiple = maxMultiple;
        }

        public double getJackpot() {
            return jackpot;
        }

        public void setJackpot(double jackpot) {
            this.jackpot = jackpot;
        }

        public int getMaxLines() {
            return maxLines;
        }

        public void setMaxLines(int maxLines) {
            this.maxLines = maxLines;
        }

        public List<Integer> getMachineCount() {
            return machineCount;
        }

        public void setMachineCount(List<Integer> machineCount) {
            this.machineCount = machineCount;
        }

        public List<String> getAllRedNums() {
            return allRedNums;
        }

        public void setAllRedNums(List<String> allRedNums) {
            this.allRedNums = allRedNums;
        }

        public List<String> getAllBlueNums() {
            return allBlueNums;
        }

        public void setAllBlueNums(List<String> allBlueNums) {
            this.allBlueNums = allBlueNums;
        }

        public List<Double> getPickJackpots() {
            return pickJackpots;
        }

        public void setPickJackpots(List<Double> pickJackpots) {
            this.pickJackpots = pickJackpots;
        }
    }
}
