/*
 * Abstract interstitial ad that forwards its enabled flag and key to BaseAdvertisement and reports
 * the name "插屏".
 */
package com.welsalio.ad.advertisements;

import com.welsalio.ad.AdConfig;

/**
 * 插屏
 */
public abstract class InterstitialAdvertisement extends BaseAdvertisement {
    public InterstitialAdvertisement(boolean enabled, AdConfig.AdKey adConfig) {
        super(enabled, adConfig);
    }

    @Override
    public String getName() {
        return "插屏";
    }
}
