// Stand-in for Firebase Remote Config (no server here): the XML defaults are applied, and
// fetch-and-activate activates the values a run gives as the server's.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    /** What the server holds; set by a run before the app fetches. */
    public static final Map<String, String> server = new HashMap<>();
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings only go to the log: the minimum fetch interval never limits
        // fetchAndActivate here, unlike Firebase.
        Log.i("RemoteConfig", "minimum fetch interval " + settings.minimumFetchInterval + " s");
    }

    /** Reads a defaultsMap of entry/key/value. */
    public void setDefaultsAsync(int xmlResId) {
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(xmlResId)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    defaults.put(key, parser.getText());
                }
            }
        } catch (Exception e) {
            Log.e("RemoteConfig", "defaults not read", e);
        }
    }

    /** Completes with whether anything changed. */
    public Task<Boolean> fetchAndActivate() {
        boolean changed = !active.equals(server);
        active.clear();
        active.putAll(server);
        return new Task<>(changed, null);
    }

    private String value(String key) {
        return active.containsKey(key) ? active.get(key) : defaults.get(key);
    }

    public long getLong(String key) {
        String v = value(key);
        return v == null ? 0 : Long.parseLong(v);
    }

    public String getString(String key) {
        String v = value(key);
        return v == null ? "" : v;
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, is true here; Firebase also reads 1, t, yes, y and on as true.
        return Boolean.parseBoolean(value(key));
    }
}
