/*
 * Sets up Firebase Remote Config once and reads its values through static getters.
 * initRemoteConfig sets a one-hour minimum fetch interval, loads defaults from the
 * remote_config_defaults XML resource, then fetches and activates server values, logging only the
 * outcome. The getters read whatever values are active at the moment of the call, so before
 * activation completes they return the defaults.
 */
package org.cocos2dx.cpp.utils;

import android.util.Log;

import com.dicemergepuzzle.blockgame.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import org.cocos2dx.cpp.AppActivity;

public class RemoteConfigUtils {

    private static boolean remoteConfigInit;

    public static void initRemoteConfig(){

        // Later calls return at once, so the settings and the fetch run only on the first call.
        if (remoteConfigInit==true){
            return;
        }
        remoteConfigInit=true;

        final  FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        try{
            // Passing AppActivity.me ties the listener to that activity's lifecycle. A true result
            // means newly fetched values were activated.
            remoteConfig.fetchAndActivate().addOnCompleteListener(AppActivity.me, new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    if (task.isSuccessful()) {
                        boolean updated = task.getResult();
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

    /**
     * Returns a long despite its name. A key missing from both server and defaults yields 0, while
     * getString yields an empty string and the boolean getters yield false.
     */
    public static long getInt(String key){
        return FirebaseRemoteConfig.getInstance().getLong(key);
    }

    public static String getString(String key){
        return FirebaseRemoteConfig.getInstance().getString(key);
    }

    public static boolean getBoolean(String key){
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }


    public static boolean adAvailable(String key){
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

}
