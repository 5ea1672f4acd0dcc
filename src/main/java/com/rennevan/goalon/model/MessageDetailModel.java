/*
 * Loads one message or one notice in full from the info service. The two entry points hit
 * different endpoints but fill the same DataBean of title, description, content and creation time.
 * Each request runs on the IO scheduler, and its outcome reaches the callback on the main thread
 * through BaseSubscriber.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One message or notice in full.
 */
public class MessageDetailModel extends BaseModel<MessageDetailModel.DataBean> {

    /**
     * Goes through messageDetail with the given id; notices have their own endpoint below.
     */
    public static void messageDetail(int id, final BaseHttpCallBack callBack) {
        BaseRetrofit.getInfoRetrofit().messageDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    /**
     * Same flow as messageDetail, but it calls getNoticeDetail, so the id must be a notice's id.
     */
    public static void noticeDetail(int id, final BaseHttpCallBack callBack) {
        BaseRetrofit.getInfoRetrofit().getNoticeDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {

        private String title;
        private String description;
        private String content;
        /**
         * createdAt is a long and reads 0 when the answer does not set it.
         */
        private long createdAt;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }
    }
}
