// Stand-in for the Play install referrer state listener under the shrunk name the app calls.
package com.a.a.a;

public interface c_2 {
    /** onInstallReferrerSetupFinished */
    void a(int responseCode);

    /** onInstallReferrerServiceDisconnected */
    void a();
}
