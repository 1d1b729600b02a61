package com.dormelor.sdk.library;

import android.content.Context;

import com.hdl.sdk.HdlAdSDK;
import com.hdl.sdk.config.HdlConfig;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.Advertisement;
import com.welsalio.ad.supplier.BaseSupplier;
import com.welsalio.app.utlis.StringUtils;

/**
 * Builds HDL ad objects, passing the enable flag and key through unchanged.
 */
public class HdlSupplier extends BaseSupplier {

    @Override
    protected Advertisement createSplashAd(boolean enable, AdConfig.AdKey adKey) {
        return new HdlSplashAd(enable, adKey);
    }

    @Override
    protected Advertisement createNativeAd(boolean enable, AdConfig.AdKey adKey) {
        return new HdlNativeAd(enable, adKey);
    }

    @Override
    protected Advertisement createRewardVideoAd(boolean enable, AdConfig.AdKey adKey) {
        return new HdlRewardVideoAd(enable, adKey);
    }

    @Override
    protected Advertisement createInformationAd(boolean enable, AdConfig.AdKey adKey) {
        return new HdlInformationAd(enable, adKey);
    }

    @Override
    protected Advertisement createInsertScreenAd(boolean enable, AdConfig.AdKey adKey) {
        return new HdlInsertScreenAd(enable, adKey);
    }

    @Override
    public String getName() {
        return "HDL";
    }

    @Override
    public void initSDK(Context context, AdConfig.AdKey adKey) {
        // The key is stored as the other suppliers do, or every HDL ad getter gives null.
        // Initialisation uses the given context with test and debug modes off, and runs only when
        // suppliersId is non-empty.
        if (adKey != null && !StringUtils.isEmpty(adKey.suppliersId)) {
            this.setAdKey(adKey);
            HdlAdSDK.initSDK(context, new HdlConfig.Builder().appId(adKey.suppliersId)
                    .test(false)
                    .debug(false).build());
        }
    }

}
