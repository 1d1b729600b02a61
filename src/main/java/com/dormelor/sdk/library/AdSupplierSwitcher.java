/*
 * Picks one ad supplier from an ordered list by index and plays the ad of the requested type from
 * it. It wraps the caller's listener so that each request, load success, show, click, failure and
 * reward-video completion is reported to the statistics service before being passed on. The
 * constructor fixes the starting supplier, and startAd installs the wrapper and then plays. Helper
 * methods move the index forward to the next supplier whose ad of that type is enabled, and go
 * back to the first supplier when none is left.
 */
package com.dormelor.sdk.library;

import android.util.Log;

import com.welsalio.ad.AdError2;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.Advertisement;
import com.welsalio.ad.OnAdvertisementListener;
import com.welsalio.ad.advertisements.AdvertisementType;
import com.welsalio.ad.supplier.AdvertisingSuppliers;
import com.welsalio.ad.supplier.BaseSupplier;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.interfaces.NetWorkService;

import java.util.List;

/**
 * 广告轮播
 * 实现按顺序轮播，当前广告不可用时轮播到下一个广告
 */
public final class AdSupplierSwitcher {
    protected static final String LOG_TAG = "广告测试";
    //默认是启用的
    protected boolean enabled = true;
    /**
     * Position of currentSupplier in suppliers; while the list is non-empty, the constructor and
     * the switch methods keep it in range.
     */
    protected int index;
    /**
     * Each element is cast to BaseSupplier when it is selected, so an entry of another type throws
     * ClassCastException at that point.
     */
    private List<AdvertisingSuppliers> suppliers;
    /**
     * Null until a supplier is selected, and it stays null when the list given to the constructor
     * is empty.
     */
    private BaseSupplier currentSupplier;
    /**
     * Statistics client built against the default API base URL; every adStat call here is
     * fire-and-forget with empty callbacks.
     */
    private NetWorkService netWorkService;

    public AdSupplierSwitcher(int index, List<AdvertisingSuppliers> suppliers) {
        this.index = index;
        this.suppliers = suppliers;
        this.netWorkService = ServiceFactory.create(NetWorkService.class);
        // Must run after suppliers is assigned; a starting index past the end falls back to
        // supplier 0.
        selectSupplier();
    }

    /**
     * Get the appropriate advertisement instance from the supplier based on the ad type
     */
    private Advertisement getAdvertisement(BaseSupplier supplier, AdInfo adInfo) {
        // Any type without a case gives null, which playAd reports as a missing ad.
        return switch (adInfo.getType()) {
            case SPLASH -> supplier.getSplashAd();
            case NATIVE -> supplier.getNativeAd();
            case REWARD_VIDEO -> supplier.getRewardVideoAd();
            case INFORMATION -> supplier.getInformationAd();
            case INSERT_SCREEN -> supplier.getInsertScreenAd();
            default -> null;
        };
    }

    private void selectSupplier() {
        // Example: index 5 with three suppliers resets to index 0; with an empty list nothing is
        // selected and currentSupplier keeps its previous value.
        if (index < suppliers.size()) {
            currentSupplier = (BaseSupplier) suppliers.get(index);
        } else if (suppliers.size() > 0) {
            index = 0;
            currentSupplier = (BaseSupplier) suppliers.get(0);
        }
    }

    /**
     * Check if index is within valid range
     */
    private boolean isValidIndex(int nextIndex) {
        // Only the upper bound is checked; the callers pass index + 1 or a scan result, and both
        // are non-negative.
        return nextIndex < suppliers.size();
    }

    /**
     * Reset supplier to first index and default supplier
     */
    private void resetSupplier() {
        index = 0;
        // Throws IndexOutOfBoundsException when suppliers is empty.
        currentSupplier = (BaseSupplier) suppliers.get(0);
    }

