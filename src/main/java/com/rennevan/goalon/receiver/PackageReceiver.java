/*
 * Turns package install, replace and remove broadcasts into an AppUpdateBean. The bean is posted
 * on the LiveEventBus key "APP_INSTALL_UNINSTALL_EVENT" for observers elsewhere in the app.
 */
package com.rennevan.goalon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class PackageReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String data_string = intent.getDataString();

        String packageName = intent.getStringExtra("package");
        AppUpdateBean appUpdateBean = new AppUpdateBean();
        // The data string has the form "package:<name>"; the bare name is what the list holds.
        appUpdateBean.packName = data_string == null ? null : Uri.parse(data_string).getSchemeSpecificPart();

        // A replacement counts as an install. Any other action keeps state 0 but is still posted.
        // Example: PACKAGE_REMOVED with data "package:a.b" posts packName "a.b" and state 2.
        if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {//有新应用添加进来
            appUpdateBean.state = AppUpdateBean.APP_UPDATE_TYPE_INSTALL;

        }
        if (intent.getAction().equals("android.intent.action.PACKAGE_REPLACED")) {//替换
            appUpdateBean.state = AppUpdateBean.APP_UPDATE_TYPE_INSTALL;
        }
        if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {//有应用删除
            appUpdateBean.state = AppUpdateBean.APP_UPDATE_TYPE_REMOVED;
        }

        LiveEventBus.get("APP_INSTALL_UNINSTALL_EVENT").post(appUpdateBean);
    }

    /**
     * This is a non-static inner class, so each instance needs an enclosing PackageReceiver.
     * onReceive provides one when it creates the bean.
     */
    public class AppUpdateBean {

        public static final int APP_UPDATE_TYPE_INSTALL = 1;
        public static final int APP_UPDATE_TYPE_REMOVED = 2;

        public String packName;

        public int state = 0;

    }
}
