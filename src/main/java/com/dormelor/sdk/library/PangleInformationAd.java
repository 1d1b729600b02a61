/*
 * Fills a feed container with one Pangle express banner sized to the container's width. startAd
 * waits for observeContainerSize to report a size, then loads a single ad, stores it in expressAd
 * and renders it. The rendered view replaces whatever the container held before. destroy frees the
 * stored ad and clears the field.
 */
package com.dormelor.sdk.library;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.FeedAdvertisement;

import java.util.List;

/**
 * Information (feed) slot filled with one express ad as wide as the container.
 */
public class PangleInformationAd extends FeedAdvertisement {

    /**
     * The last loaded ad, held so that destroy can free it; null before any load and after
     * destroy.
     */
    private TTNativeExpressAd expressAd;

    public PangleInformationAd(boolean enable, AdConfig.AdKey adKey) {
        super(enable, adKey);
    }

    @Override
    public void destroy(Context context) {
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void startAd(AdInfo info) {
        // The load starts only once the container has a size, because its width goes into the ad
        // slot.
        observeContainerSize(info.getContainer(), (width, height) -> {
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(info.getContext());
            // An accepted height of 0 asks for an adaptive height at the container's width.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adConfig.infoAdId)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(width, 0)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .build();
            ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    notifyError(info.getContext(), code, message, info.getListener());
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    // A null or empty result is reported as error 403, so the listener still
                    // receives an outcome.
                    if (list == null || list.isEmpty()) {
                        notifyError(info.getContext(), 403, "找不到广告", info.getListener());
                        return;
                    }
                    TTNativeExpressAd ad = list.get(0);
                    // Stored before rendering, so destroy can release the ad even if rendering
                    // never completes.
                    expressAd = ad;
                    ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            notifyClick(info.getListener());
                        }

                        @Override
                        public void onAdDismiss() {
                            notifyCompleted(info.getContext(), false, info.getListener());
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            notifyShow(info.getListener());
                        }

                        @Override
                        public void onRenderFail(View view, String message, int code) {
                            notifyError(info.getContext(), code, message, info.getListener());
                        }

                        @Override
                        public void onRenderSuccess(View view, float w, float h) {
                            // Success waits for the render rather than the load, because only a
                            // rendered view can be shown; removeAllViews clears any earlier ad
                            // first.
                            notifySuccess(info.getListener());
                            ViewGroup container = info.getContainer();
                            container.removeAllViews();
                            container.addView(view);
                        }
                    });
                    // render triggers onRenderSuccess or onRenderFail above.
                    ad.render();
                }
            });
        });
    }
}
