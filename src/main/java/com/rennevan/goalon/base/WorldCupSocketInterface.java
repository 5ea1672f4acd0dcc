/*
 * Holds one instance of the BaseSocketInterface subclass, whose leave sends a command 999 message
 * and then closes the connection after a delay. leave starts two io-thread jobs held in static
 * fields. getInstance disposes both, so fetching the instance while a leave is pending cancels its
 * resend and its close.
 */
package com.rennevan.goalon.base;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WorldCupSocketInterface extends BaseSocketInterface {

    private static volatile WorldCupSocketInterface mSocketInterface;

    private static Disposable mDelaySendMsgSbuscribe;
    private static Disposable mDelayCloseSbuscribe;
    private WorldCupSocketInterface() {
    }

    public static WorldCupSocketInterface getInstance() {
        if (mDelaySendMsgSbuscribe != null) {
            mDelaySendMsgSbuscribe.dispose();
            mDelaySendMsgSbuscribe = null;
        }
        if (mDelayCloseSbuscribe != null) {
            mDelayCloseSbuscribe.dispose();
            mDelayCloseSbuscribe = null;
        }
        if (mSocketInterface == null) {
            synchronized (WorldCupSocketInterface.class) {
                if (mSocketInterface == null) {
                    mSocketInterface = new WorldCupSocketInterface();
                }
            }
        }
        return mSocketInterface;
    }

    /**
     * Drops only the static reference without closing anything; the next getInstance builds a new
     * instance.
     */
    public static void destroy(){
        mSocketInterface = null;
    }


    public void leave(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cmd", 999);
        jsonObject.add("data",new JsonObject());
        mSocketInterface.delaySendMsg(999,jsonObject.toString().getBytes());
        // interval emits tick 0 after 1 s. The message is sent on the first tick where
        // isConnected() is true, or regardless at tick 5 (about 6 s), and the job then disposes
        // itself.
        mDelaySendMsgSbuscribe = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(aVoid -> {
                    if(aVoid >= 5){
                        sendMessage(999,jsonObject.toString().getBytes());
                        if(mDelaySendMsgSbuscribe != null)mDelaySendMsgSbuscribe.dispose();
                    }else if(isConnected()){
                        sendMessage(999,jsonObject.toString().getBytes());
                        if(mDelaySendMsgSbuscribe != null)mDelaySendMsgSbuscribe.dispose();
                    }
                });
        // Closes the connection after 5 s and clears the singleton, so a later getInstance starts
        // fresh.
        mDelayCloseSbuscribe = Observable.timer(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(aVoid -> {
                    mSocketInterface.close();
                    destroy();
                });
    }
}
