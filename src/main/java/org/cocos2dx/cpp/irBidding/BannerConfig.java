/*
 * Supplies fixed banner settings: the standard size, a scale of 1.0 and a zero bottom margin.
 * IrBannerAd reads the size and the margin when it builds the banner layout.
 */
package org.cocos2dx.cpp.irBidding;

import com.ironsource.mediationsdk.ISBannerSize;

public class BannerConfig
{
    //设置banner尺寸规格
    public static ISBannerSize getBannerSize()
    {
        return ISBannerSize.BANNER;
    }

    //设置banner的适配比例
    public static float getBannerScale()
    {
        return 1.0f;
    }

    //设置banner在屏幕底部的距离
    public static int  getBannerBottomMargin()
    {
        return 0;
    }
}
