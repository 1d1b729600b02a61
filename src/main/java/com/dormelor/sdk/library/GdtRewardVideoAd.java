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
 * Reward video slot. A fresh load object is made on each startAd and is not kept.
 */
public class GdtRewardVideoAd extends RewardVideoAdvertisement {
    public GdtRewardVideoAd(boolean enable, AdConfig.AdKey adKey) {
        super(enable, adKey);
    }

    @Override
    public void destroy(Context context) {

    }

    @Override
    public void startAd(AdInfo info) {

        RewardVideoAD adManager = new RewardVideoAD(info.getContext(), adConfig.rewardVideoAdId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // Success is reported on load, and show comes from onADShow.
                notifySuccess(info.getListener());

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
                // Close always reports completion with true. onReward does not affect the flag.
                notifyCompleted(info.getContext(), true, info.getListener());

            }

            @Override
            public void onError(AdError adError) {
                notifyError(info.getContext(), adError.getErrorCode(), adError.getErrorMsg(), info.getListener());
            }
        });

        // Only loading starts here; nothing in this class calls show.
        adManager.loadAD();
    }
}
