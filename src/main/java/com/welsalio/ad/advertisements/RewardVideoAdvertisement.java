/*
 * Abstract reward-video ad that forwards its enabled flag and key to BaseAdvertisement and reports
 * the name "激励".
 */
package com.welsalio.ad.advertisements;

import com.welsalio.ad.AdConfig;

/**
 * 激励广告
 */
public abstract class RewardVideoAdvertisement extends BaseAdvertisement {


    public RewardVideoAdvertisement(boolean enabled, AdConfig.AdKey adConfig) {
        super(enabled, adConfig);
    }

    @Override
    public String getName() {
        return "激励";
    }
}
