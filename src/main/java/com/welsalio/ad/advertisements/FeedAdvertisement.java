/*
 * Abstract feed ad that forwards its enabled flag and key to BaseAdvertisement and reports the
 * name "信息流".
 */
package com.welsalio.ad.advertisements;

import com.welsalio.ad.AdConfig;

/**
 * 信息流广告
 */
public abstract class FeedAdvertisement extends BaseAdvertisement {

    public FeedAdvertisement(boolean enabled, AdConfig.AdKey adConfig) {
        super(enabled, adConfig);
    }

    @Override
    public String getName() {

        return "信息流";
    }
}
