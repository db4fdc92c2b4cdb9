/*
 * Builds and loads an ironSource banner on the UI thread. The SDK's banner view is wrapped in a
 * full-width LinearLayout that holds it at the bottom center, and the wrapper is added over the
 * activity content. A listener is then attached and a load is requested for the Banner placement.
 * The banner view is kept in a static field that removeBanner hands to destroyBanner; the wrapper
 * layout is not kept.
 */
package org.cocos2dx.cpp.irBidding;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.MyApp;
import org.cocos2dx.cpp.utils.FireBaseLoggerUtils;

public class IrBannerAd
{
    /**
     * Null until the runnable in createAndloadBanner runs; each later call replaces it with the
     * newest banner.
     */
    private static IronSourceBannerLayout mLayout = null;

    public static void removeBanner(){
        // Destroys only the most recently created banner; wrappers added by createAndloadBanner
        // stay in the content view.
        IronSource.destroyBanner(mLayout);
    }

    //创建Banner实例并加载
    public static void createAndloadBanner(){
        Log.i("adtrace","ir load banner");
        // Creating views and calling addContentView are done inside runOnUiThread, so the work
        // runs on the activity's UI thread.
        AppActivity.me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //banner尺寸
                ISBannerSize size = BannerConfig.getBannerSize();

                //创建banner
                mLayout = IronSource.createBanner(AppActivity.me, size);

                // The wrapper is built with the MyApp.me context, while the banner itself uses the
                // activity.
                LinearLayout mBannerLayout = new LinearLayout(MyApp.me);
                //广告底部居中显示
                mBannerLayout.setGravity(Gravity.CENTER | Gravity.BOTTOM);
                LinearLayout.LayoutParams bannerLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margin comes from BannerConfig, currently zero, so the banner sits flush with
                // the screen bottom.
                bannerLayoutParams.setMargins(0,0,0,BannerConfig.getBannerBottomMargin());
                mBannerLayout.setLayoutParams(bannerLayoutParams);
                if (mLayout != null) mBannerLayout.addView(mLayout);
                // The wrapper fills the whole activity and its gravity pins the banner at the
                // bottom center; each call adds one more wrapper.
                AppActivity.me.addContentView(mBannerLayout, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                if (mLayout != null) {
                    mLayout.setBannerListener(new BannerListener() {
                        @Override
                        public void onBannerAdLoaded() {
                            Log.i("Adtrace", "ironSource banner：加载成功");
                            // Makes the banner view visible once the SDK reports a successful
                            // load.
                            mLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                            Log.i("Adtrace", "ironSource banner：加载失败 "+ironSourceError);
                        }

                        @Override
                        public void onBannerAdClicked() {

                            Log.i("Adtrace", "ironSource banner：点击");
                            FireBaseLoggerUtils.loggerStringEvent("ade_click", "ad_type", "ad_banner");
                        }

                        @Override
                        public void onBannerAdScreenPresented() {
                            Log.i("Adtrace", "ironSource banner：Presented");
                        }

                        @Override
                        public void onBannerAdScreenDismissed() {
                            Log.i("Adtrace", "ironSource banner：Dismissed");
                        }

                        @Override
                        public void onBannerAdLeftApplication() {
                            Log.i("Adtrace", "ironSource banner：LeftApplication");
                        }
                    });
                    // The listener is attached before the load call so that the load result
                    // reaches it.
                    IronSource.loadBanner(mLayout, AdIrCfg.Ir_Banner_ID);
                } else {
                    Log.i("Adtrace", "IronSource.createBanner returned null");
                }
            }

        });
    }
}
