/*
 * Loads the user's feedback history from the info service and delivers it on the main thread
 * through a BaseSubscriber that wraps the caller's callback. Each row pairs the user's text in
 * content with the reply in feedBack.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * The user's feedback with the replies; createdAt is in seconds.
 */
public class FeedbackHistoryModel extends BaseModel<List<FeedbackHistoryModel.DataBean>> {

    public static void getHistory(final BaseHttpCallBack callBack) {
        // An empty map is sent as the request parameters, so no filter or page is passed. The
        // answer is a single list with no paging.
        BaseRetrofit.getInfoRetrofit().getFeedbackHistory(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {

        private int id;
        /**
         * In seconds. Multiply by 1000 for a millisecond Date; for example, 90 becomes 90000.
         */
        private long createdAt;
        private String content;
        /**
         * Null when the server omits the reply, because Gson leaves absent string fields null.
         * Check for null before showing it.
         */
        private String feedBack;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFeedBack() {
            return feedBack;
        }

        public void setFeedBack(String feedBack) {
            this.feedBack = feedBack;
        }
    }
}
