/*
 * Handles taps on the notifications built by MyFirebaseMessagingService. It first cancels the
 * notification named by the ACTION_ID extra. For the "notification_clicked" action it then routes
 * the DataModel extra through ActivityJumpUtils. With no DataModel, it opens MainActivity if
 * BaseApplication reports that MainActivity is not running. DataModel carries the click type and
 * value between the two classes.
 */
package com.rennevan.goalon.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.ui.activity.MainActivity;
import com.rennevan.goalon.utils.ActivityJumpUtils;

import java.io.Serializable;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_ID = "ACTION_ID";
    public static final String ACTION_DATA = "ACTION_DATA";
    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        DataModel mClickValue = (DataModel) intent.getSerializableExtra(ACTION_DATA);
        // A missing extra reads as -1, and then no notification is cancelled. The cancel happens
        // before the action check, so it applies to every action delivered here.
        int actionId = intent.getIntExtra(ACTION_ID, -1);
        if (actionId != -1) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // 移除通知
            manager.cancel(actionId);
        }

        // 根据action 扩大业务处理
        if (action != null) {
            // Only "notification_clicked" is handled. Any other action ends after the cancel.
            switch (action) {
                case "notification_clicked":
                    if (mClickValue != null) {
                        Log.i("mytest", "click notification_clicked , clickType = " + mClickValue.getClickType() + " ， value = " + mClickValue.getClickValueStr());

                        // MainActivity.mContext is preferred when it is set; otherwise the
                        // receiver's context is used. Without a running MainActivity the jump
                        // goes through StartActivity, which opens MainActivity first.
                        ActivityJumpUtils.jumpOther(MainActivity.mContext != null ? MainActivity.mContext : context
                                , mClickValue.getClickType(), mClickValue.getClickValueStr(), !BaseApplication.getMainExist());

                    } else {
                        if (!BaseApplication.getMainExist()) {
                            // FLAG_ACTIVITY_NEW_TASK is required because a broadcast receiver's
                            // context is not an Activity. When MainActivity already exists,
                            // nothing is started.
                            Intent mIntent = new Intent(context, MainActivity.class);
                            mIntent.putExtra("ACTION_CHECK_USER_INFO", false);
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(mIntent);
                        }
                    }
                    break;

            }
        }

    }

    /**
     * The sender fixes the values at construction. Being Serializable lets this class pass through
     * getSerializableExtra, and the cast in onReceive depends on the same class being used at both
     * ends.
     */
    public static class DataModel implements Serializable {
        private int clickType;
        private String clickValueStr;

        public DataModel(int clickType, String clickValueStr) {
            this.clickType = clickType;
            this.clickValueStr = clickValueStr;
        }

        public int getClickType() {
            return clickType;
        }

        public void setClickType(int clickType) {
            this.clickType = clickType;
        }

        public String getClickValueStr() {
            return clickValueStr;
        }

        public void setClickValueStr(String clickValueStr) {
            this.clickValueStr = clickValueStr;
        }
    }
}
