/*
 * Logs a named Facebook app event through a logger built on AppActivity.me each call.
 */
package org.cocos2dx.cpp.utils;

import com.facebook.appevents.AppEventsLogger;

import org.cocos2dx.cpp.AppActivity;

public class FacebookLoggerUtils {

    public static void facebookEvent(String eventName){
        AppEventsLogger.newLogger(AppActivity.me).logEvent(eventName);
    }
}
