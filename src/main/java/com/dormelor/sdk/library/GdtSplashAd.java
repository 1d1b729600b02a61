/*
 * Fetches a com.qq.e splash ad and shows it straight in the info's container, mapping SDK
 * callbacks onto the base class notify methods. Preload requests are rejected with an error and
 * nothing is fetched, so only direct loads reach the SDK.
 */
package com.dormelor.sdk.library;

import android.content.Context;

import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.SplashAdvertisement;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GdtSplashAd extends SplashAdvertisement {
    public GdtSplashAd(boolean enable, AdConfig.AdKey adKey) {
        super(enable, adKey);
    }

    @Override
    public void destroy(Context context) {

    }

    @Override
    public void startAd(AdInfo info) {
        if (info.getAdLoadType() == AdInfo.AdLoadType.PRELOAD) {
            // Code 500 with a fixed message marks the preload case, and the return keeps the SDK
            // from being called.
            notifyError(info.getContext(), 500, "不支持预加载", info.getListener());
            return;
        }

        // The SplashAD is a local that is not kept, so destroy has nothing to release.
        SplashAD adManager = new SplashAD(info.getContext(), adConfig.splashAdId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                // Dismissal reports completion with false as the second argument.
                notifyCompleted(info.getContext(), false, info.getListener());
            }

            @Override
            public void onNoAD(AdError adError) {
                notifyError(info.getContext(), adError.getErrorCode(), adError.getErrorMsg(), info.getListener());

            }

            @Override
            public void onADPresent() {
                // Success is reported on present and show on exposure.
                notifySuccess(info.getListener());
            }

            @Override
            public void onADClicked() {
                notifyClick(info.getListener());

            }

            @Override
            public void onADTick(long millisUntilFinished) {

            }

            @Override
            public void onADExposure() {
                notifyShow(info.getListener());

            }

            @Override
            public void onADLoaded(long expireTimestamp) {

            }
        });

        adManager.fetchAndShowIn(info.getContainer());
    }
}
