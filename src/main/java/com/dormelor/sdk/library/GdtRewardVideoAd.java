/*
 * Plays a reward video through the com.qq.e RewardVideoAD. startAd builds a loader whose listener
 * captures the info, starts the load, and shows the ad as soon as onADLoad fires. The listener
 * keeps its own rewarded flag, so each load starts unrewarded and only that load's onReward can
 * set it. onADClose reports completion with that flag, while errors, show and click pass straight
 * to the base class notify methods.
 */
package com.dormelor.sdk.library;

import android.content.Context;

import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.RewardVideoAdvertisement;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Reward video slot. A fresh load object is made on each startAd and kept until the next one.
 */
public class GdtRewardVideoAd extends RewardVideoAdvertisement {
    /**
     * onADLoad reads this field rather than a local, so it shows whichever loader was created
     * last.
     */
    private RewardVideoAD adManager;

    public GdtRewardVideoAd(boolean enable, AdConfig.AdKey adKey) {
        super(enable, adKey);
    }

    @Override
    public void destroy(Context context) {

    }

    @Override
    public void startAd(AdInfo info) {

        adManager = new RewardVideoAD(info.getContext(), adConfig.rewardVideoAdId, new RewardVideoADListener() {
            // One flag per listener, so a reward from an earlier load never carries over; it stays
            // false until onReward runs.
            private boolean rewarded;

            @Override
            public void onADLoad() {
                // Success is reported before showAD, so the caller sees success and then show.
                notifySuccess(info.getListener());
                adManager.showAD();

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {
                notifyShow(info.getListener());

            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {
                rewarded = true;
            }

            @Override
            public void onADClick() {
                notifyClick(info.getListener());

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADClose() {
                // Close reports completion with whether onReward was reached.
                notifyCompleted(info.getContext(), rewarded, info.getListener());

            }

            @Override
            public void onError(AdError adError) {
                notifyError(info.getContext(), adError.getErrorCode(), adError.getErrorMsg(), info.getListener());
            }
        });

        // Loading starts here; show is called once the ad has loaded.
        adManager.loadAD();
    }
}
