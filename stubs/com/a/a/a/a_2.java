// Stand-in for the Play install referrer client under the shrunk name the app calls. The store's
// side is not here: the client answers with the referrer, click time and install time a run sets.
package com.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

public class a_2 {
    /** What the store answers; set by a run (empty: the app was not installed through a referral). */
    public static String referrer = "";
    public static long clickTime;
    public static long installTime;

    public static Builder a(Context context) {
        return new Builder();
    }

    /** startConnection: the setup finishes with OK (0) on the main thread. */
    public void a(c_2 listener) {
        Log.i("InstallReferrer", "connected, referrer \"" + referrer + "\"");
        new Handler(Looper.getMainLooper()).post(() -> listener.a(0));
    }

    /** getInstallReferrer */
    public d_2 a() throws RemoteException {
        return new d_2(referrer, clickTime, installTime);
    }

    public static class Builder {
        public a_2 a() {
            return new a_2();
        }
    }
}
