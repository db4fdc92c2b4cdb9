// Stand-in for the Play install referrer client. The store's side is not here: the client
// answers with the referrer, click time and install time a run sets.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

public class InstallReferrerClient {
    /** What the store answers; set by a run (empty: the app was not installed through a referral). */
    public static String referrer = "";
    public static long clickTime;
    public static long installTime;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** The setup finishes with OK on the main thread. */
    public void startConnection(InstallReferrerStateListener listener) {
        Log.i("InstallReferrer", "connected, referrer \"" + referrer + "\"");
        // Always OK in this stub; the real client can report the store unavailable.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK));
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        return new ReferrerDetails(referrer, clickTime, installTime);
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public static class InstallReferrerResponse {
        public static final int OK = 0;
    }
}
