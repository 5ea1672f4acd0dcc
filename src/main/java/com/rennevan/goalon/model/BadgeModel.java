/*
 * Loads badge counters from the info service and keeps the latest result in a static field, so
 * other code can read it without another request. getBadge runs the request on the io scheduler,
 * hands the parsed model to the callback on the main thread, then stores it through setBadgeModel.
 * Until a request has succeeded, getBadgeModel returns null; each later success overwrites the
 * held model.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BadgeModel extends BaseModel<BadgeModel.DataBean> {

    /**
     * Static, so one value is shared by every caller; null until the first successful getBadge or
     * an explicit set.
     */
    private static BadgeModel badgeModel;

    /**
     * Public, so callers can replace or clear the held model without a request.
     */
    public static void setBadgeModel(BadgeModel badgeModel) {
        BadgeModel.badgeModel = badgeModel;
    }

    public static BadgeModel getBadgeModel() {
        return badgeModel;
    }

    /**
     * 获取徽章数据
     *
     * @param callBack
     */
    public static void getBadge(final BaseHttpCallBack callBack) {

        BaseRetrofit.getInfoRetrofit().getBadge()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BadgeModel>(callBack){
                    @Override
                    public void onNext(BadgeModel value) {
                        // The callback runs before the model is stored, so code inside
                        // onGetDataSucceed that calls getBadgeModel still sees the previous
                        // result.
                        callBack.onGetDataSucceed(value);
                        setBadgeModel(value);
                    }
                });
    }

    /**
     * Counters and a link as sent by the server, matched by field name; an int whose key is
     * missing stays 0, and a missing praiseUrl stays null.
     */
    public static class DataBean {

        private int growMissionNum;
        private int dayMissionNum;
        private int feedBackNum;
        private int noticeNum;
        private int messageNum;
        private int missionNum;
        private int partyNum;
        private int praiseAlert;
        private String praiseUrl;

        public int getGrowMissionNum() {
            return growMissionNum;
        }

        public void setGrowMissionNum(int growMissionNum) {
            this.growMissionNum = growMissionNum;
        }

        public int getDayMissionNum() {
            return dayMissionNum;
        }

        public void setDayMissionNum(int dayMissionNum) {
            this.dayMissionNum = dayMissionNum;
        }

        public int getFeedBackNum() {
            return feedBackNum;
        }

        public void setFeedBackNum(int feedBackNum) {
            this.feedBackNum = feedBackNum;
        }

        public int getNoticeNum() {
            return noticeNum;
        }

        public void setNoticeNum(int noticeNum) {
            this.noticeNum = noticeNum;
        }

        public int getMessageNum() {
            return messageNum;
        }

        public void setMessageNum(int messageNum) {
            this.messageNum = messageNum;
        }

        public int getMissionNum() {
            return missionNum;
        }

        public void setMissionNum(int missionNum) {
            this.missionNum = missionNum;
        }

        public int getPartyNum() {
            return partyNum;
        }

        public void setPartyNum(int partyNum) {
            this.partyNum = partyNum;
        }

        public int getPraiseAlert() {
            return praiseAlert;
        }

        public void setPraiseAlert(int praiseAlert) {
            this.praiseAlert = praiseAlert;
        }

        public String getPraiseUrl() {
            return praiseUrl;
        }

        public void setPraiseUrl(String praiseUrl) {
            this.praiseUrl = praiseUrl;
        }
    }
}
