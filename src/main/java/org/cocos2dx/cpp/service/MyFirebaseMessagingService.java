/*
 * Shows a system notification for each incoming FCM message that carries a notification payload.
 * The title and body come from that payload or, when its body is missing, from the data map.
 * onMessageReceived picks the text and hands it to sendNotification, which builds and posts the
 * notification. The static getFCMToken asks Firebase for the registration token from outside the
 * service, and onNewToken receives refreshed tokens. The remaining overrides only delegate to the
 * base class.
 */
package org.cocos2dx.cpp.service;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        //收到远程推送消息
        Log.i("verpsperchen", "onMessageReceived: " + "____________________________收到消息");

        // Data-only messages have no notification payload, so they are only logged above and
        // produce no notification.
        if (remoteMessage.getNotification() != null) {
            Log.i("verpsperchen", "弹出通知");

            if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
                sendNotification(getApplicationContext(), remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
            }else {
                // This branch runs only when the payload has no body, and it falls back to the
                // "title" and "body" keys of the data map, either of which may be null.
                sendNotification(getApplicationContext(), remoteMessage.getData().get("title"), remoteMessage.getData().get("body"));
            }
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
    }

    /**
     * Every call posts under id 0, so a new notification replaces one still showing instead of
     * stacking, and setAutoCancel removes it once tapped.
     */
    private void sendNotification(Context context, String title, String messageBody) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                getApplicationContext(),
                "-1")
                .setContentTitle(title)
                .setTicker("push 通知 标题")
                .setAutoCancel(true)
                .setContentText(messageBody)
                .setWhen(System.currentTimeMillis())
                .setVibrate(new long[]{500, 500, 500, 500, 500});
        notificationBuilder.setDefaults(3);

        // If the system service lookup returns null, the notification is dropped without any
        // error.
        if (notificationManager != null) {
            notificationManager.notify(0, notificationBuilder.build());
        }
    }

    /*获取token*/
    public static void getFCMToken(){
        try{
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (!task.isSuccessful()) {
                        Log.i("verpsperchen", "Fetching FCM registration token failed", task.getException());
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onNewToken(String token) {
        // The token itself is a credential and is not written to the log
        Log.i("verpsperchen", "Refreshed token received");
    }
}
