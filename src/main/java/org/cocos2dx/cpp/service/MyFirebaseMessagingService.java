package org.cocos2dx.cpp.service;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import androidx.core.app.h;

import com.google.android.gms.h.d_2;
import com.google.android.gms.h.i;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.am;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(am remoteMessage) {
        super.onMessageReceived(remoteMessage);
        //收到远程推送消息
        Log.i("verpsperchen", "onMessageReceived: " + "____________________________收到消息");

        // Only messages that carry a notification payload raise a notification; data-only messages
        // are logged and then dropped.
        if (remoteMessage.a() != null) {
            Log.i("verpsperchen", "弹出通知");

            // The first argument takes the payload's b() and the second its a(), matching the
            // swapped parameter order of sendNotification below.
            if (remoteMessage.a() != null && remoteMessage.a().a() != null) {
                sendNotification(getApplicationContext(), remoteMessage.a().b(), remoteMessage.a().a());
            }else {
                // This branch runs only when the payload's a() is null, and it falls back to the
                // "title" and "body" keys of the data map, either of which may be null.
                sendNotification(getApplicationContext(), remoteMessage.b().get("title"), remoteMessage.b().get("body"));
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
     * The second parameter receives the title text and the first the body, despite the parameter
     * names.
     */
    private void sendNotification(Context context, String messageBody, String titile) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Channel id "-1" must match a channel the app registers, or newer Android versions drop
        // the notification.
        h.e notificationBuilder = new h.e(
                getApplicationContext(),
                "-1")
                .c(messageBody)
                .a((CharSequence) "push 通知 标题")
                .b(true)
                .b(titile)
                .a(System.currentTimeMillis())
                .a(new long[]{500, 500, 500, 500, 500});
        // The vibration pattern alternates off and on durations in milliseconds, 500 each.
        notificationBuilder.c(3);

        if (notificationManager != null) {
            // Notification id 0 is reused every time, so each new push replaces the previous one
            // instead of stacking.
            notificationManager.notify(0, notificationBuilder.b());
        }
    }

    /*获取token*/
    public static void getFCMToken(){
        try{
            // The token is fetched only so a failure can be logged; a successful result is not
            // used here.
            FirebaseMessaging.d().c().a(new d_2<String>() {
                @Override
                public void a(i<String> task) {
                    if (!task.e()) {
                        Log.i("verpsperchen", "Fetching FCM registration token failed", task.a());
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
