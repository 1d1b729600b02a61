/*
 * Shows one HdlAd interstitial built from adConfig's insert ad id in the request's container, and
 * passes its show, click, close and failure callbacks on to the request's listener. No reference
 * to the ad is kept, so each startAd makes a fresh one and destroy has nothing to free.
 */
package com.dormelor.sdk.library;

import android.content.Context;

import com.hdl.sdk.ad.HdlAd;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.InterstitialAdvertisement;

/**
 * HDL interstitial slot.
 */
public class HdlInsertScreenAd extends InterstitialAdvertisement {
    public HdlInsertScreenAd(boolean enable, AdConfig.AdKey adKey) {
        super(enable, adKey);
    }

    @Override
    public void destroy(Context context) {

    }

    @Override
    public void startAd(AdInfo info) {
        new HdlAd(info.getContext(), adConfig.insertAdId, new HdlAd.Listener() {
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
