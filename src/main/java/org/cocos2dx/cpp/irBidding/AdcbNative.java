/*
 * Declares native callbacks, implemented in the C++ layer, that the ad listeners call to report
 * loads, a shown interstitial and an earned reward.
 */
package org.cocos2dx.cpp.irBidding;

public class AdcbNative {
    /*通知c++层激励视频加载成功。*/
    public static native void nativeVideoLoaded();
    /*通知c++层插屏加载成功。*/
    public static native void nativeInterLoaded();
    /*通知c++层观看完激励视频，应该奖励。*/
    public static native void nativeGiveReward();
    /*通知c++层插屏展示成功。*/
    public static native void nativeshowInterSuccess();
}
