/*
 * Loads an openadsdk splash ad sized to its container. It then either shows the ad in that
 * container or, for a preload, hands the ad's view to SplashPreloadHolder. startAd always waits
 * for observeContainerSize and builds the slot from the measured size, mapping the info's load
 * type onto the SDK's PRELOAD or LOAD. Load success reports success, while render success places
 * the view and then attaches the click, show and close listener. Nothing is kept on the instance,
 * so destroy has nothing to release.
 */
package com.dormelor.sdk.library;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.SplashPreloadHolder;
import com.welsalio.ad.advertisements.BaseAdvertisement;
import com.welsalio.ad.advertisements.SplashAdvertisement;

public class TtSplashAd extends SplashAdvertisement {
    public TtSplashAd(boolean enable, AdConfig.AdKey adKey) {
        super(enable, adKey);
    }

    @Override
    public void destroy(Context context) {

    }

    @Override
    public void startAd(AdInfo info) {
        // The size is always measured here, even when the info already carries a width, and the
        // measured values are not written back into the info.
        observeContainerSize(info.getContainer(), new BaseAdvertisement.OnContainerSizeListener() {
            @Override
            public void onSize(int width, int height) {

                TTAdManager ttAdManager = TTAdSdk.getAdManager();
                TTAdNative mTTAdNative = ttAdManager.createAdNative(info.getContext());
                // Any load type other than PRELOAD, null included, maps to LOAD.
                mTTAdNative.loadSplashAd(new AdSlot.Builder()
                        .setCodeId(adConfig.splashAdId)
                        .setExpressViewAcceptedSize(width, height)
                        .setImageAcceptedSize(width, height)
                        .setAdLoadType(info.getAdLoadType() == AdInfo.AdLoadType.PRELOAD ? TTAdLoadType.PRELOAD : TTAdLoadType.LOAD)
                        .build(), new TTAdNative.CSJSplashAdListener() {
                    @Override
                    public void onSplashLoadFail(CSJAdError error) {
                        // Load and render failures both reach notifyError with the SDK's own code
                        // and message.
                        notifyError(info.getContext(), error.getCode(), error.getMsg(), info.getListener());
                    }

                    @Override
                    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                        notifySuccess(info.getListener());

                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                        notifyError(info.getContext(), error.getCode(), error.getMsg(), info.getListener());
                    }

                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                        // A null ad returns without any notify call, so after the earlier success
                        // the caller hears nothing more.
                        if (csjSplashAd == null) {
                            return;
                        }

                        // 预加载时先把开屏视图交给预加载容器保存
                        if (info.getAdLoadType() == AdInfo.AdLoadType.PRELOAD) {
                            // When preloading, the view goes to SplashPreloadHolder and is not
                            // placed in the info's container here.
                            SplashPreloadHolder.addView(csjSplashAd.getSplashView());
                        } else {
                            csjSplashAd.showSplashView(info.getContainer());
                        }

                        // The listener is attached after the view has been placed or handed over.
                        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                            @Override
                            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                                notifyClick(info.getListener());
                            }

                            @Override
                            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                                // Every close type reports completion with false as the second
                                // argument, since closeType is not read.
                                notifyCompleted(info.getContext(), false, info.getListener());
                            }

                            @Override
                            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                                notifyShow(info.getListener());
                            }
                        });
                    }
                }, 5000);

            }
        });
    }
}
