/*
 * Fans socket replies out to registered callbacks through one lazily created shared instance. A
 * reply arrives either as a Gson-mapped SocketModel or as separate fields. The model form moves to
 * the Android main thread before calling each observer, while the field form calls the observers
 * on the caller's thread. SendMessageModel pairs an outgoing command id with its payload bytes.
 */
package com.rennevan.goalon.manager;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.Set;

public class SocketManager {

    /**
     * Gson maps the JSON keys cmd, retCode, retData and retMsg onto these fields; retData stays an
     * unparsed JsonElement for each observer to decode by command.
     */
    public class SocketModel {
        @SerializedName("cmd")
        public
        int mCmd;
        @SerializedName("retCode")
        public
        int mRetCode;
        @SerializedName("retData")
        public
        JsonElement mData;
        @SerializedName("retMsg")
        public
        String mMessage;
    }

    /**
     * volatile lets the double-checked lock in getTcpManagerInstance publish a fully built
     * instance to other threads.
     */
    private static volatile SocketManager mTcpManager = null;
    /**
     * Backed by a HashSet, so callbacks are matched by equals/hashCode and each is held once.
     */
    Set<SocketCallback> mObserver = new HashSet<>();

    public static SocketManager getTcpManagerInstance() {
        if (mTcpManager == null) {
            synchronized (SocketManager.class) {
                if (mTcpManager == null) {
                    mTcpManager = new SocketManager();
                }
            }
        }
        return mTcpManager;
    }

    /**
     * 添加Tcp的观察者
     */
    public void addTcpObserver(SocketCallback socketCallback) {
        if (socketCallback != null && !mObserver.contains(socketCallback)) {
            mObserver.add(socketCallback);
        }
    }

    /**
     * 移除Tcp的观察者
     */
    public void removeTcpObserver(SocketCallback socketCallback) {
        if (socketCallback != null && mObserver.contains(socketCallback)) {
            mObserver.remove(socketCallback);
        }
    }

    /**
     * 移除所有Tcp的观察者
     */
    public void removeAllTcpObserver() {
        mObserver.clear();
    }

    /**
     * Wraps the model in a one-item Observable so the loop below runs on the main thread; the loop
     * sees the observer set as it stands when that main-thread step runs.
     */
    public void onResponse(SocketModel model) {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                emitter.onNext(model);
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object emitted) throws Exception {
                        // 在主线程分发数据
                        for (SocketCallback observer : mObserver) {
                            observer.onResponse(model.mCmd, model.mRetCode, model.mData, model.mMessage);
                        }

                    }
                });

    }

    /**
     * Unlike the overload above, this dispatches synchronously on whichever thread calls it.
     */
    public void onResponse(int cmd , int status,JsonElement data,String message) {
        for (SocketCallback observer : mObserver) {
            observer.onResponse(cmd,status,data,message);
        }
    }



    /**
     * Tcp交互回调
     */
    public interface SocketCallback {
        void onResponse(int cmd , int status,JsonElement data,String message);

        void onReconnecting();

        void onReconnectSucceed();
    }

    public static class SendMessageModel {

        public int cmd;
        public byte[] bytes;

        public SendMessageModel(int cmd, byte[] bytes) {
            this.cmd = cmd;
            this.bytes = bytes;
        }
    }
}
