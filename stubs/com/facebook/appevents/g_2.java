// Stand-in for Facebook's AppEventsLogger under the shrunk name the app calls (no server here):
// each event is written to the log.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class g_2 {
    /** newLogger */
    public static g_2 a(Context context) {
        return new g_2();
    }

    /** logEvent */
    public void a(String eventName) {
        Log.i("FacebookAppEvents", eventName);
    }
}
