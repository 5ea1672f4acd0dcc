/*
 * Requests mission data from the trade Retrofit service through two static calls,
 * getMissionDailyList and missionReceive, and hands the parsed MissionDailyModel to a
 * BaseHttpCallBack. Both calls subscribe on RxJava's io scheduler, observe on the Android main
 * thread and override only onNext, which forwards the model to onGetDataSucceed. DataBean is the
 * BaseModel type argument and holds an int total, a MemberInfoBean of balances and the top, day
 * and grow lists of mission entries. TopBean and DayBean carry the same per-mission fields,
 * including currentValue, and the grow list reuses DayBean.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 每日任务
 */
public class MissionDailyModel extends BaseModel<MissionDailyModel.DataBean> {
    /**
     * Returns at once, and the result arrives later through callBack, so the data is not available
     * when this method returns. Each call issues a new request; nothing here caches or merges
     * repeated calls.
     */
    public static void getMissionDailyList(BaseHttpCallBack callBack) {
        // subscribeOn(Schedulers.io()) moves the request off the calling thread.
        // observeOn(AndroidSchedulers.mainThread()) is what lets the callback touch views; without
        // it, onNext would run on an io thread.
        BaseRetrofit.getTradeRetrofit().
                getMissionDailyList().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<MissionDailyModel>(callBack) {
                    // onNext is the only override. The same callBack is also handed to the
                    // BaseSubscriber constructor, which handles every other subscriber event.
                    @Override
                    public void onNext(MissionDailyModel missionDailyModel) {
                        // Hands over the whole model, not just its DataBean, so the callback
                        // receives everything the response was parsed into.
                        callBack.onGetDataSucceed(missionDailyModel);
                    }
                });
    }

    /**
     * Sends id unchanged to the service's missionReceive request. Like getMissionDailyList, it
     * answers on the main thread through callBack. The id is an int, the same type as the id field
     * in TopBean and DayBean.
     */
    public static void missionReceive(int id, BaseHttpCallBack callBack) {
        // Uses the same scheduler pair as the list call. The response is typed as
        // MissionDailyModel, so the success callback gets the same shape as getMissionDailyList's.
        BaseRetrofit.getTradeRetrofit().
                missionReceive(id).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<MissionDailyModel>(callBack) {
                    @Override
                    public void onNext(MissionDailyModel missionDailyModel) {
                        // callBack must be non-null, because it is dereferenced here on the main
                        // thread once the response arrives.
                        callBack.onGetDataSucceed(missionDailyModel);
                    }
                });
    }

    /**
     * Holds one response's mission data. Nothing initializes its fields, so unset lists stay null
     * rather than empty, and todayEnergy stays 0.
     */
    public static class DataBean {
        public class MissionBean {

        }
        private int todayEnergy;//累计活跃度
        /**
         * Carries the balances that came with this response. MemberInfoBean.updateUserInfo takes
         * exactly this type and writes only its non-zero amounts into the stored user info.
         */
        private MemberInfoBean memberInfo;
        /**
         * Entries of the top list. TopBean has the same fields as DayBean, so code that handles
         * one can be mirrored for the other.
         */
        private List<TopBean> top;
        private List<DayBean> day;
        /**
         * Typed as DayBean, not GrowBean, so grow entries have the same fields as day entries,
         * including currentValue.
         */
        private List<DayBean> grow;

        /**
         * Returns the same MemberInfoBean instance, not a copy, or null if none was set.
         */
        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        public int getTodayEnergy() {
            return todayEnergy;
        }

        public void setTodayEnergy(int todayEnergy) {
            this.todayEnergy = todayEnergy;
        }

        /**
         * Returns the stored list reference without copying, so edits by the caller change this
         * bean; null when unset.
         */
        public List<TopBean> getTop() {
            return top;
        }

        public void setTop(List<TopBean> top) {
            this.top = top;
        }

        public List<DayBean> getDay() {
            return day;
        }

        public void setDay(List<DayBean> day) {
            this.day = day;
        }

        /**
         * Same list handling as getDay: the live reference, or null when unset.
         */
        public List<DayBean> getGrow() {
            return grow;
        }

        public void setGrow(List<DayBean> grow) {
            this.grow = grow;
        }

        /**
         * One mission entry. The ints carry no range checks here, so status, targetType and the
         * values are stored exactly as given.
         */
        public static class TopBean {

            private int id;//任务ID
            private String title;
            private int targetType;//目标类型
            /**
             * The getter and setter keep the spelling tragetValue, so renaming the field means
             * changing all three together.
             */
            private int tragetValue;//目标值
            private int prizeItemNum;//奖励道具数量
            private String prizeItemName;//奖励道具名称
            private String prizeItemPic;//奖励道具图标
            private String prizeText;//奖励道具描述
            /**
             * A raw int; no allowed values are defined in this class.
             */
            private int status;//任务状态
            private int recordId;//任务记录ID
            private int clickType;
            private String clickValue;
            private String gotag;
            /**
             * An int that defaults to 0 when never set. This bean never compares it with
             * tragetValue; any such check belongs to the caller.
             */
            private int currentValue;


            /**
             * Returns 0 when currentValue was never supplied, the same as an explicit 0.
             */
            public int getCurrentValue() {
                return currentValue;
            }

            public void setCurrentValue(int currentValue) {
                this.currentValue = currentValue;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getTargetType() {
                return targetType;
            }

            public void setTargetType(int targetType) {
                this.targetType = targetType;
            }

            /**
             * Accessor named after the field's spelling, so its property name is tragetValue as
             * well.
             */
            public int getTragetValue() {
                return tragetValue;
            }

            public void setTragetValue(int tragetValue) {
                this.tragetValue = tragetValue;
            }

            public int getPrizeItemNum() {
                return prizeItemNum;
            }

            public void setPrizeItemNum(int prizeItemNum) {
                this.prizeItemNum = prizeItemNum;
            }

            public String getPrizeItemName() {
                return prizeItemName;
            }

            public void setPrizeItemName(String prizeItemName) {
                this.prizeItemName = prizeItemName;
            }

            public String getPrizeItemPic() {
                return prizeItemPic;
            }

            public void setPrizeItemPic(String prizeItemPic) {
                this.prizeItemPic = prizeItemPic;
            }

            public String getPrizeText() {
                return prizeText;
            }

            public void setPrizeText(String prizeText) {
                this.prizeText = prizeText;
            }

            /**
             * Returns the raw status int unchanged.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getRecordId() {
                return recordId;
            }

            public void setRecordId(int recordId) {
                this.recordId = recordId;
            }

            public int getClickType() {
                return clickType;
            }

            public void setClickType(int clickType) {
                this.clickType = clickType;
            }

            public String getClickValue() {
                return clickValue;
            }

            public void setClickValue(String clickValue) {
                this.clickValue = clickValue;
            }

            public String getGotag() {
                return gotag;
            }

            public void setGotag(String gotag) {
                this.gotag = gotag;
            }
        }

        /**
         * Same fields and accessors as TopBean, and used for both the day and grow lists of
         * DataBean.
         */
        public static class DayBean {
            private int id;//任务ID
            private String title;
            private int targetType;//目标类型
            private int tragetValue;//目标值
            private int prizeItemNum;//奖励道具数量
            private String prizeItemName;//奖励道具名称
            private String prizeItemPic;//奖励道具图标
            private String prizeText;//奖励道具描述
            private int status;//任务状态
            private int recordId;//任务记录ID
            private int clickType;
            private String clickValue;
            private String gotag;
            /**
             * Defaults to 0 when not supplied, which cannot be told apart from an explicit 0.
             */
            private int currentValue;

            public int getCurrentValue() {
                return currentValue;
            }

            public void setCurrentValue(int currentValue) {
                this.currentValue = currentValue;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getTargetType() {
                return targetType;
            }

            public void setTargetType(int targetType) {
                this.targetType = targetType;
            }

            /**
             * Keeps the tragetValue spelling, matching TopBean.
             */
            public int getTragetValue() {
                return tragetValue;
            }

            public void setTragetValue(int tragetValue) {
                this.tragetValue = tragetValue;
            }

            public int getPrizeItemNum() {
                return prizeItemNum;
            }

            public void setPrizeItemNum(int prizeItemNum) {
                this.prizeItemNum = prizeItemNum;
            }

            public String getPrizeItemName() {
                return prizeItemName;
            }

            public void setPrizeItemName(String prizeItemName) {
                this.prizeItemName = prizeItemName;
            }

            public String getPrizeItemPic() {
                return prizeItemPic;
            }

            public void setPrizeItemPic(String prizeItemPic) {
                this.prizeItemPic = prizeItemPic;
            }

            public String getPrizeText() {
                return prizeText;
            }

            public void setPrizeText(String prizeText) {
                this.prizeText = prizeText;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getRecordId() {
                return recordId;
            }

            public void setRecordId(int recordId) {
                this.recordId = recordId;
            }

            public int getClickType() {
                return clickType;
            }

            public void setClickType(int clickType) {
                this.clickType = clickType;
            }

            public String getClickValue() {
                return clickValue;
            }

            public void setClickValue(String clickValue) {
                this.clickValue = clickValue;
            }

            public String getGotag() {
                return gotag;
            }

            public void setGotag(String gotag) {
                this.gotag = gotag;
            }
        }

        /**
         * Same mission fields as TopBean and DayBean but with no currentValue, so it has one field
         * and one accessor pair fewer.
         */
        public static class GrowBean {
            private int id;//任务ID
            private String title;
            private int targetType;//目标类型
            /**
             * Spelled tragetValue, matching the other two beans; a rename has to touch the getter
             * and setter too.
             */
            private int tragetValue;//目标值
            private int prizeItemNum;//奖励道具数量
            private String prizeItemName;//奖励道具名称
            private String prizeItemPic;//奖励道具图标
            private String prizeText;//奖励道具描述
            private int status;//任务状态
            private int recordId;//任务记录ID
            private int clickType;
            private String clickValue;
            private String gotag;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getTargetType() {
                return targetType;
            }

            public void setTargetType(int targetType) {
                this.targetType = targetType;
            }

            public int getTragetValue() {
                return tragetValue;
            }

            public void setTragetValue(int tragetValue) {
                this.tragetValue = tragetValue;
            }

            public int getPrizeItemNum() {
                return prizeItemNum;
            }

            public void setPrizeItemNum(int prizeItemNum) {
                this.prizeItemNum = prizeItemNum;
            }

            public String getPrizeItemName() {
                return prizeItemName;
            }

            public void setPrizeItemName(String prizeItemName) {
                this.prizeItemName = prizeItemName;
            }

            public String getPrizeItemPic() {
                return prizeItemPic;
            }

            public void setPrizeItemPic(String prizeItemPic) {
                this.prizeItemPic = prizeItemPic;
            }

            public String getPrizeText() {
                return prizeText;
            }

            public void setPrizeText(String prizeText) {
                this.prizeText = prizeText;
            }

            /**
             * Returns the raw status int with no interpretation.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getRecordId() {
                return recordId;
            }

            public void setRecordId(int recordId) {
                this.recordId = recordId;
            }

            public int getClickType() {
                return clickType;
            }

            public void setClickType(int clickType) {
                this.clickType = clickType;
            }

            public String getClickValue() {
                return clickValue;
            }

            public void setClickValue(String clickValue) {
                this.clickValue = clickValue;
            }

            public String getGotag() {
                return gotag;
            }

            public void setGotag(String gotag) {
                this.gotag = gotag;
            }
        }
    }
}
