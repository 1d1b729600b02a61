package com.zaltelio.adtype.paster.custom;

import android.content.Context;

import com.zaltelio.core.utils.error.ErrorInfo;
import com.zaltelio.proxy.AdConfigInfo;
import com.zaltelio.proxy.AdLogger;
import com.zaltelio.proxy.AdRequestInfo;
import com.zaltelio.proxy.BiddingResult;

/**
 * Loads paster ads from one ad platform and reports them (or the failure) to loadListener.
 */
public abstract class UMNCustomPasterAdapter {
    protected final String TAG = getClass().getSimpleName();
    public LoadListener loadListener;
    /**
     * Ads priced below this are left out when bidding.
     */
    public int biddingFloorEcpm;
    protected AdRequestInfo mBaseAdConfig;
    protected AdConfigInfo pasterInfo;

    public interface LoadListener {
        void onAdCacheSuccess(AdConfigInfo info);

        void onNoAdError(ErrorInfo errorInfo);
    }

    public abstract void loadCustomAd(Context context, AdRequestInfo adRequestInfo, Object... object);

    /**
     * Tells the platform its ads won the bidding.
     */
    public abstract void notifyWin(BiddingResult result);

    public abstract void notifyLoss(BiddingResult result);

    protected void createNativeInfo(AdRequestInfo adRequestInfo) {
        mBaseAdConfig = adRequestInfo;
        pasterInfo = new AdConfigInfo(adRequestInfo);
    }

    protected void showLog(String tag, String msg) {
        AdLogger.printLog(tag, msg);
    }
}
