// Stand-in for androidx's NotificationCompat under the shrunk name the app calls;
// its builder hands on to android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

public class h {

    /** NotificationCompat.Builder */
    public static class e {
        private final Notification.Builder builder;

        public e(Context context, String channelId) {
            builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        }

        /** content title */
        public e c(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** content text */
        public e b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** ticker */
        public e a(CharSequence ticker) {
            builder.setTicker(ticker);
            return this;
        }

        /** auto-cancel */
        public e b(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** when */
        public e a(long when) {
            builder.setWhen(when);
            return this;
        }

        /** vibration pattern */
        public e a(long[] pattern) {
            builder.setVibrate(pattern);
            return this;
        }

        /** defaults */
        public e c(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        public Notification b() {
            return builder.build();
        }
    }
}
