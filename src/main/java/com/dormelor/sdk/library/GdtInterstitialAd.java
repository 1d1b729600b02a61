package com.dormelor.sdk.library;

import android.app.Activity;
import android.content.Context;

import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.InterstitialAdvertisement;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class GdtInterstitialAd extends InterstitialAdvertisement {
    /**
     * Created on the first startAd, reused on later calls with the same info, and set back to null by destroy.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * The info that the current interstitialAd and its listener were built with.
     */
    private AdInfo lastInfo;

    public GdtInterstitialAd(boolean enable, AdConfig.AdKey adKey) {
        super(enable, adKey);
    }

    @Override
    public void destroy(Context context) {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public void startAd(AdInfo info) {
        // The listener is built with the info of the call that created this instance. A call with
        // a different info gets a new instance, so its events go to its own listener.
        if (interstitialAd != null && lastInfo != info) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        lastInfo = info;
        if (interstitialAd == null) {
            // The context must be an Activity, or this cast throws ClassCastException.
            interstitialAd = new UnifiedInterstitialAD((Activity) info.getContext(), adConfig.insertAdId, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {

                }

                @Override
                public void onVideoCached() {
                }

                @Override
                public void onNoAD(AdError adError) {
                    notifyError(info.getContext(), adError.getErrorCode(), adError.getErrorMsg(), info.getListener());

                }

                @Override
                public void onADOpened() {

                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADClicked() {
                    notifyClick(info.getListener());
                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADClosed() {
                    // Close reports completion with true.
                    notifyCompleted(info.getContext(), true, info.getListener());
                }

                @Override
                public void onRenderSuccess() {
                    notifySuccess(info.getListener());
                    // A rendered ad is shown at once, between the success and show notices.
                    interstitialAd.show();
                    notifyShow(info.getListener());

                }

                @Override
                public void onRenderFail() {
                    notifyError(info.getContext(), -1, "加载失败", info.getListener());
                }
            });

        }

        // Runs on every call, on a new or a reused instance.
        interstitialAd.loadAD();
    }
}
