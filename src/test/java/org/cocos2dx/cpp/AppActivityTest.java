/*
 * Starts the launcher activity under Robolectric and checks through the log that one start runs
 * each service AppActivity.onCreate sets going, including both ad loads reaching the C++ side.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.cocos2dx.cpp.utils.RemoteConfigUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app start; also the start command: mvn test -Dtest=AppActivityTest shows the app's log. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void launcherStartSetsTheAppGoing() throws Exception {
        AppActivity activity = Host.start();

        assertSame(activity, AppActivity.me);
        assertSame(activity.getApplication(), MyApp.me);
        // await searches the tag's whole log and drives the main looper, so these checks need not
        // follow the order the lines were written in.
        Host.await("IronSource", "init appKey=YOUR_IRONSOURCE_APP_KEY");
        Host.await("IronSource", "impression data listener added");
        Host.await(CppSide.TAG, "nativeInterLoaded");
        Host.await(CppSide.TAG, "nativeVideoLoaded");
        Host.await("Versperchen", "Config params updated: false");
        assertEquals("{}", RemoteConfigUtils.getString("RevenueCfg"));
        Host.await("FirebaseMessaging", "token made");
        Host.await("InstallReferrer", "connected");
    }
}
