/*
 * Holds the ironSource app key and the placement names the ad classes pass when loading or showing
 * banner, interstitial and rewarded ads.
 */
package org.cocos2dx.cpp.irBidding;

public class AdIrCfg {
    // app key
    public static String IrApp_KEY =  "YOUR_IRONSOURCE_APP_KEY";
    public static String Ir_Banner_ID = "Banner";
    public static String Ir_Inter_ID = "Inter";
    public static String Ir_Reward_ID = "Reward";

}
