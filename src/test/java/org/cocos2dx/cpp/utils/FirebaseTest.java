/*
 * Exercises RemoteConfigUtils, the event loggers, MyFirebaseMessagingService and JsonUtil after a
 * normal start, with server values put before the start. Each push goes straight to
 * onMessageReceived, and the notification it posted is read back from the notification manager.
 */
package org.cocos2dx.cpp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.cocos2dx.cpp.Host;
import org.cocos2dx.cpp.akinter.AppsFlyerUtil;
import org.cocos2dx.cpp.service.MyFirebaseMessagingService;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Remote config, analytics events, push notifications and JSON to map. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseTest {
    private NotificationManager notifications;

    @Before
    public void setUp() {
        FirebaseRemoteConfig.server.put("inter_gap", "45");
        FirebaseRemoteConfig.server.put("ads_on", "true");
        notifications = Host.start().getSystemService(NotificationManager.class);
    }

    /**
     * Returns the notification posted with id 0, or null when the message posted none.
     */
    private Notification push(Map<String, String> data, String title, String body) {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data, title, body));
        return shadowOf(notifications).getNotification(0);
    }

    @Test
    public void remoteConfigReadsServerValuesOverDefaults() {
        // Server values win over defaults; a key with neither reads as 0, and RevenueCfg reads as
        // "{}" here.
        assertEquals(45, RemoteConfigUtils.getInt("inter_gap"));
        assertTrue(RemoteConfigUtils.getBoolean("ads_on"));
        assertTrue(RemoteConfigUtils.adAvailable("ads_on"));
        assertEquals("{}", RemoteConfigUtils.getString("RevenueCfg"));
        assertEquals(0, RemoteConfigUtils.getInt("missing"));
    }

    @Test
    public void analyticsEventsCarryTheirParameters() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // A null key sends the event with no bundle, so the value is dropped.
        FireBaseLoggerUtils.loggerStringEvent("e1", null, "ignored");
        FireBaseLoggerUtils.loggerStringEvent("e2", "k", "v");
        FireBaseLoggerUtils.loggerIntEvent("e3", "n", 3);
        FireBaseLoggerUtils.loggBundleEvent("e4", bundle);
        FireBaseLoggerUtils.loggerStringEvent("e5", "k", "v", "k1", "v1");
        FacebookLoggerUtils.facebookEvent("fb");
        AppsFlyerUtil.appsFlyerEvent("af");
        AppsFlyerUtil.appsFlyerEventWithInt("af", "t", 1);

        // The prefix "e" also matches e5, so only the first four lines are compared.
        assertEquals(List.of("e1 null", "e2 Bundle[{k=v}]", "e3 Bundle[{n=3}]", "e4 Bundle[{k=v}]"), Host.logs("FirebaseAnalytics", "e").subList(0, 4));
        String two = Host.logs("FirebaseAnalytics", "e5").get(0);
        // Both pairs of e5 go into one bundle; contains is used because the order the bundle
        // prints them in is not fixed.
        assertTrue(two, two.contains("k=v") && two.contains("k1=v1"));
        assertEquals(List.of("fb"), Host.logs("FacebookAppEvents", ""));
        // Both AppsFlyer calls only log that reporting is off.
        assertEquals(List.of("appsflyer上报已关闭", "appsflyer int上报已关闭"), Host.logs("AkInter", "appsflyer"));
    }

    @Test
    public void pushShowsTheNotificationOnTheAppsChannel() {
        // The title and body are shown as given, on the channel "-1" that MyApp creates.
        Notification n = push(Map.of(), "Title", "Body");

        assertEquals("-1", n.getChannelId());
        assertTrue(notifications.getNotificationChannel("-1") != null);
        assertEquals("Title", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body", n.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void pushWithoutABodyTakesTheDataMap() {
        // With no body, the title and text come from the data map's "title" and "body", even
        // though a notification title was given.
        Notification n = push(Map.of("title", "T2", "body", "B2"), "Payload", null);

        assertEquals("T2", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("B2", n.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void dataOnlyPushShowsNothing() {
        // A data map without a body and no notification fields posts nothing.
        assertNull(push(Map.of("title", "T3"), null, null));
    }

    @Test
    public void tokensAreNotLoggedAndFailuresAre() throws Exception {
        // The new token must never reach the log; only a fixed line says that one arrived.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("secret-token");
        // A set failure makes getToken's task fail, and the service logs that exception as the
        // line's throwable.
        FirebaseMessaging.failure = new IOException("offline");
        MyFirebaseMessagingService.getFCMToken();

        Host.await("verpsperchen", "Fetching FCM registration token failed");
        Host.logs("verpsperchen", "").forEach(m -> assertFalse(m.contains("secret-token")));
        assertEquals(List.of("Refreshed token received"), Host.logs("verpsperchen", "Refreshed"));
        assertEquals("offline", ShadowLog.getLogsForTag("verpsperchen").stream()
                .filter(l -> l.msg.startsWith("Fetching FCM")).findFirst().get().throwable.getMessage());
    }

    @Test
    public void jsonObjectBecomesAMap() throws Exception {
        // Nested objects stay JSONObject values; input that is not a JSON object, including an
        // array, gives null.
        Map<String, Object> map = JsonUtil.getMapForJson("{\"a\":1,\"b\":{\"c\":\"d\"}}");

        assertEquals(1, map.get("a"));
        assertEquals("d", ((JSONObject) map.get("b")).getString("c"));
        assertNull(JsonUtil.getMapForJson("[1,2]"));
        assertNull(JsonUtil.getMapForJson("not json"));
    }
}
