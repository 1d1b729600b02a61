/*
 * Shows a banner from the com.qq.e banner2 SDK in the container carried by the AdInfo, and
 * forwards SDK events to the base class notify methods. Each startAd destroys any earlier banner
 * view, builds a new one for adConfig.nativeId and loads it. The view is attached to the container
 * only when onADReceive arrives.
 */
package com.dormelor.sdk.library;

import android.app.Activity;
import android.content.Context;

import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.FeedAdvertisement;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class GdtBannerAd extends FeedAdvertisement {
    private UnifiedBannerView bannerView;

    public GdtBannerAd(boolean enable, AdConfig.AdKey adKey) {
        super(enable, adKey);
    }

    @Override
    public void destroy(Context context) {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void startAd(AdInfo info) {
        if (bannerView != null) {
            bannerView.destroy();
        }
        // The context is cast to Activity, so a context that is not an Activity throws
        // ClassCastException here. The listener captures this call's info, so its events go to
        // this caller's listener.
        bannerView = new UnifiedBannerView(((Activity) info.getContext()), adConfig.nativeId, new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                // The received banner shows in the info's container, in place of the views it
                // held.
                info.getContainer().removeAllViews();
                info.getContainer().addView(bannerView);
            }

            @Override
            public void onNoAD(AdError adError) {
                notifyError(info.getContext(), adError.getErrorCode(), adError.getErrorMsg(), info.getListener());
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {
                // Closing the banner reports completion with true as the second argument.
                notifyCompleted(info.getContext(), true, info.getListener());
            }

            @Override
            public void onADClicked() {
                notifyClick(info.getListener());
            }

            @Override
            public void onADLeftApplication() {

            }
        });

        bannerView.loadAD();
    }
}
