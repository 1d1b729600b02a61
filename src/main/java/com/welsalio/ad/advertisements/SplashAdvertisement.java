/*
 * Abstract splash ad that forwards its enabled flag and key and reports the name "开屏". It also
 * holds a static click flag.
 */
package com.welsalio.ad.advertisements;

import com.welsalio.ad.AdConfig;

/**
 * 开屏广告
 */
public abstract class SplashAdvertisement extends BaseAdvertisement {

    /**
     * Static, so the click state is one value shared by every splash ad instance and subclass in
     * the process.
     */
    private static boolean isClick = false;

    public static boolean isIsClick() {
        return isClick;
    }

    public static void setClick(boolean click) {
        isClick = click;
    }


    public SplashAdvertisement(boolean enabled, AdConfig.AdKey adConfig) {
        super(enabled, adConfig);
    }



    @Override
    public String getName() {
        return "开屏";
    }
}
