/*
 * Keeps the event-reporting calls available to callers but only logs that AppsFlyer reporting is
 * disabled; the arguments are ignored.
 */
package org.cocos2dx.cpp.akinter;

import android.util.Log;

public class AppsFlyerUtil {

    public static void appsFlyerEvent(String eventName){
        Log.i("AkInter","appsflyer上报已关闭");
    }

    public static void appsFlyerEventWithInt(String eventName, String eventType, int value){
        Log.i("AkInter","appsflyer int上报已关闭");
    }

}
