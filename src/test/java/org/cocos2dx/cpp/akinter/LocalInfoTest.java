/*
 * Checks the three callbacks localInfoUtil hands to the C++ side: language, country, a kept user
 * id and the package name; a fresh UUID on each udid call; and the advertising id.
 */
package org.cocos2dx.cpp.akinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.CppSide;
import org.cocos2dx.cpp.Host;
import org.cocos2dx.cpp.utils.SharedPrefencedUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Local info, random udid and Google advertising id, each handed to the C++ side. */
@RunWith(RobolectricTestRunner.class)
public class LocalInfoTest {
    private static final String UUID = "[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}";

    @Test
    @Config(qualifiers = "fr-rCA")
    public void localInfoReachesCppWithAKeptUserId() {
        AppActivity activity = Host.start();
        localInfoUtil.getlocalInfo();
        RuntimeEnvironment.setQualifiers("de-rDE");
        Host.start();
        localInfoUtil.getlocalInfo();

        // Both calls carry the same id, the UUID stored under user_id in preferences.
        String userId = SharedPrefencedUtil.getString(activity, "user_id");
        assertTrue(userId.matches(UUID));
        List<String> calls = Host.logs(CppSide.TAG, "placeInfoCallBack");
        assertEquals("placeInfoCallBack[fr, CA, " + userId + ", " + activity.getPackageName() + "]", calls.get(0));
        assertEquals("placeInfoCallBack[de, DE, " + userId + ", " + activity.getPackageName() + "]", calls.get(1));
    }

    @Test
    public void eachUdidIsNew() {
        Host.start();
        localInfoUtil.getRandomUdidAndPackName();
        localInfoUtil.getRandomUdidAndPackName();

        List<String> calls = Host.logs(CppSide.TAG, "udidCallBack");
        assertTrue(calls.get(0).matches("udidCallBack\\[" + UUID + "]"));
        assertTrue(calls.get(1).matches("udidCallBack\\[" + UUID + "]"));
        assertNotEquals(calls.get(0), calls.get(1));
    }

    @Test
    public void advertisingIdReachesCppFromAWorkerThread() throws Exception {
        Host.start();
        // The advertising id may not be read on the main thread, so its callback comes later and
        // await drives the looper until it arrives.
        localInfoUtil.getGgId();

        assertTrue(Host.await(CppSide.TAG, "GgIdCallBack").matches("GgIdCallBack\\[" + UUID + "]"));
    }
}
