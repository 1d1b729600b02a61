/*
 * Plugs the AdMore SDK into the shared supplier framework: each create method returns an AdMore ad
 * of the matching kind, built from the enable flag and key. initSDK turns on SDK logging and then
 * initialises the SDK with the key's suppliersId.
 */
package com.dormelor.sdk.library;

import android.content.Context;

import com.cat.sdk.SadManager;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.Advertisement;
import com.welsalio.ad.supplier.BaseSupplier;
import com.welsalio.app.dkplayer.app.MyApplication;
import com.welsalio.app.utlis.StringUtils;

public class AdMoreSupplier extends BaseSupplier {

    @Override
    protected Advertisement createSplashAd(boolean enable, AdConfig.AdKey adKey) {
        return new AdMoreSplashAd(enable, adKey);
    }

    @Override
    protected Advertisement createNativeAd(boolean enable, AdConfig.AdKey adKey) {
        return new AdMoreNativeAd(enable, adKey);
    }

    @Override
    protected Advertisement createRewardVideoAd(boolean enable, AdConfig.AdKey adKey) {
        return new AdMoreRewardVideoAd(enable, adKey);
    }

    @Override
    protected Advertisement createInformationAd(boolean enable, AdConfig.AdKey adKey) {
        return new AdMoreInformationAd(enable, adKey);
    }

    @Override
    protected Advertisement createInsertScreenAd(boolean enable, AdConfig.AdKey adKey) {
        return new AdMoreInsertScreenAd(enable, adKey);
    }

    @Override
    public String getName() {
        return "AdMore";
    }

    @Override
    public void initSDK(Context context, AdConfig.AdKey adKey) {
        // A null key or an empty suppliersId leaves the SDK uninitialised and the key unset.
        if (adKey != null && !StringUtils.isEmpty(adKey.suppliersId)) {
            // Both SDK calls use the application instance, not the context argument, which this
            // method never reads.
            this.setAdKey(adKey);
            //设置允许输出诊断信息
            SadManager.getInstance().setLog(MyApplication.getInstance(), true);
            //初始SDK
            SadManager.getInstance().initAd(MyApplication.getInstance(),  adKey.suppliersId);
        }
    }

}
