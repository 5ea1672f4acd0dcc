/*
 * Holds the mission data shape, with DataBean as the BaseModel type argument: an int total, a
 * MemberInfoBean of balances and top, day and grow lists, each typed with its own nested bean. The
 * three nested beans carry identical fields: id, title, targetType, tragetValue, the four prize
 * fields, status, recordId, the click fields, gotag and an arrange int. Compared with
 * MissionDailyModel.DataBean, these beans add arrange and drop currentValue, and grow gets its own
 * GrowBean type. The class has accessors only and makes no calls of its own.
 */
package com.rennevan.goalon.model;

import java.util.List;

public class MissionReceiveModel extends BaseModel<MissionReceiveModel.DataBean> {

    /**
     * Nothing initializes these fields, so unset lists and memberInfo stay null and todayEnergy
     * stays 0.
     */
    public static class DataBean {
        /**
         * An int total with the same name and type as todayEnergy in MissionDailyModel.DataBean.
         */
        private int todayEnergy;
        /**
         * Can be handed to MemberInfoBean.updateUserInfo, which writes only the non-zero amounts
         * into the stored user info.
         */
        private MemberInfoBean memberInfo;
        private List<TopBean> top;
        private List<DayBean> day;
        /**
         * Typed as GrowBean, unlike MissionDailyModel.DataBean, whose grow list uses DayBean.
         */
        private List<GrowBean> grow;

        public int getTodayEnergy() {
            return todayEnergy;
        }

        public void setTodayEnergy(int todayEnergy) {
            this.todayEnergy = todayEnergy;
        }

        /**
         * Returns the same MemberInfoBean instance, so passing it to updateUserInfo uses this
         * bean's amounts directly.
         */
        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        /**
         * Returns the list reference itself, so a caller that edits it changes this bean.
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
         * Live GrowBean list, or null when none was set.
         */
        public List<GrowBean> getGrow() {
            return grow;
        }

        public void setGrow(List<GrowBean> grow) {
            this.grow = grow;
        }

        /**
         * Each entry keeps an id and a recordId in separate fields, and this class never relates
         * the two.
         */
        public static class TopBean {

            /**
             * Mission id as an int, so a missing value reads as 0.
             */
            private int id;
            private String title;
            private int targetType;
            /**
             * Spelled tragetValue, as in MissionDailyModel. The getter and setter keep that
             * spelling, so a rename has to change all three together.
             */
            private int tragetValue;
            /**
             * A plain int count; nothing here limits it to positive values.
             */
            private int prizeItemNum;
            private String prizeItemName;
            private String prizeItemPic;
            private String prizeText;
            /**
             * A raw int with no allowed values defined here.
             */
            private int status;
            /**
             * Held apart from id and, like id, reads as 0 when missing.
             */
            private int recordId;
            /**
             * An int paired with the String clickValue; the bean never checks one against the
             * other.
             */
            private int clickType;
            private String clickValue;
            private String gotag;
            /**
             * An int with no counterpart in the MissionDailyModel beans. Nothing in this class
             * sorts or compares by it.
             */
            private int arrange;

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

            /**
             * Plain accessor that returns 0 when arrange was never set.
             */
            public int getArrange() {
                return arrange;
            }

            public void setArrange(int arrange) {
                this.arrange = arrange;
            }
        }

        /**
         * Same fields and accessors as TopBean; only the list it sits in differs.
         */
        public static class DayBean {

            private int id;
            private String title;
            private int targetType;
            private int tragetValue;
            private int prizeItemNum;
            private String prizeItemName;
            private String prizeItemPic;
            private String prizeText;
            private int status;
            private int recordId;
            private int clickType;
            private String clickValue;
            private String gotag;
            /**
             * Defaults to 0 as in TopBean. Entries keep their list order, not an order by this
             * value.
             */
            private int arrange;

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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Returns recordId unchanged, 0 if never set.
             */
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

            public int getArrange() {
                return arrange;
            }

            public void setArrange(int arrange) {
                this.arrange = arrange;
            }
        }

        /**
         * A third copy of the same field set, used here only by the grow list of this DataBean.
         */
        public static class GrowBean {

            private int id;
            private String title;
            private int targetType;
            private int tragetValue;
            private int prizeItemNum;
            private String prizeItemName;
            private String prizeItemPic;
            private String prizeText;
            private int status;
            private int recordId;
            private int clickType;
            private String clickValue;
            private String gotag;
            /**
             * Same default of 0 when unset as in TopBean and DayBean.
             */
            private int arrange;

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
             * Status comes back as a raw int; what it means is up to the caller.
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

            /**
             * Returns arrange as stored, with no ordering applied.
             */
            public int getArrange() {
                return arrange;
            }

            public void setArrange(int arrange) {
                this.arrange = arrange;
            }
        }
    }
}
