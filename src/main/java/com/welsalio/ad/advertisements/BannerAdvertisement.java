/*
 * Abstract banner ad that passes the enabled flag and key to BaseAdvertisement and reports its
 * name as "Banner".
 */
package com.welsalio.ad.advertisements;

import com.welsalio.ad.AdConfig;

/**
 * 横幅广告
 */
public abstract class BannerAdvertisement extends BaseAdvertisement {

    public BannerAdvertisement(boolean enabled, AdConfig.AdKey adConfig) {
        super(enabled, adConfig);

    }

    @Override
    public String getName() {
        return "Banner";
    }
}
