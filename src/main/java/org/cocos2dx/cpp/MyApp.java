/*
 * Keeps the running Application in a static field and, from Android O on, registers notification
 * channel "-1"; older versions have no channels.
 */
package org.cocos2dx.cpp;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.dicemergepuzzle.blockgame.R;

public class MyApp extends Application {
    public static MyApp me;

    @Override
    public void onCreate() {
        super.onCreate();
        me = this;
        // The channel that MyFirebaseMessagingService posts its notifications on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates it, so every start may call
            // this.
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    "-1", getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
