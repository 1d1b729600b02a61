/*
 * Connects the GDT ad SDK to the shared supplier framework: native ads are served as banners,
 * information ads as native express ads and insert-screen ads as interstitials. initSDK stores the
 * key and starts the SDK.
 */
package com.dormelor.sdk.library;

import android.content.Context;
import android.util.Log;

import com.welsalio.ad.AdConfig;
import com.welsalio.ad.Advertisement;
import com.welsalio.ad.supplier.BaseSupplier;
import com.welsalio.app.utlis.StringUtils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

public class GdtSupplier extends BaseSupplier {

    @Override
    protected Advertisement createSplashAd(boolean enable, AdConfig.AdKey adKey) {
        return new GdtSplashAd(enable, adKey);
    }

    @Override
    protected Advertisement createNativeAd(boolean enable, AdConfig.AdKey adKey) {
        return new GdtBannerAd(enable, adKey);
    }

    @Override
    protected Advertisement createRewardVideoAd(boolean enable, AdConfig.AdKey adKey) {
        return new GdtRewardVideoAd(enable, adKey);
    }

    @Override
    protected Advertisement createInformationAd(boolean enable, AdConfig.AdKey adKey) {
        return new GdtNativeExpressAd(enable, adKey);
    }

    @Override
    protected Advertisement createInsertScreenAd(boolean enable, AdConfig.AdKey adKey) {
        return new GdtInterstitialAd(enable, adKey);
    }

    @Override
    public String getName() {
        return "优量汇";
    }

    @Override
    public void initSDK(Context context, AdConfig.AdKey adKey) {
        // Nothing is stored or started when the key is null or its suppliersId is empty.
        if (adKey != null && !StringUtils.isEmpty(adKey.suppliersId)) {

            this.setAdKey(adKey);
            // The SDK is initialised without starting so that the channel can be set first; start
            // is then called on the already configured SDK.
            GDTAdSdk.initWithoutStart(context, adKey.suppliersId);
            GlobalSetting.setChannel(3);
            // Start reports back through the listener, and its result is only logged, never passed
            // to the caller.
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {

                    Log.i("广告-腾讯优量汇", "初始化成功");
                }

                @Override
                public void onStartFailed(Exception e) {
                    Log.i("广告-腾讯优量汇", "初始化失败：" + e.getMessage());
                }
            });


        }
    }

}
