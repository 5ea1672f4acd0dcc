// Stand-in for Firebase's RemoteMessage: a push message, built from the extras a message arrives
// with: "from" is the sender, "notification.body" the notification's text (no notification when
// absent), and every other string extra is the data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String KEY_FROM = "from";
    private static final String KEY_BODY = "notification.body";

    private final String mFrom;
    private final Map<String, String> mData = new HashMap<>();
    private final Notification mNotification;

    public RemoteMessage(Bundle extras) {
        mFrom = extras.getString(KEY_FROM);
        String body = extras.getString(KEY_BODY);
        mNotification = body == null ? null : new Notification(body);
        for (String key : extras.keySet()) {
            String value = extras.getString(key);
            if (value != null && !KEY_FROM.equals(key) && !KEY_BODY.equals(key)) {
                mData.put(key, value);
            }
        }
    }

    public String getFrom() {
        return mFrom;
    }

    public Map<String, String> getData() {
        return mData;
    }

    public Notification getNotification() {
        return mNotification;
    }

    public static class Notification {
        private final String mBody;

        private Notification(String body) {
            mBody = body;
        }

        public String getBody() {
            return mBody;
        }
    }
}
