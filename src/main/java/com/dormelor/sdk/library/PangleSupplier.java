/*
 * Connects the Pangle SDK to the shared supplier framework: native ads are served as banner
 * express ads, information ads by PangleInformationAd and insert-screen ads as full-screen videos.
 * For every app type except XIAFAN, initSDK stores the key, configures the SDK with the key as app
 * id and starts it.
 */
package com.dormelor.sdk.library;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.welsalio.AppType;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.Advertisement;
import com.welsalio.ad.supplier.BaseSupplier;
import com.welsalio.app.AppConfig;
import com.welsalio.app.utlis.StringUtils;

import downloader.R;

/**
 * 穿山甲广告
 */
public class PangleSupplier extends BaseSupplier {

    @Override
    protected Advertisement createSplashAd(boolean enable, AdConfig.AdKey adKey) {
        return new TtSplashAd(enable, adKey);
    }

    @Override
    protected Advertisement createNativeAd(boolean enable, AdConfig.AdKey adKey) {
        return new TtBannerExpressAd(enable, adKey);
    }

    @Override
    protected Advertisement createRewardVideoAd(boolean enable, AdConfig.AdKey adKey) {
        return new TtRewardVideoAd(enable, adKey);
    }

    @Override
    protected Advertisement createInformationAd(boolean enable, AdConfig.AdKey adKey) {
        return new PangleInformationAd(enable, adKey);
    }

    @Override
    protected Advertisement createInsertScreenAd(boolean enable, AdConfig.AdKey adKey) {
        return new TtFullScreenVideoAd(enable, adKey);
    }

    @Override
    public String getName() {
        // Also the supplier label in AdSupplierSwitcher's logs and statistics.
        return "穿山甲";
    }

    @Override
    public void initSDK(Context context, AdConfig.AdKey adKey) {
        // A null key or an empty suppliersId skips everything, including storing the key.
        if (adKey != null && !StringUtils.isEmpty(adKey.suppliersId)) {
            // The key is stored before the app-type check, so for XIAFAN it is still stored even
            // though the SDK is never initialised.
            this.setAdKey(adKey);

            if (AppConfig.appType != AppType.XIAFAN) {
                // The app name comes from the app_name string resource; mediation and notification
                // display are on, and multi-process support is off.
                TTAdSdk.init(context,
                        new TTAdConfig.Builder()
                                .appId(adKey.suppliersId)
                                .appName(context.getString(R.string.app_name))
                                .useMediation(true)
                                .allowShowNotify(true)
                                .debug(true)
                                .directDownloadNetworkType(4)
                                .supportMultiProcess(false)
                                .customController(new TTCustomController() {
                                    @Override
                                    public boolean isCanUseLocation() {
                                        return true;
                                    }

                                    @Override
                                    public String getDevOaid() {
                                        return AppConfig.lastPhone;
                                    }

                                    @Override
                                    public boolean isCanUseWifiState() {
                                        return true;
                                    }

                                    @Override
                                    public boolean alist() {
                                        return true;
                                    }

                                    @Override
                                    public boolean isCanUsePhoneState() {
                                        return true;
                                    }

                                    @Override
                                    public boolean isCanUseAndroidId() {
                                        return true;
                                    }
                                })
                                .build());
                // Start is called only after init has the configuration; its outcome, with the
                // failure code and message, is only logged and never reaches the caller.
                TTAdSdk.start(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        Log.i("广告", "穿山甲广告启动成功");
                    }

                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告", "穿山甲广告启动失败。原因：" + s + ",code=" + i);
                    }
                });
            }
        }
    }
}
