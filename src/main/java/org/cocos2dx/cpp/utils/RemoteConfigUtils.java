package org.cocos2dx.cpp.utils;

import android.util.Log;

import com.dicemergepuzzle.blockgame.R;
import com.google.android.gms.h.d_2;
import com.google.android.gms.h.i;
import com.google.firebase.remoteconfig.a_2;
import com.google.firebase.remoteconfig.f;

import org.cocos2dx.cpp.AppActivity;

public class RemoteConfigUtils {

    private static boolean remoteConfigInit;

    public static void initRemoteConfig(){

        // The guard runs only once per process, but it is not synchronized, so it assumes calls
        // come from a single thread.
        if (remoteConfigInit==true){
            return;
        }
        remoteConfigInit=true;

        final  a_2 remoteConfig = a_2.a();
        f configSettings = new f.a_2()
                .a(3600)
                .a();
        remoteConfig.a(configSettings);
        // The XML defaults are what the getters return until a fetch has been activated.
        remoteConfig.a(R.xml.remote_config_defaults);
        try{
            remoteConfig.b().a(AppActivity.me, new d_2<Boolean>() {
                @Override
                public void a(i<Boolean> task) {
                    if (task.e()) {
                        boolean updated = task.b();
                        Log.d("Versperchen", "Config params updated: " + updated);
                    } else {
                        Log.d("Versperchen", "Fetch failed");
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static long getInt(String key){
        return a_2.a().c(key);
    }

    public static String getString(String key){
        return a_2.a().a(key);
    }

    public static boolean getBoolean(String key){
        return a_2.a().b(key);
    }


    /**
     * This reads the same boolean as getBoolean, under a name specific to ads.
     */
    public static boolean adAvailable(String key){
        return a_2.a().b(key);
    }

}
