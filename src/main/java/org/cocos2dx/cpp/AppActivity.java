package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;

import org.cocos2dx.cpp.akinter.InstallReceiver;
import org.cocos2dx.cpp.irBidding.AdIrCfg;
import org.cocos2dx.cpp.irBidding.ImpressionListener;
import org.cocos2dx.cpp.irBidding.IrInterstitialAd;
import org.cocos2dx.cpp.irBidding.IrVideoAd;
import org.cocos2dx.cpp.service.MyFirebaseMessagingService;
import org.cocos2dx.cpp.utils.RemoteConfigUtils;
import org.cocos2dx.cpp.utils.SharedPrefencedUtil;

/**
 * The launcher activity: the game's C++ side reaches the Java side through it, and it sets the
 * ad, Firebase and install-referral services going.
 */
public class AppActivity extends Activity {
    /**
     * Set on each onCreate, so it holds the latest activity created and is null before the first.
     */
    public static AppActivity me;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the services below start, so any of them can reach this activity through me.
        me = this;
        Log.i("AkInter", "AppActivity onCreate");
        // IronSource is set up with the app key before the interstitial and video loads that
        // follow.
        IronSource.init(this, AdIrCfg.IrApp_KEY);
        ImpressionListener.initImpressionListener();
        IrInterstitialAd.loadAd();
        IrVideoAd.loadAd();
        RemoteConfigUtils.initRemoteConfig();
        MyFirebaseMessagingService.getFCMToken();
        // The referral is reported once: InstallReceiver stores CallRecSuccess when the server accepts it.
        if (!SharedPrefencedUtil.getBoolean(this, "CallRecSuccess", false)) {
            InstallReceiver.startInstallReceiver();
        }
    }
}
