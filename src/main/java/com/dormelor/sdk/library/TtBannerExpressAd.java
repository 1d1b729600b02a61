/*
 * Loads one banner express ad from the openadsdk, sized to the info's container, and puts the
 * rendered view there. startAd first makes sure a width is known. With a width of 0 it waits for
 * observeContainerSize, writes the measured width and height back into the info and then loads;
 * otherwise it loads at once. loadBannerAd asks for a single ad, keeps it in expressAd for
 * destroy, renders it, and adds the view to the container only once rendering succeeds. Every SDK
 * event goes to the base class notify methods with the info's listener.
 */
package com.dormelor.sdk.library;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.BannerAdvertisement;
import com.welsalio.ad.advertisements.BaseAdvertisement;

import java.util.List;

public class TtBannerExpressAd extends BannerAdvertisement {

    /**
     * Holds the last loaded ad; destroy releases it and sets it back to null.
     */
    private TTNativeExpressAd expressAd;

    public TtBannerExpressAd(boolean enable, AdConfig.AdKey adKey) {
        super(enable, adKey);
    }

    @Override
    public void destroy(Context context) {
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    /**
     * Reads width and height only from the info, so both must be set before it runs; startAd
     * arranges this.
     */
    private void loadBannerAd(AdInfo info) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();

        TTAdNative ttAdNative = ttAdManager.createAdNative(info.getContext());


        // The same width and height go to both the express view size and the image size. Because
        // of setAdCount(1), only list.get(0) is ever used.
        AdSlot adSlot = new AdSlot.Builder()
                // 广告位ID
                .setCodeId(adConfig.nativeId)
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(info.getWidth(), info.getHeight())
                .setImageAcceptedSize(info.getWidth(), info.getHeight())
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                notifyError(info.getContext(), code, message, info.getListener());
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list != null && list.size() > 0) {
                    TTNativeExpressAd ad = list.get(0);
                    // Stored before render so that destroy can release it from this point on.
                    expressAd = ad;
                    ad.render();
                    ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            //广告被点击
                            notifyClick(info.getListener());

                        }

                        @Override
                        public void onAdDismiss() {
                            //广告被关闭
                            notifyCompleted(info.getContext(), false, info.getListener());

                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            //广告展示
                            notifyShow(info.getListener());

                        }

                        @Override
                        public void onRenderFail(View view, String message, int code) {
                            notifyError(info.getContext(), code, message, info.getListener());
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            //返回view的宽高 单位 dp
                            notifySuccess(info.getListener());
                            // Success is reported only after render succeeds. The container is
                            // emptied first so the rendered banner replaces earlier content.
                            ViewGroup expressContainer = info.getContainer();

                            if (expressContainer.getChildCount() > 0) {
                                expressContainer.removeAllViews();
                            }

                            expressContainer.addView(view);
                        }
                    });
                } else {
                    // A null or empty list becomes error 403 with a fixed message, so the caller
                    // still gets a result.
                    notifyError(info.getContext(), 403, "找不到广告", info.getListener());
                }
            }
        });
    }

    @Override
    public void startAd(AdInfo info) {

        // Only the width is checked, so a width of 320 with a height of 0 loads at once with a 320
        // by 0 slot and is never measured.
        if (info.getWidth() == 0) {
            observeContainerSize(info.getContainer(), new BaseAdvertisement.OnContainerSizeListener() {
                @Override
                public void onSize(int width, int height) {
                    // The measured size is written into the info because loadBannerAd only reads
                    // the info, and this also changes the info the caller holds.
                    info.setWidth(width);
                    info.setHeight(height);
                    loadBannerAd(info);
                }
            });
        } else {
            loadBannerAd(info);
        }

    }
}
