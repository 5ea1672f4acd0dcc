/*
 * Receives Firebase Cloud Messaging callbacks. A message with a notification part becomes a system
 * notification, and a new registration token is reported to the server through BaseRetrofit.
 * onMessageReceived passes the body and the data map to sendNotification. That method packs the
 * data's clickType and clickValue into a broadcast Intent for NotificationBroadcastReceiver and
 * posts the notification under a seconds-based id. The same id serves as the PendingIntent request
 * code, the notification id and the ACTION_ID extra, so the receiver cancels exactly the
 * notification that was tapped. The other callbacks only log.
 */
package com.rennevan.goalon.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.model.BaseModel;
import com.rennevan.goalon.model.BaseRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private String TAG = "FirebaseMessagingService";

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        Log.d(TAG, "Data: " + remoteMessage.getData());

        // Data-only messages, which have no notification part, are logged above but never produce
        // a notification.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

            // Any exception from sendNotification is printed and swallowed, and that message then
            // shows nothing. One example is a NumberFormatException from a non-numeric clickType.
            try {
                sendNotification(remoteMessage.getNotification().getBody(), remoteMessage.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        Log.e("mytest", "onDeletedMessages ");

    }

    @Override
    public void onMessageSent(@NonNull String s) {
        super.onMessageSent(s);
        Log.e("mytest", "onMessageSent , s = " + s);
    }

    @Override
    public void onSendError(@NonNull String s, @NonNull Exception e) {
        super.onSendError(s, e);
        e.printStackTrace();

        Log.e("mytest", "onSendError , s = " + s + " , err = " + e.getLocalizedMessage());
    }


    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);

        // The request runs on the io scheduler and its result arrives on the main thread. Only
        // success is handled here, by logging; other outcomes are left to BaseSubscriber.
        BaseRetrofit.getInfoRetrofit().reportToken(token, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel>(null) {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        Log.e("mytest", "上报 Token 成功 , s = " + token);
                    }
                });

        Log.e("mytest", "onNewToken , s = " + token);
    }


    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody, Map<String, String> data) throws Exception {
        // 获取唯一的id
        int actionId = (int) (System.currentTimeMillis() / 1000);
        // clickType and clickValue are optional data keys. When they are missing, the code below
        // falls back to type "0" and an empty value.
        String clickType = data.get("clickType");
        String clickValue = data.get("clickValue");

        Log.e("mytest", "sendNotification , clickType = " + clickType + " , clickValue = " + clickValue);
        if (clickType == null) {
            clickType = "0";
        }

        if (clickValue == null) {
            clickValue = "";
        }


        // 创建广播跳转，添加到通知栏
        Intent deleteAction = new Intent(MyFirebaseMessagingService.this, NotificationBroadcastReceiver.class);
        deleteAction.setAction("notification_clicked");
        deleteAction.putExtra(NotificationBroadcastReceiver.ACTION_ID, actionId);
        // clickType must parse as an int, or this line throws. DataModel being Serializable is
        // what lets it ride in the Intent as an extra.
        deleteAction.putExtra(NotificationBroadcastReceiver.ACTION_DATA, new NotificationBroadcastReceiver.DataModel(Integer.parseInt(clickType), clickValue));


        // A distinct request code per notification keeps each notification's extras
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(MyFirebaseMessagingService.this,
                actionId,
                deleteAction,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The channel id given to the builder matches the one used to create the channel below for
        // Android O and later. On those versions a notification is posted only into an existing
        // channel. setAutoCancel removes the notification when it is tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(uri)
                .setContentIntent(deletePendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        // 8.0以上需要特殊处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Creating a channel whose id already exists does not add a second one; it only
            // updates the existing channel's name. This is why it can run on every message.
            NotificationChannel channel = new NotificationChannel(
                    "",
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            notificationManager.createNotificationChannel(channel);
        }

        // Example: two messages that arrive within the same second get the same actionId. The
        // second notification replaces the first, and FLAG_UPDATE_CURRENT overwrites the first
        // PendingIntent's extras with the second's.
        notificationManager.notify(actionId /* ID of notification */, notificationBuilder.build());

        Log.e("mytest", "sendNotification 2222222222222, clickType = " + clickType + " , clickValue = " + clickValue);

    }


}
