/*
 * Loads and plays a reward video from the openadsdk. startAd resets the rewarded field and
 * requests the rewardVideoAdId slot. It reports success when the ad data loads, and on the cached
 * callback that receives the ad it attaches the interaction listener and shows the video on the
 * info's Activity. The video finishing or the reward arriving sets rewarded, and closing passes
 * the flag to notifyCompleted. The flag is a field shared by every load on this instance, and each
 * new startAd resets it.
 */
package com.dormelor.sdk.library;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.RewardVideoAdvertisement;

public class TtRewardVideoAd extends RewardVideoAdvertisement {
    /**
     * Passed to notifyCompleted on close as the reward flag. It starts false for each ad and is
     * set true once the video completes or the reward arrives.
     */
    private boolean rewarded;

    public TtRewardVideoAd(boolean enable, AdConfig.AdKey adKey) {
        super(enable, adKey);
        rewarded = false;
    }

    @Override
    public void destroy(Context context) {

    }

    @Override
    public void startAd(AdInfo info) {
        // Reset on each call so a reward from the previous video does not carry into this video's
        // close.
        rewarded = false;
        TTAdManager ttAdManager = TTAdSdk.getAdManager();

        TTAdNative ttAdNative = ttAdManager.createAdNative(info.getContext());

        ttAdNative.loadRewardVideoAd(new AdSlot.Builder()
                .setCodeId(adConfig.rewardVideoAdId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                notifyError(info.getContext(), code, message, info.getListener());

            }

            // Success is reported here, before caching, and showing waits for
            // onRewardVideoCached(ad).
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                //广告数据加载成功

                notifySuccess(info.getListener());
            }

            // The no-argument overload is ignored, since only the one that receives the ad shows
            // it.
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                //视频广告缓存完成回调，可以开始播放了
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Close reads the field at that moment. It is true after the video completes
                    // or the reward arrives, and false when the user skips before either, because
                    // onSkippedVideo leaves it alone.
                    @Override
                    public void onAdClose() {
                        //看视频结束
                        notifyCompleted(info.getContext(),rewarded,info.getListener());
                    }

                    @Override
                    public void onAdShow() {
                        //展示广告
                        notifyShow(info.getListener());
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        notifyClick(info.getListener());
                        //点击广告
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        rewarded = true;
                        //奖励到账
                    }

                    // Leaves rewarded alone; only onRewardArrived and onVideoComplete set it.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMessage) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    // A video watched to the end counts as rewarded even if no reward callback
                    // comes, so the later close reports true.
                    @Override
                    public void onVideoComplete() {
                        //视频完成
                        rewarded = true;
                    }

                    @Override
                    public void onVideoError() {
                        // This onError is the load listener's method, so a playback failure is
                        // reported like a load error, with code 403 and a fixed message.
                        onError(403,"视频播放失败");
                        //视频播放出错
                    }
                });

                // The cast needs an Activity context.
                ttRewardVideoAd.showRewardVideoAd((Activity) info.getContext());
            }
        });
    }
}
