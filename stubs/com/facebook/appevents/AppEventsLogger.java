// Stand-in for Facebook's AppEventsLogger (no server here): each event is written to the log.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        Log.i("FacebookAppEvents", eventName);
    }
}
