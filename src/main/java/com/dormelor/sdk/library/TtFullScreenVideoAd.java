/*
 * Loads and plays a full-screen video from the openadsdk for an interstitial slot. startAd creates
 * an ad native on each call and requests the insertAdId slot. Nothing happens when the ad data
 * loads; only the cached callback that receives the ad attaches the interaction listener and shows
 * the video on the info's Activity. Completion is reported once per ad, with false as the second
 * argument, by whichever comes first of video end and close. Nothing is kept between calls, so
 * destroy has nothing to release.
 */
package com.dormelor.sdk.library;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.InterstitialAdvertisement;

public class TtFullScreenVideoAd extends InterstitialAdvertisement {
    public TtFullScreenVideoAd(boolean enable, AdConfig.AdKey adKey) {
        super(enable, adKey);
    }

    @Override
    public void destroy(Context context) {

    }

    @Override
    public void startAd(AdInfo info) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();

        TTAdNative ttAdNative = ttAdManager.createAdNative(info.getContext());
        // TTAdLoadType.LOAD is fixed here, so the info's load type is not consulted.
        ttAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                // 广告位ID
                .setCodeId(adConfig.insertAdId)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                notifyError(info.getContext(), code, message, info.getListener());
            }

            // Nothing happens on load; the video is shown from onFullScreenVideoCached(ad)
            // instead.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            // The no-argument overload is ignored, since only the one that receives the ad can
            // show it.
            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // 广告已下载完成，设置监听后直接展示
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // One flag per shown ad. For example, a skipped video reports completion once
                    // on close, and a close after a finished video adds no second report.
                    private boolean completed;
                    @Override
                    public void onAdClose() {
                        //广告关闭回调
                        if (!completed) {
                            completed = true;
                            notifyCompleted(info.getContext(),false,info.getListener());
                        }
                    }

                    @Override
                    public void onAdShow() {
                        // Both success and show are reported when the ad shows, success first.
                        notifySuccess(info.getListener());
                        //广告显示回调
                        notifyShow(info.getListener());
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        notifyClick(info.getListener());
                        //点击回调
                    }

                    @Override
                    public void onSkippedVideo() {
                        //跳过回调
                    }

                    @Override
                    public void onVideoComplete() {
                        // Both this and onAdClose may report completion; the flag makes sure
                        // a video watched to the end reports it only once.
                        if (!completed) {
                            completed = true;
                            notifyCompleted(info.getContext(),false,info.getListener());
                        }

                    }
                });

                // The context must be an Activity or this cast throws. The scene constant and the
                // null argument are passed to the SDK as they are.
                ad.showFullScreenVideoAd((Activity) info.getContext(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        });
    }
}