    /**
     * Switch to supplier at specified index
     */
    private void switchSupplier(int newIndex) {
        // An out-of-range index goes back to the first supplier instead of failing.
        if (isValidIndex(newIndex)) {
            index = newIndex;
            currentSupplier = (BaseSupplier) suppliers.get(newIndex);
        } else {
            resetSupplier();
        }
    }

    /**
     * Play advertisement with current supplier
     */
    private void playAd(AdInfo adInfo) {
        // The ad is looked up on each call, so it follows the current supplier and the type held
        // by adInfo.
        Advertisement ad = getAdvertisement(currentSupplier, adInfo);
        // There are three outcomes: an enabled ad plays, a disabled ad reports that it is not
        // enabled, and a missing ad reports that it does not exist. Both errors go to the listener
        // in adInfo, which is the statistics wrapper once startAd has run.
        if (ad != null && ad.isEnable()) {
            Log.d(LOG_TAG, "启动[" + currentSupplier.getName() + "--->" + ad.getName() + "]广告");
            // Set before the ad starts so that the wrapper's callbacks can name the ad in their
            // statistics.
            adInfo.setAd(ad);
            if (adInfo.getType() == AdvertisementType.REWARD_VIDEO) {
                AppConfig.isFirstLaunch = true;//开启播放
            }

            //广告请求量+1
            netWorkService.adStat(currentSupplier.getName(), ad.getName() + "-请求量")
                    .enqueue(new ResultCallback<Object>() {

                        @Override
                        public void success(Object data) {

                        }

                        @Override
                        public void error(String err) {

                        }
                    });
            //启动广告
            ad.startAd(adInfo);
        } else if (ad != null) {
            adInfo.getListener().onError(new AdError2("0", ad.getName() + "未开启", true));
        } else {
            adInfo.getListener().onError(new AdError2("0", "广告不存在", true));
        }
    }

    /**
     * Switch to next available supplier
     */
    private void switchToNextAvailable(AdInfo adInfo) {
        // When the scan finds nothing it also resets the supplier itself; its result is then
        // written back and applied by switchSupplier.
        index = findNextAvailableIndex(adInfo);
        switchSupplier(index);
        switch (adInfo.getType()) {
            case SPLASH:
                break;
            case NATIVE:
                break;
            case REWARD_VIDEO:
                break;
        }
    }

    /**
     * Find next available supplier index
     */
    private int findNextAvailableIndex(AdInfo adInfo) {
        // Example with four suppliers and index 1: indices 2 and 3 are checked in that order, and
        // 3 is returned if only its ad of this type is enabled. The current supplier and earlier
        // ones are never rechecked.
        for (int i = index + 1; i < suppliers.size(); i++) {
            BaseSupplier supplier = (BaseSupplier) suppliers.get(i);
            Advertisement ad = getAdvertisement(supplier, adInfo);
            if (ad != null && ad.isEnable()) {
                return i;
            }
        }
        // nothing enabled after the current one: go back to the first supplier
        resetSupplier();
        return 0;
    }

    /**
     * Fallback to next supplier if current one fails
     */
    protected void fallbackToNextSupplier(AdInfo adInfo) {
        // Example with three suppliers: from index 1 it plays supplier 2; from index 2 it resets
        // to supplier 0 and reports an error without trying again.
        if (isValidIndex(index + 1)) {
            switchSupplier(index + 1);
            playAd(adInfo);
        } else {
            resetSupplier();
            adInfo.getListener().onError(new AdError2("0", "广告未开启"));
        }
    }

    public boolean isEnable() {
        return enabled;
    }

