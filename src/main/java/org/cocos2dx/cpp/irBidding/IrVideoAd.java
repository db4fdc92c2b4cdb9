package org.cocos2dx.cpp.irBidding;

import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import org.cocos2dx.cpp.utils.FireBaseLoggerUtils;

public class IrVideoAd
{

    /**
     * Only sets the listener and does not request a load. Availability reaches C++ through
     * onRewardedVideoAvailabilityChanged.
     */
    public static void loadAd(){
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            /**
             * Invoked when the RewardedVideo ad view has opened.
             *
             * Your Activity will lose focus. Please avoid performing heavy
             * tasks till the video ad will be closed.
             */
            @Override
            public void onRewardedVideoAdOpened() {
                Log.i("adtrace", "ironSource激励视频:开始");
            }
            /**
             * Invoked when the RewardedVideo ad view is about to be closed.
             *
             * Your activity will now regain its focus.
             */
            @Override
            public void onRewardedVideoAdClosed() {
                Log.i("adtrace", "ironSource 激励视频:关闭");
            }
            /**
             * Invoked when there is a change in the ad availability status.
             *
             * @param available - value will change to true when rewarded videos are *available.*
             *                  You can then show the video by calling showRewardedVideo().
             *                  Value will change to false when no videos are available.
             */
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                Log.i("adtrace", "ironSource激励视频缓存状态变化,available = "+available);
                if(available){
                    // Only a change to available notifies C++; losing availability is only logged.
                    AdcbNative.nativeVideoLoaded();
                }
            }

            /**
             * Invoked when the user completed the video and should be rewarded.
             * If using server-to-server callbacks you may ignore this events and wait *for the callback from the ironSource server.
             *
             * @param placement - the source placement of the user.
             */
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                Log.i("adtrace", "ironSource激励视频观看完成:获得奖励");
                // The reward is granted only from this callback, not when the ad closes.
                AdcbNative.nativeGiveReward();
            }
            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

                Log.i("adtrace", "ironSource激励视频:展示失败");
            }
            /**
             * Invoked when the end user clicked on the RewardedVideo ad
             */
            @Override
            public void onRewardedVideoAdClicked(Placement placement) {

                Log.i("adtrace", "ironSource激励视频:点击");
                FireBaseLoggerUtils.loggerStringEvent("ade_click", "ad_type", "ad_reward");
            }

            /**
             * Note: the events AdStarted and AdEnded below are not available for all supported *rewarded video
             * ad networks. Check which events are available per ad network you choose
             * to include in your build.
             * We recommend only using events which register to ALL ad networks you
             * include in your build.
             */
            @Override
            public void onRewardedVideoAdStarted() {
                Log.i("adtrace", "ironSource激励视频:开始");
            }
            @Override
            public void onRewardedVideoAdEnded() {
                Log.i("adtrace", "ironSource激励视频:结束");
            }

        });

        Log.i("adtrace","ir load 视频");
    }


    /**
     * Shows the ad with the configured reward placement, only when a video is currently available.
     */
    public static void showAd()
    {
        if(IronSource.isRewardedVideoAvailable()){
            Log.i("adtrace","ir 激励视频成功展示");
            IronSource.showRewardedVideo(AdIrCfg.Ir_Reward_ID);
        }else{
            Log.i("adtrace","ir 激励视频未加载展示失败");
        }
    }
}
