// Stand-in for the Play install referrer details.
package com.android.installreferrer.api;

public class ReferrerDetails {
    private final String referrer;
    private final long clickTime;
    private final long installTime;

    ReferrerDetails(String referrer, long clickTime, long installTime) {
        this.referrer = referrer;
        this.clickTime = clickTime;
        this.installTime = installTime;
    }

    public String getInstallReferrer() {
        return referrer;
    }

    public long getReferrerClickTimestampSeconds() {
        return clickTime;
    }

    public long getInstallBeginTimestampSeconds() {
        return installTime;
    }

    public boolean getGooglePlayInstantParam() {
        // Fixed false; the Play client reports an instant-app launch here.
        return false;
    }
}
