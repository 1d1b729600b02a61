package com.zaltelio.proxy;

import com.zaltelio.core.common.BaseDevConfig;

/**
 * One ad request: the platform slot, its video settings and the developer's own settings.
 */
public class AdRequestInfo {
    public AdConfig adConfig = new AdConfig();
    /**
     * Null when the slot has no video settings.
     */
    public VideoConfig videoConfig;
    public BaseDevConfig devConfig;

    public static class AdConfig {
        public String appId;
        public String slotId;
        /**
         * 1: the price comes from bidding (the ad's ECPM); otherwise the fixed price below.
         */
        public int priceType;
        public double price;
    }

    public static class VideoConfig {
        public boolean autoPlayMuted = true;
        /**
         * "1" (default), "2" or "3".
         */
        public String autoPlayPolicy = "1";
    }
}
