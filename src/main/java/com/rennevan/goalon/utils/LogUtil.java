/*
 * Writes long messages to logcat in pieces of at most 3000 characters, since Android's log
 * truncates very long entries; the two methods differ only in log level.
 */
package com.rennevan.goalon.utils;

import android.util.Log;

public class LogUtil {
    public static void showLargeLog(String msg, int len, String tag) {
        if(msg.length() > 3000) {
            Log.i(tag, msg.substring(0, 3000));
            // E.g. 7500 characters log 3000, recurse on 4500, log 3000 more, then the last 1500.
            if(msg.length() - 3000 > 3000) {
                showLargeLog(msg.substring(3000), 3000 , tag);
            } else {
                Log.i(tag, msg.substring(3000));
            }
        } else {
            Log.i(tag, msg);
        }
    }

    public static void showLargeLogE(String msg, int len, String tag) {
        if(msg.length() > 3000) {
            Log.e(tag, msg.substring(0, 3000));
            if(msg.length() - 3000 > 3000) {
                showLargeLogE(msg.substring(3000), 3000 , tag);
            } else {
                Log.e(tag, msg.substring(3000));
            }
        } else {
            Log.e(tag, msg);
        }
    }

}
