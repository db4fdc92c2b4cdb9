package org.cocos2dx.cpp.akinter;

import android.content.Context;

public class AdvertisingIdClient {
    /**
     * Google Play services' advertising id; it blocks, so it must not be called on the main thread.
     */
    public static String getGoogleAdId(Context context) throws Exception {
        // Any failure from Play services reaches the caller as an exception.
        return com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }
}
