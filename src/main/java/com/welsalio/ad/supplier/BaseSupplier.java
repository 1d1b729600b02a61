/*
 * Template for suppliers: subclasses implement one factory per ad kind, and the getters call a
 * factory only when a key is set and that kind's id is non-empty, passing the enabled flag from
 * the backend supplier info. Otherwise they return null, so callers must handle a missing ad. The
 * getters read suppliersInfo, so setSuppliersInfo has to be called before any ad is requested.
 */
package com.welsalio.ad.supplier;

import com.dormelor.sdk.library.AdSupplierInfo;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.Advertisement;
import com.welsalio.app.utlis.StringUtils;

/**
 * 广告供应商, 基类
 */
public abstract class BaseSupplier implements AdvertisingSuppliers {

    protected abstract Advertisement createSplashAd(boolean enabled, AdConfig.AdKey adConfig);

    protected abstract Advertisement createNativeAd(boolean enabled, AdConfig.AdKey adConfig);

    protected abstract Advertisement createRewardVideoAd(boolean enabled, AdConfig.AdKey adConfig);

    protected abstract Advertisement createInformationAd(boolean enabled, AdConfig.AdKey adConfig);

    protected abstract Advertisement createInsertScreenAd(boolean enabled, AdConfig.AdKey adConfig);

    protected AdSupplierInfo suppliersInfo;

    /**
     * Stays null until a subclass calls setAdKey; until then every getter returns null.
     */
    private AdConfig.AdKey adKey;

    protected void setAdKey(AdConfig.AdKey adKey) {

        this.adKey = adKey;
    }

    @Override
    public Advertisement getInformationAd() {

        Advertisement ad = null;

        if (adKey != null && !StringUtils.isEmpty(adKey.infoAdId)) {

            // Feed ads are gated by the native-ad enabled flag, the same flag getNativeAd uses.
            ad = createInformationAd(suppliersInfo.getAdInfo().isNativeAdEnable(), adKey);
        }
        return ad;
    }

    @Override
    public Advertisement getInsertScreenAd() {

        Advertisement ad = null;
        if (adKey != null && !StringUtils.isEmpty(adKey.insertAdId)) {

            // Gated by isInsertScreen, and only when insertAdId is non-empty.
            ad = createInsertScreenAd(suppliersInfo.getAdInfo().isInsertScreen(), adKey);
        }

        return ad;
    }

    @Override
    public Advertisement getNativeAd() {
        Advertisement ad = null;
        if (adKey != null && !StringUtils.isEmpty(adKey.nativeId)) {

            ad = createNativeAd(suppliersInfo.getAdInfo().isNativeAdEnable(), adKey);
        }
        return ad;
    }

    @Override
    public Advertisement getRewardVideoAd() {
        Advertisement ad = null;
        if (adKey != null && !StringUtils.isEmpty(adKey.rewardVideoAdId)) {
            // An empty rewardVideoAdId yields null whatever the backend flag says; a present id
            // with a disabled flag still builds an ad marked disabled.
            ad = createRewardVideoAd(suppliersInfo.getAdInfo().isRewardVideoAdEnable(), adKey);
        }
        return ad;
    }

    @Override
    public Advertisement getSplashAd() {

        Advertisement ad = null;
        if (adKey != null && !StringUtils.isEmpty(adKey.splashAdId)) {
            ad = createSplashAd(suppliersInfo.getAdInfo().isSplashAdEnable(), adKey);
        }

        return ad;
    }

    private boolean enabled;
    private int priority;

    @Override
    public boolean isEnable() {

        return enabled;
    }

    @Override
    public void setEnable(boolean enabled) {

        this.enabled = enabled;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void setSuppliersInfo(AdSupplierInfo adSupplierInfo) {

        this.suppliersInfo = adSupplierInfo;
    }

    @Override
    public String toString() {
        // Calls getName, so the subclass's name appears in the text.
        return "BaseSupplierAdvertisement{" +
                "suppliersInfo=" + suppliersInfo +
                ", enable=" + enabled +
                ", priority=" + priority +
                ", name=" + getName() +
                '}';
    }
}
