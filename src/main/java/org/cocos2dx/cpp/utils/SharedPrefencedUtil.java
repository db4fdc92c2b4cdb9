/*
 * Static reads and writes on the private preferences file "AkInterPrefs", opened by name from
 * whatever Context is passed, so callers need no shared instance; writes use apply(), which
 * updates memory at once and saves to disk in the background.
 */
package org.cocos2dx.cpp.utils;

import android.content.Context;

/**
 * The app's settings, all in one SharedPreferences file.
 */
public class SharedPrefencedUtil {
    private static final String FILE = "AkInterPrefs";

    public static String getString(Context context, String key) {
        // A missing key reads as the empty string, the same as a stored empty value.
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
