// Stand-in for Firebase Remote Config's settings under the shrunk name the app calls.
package com.google.firebase.remoteconfig;

public class f {
    final long minimumFetchInterval;

    f(long minimumFetchInterval) {
        this.minimumFetchInterval = minimumFetchInterval;
    }

    /** FirebaseRemoteConfigSettings.Builder */
    public static class a_2 {
        private long minimumFetchInterval = 43200;

        public a_2 a(long seconds) {
            minimumFetchInterval = seconds;
            return this;
        }

        public f a() {
            return new f(minimumFetchInterval);
        }
    }
}
