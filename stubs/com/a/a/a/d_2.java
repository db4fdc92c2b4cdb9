// Stand-in for the Play install referrer details under the shrunk name the app calls.
package com.a.a.a;

public class d_2 {
    private final String referrer;
    private final long clickTime;
    private final long installTime;

    d_2(String referrer, long clickTime, long installTime) {
        this.referrer = referrer;
        this.clickTime = clickTime;
        this.installTime = installTime;
    }

    public String a() {
        return referrer;
    }

    public long b() {
        return clickTime;
    }

    public long c() {
        return installTime;
    }

    /** instant experience launched */
    public boolean d() {
        return false;
    }
}
