/*
 * Wraps one backstage ad entry in a supplier record: its name, its weight as priority, an enabled
 * flag and the switches for each ad format. The second constructor reads every value from a
 * BackstageConfig.AdInfo once, and the getters only return what was stored. The no-argument
 * constructor leaves all fields at their defaults (null, 0, false). The nested AdInfo turns the
 * config's four integer flags into booleans.
 */
package com.dormelor.sdk.library;

import com.welsalio.app.api.pojo.obj.BackstageConfig;

public final class AdSupplierInfo {

    private String name;
    private int priority;
    private boolean enable;
    private AdInfo adInfo;
    private BackstageConfig.AdInfo.AdConfig adConfig;

    public AdSupplierInfo() {

    }

    public AdSupplierInfo(BackstageConfig.AdInfo supplierInfo) {
        name = supplierInfo.ad_name;
        priority = supplierInfo.ad_weight;
        // Any non-zero ad_status counts as enabled, so 0 is off and both 1 and -1 are on.
        enable = supplierInfo.ad_status != 0;
        // Both adInfo and adConfig come from supplierInfo.config, so a null config makes the
        // AdInfo constructor throw a NullPointerException before adConfig is assigned.
        adInfo = new AdInfo(supplierInfo.config);
        adConfig = supplierInfo.config;
    }

    public BackstageConfig.AdInfo.AdConfig getAdConfig() {
        return adConfig;
    }

    public AdSupplierInfo.AdInfo getAdInfo() {
        return adInfo;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isEnable() {
        return enable;
    }

    @Override
    public String toString() {
        return "AdSuppliersInfo{" + "name='" + name + '\'' + ", priority=" + priority + ", enable=" + enable + ", adInfo=" + adInfo + '}';
    }

    public static class AdInfo {
        boolean splashAdEnabled, nativeAdEnabled, rewardVideoAdEnabled, insertScreenAdEnabled;

        public AdInfo(BackstageConfig.AdInfo.AdConfig adConfig) {
            // Each switch is on only when its field equals exactly 1; a value of 0, 2 or any other
            // number leaves that format off.
            splashAdEnabled = adConfig.kp == 1;
            nativeAdEnabled = adConfig.xxl == 1;
            rewardVideoAdEnabled = adConfig.jl == 1;
            insertScreenAdEnabled = adConfig.cp == 1;
        }

        public boolean isInsertScreen() {
            return insertScreenAdEnabled;
        }

        public boolean isNativeAdEnable() {
            return nativeAdEnabled;
        }

        public boolean isRewardVideoAdEnable() {
            return rewardVideoAdEnabled;
        }

        public boolean isSplashAdEnable() {
            return splashAdEnabled;
        }

        @Override
        public String toString() {
            return "AdInfo{" + "splashAdEnable=" + splashAdEnabled + ", nativeAdEnable=" + nativeAdEnabled + ", rewardVideoAdEnable=" + rewardVideoAdEnabled + ", insertScreenAdEnable=" + insertScreenAdEnabled + '}';
        }
    }
}
