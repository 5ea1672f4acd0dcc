/*
 * Fetches one page of messages or one page of notices from the info service. Both lists share the
 * DataBean of id, title, creation time and status. Each request runs on the IO scheduler, and its
 * outcome reaches the callback on the main thread through BaseSubscriber.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.impl.BaseHttpCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * One page of messages or notices; status 0 is unread, 1 read.
 */
public class MessageModel extends BaseModel<List<MessageModel.DataBean>> {

    public static void getMessageList(int page, final BaseHttpCallBack callBack) {
        // The fixed 20 goes before page here, unlike getMatchBetRank, which takes page before 20;
        // keep the argument order matched to each endpoint.
        BaseRetrofit.getInfoRetrofit().getMessageList(20, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static void getNoticeList(int page, final BaseHttpCallBack callBack) {
        // Same argument order as getMessageList, but it goes to the notice list endpoint.
        BaseRetrofit.getInfoRetrofit().getNoticeList(20, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<>(callBack));
    }

    public static class DataBean {

        /**
         * The id here is the value that MessageDetailModel's calls take to load the full entry.
         */
        private int id;
        private String title;
        private long createdAt;
        private int status;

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

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
