/*
 * Static helpers send Firebase Analytics events using the analytics instance for AppActivity.me.
 * An event carries no parameters, one or two string parameters, one int parameter, or a Bundle
 * built by the caller. Each helper also writes the event to the log.
 */
package org.cocos2dx.cpp.utils;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.cpp.AppActivity;

public class  FireBaseLoggerUtils {
    public static String mInstanceId;

    public static int time = 0;
    public static void loggerStringEvent(String event,String Key,String Value){//一个参数
        Log.i("versperchen", "Firebase打点event = "+event+"Key = "+Key+"  Value = "+Value );
        // With a null key the event is sent without parameters and Value is ignored. A null Value
        // with a non-null key is still put into the bundle.
        if(Key == null) {
            FirebaseAnalytics.getInstance(AppActivity.me).logEvent(event,null);
        }else {
            Bundle bundle = new Bundle();
            bundle.putString(Key, Value);
            FirebaseAnalytics.getInstance(AppActivity.me).logEvent(event, bundle);
        }
    }

    public static void loggerStringEvent(String event,String Key,String Value,String Key1,String Value1){
        Bundle bundle = new Bundle();
        bundle.putString(Key, Value);
        bundle.putString(Key1,Value1);
        FirebaseAnalytics.getInstance(AppActivity.me).logEvent(event,bundle);
        Log.i("versperchen","自采javalog 带2参数打点，事件名为" + event +" 参数为："+bundle.toString());
    }

    /**
     * Uses putInt so the parameter reaches Analytics as a number rather than text.
     */
    public static void loggerIntEvent(String event,String Key,int Value){
        Log.i("versperchen","有调用int类型打点，参数为"+event+Key+Value);
        Bundle bundle = new Bundle();
        bundle.putInt(Key, Value);
        FirebaseAnalytics.getInstance(AppActivity.me).logEvent(event, bundle);
    }

    public static void loggBundleEvent(String event, Bundle b){
        Log.i("versperchen","有调用bundle类型打点，参数为"+event);
        FirebaseAnalytics.getInstance(AppActivity.me).logEvent(event, b);
    }


}