    /**
     * Set whether to enable ordered rotation
     */
    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    /**
     * Start advertisement with rotation support
     */
    public void startAd(AdInfo adInfo) {
        // When disabled, the caller's listener gets the error directly and no statistics are sent.
        if (isEnable()) {
            // The caller's listener is captured before it is replaced, so every wrapper callback
            // can forward to it. Calling startAd again on the same adInfo would wrap the wrapper
            // and count each event twice.
            OnAdvertisementListener listener = adInfo.getListener();
            adInfo.setListener(new OnAdvertisementListener() {
                @Override
                public void onCompleted(boolean isClose) {
                    // Completion with no ad attached only clears the flag. With an ad attached,
                    // only reward videos are counted, as watched or not by isClose, and only they
                    // clear the flag.
                    if (adInfo.getAd() != null) {
                        if (adInfo.getType() == AdvertisementType.REWARD_VIDEO) {
                            AppConfig.isFirstLaunch = false;
                            // The supplier name is read when the callback fires, so it names
                            // whichever supplier is current at that moment.
                            netWorkService.adStat(currentSupplier.getName(), adInfo.getAd().getName() + "-" + (isClose ? "看完量" : "未看完量"))
                                    .enqueue(new ResultCallback<Object>() {

                                        @Override
                                        public void success(Object data) {

                                        }

                                        @Override
                                        public void error(String err) {

                                        }
                                    });
                        }
                    } else {
                        AppConfig.isFirstLaunch = false;
                    }
                    listener.onCompleted(isClose);
                }

                @Override
                public void onError(AdError2 error) {
                    // Failures flagged as not-enabled, or arriving before any ad was attached, are
                    // only logged and always clear the flag. Real ad failures are counted and
                    // clear the flag only for reward videos.
                    if (!error.isNotEnable() && adInfo.getAd() != null) {
                        Log.d(LOG_TAG, adInfo.getAd().getName() + "广告失败，错误代码：" + error.getCode() + ",错误消息：" + error.getMsg());
                        netWorkService.adStat(currentSupplier.getName(), adInfo.getAd().getName() + "-请求失败量")
                                .enqueue(new ResultCallback<Object>() {

                                    @Override
                                    public void success(Object data) {

                                    }

                                    @Override
                                    public void error(String err) {

                                    }
                                });
                        //当为该类型广告的时候，可以关闭
                        if (adInfo.getType() == AdvertisementType.REWARD_VIDEO) {
                            AppConfig.isFirstLaunch = false;
                        }
                    } else {
                        AppConfig.isFirstLaunch = false;
                        Log.d(LOG_TAG, "广告失败，错误代码：" + error.getCode() + ",错误消息：" + error.getMsg());
                    }
                    listener.onError(error);
                }

                @Override
                public void onShow() {
                    // Show, click and load-success counts are sent only once an ad is attached,
                    // but the caller is notified either way.
                    if (adInfo.getAd() != null) {
                        netWorkService.adStat(currentSupplier.getName(), adInfo.getAd().getName() + "-展示量").enqueue(new ResultCallback<Object>() {

                            @Override
                            public void success(Object data) {

                            }

                            @Override
                            public void error(String err) {

                            }
                        });
                    }
                    listener.onShow();
                }

                @Override
                public void onClick() {
                    if (adInfo.getAd() != null) {
                        netWorkService.adStat(currentSupplier.getName(), adInfo.getAd().getName() + "-点击量")
                                .enqueue(new ResultCallback<Object>() {

                                    @Override
                                    public void success(Object data) {

                                    }

                                    @Override
                                    public void error(String err) {

                                    }
                                });
                    }
                    listener.onClick();
                }

                @Override
                public void onSuccess() {
                    if (adInfo.getAd() != null) {
                        netWorkService.adStat(currentSupplier.getName(), adInfo.getAd().getName() + "-广告加载成功量")
                                .enqueue(new ResultCallback<Object>() {

                                    @Override
                                    public void success(Object data) {

                                    }

                                    @Override
                                    public void error(String err) {

                                    }
                                });
                    }
                    listener.onSuccess();
                }
            });

            // Runs after the wrapper is installed, so errors raised by playAd itself pass through
            // the wrapper too.
            playAd(adInfo);
        } else {
            adInfo.getListener().onError(new AdError2("0", "广告未开启", true));
        }
    }

}
