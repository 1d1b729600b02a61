/*
 * Shows one SadAd interstitial built from adConfig's insert ad id in the request's container, and
 * passes its show, click, close and failure callbacks on to the request's listener. No reference
 * to the ad is kept, so every startAd makes a new one and destroy has nothing to free.
 */
package com.dormelor.sdk.library;

import android.content.Context;

import com.cat.sdk.ad.SadAd;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.InterstitialAdvertisement;

/**
 * AdMore interstitial slot.
 */
public class AdMoreInsertScreenAd extends InterstitialAdvertisement {
    public AdMoreInsertScreenAd(boolean enable, AdConfig.AdKey adKey) {
        super(enable, adKey);
    }

    @Override
    public void destroy(Context context) {

    }

    @Override
    public void startAd(AdInfo info) {
        new SadAd(info.getContext(), adConfig.insertAdId, new SadAd.Listener() {
            @Override
            public void onAdShow() {
                // Success and show both go out when the ad appears, success first, since this
                // listener has no separate load step.
                notifySuccess(info.getListener());
                notifyShow(info.getListener());
            }

            @Override
            public void onAdClick() {
                notifyClick(info.getListener());
            }

            @Override
            public void onAdClose() {
                // The false flag means closing an interstitial earns no reward.
                notifyCompleted(info.getContext(), false, info.getListener());
            }

            @Override
            public void onAdFailed(int code, String msg) {
                notifyError(info.getContext(), code, msg, info.getListener());
            }
        }).loadAndShow(info.getContainer());
    }
}
