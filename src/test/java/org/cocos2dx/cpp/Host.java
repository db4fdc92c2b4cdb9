package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** What a device answers and Robolectric does not by itself, and waiting for the app's log. */
public class Host {
    /** Starts AppActivity as the launcher does, with the device listing it as the running task. */
    public static AppActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, AppActivity.class);
        // Robolectric lists no running tasks unless told; here AppActivity is the top one.
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(task));
        // setup() runs create, start and resume, so onCreate's services have begun when this
        // returns.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    public static List<String> logs(String tag, String prefix) {
        // Message text only, in log order; every line under tag with the prefix is kept.
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).filter(m -> m.startsWith(prefix)).collect(Collectors.toList());
    }

    /** Runs the main looper until a line under tag starts with prefix, for up to 10 s. */
    public static String await(String tag, String prefix) throws InterruptedException {
        // 500 rounds with a 20 ms sleep make the 10 s limit; each round first runs work posted to
        // the main thread.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<String> found = logs(tag, prefix);
            if (!found.isEmpty()) {
                return found.get(0);
            }
            // Gives worker threads time to log or post before the next round.
            Thread.sleep(20);
        }
        throw new AssertionError("no " + tag + " line starting with " + prefix);
    }
}
