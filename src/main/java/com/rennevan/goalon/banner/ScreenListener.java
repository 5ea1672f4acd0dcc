/*
 * Reports screen-on, screen-off and unlock events to a single ScreenStateListener. begin stores
 * the listener and registers a broadcast receiver for the three intents. It then reports the
 * current screen state at once through PowerManager, so the caller learns the state without
 * waiting for a broadcast. The receiver calls the listener without a null check, so it relies on
 * begin having stored one. unregisterListener undoes the registration that begin made.
 */
package com.rennevan.goalon.banner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

public class ScreenListener {
    private Context mContext;
    private ScreenStateListener mScreenStateListener;
    private ScreenBoradcastReceiver mScreenReceiver;

    public interface ScreenStateListener{
        void onScreenOn();
        void onScreenOff();
        void onUserPresent();
    }

    public ScreenListener(Context context) {
        mContext = context;
        mScreenReceiver = new ScreenBoradcastReceiver();
    }

    /**
     * The listener is stored before registering, so a broadcast delivered right after registration
     * finds it.
     */
    public void begin(ScreenStateListener listener) {
        mScreenStateListener = listener;
        registerListener();
        getScreenState();
    }

    private void getScreenState() {
        PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        // Only on or off is reported here; user present comes only from the broadcast.
        if (powerManager.isScreenOn()) {
            if (mScreenStateListener != null) {
                mScreenStateListener.onScreenOn();
            }
        } else {
            if (mScreenStateListener != null) {
                mScreenStateListener.onScreenOff();
            }
        }
    }

    /**
     * 启动广播
     */
    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mContext.registerReceiver(mScreenReceiver, filter);
    }

    /**
     * Must follow begin, because the context throws if this receiver was never registered.
     */
    public void unregisterListener() {
        mContext.unregisterReceiver(mScreenReceiver);
    }
    public class ScreenBoradcastReceiver extends BroadcastReceiver {
        /**
         * Holds the last action received; it is rewritten on each broadcast.
         */
        private String action = null;
        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {        //开屏
                mScreenStateListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {  //锁屏
                mScreenStateListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {    //解锁
                mScreenStateListener.onUserPresent();
            }
        }
    }
}
