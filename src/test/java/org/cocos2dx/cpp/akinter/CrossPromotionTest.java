/*
 * Runs InitDataUtil and InstallReceiver against a local AdServer that answers each request with
 * the config from setUp, and checks through the log what reaches that server and the C++ side.
 * Referral tests set InstallReferrerClient's answer before Host.start, because AppActivity starts
 * the referral check in onCreate.
 */
package org.cocos2dx.cpp.akinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.android.installreferrer.api.InstallReferrerClient;

import java.io.File;
import java.nio.file.Files;

import org.cocos2dx.cpp.AdServer;
import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.CppSide;
import org.cocos2dx.cpp.Host;
import org.cocos2dx.cpp.utils.SharedPrefencedUtil;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cross-promotion list, the downloaded zip check and the install referral report, against the
 * ad server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossPromotionTest {
    private AdServer server;

    private static String pkg(int i) {
        return "{\"index\":\"" + i + "\",\"ad_id\":\"ad" + i + "\",\"url\":\"https://cdn.test/" + i + ".zip\",\"sha1\":\"sha" + i + "\",\"pkg_name\":\"com.game.p" + i + "\"}";
    }

    @Before
    public void setUp() throws Exception {
        // 120, 30 and 5 come back, in this order, as the last three values of nativebackToc.
        server = new AdServer("{\"backshowAkInterTime\":120,\"showRate\":30,\"newPlayerProtect\":5,\"packageList\":["
                + pkg(1) + "," + pkg(2) + "," + pkg(3) + "]}");
        InitDataUtil.AdServer_URL = server.url();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void campaignReachesCppNotInstalledFirst() throws Exception {
        AppActivity activity = Host.start();
        // A launcher entry for com.game.p1 makes the package manager report that game as
        // installed.
        ResolveInfo installed = new ResolveInfo();
        installed.activityInfo = new ActivityInfo();
        installed.activityInfo.packageName = "com.game.p1";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER), installed);

        // The last argument reaches the request form as level=12.
        InitDataUtil.getFromhttp("7", "1080x1920", "US", "en", "gid", "uid", "3", "12");

        String form = Host.await(AdServer.TAG, "/index.php/adRequest");
        assertTrue(form, form.contains("level=12, pkg_name=" + activity.getPackageName() + ", genre=2}"));
        // p1 is installed, so it moves behind p2 and p3, which keep their order; the four lists
        // stay aligned by position.
        assertEquals("nativebackToc[[https://cdn.test/2.zip, https://cdn.test/3.zip, https://cdn.test/1.zip], "
                + "[sha2, sha3, sha1], [com.game.p2, com.game.p3, com.game.p1], [ad2, ad3, ad1], 120, 30, 5]",
                Host.await(CppSide.TAG, "nativebackToc"));
    }

    @Test
    public void refusedAnswerReachesNothing() throws Exception {
        // This answer is logged by upToServer but passes no campaign to the C++ side.
        server.msg = "fail";
        Host.start();
        InitDataUtil.getFromhttp("7", "1080x1920", "US", "en", "gid", "uid", "3", "12");

        Host.await("AkInter", "upToServer: ");
        Thread.sleep(300);
        assertTrue(Host.logs(CppSide.TAG, "nativebackToc").isEmpty());
    }

    /**
     * Complete means the path is an existing file: a missing file and a directory both give false.
     */
    @Test
    public void zipIsCompleteOnlyForAnExistingFile() throws Exception {
        File dir = Files.createTempDirectory("zips").toFile();
        File zip = new File(dir, "p1.zip");
        assertTrue(zip.createNewFile());

        assertTrue(InitDataUtil.getZipIsComplete(zip.getPath(), "https://cdn.test/1.zip"));
        assertFalse(InitDataUtil.getZipIsComplete(new File(dir, "p2.zip").getPath(), "https://cdn.test/2.zip"));
        assertFalse(InitDataUtil.getZipIsComplete(dir.getPath(), "https://cdn.test/1.zip"));
    }

    @Test
    public void installReferralIsReportedOnce() throws Exception {
        // The seven ">>" fields map in order to country, lang, google_id, user_id, ad_id, pkg_name
        // and sign; the two times go out as referrerClickTime and appInstallTime.
        InstallReferrerClient.referrer = "US>>en>>gid>>uid>>ad7>>com.game.p7>>sig";
        InstallReferrerClient.clickTime = 11;
        InstallReferrerClient.installTime = 22;
        Host.start();

        assertEquals("/index.php/adInstall {country=US, lang=en, google_id=gid, user_id=uid, ad_id=ad7, pkg_name=com.game.p7, "
                + "sign=sig, referrerClickTime=11, appInstallTime=22, instantExperienceLaunched=false}",
                Host.await(AdServer.TAG, "/index.php/adInstall"));
        Host.await("AkInter", "上报成功");
        assertTrue(SharedPrefencedUtil.getBoolean(AppActivity.me, "CallRecSuccess", false));

        // Once CallRecSuccess is true, AppActivity skips InstallReceiver, so a second start leaves
        // this client in place.
        InstallReferrerClient client = InstallReceiver.referrerClient;
        Host.start();
        assertSame(client, InstallReceiver.referrerClient);
    }

    @Test
    public void referrerOfAnotherShapeSendsNothing() throws Exception {
        // Six fields instead of seven: the referrer service still connects, but no parameters are
        // logged and no report is sent.
        InstallReferrerClient.referrer = "US>>en>>gid>>uid>>ad7>>com.game.p7";
        Host.start();

        Host.await("InstallReferrer", "connected");
        Thread.sleep(300);
        assertTrue(Host.logs("AkInter", "被推荐的游戏上报参数为").isEmpty());
        assertTrue(Host.logs(AdServer.TAG, "/index.php/adInstall").isEmpty());
    }
}
