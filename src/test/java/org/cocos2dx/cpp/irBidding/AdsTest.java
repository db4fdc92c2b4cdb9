/*
 * Drives the banner, interstitial and rewarded-video classes and the impression listener after a
 * normal start. It idles the main looper so posted callbacks run, then reads results from the
 * Firebase, Facebook and C++ log tags and the stored revenue sum.
 */
package org.cocos2dx.cpp.irBidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ironsource.mediationsdk.IronSource;

import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.CppSide;
import org.cocos2dx.cpp.Host;
import org.cocos2dx.cpp.utils.SharedPrefencedUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Banner, interstitial, rewarded video and impression revenue: the ad classes as AppActivity joins
 * them, paid by the network stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final String FIREBASE = "FirebaseAnalytics";
    private AppActivity activity;

    @Before
    public void setUp() {
        // "us" gets nine thresholds and "GB" two; with the revenue and country set below, each
        // impression pays 1.5 from US.
        FirebaseRemoteConfig.server.put("RevenueCfg", "{\"us\":[9,8,7,6,5,4,3,2,1],\"GB\":[2,1]}");
        IronSource.revenue = 1.5;
        IronSource.country = "US";
        activity = Host.start();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Loads, then shows, idling after each so the load callback has run before showAd checks for a
     * loaded ad.
     */
    private static void showInterstitial() {
        IrInterstitialAd.loadAd();
        idle();
        IrInterstitialAd.showAd();
        idle();
    }

    @Test
    public void bannerShowsAtTheBottomAndGoes() {
        IrBannerAd.createAndloadBanner();
        idle();

        // The banner container is the last view added to the content frame, and the banner is its
        // first child.
        ViewGroup content = activity.findViewById(android.R.id.content);
        LinearLayout container = (LinearLayout) content.getChildAt(content.getChildCount() - 1);
        View banner = container.getChildAt(0);
        assertEquals(Gravity.CENTER | Gravity.BOTTOM, container.getGravity());
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        assertEquals(List.of("ade_click Bundle[{ad_type=ad_banner}]"), Host.logs(FIREBASE, "ade_click"));

        IrBannerAd.removeBanner();
        assertNull(banner.getParent());
    }

    @Test
    public void bannerAskedForAsTheGameClosesIsLeftOut() {
        // After finish the banner cannot be made; createAndloadBanner logs the null result once
        // and returns without throwing.
        activity.finish();
        IrBannerAd.createAndloadBanner();
        idle();

        assertEquals(1, Host.logs("Adtrace", "IronSource.createBanner returned null").size());
    }

    @Test
    public void interstitialReachesCppWhenLoadedAndShown() {
        // The first call shows the ad loaded at start; nothing reloads it, so the second call only
        // logs that no interstitial is loaded, and nativeInterLoaded stays at one.
        IrInterstitialAd.showAd();
        idle();
        IrInterstitialAd.showAd();
        idle();

        assertEquals(1, Host.logs(CppSide.TAG, "nativeInterLoaded").size());
        assertEquals(1, Host.logs(CppSide.TAG, "nativeshowInterSuccess").size());
        assertEquals(1, Host.logs("adtrace", "ir 插屏未加载").size());
    }

    @Test
    public void rewardedVideoReachesCppAndRewards() {
        // Unlike the interstitial, a shown video loads again, which gives the second
        // nativeVideoLoaded.
        IrVideoAd.showAd();
        idle();

        assertEquals(1, Host.logs(CppSide.TAG, "nativeGiveReward").size());
        assertEquals(2, Host.logs(CppSide.TAG, "nativeVideoLoaded").size());
    }

    @Test
    public void impressionsSumTheDayAndFireEachThresholdOnce() {
        // Two impressions of 1.5 take the day's sum to 3.0, stored as a string; the threshold
        // events are exactly Top50 then Top45, each once, so 3.0 crosses no other threshold.
        showInterstitial();
        showInterstitial();

        String revenue = Host.logs(FIREBASE, "Ad_Impression_Revenue").get(0);
        assertTrue(revenue, revenue.contains("value=1.5") && revenue.contains("adFormat=interstitial"));
        assertEquals(2, Host.logs(FIREBASE, "ade_show").size());
        assertEquals("3.0", SharedPrefencedUtil.getString(activity, ImpressionListener.RVN_SUM));
        assertEquals(1, Host.logs(FIREBASE, "AdLTV_OneDay_Top50Percent").size());
        assertEquals(1, Host.logs(FIREBASE, "AdLTV_OneDay_Top45Percent").size());
        assertEquals(List.of("AdLTV_OneDay_Top50Percent", "AdLTV_OneDay_Top45Percent"), Host.logs("FacebookAppEvents", "AdLTV"));
    }

    @Test
    public void newDayRestartsTheSumAndItsThresholds() {
        // An old stored day makes the first impression restart the sum at 1.5 rather than 101.5
        // and clear the Top50 flag, which is why Top50 fires again.
        SharedPrefencedUtil.putString(activity, ImpressionListener.DAY_INFO, "2000/1/1");
        SharedPrefencedUtil.putString(activity, ImpressionListener.RVN_SUM, "100");
        SharedPrefencedUtil.putBoolean(activity, "AdLTV_OneDay_Top50Percent", true);
        showInterstitial();

        assertEquals("1.5", SharedPrefencedUtil.getString(activity, ImpressionListener.RVN_SUM));
        assertEquals(List.of("AdLTV_OneDay_Top50Percent"), Host.logs("FacebookAppEvents", "AdLTV"));
    }

    @Test
    public void countryWithoutNineThresholdsFiresNone() {
        // Between them, GB's two-value list and FR's missing entry log one rvn_arrlengtherr and no
        // threshold event.
        IronSource.country = "GB";
        showInterstitial();
        IronSource.country = "FR";
        showInterstitial();

        assertEquals(1, Host.logs(FIREBASE, "rvn_arrlengtherr").size());
        assertTrue(Host.logs(FIREBASE, "AdLTV").isEmpty());
    }
}
