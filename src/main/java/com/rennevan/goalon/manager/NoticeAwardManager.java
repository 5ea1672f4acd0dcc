/*
 * Polls the notice-award request on a fixed timer and rebroadcasts each result on LiveEventBus
 * under "NOTICE_AWARD_EVENT". initNoticeAward starts the polling and destroy stops it.
 */
package com.rennevan.goalon.manager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.model.NoticeAwardModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class NoticeAwardManager {

    /**
     * Holds only the latest subscription; calling initNoticeAward again without destroy leaves the
     * earlier timer running out of reach.
     */
    private static Disposable mNoticeAwardSubscriber;

    /**
     * 开启定时请求(延迟30秒,每60秒一次)
     */
    public static void initNoticeAward(){
        // First tick after 30 s, then every 60 s: requests go out at 30, 90, 150 s and so on until
        // disposed.
        mNoticeAwardSubscriber = Observable.interval(30,
                60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(aLong -> NoticeAwardModel.getNoticeAward(o -> {
                    // The callback hands over an Object, cast here before posting.
                    NoticeAwardModel model = (NoticeAwardModel) o;
                    LiveEventBus.get("NOTICE_AWARD_EVENT").post(model);
                }));
    }

    /**
     * 取消订阅
     */
    public static void destroy(){
        if (mNoticeAwardSubscriber != null) {
            // Cleared after dispose so a second destroy does nothing.
            mNoticeAwardSubscriber.dispose();
            mNoticeAwardSubscriber = null;
        }
    }
}
