package org.cocos2dx.cpp.irBidding;

import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import org.cocos2dx.cpp.utils.FireBaseLoggerUtils;

/*--------------------- 插屏相关的方法 -----------------------*/
public class IrInterstitialAd {

    /**
     * Sets the listener and then starts the load. Only onInterstitialAdReady tells C++ that the ad
     * is loaded; load failures are only logged, and no reload happens here.
     */
    public static void loadAd(){
        IronSource.setInterstitialListener(new InterstitialListener() {
            /**
             * Invoked when Interstitial Ad is ready to be shown after load function was called.
             */
            @Override
            public void onInterstitialAdReady() {

                // Notifies C++ first; the two IronSource calls after it discard their results.
                AdcbNative.nativeInterLoaded();
                IronSource.getISDemandOnlyBiddingData();
                IronSource.getInterstitialPlacementInfo(AdIrCfg.Ir_Inter_ID);
                Log.i("adtrace", "ironSource插屏：加载成功");
            }

            /**
             * invoked when there is no Interstitial Ad available after calling load function.
             * @param ironSourceError - IronSourceError object which represents the reason of load failure.
             */
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {


                Log.i("adtrace", "ironSource插屏：加载失败：" + ironSourceError);
            }

            /**
             * Invoked when the Interstitial Ad Unit has opened. This is the impression indication.
             * The Interstitial Ad Unit is opening from your application screen.
             */
            @Override
            public void onInterstitialAdOpened() {
                Log.i("adtrace", "ironSource插屏：打开");
            }

            /*
             * Invoked when the interstitial ad closed and the user goes back to the application screen.
             */
            @Override
            public void onInterstitialAdClosed() {
                Log.i("adtrace", "ironSource插屏：关闭");

            }

            /**
             * Invoked before the interstitial ad was opened, and before the InterstitialOnAdOpenedEvent is reported.
             * This callback is not supported by all networks, and we recommend using it only if
             * it's supported by all networks you included in your build.
             */
            @Override
            public void onInterstitialAdShowSucceeded() {
                Log.i("adtrace", "ironSource插屏：展示成功");
                // The C++ side learns of a successful show here, not from showAd.
                AdcbNative.nativeshowInterSuccess();
            }

            /**
             * invoked when the Interstitial Ad Unit has failed to open.
             * @param ironSourceError
             */
            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                Log.i("adtrace", "ironSource插屏：展示失败");
            }

            /**
             * Invoked when end user clicked on the interstitial ad
             */
            @Override
            public void onInterstitialAdClicked() {
                Log.i("adtrace", "ironSource插屏：点击");
                FireBaseLoggerUtils.loggerStringEvent("ade_click", "ad_type", "ad_interstitial");
            }
        });


        Log.i("adtrace","ir load 插屏");
        IronSource.loadInterstitial();

    }


    /**
     * Shows the ad only when it is ready; otherwise it only logs, so C++ gets no callback for a
     * skipped show.
     */
    public static void showAd(){
        if(IronSource.isInterstitialReady()){
            IronSource.showInterstitial(AdIrCfg.Ir_Inter_ID);
            Log.i("adtrace","ir 插屏成功展示");
            return;
        }
        Log.i("adtrace","ir 插屏未加载");
    }

}
