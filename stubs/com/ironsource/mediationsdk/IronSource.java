// Stand-in for the ironSource mediation SDK (an ad network that is not here): it keeps what the
// app hands it and calls the listeners on the main thread as the SDK does; every ad shown reports
// an impression with the revenue, precision and country a run sets here.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.ArrayList;
import java.util.List;

public class IronSource {
    /** What the network pays for each impression; set by a run (country null: the device's). */
    public static double revenue;
    public static double lifetimeRevenue;
    public static String precision = "BID";
    public static String country;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<ImpressionDataListener> impressionListeners = new ArrayList<>();
    private static Activity activity;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedListener;
    private static boolean interstitialReady;
    private static boolean rewardedAvailable;

    /** Starts a session of the SDK: nothing from before it is kept. */
    public static void init(Activity a, String appKey) {
        Log.i("IronSource", "init appKey=" + appKey);
        activity = a;
        impressionListeners.clear();
        interstitialListener = null;
        interstitialReady = false;
        rewardedListener = null;
        rewardedAvailable = false;
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionListeners.add(listener);
        Log.i("IronSource", "impression data listener added");
    }

    private static void impression(String adUnit) {
        String c = country != null ? country : activity.getResources().getConfiguration().getLocales().get(0).getCountry();
        ImpressionData data = new ImpressionData(adUnit, "ironSource", revenue, lifetimeRevenue, precision, c);
        for (ImpressionDataListener listener : new ArrayList<>(impressionListeners)) {
            listener.onImpressionSuccess(data);
        }
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        // Every load succeeds here, so onInterstitialAdLoadFailed is never called, unlike the SDK
        // when no ad fills.
        MAIN.post(() -> {
            interstitialReady = true;
            interstitialListener.onInterstitialAdReady();
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placementName) {
        // The placement name is ignored, and the ad opens, reports its impression and closes at
        // once, with no user.
        MAIN.post(() -> {
            if (!interstitialReady) {
                interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show"));
                return;
            }
            interstitialReady = false;
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
            impression("interstitial");
            interstitialListener.onInterstitialAdClosed();
        });
    }

    public static String getISDemandOnlyBiddingData() {
        return "";
    }

    public static Placement getInterstitialPlacementInfo(String placementName) {
        return new Placement(placementName);
    }

    /** After init, rewarded video is available as soon as a listener is there to hear it. */
    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedListener = listener;
        rewardedAvailable = false;
        MAIN.post(IronSource::rewardedVideoAvailable);
    }

    private static void rewardedVideoAvailable() {
        if (activity != null && rewardedListener != null && !rewardedAvailable) {
            rewardedAvailable = true;
            rewardedListener.onRewardedVideoAvailabilityChanged(true);
        }
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedAvailable;
    }

    public static void showRewardedVideo(String placementName) {
        // The reward comes without a video being watched, and availability returns at once through
        // rewardedVideoAvailable, so rewarded video never runs out here.
        MAIN.post(() -> {
            if (!rewardedAvailable) {
                rewardedListener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No ads to show"));
                return;
            }
            rewardedAvailable = false;
            rewardedListener.onRewardedVideoAdOpened();
            rewardedListener.onRewardedVideoAdStarted();
            impression("rewarded_video");
            rewardedListener.onRewardedVideoAdEnded();
            rewardedListener.onRewardedVideoAdRewarded(new Placement(placementName));
            rewardedListener.onRewardedVideoAdClosed();
            rewardedVideoAvailable();
        });
    }

    /** No banner view for an activity that is going away. */
    public static IronSourceBannerLayout createBanner(Activity a, ISBannerSize size) {
        return a == null || a.isFinishing() ? null : new IronSourceBannerLayout(a, size);
    }

    public static void loadBanner(IronSourceBannerLayout layout, String placementName) {
        // Every banner loads and the placement name is ignored; each load counts as an impression,
        // and onBannerAdLoadFailed is never called.
        MAIN.post(() -> {
            layout.listener.onBannerAdLoaded();
            impression("banner");
        });
    }

    public static void destroyBanner(IronSourceBannerLayout layout) {
        if (layout != null && layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
    }
}
