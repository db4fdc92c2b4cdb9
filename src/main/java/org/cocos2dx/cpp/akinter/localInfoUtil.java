/*
 * Collects the locale, a persistent user id, the top task's package name and the Google
 * advertising id, and delivers each to native code through callbacks.
 */
package org.cocos2dx.cpp.akinter;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;
import java.util.UUID;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.utils.SharedPrefencedUtil;

public class localInfoUtil {
    public static void getlocalInfo(){
        Locale defaultLocale = null;
        // From API 24 the first entry of the locale list is used; older releases read the single
        // configuration locale.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            defaultLocale = AppActivity.me.getResources().getConfiguration().getLocales().get(0);
        } else{
            defaultLocale = AppActivity.me.getResources().getConfiguration().locale;
        }
        ActivityManager activityManager = (ActivityManager) AppActivity.me.getSystemService(Context.ACTIVITY_SERVICE);
        String current = ((activityManager.getRunningTasks(1)).get(0)).topActivity.getPackageName();
        placeInfoCallBack(defaultLocale.getLanguage(),defaultLocale.getCountry(),getUserid(),current);
    }


    /**
     * Produces a new random id on every call and does not store it, unlike getUserid.
     */
    public static void getRandomUdidAndPackName(){
        String udid = UUID.randomUUID().toString();
        udidCallBack(udid);
        Log.i("AkInter","udid:"+udid);
    }


    //生成UUID标识对象
    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    //获取userid
    public static String getUserid() {
        // The id is generated once and saved, so later calls and launches return the same value
        // while the preference survives.
        String user_id = SharedPrefencedUtil.getString(AppActivity.me,"user_id");
        if(TextUtils.isEmpty(user_id)){ //用户user_id为空，则生成并保存一个随机user_id
            user_id = getUUID();
            SharedPrefencedUtil.putString(AppActivity.me,"user_id",user_id);
        }
        return user_id;
    }


    public static native void placeInfoCallBack(String language, String country, String userid, String current);

    public static native void GgIdCallBack(String gid);
    public static native void udidCallBack(String udid);

    public static void getGgId() {
        /** 耗时的方法必须放在工作线程中执行 */
        new Thread( () -> {
            try {
                String googleId = AdvertisingIdClient.getGoogleAdId(AppActivity.me);
                Log.i("AkInter","GoogleId:"+googleId);
                // On any exception only the error is logged and GgIdCallBack is not called, so
                // native code receives no id.
                GgIdCallBack(googleId);
            }catch (Exception e){
                Log.i("AkInter","error:"+e.toString());
            }

        }).start();
    }
}
