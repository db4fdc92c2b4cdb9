// Stand-in for the game's C++ side (the engine is not here): Robolectric shadows of the app's
// native methods, registered in robolectric.properties; each call is logged with its arguments.
package org.cocos2dx.cpp;

import android.util.Log;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class CppSide {
    public static final String TAG = "CppSide";

    /**
     * Only logs: no native code runs, so nothing these calls would do in the engine happens here.
     */
    static void call(String method, Object... args) {
        Log.i(TAG, method + Arrays.deepToString(args));
    }

    @Implements(className = "org.cocos2dx.cpp.akinter.InitDataUtil")
    public static class InitData {
        @Implementation
        protected static void nativebackToc(String[] bid, String[] sha1, String[] packageName, String[] ad_id, int gap, int showRate, int newPlayerProtect) {
            call("nativebackToc", bid, sha1, packageName, ad_id, gap, showRate, newPlayerProtect);
        }
    }

    @Implements(className = "org.cocos2dx.cpp.akinter.localInfoUtil")
    public static class LocalInfo {
        @Implementation
        protected static void placeInfoCallBack(String language, String country, String userid, String current) {
            call("placeInfoCallBack", language, country, userid, current);
        }

        @Implementation
        protected static void GgIdCallBack(String gid) {
            call("GgIdCallBack", gid);
        }

        @Implementation
        protected static void udidCallBack(String udid) {
            call("udidCallBack", udid);
        }
    }

    @Implements(className = "org.cocos2dx.cpp.irBidding.AdcbNative")
    public static class AdCallbacks {
        @Implementation
        protected static void nativeVideoLoaded() {
            call("nativeVideoLoaded");
        }

        @Implementation
        protected static void nativeInterLoaded() {
            call("nativeInterLoaded");
        }

        @Implementation
        protected static void nativeGiveReward() {
            call("nativeGiveReward");
        }

        @Implementation
        protected static void nativeshowInterSuccess() {
            call("nativeshowInterSuccess");
        }
    }
}
