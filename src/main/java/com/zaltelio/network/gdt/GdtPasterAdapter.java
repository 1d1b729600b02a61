/*
 * Loads paster ads from the com.qq.e native SDK and reports bidding results back to it.
 * loadCustomAd checks the app and slot ids, initializes the SDK through GdtInitManager and, on
 * success, calls loadAd. loadAd requests between 1 and 10 ads and wraps each returned item as a
 * GdtPasterAd. When priceType is 1, items priced below biddingFloorEcpm are dropped, and the
 * average of the kept prices becomes pasterInfo's bidding ECPM. notifyWin and notifyLoss later
 * walk the full loaded list, including dropped items, to send win or loss notices.
 */
package com.zaltelio.network.gdt;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.zaltelio.adtype.paster.api.UMNPasterParams;
import com.zaltelio.adtype.paster.custom.UMNCustomPasterAd;
import com.zaltelio.adtype.paster.custom.UMNCustomPasterAdapter;
import com.zaltelio.core.common.BaseDevConfig;
import com.zaltelio.core.utils.error.ErrorInfo;
import com.zaltelio.proxy.AdRequestInfo;
import com.zaltelio.proxy.AdLogger;
import com.zaltelio.proxy.BiddingResult;
import com.zaltelio.proxy.SdkInitCallback;

import java.util.ArrayList;
import java.util.List;

public class GdtPasterAdapter extends UMNCustomPasterAdapter {
    private NativeUnifiedAD nativeAd;
    private Context context;
    /**
     * Holds every item the SDK returned, for notifyWin and notifyLoss. Unlike adList, it includes
     * items dropped for being under the floor.
     */
    private List<NativeUnifiedADData> nativeAdDataList;
    /**
     * Holds the wrapped ads that passed the floor check; onADLoaded hands it to pasterInfo.adList.
     */
    private List<UMNCustomPasterAd> adList;

    @Override
    public void loadCustomAd(Context context, final AdRequestInfo adRequestInfo, Object ... object) {
        createNativeInfo(adRequestInfo);
        this.context = context;
        if (TextUtils.isEmpty(adRequestInfo.adConfig.appId) || TextUtils.isEmpty(adRequestInfo.adConfig.slotId) || object == null) {
            if (loadListener != null) {
                loadListener.onNoAdError(new ErrorInfo("500302", GdtInitManager.getInstance().getName() + "appid或 slotid 为空").setInfo(pasterInfo));
            }
            return;
        }

        GdtInitManager.getInstance().initSDK(context, adRequestInfo, new SdkInitCallback() {
            @Override
            public void onError(Throwable e) {
                if (loadListener != null) {
                    loadListener.onNoAdError(new ErrorInfo("500041", GdtInitManager.getInstance().getName() + "初始化失败 " + e.getMessage()).setInfo(pasterInfo));
                }
            }

            @Override
            public void onSuccess() {
                loadAd(adRequestInfo);
            }
        });
    }

    /**
     * Does nothing and calls no listener unless the dev config is UMNPasterParams, whose adCount
     * sets the request size.
     */
    public void loadAd(final AdRequestInfo adRequestInfo) {
        BaseDevConfig baseDevConfig = mBaseAdConfig.devConfig;
        if (baseDevConfig instanceof UMNPasterParams) {
            UMNPasterParams pasterParams = (UMNPasterParams) baseDevConfig;
            nativeAd = new NativeUnifiedAD(context, adRequestInfo.adConfig.slotId, new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> list) {
                    showLog(TAG, "onADLoaded:" + list.size());
                    nativeAdDataList = list;
                    adList = new ArrayList<>();
                    // Only prices that pass the floor when priceType is 1 are summed here; in any
                    // other mode the total stays 0 and every item is wrapped.
                    long totalPrice = 0;
                    for (NativeUnifiedADData adData : list) {
                        try {
                            if (adRequestInfo.adConfig.priceType == 1) {
                                int price = adData.getECPM();
                                showLog(TAG, "竞价price:" + price);
                                // A below-floor item is skipped and never wrapped. For example, a
                                // floor of 400 with prices 300 and 500 keeps only the 500 item.
                                if (biddingFloorEcpm > price) {
                                    continue;
                                }
                                totalPrice += price;
                            }
                        } catch (Exception e) {
                            // If reading the price throws, the item is still wrapped but adds
                            // nothing to totalPrice.
                            AdLogger.logException(e);
                        }

                        GdtPasterAd gdtPasterAd = new GdtPasterAd(context, adData, pasterInfo);
                        adList.add(gdtPasterAd);
                    }
                    try {
                        if (adRequestInfo.adConfig.priceType == 1) {
                            if (totalPrice == 0) {
                                //说明没有返回广告且竞价没有成功
                                pasterInfo.nativeException = 1;
                                loadListener.onAdCacheSuccess(pasterInfo);
                                return;
                            }
                            // 取平均价格作为竞价价格
                            int biddingEcpm = (int) (totalPrice / adList.size());
                            pasterInfo.setBiddingEcpm(biddingEcpm);
                        }
                    } catch (Exception e) {
                        AdLogger.logException(e);
                    }

                    pasterInfo.adList = adList;
                    loadListener.onAdCacheSuccess(pasterInfo);
                }

                @Override
                public void onNoAD(AdError adError) {
                    showLog(TAG, " onError " + adError.getErrorMsg());
                    if (loadListener != null) {
                        ErrorInfo errorInfo = new ErrorInfo("-1000", "没有广告填充", "" + adError.getErrorCode(), adError.getErrorMsg());
                        loadListener.onNoAdError(errorInfo.setInfo(pasterInfo));
                    }
                }
            });

            // Clamps the request size to 1..10: adCount 15 asks for 10, and 0 or -3 asks for 1.
            int adCount = Math.min(pasterParams.adCount, 10);
            if (adCount <= 0) {
                adCount = 1;
            }
            nativeAd.loadData(adCount);
        }
    }

    @Override
    public void notifyWin(BiddingResult ecpmBean) {
        try {
            if (nativeAdDataList != null) {
                for (int i = 0; i < nativeAdDataList.size(); i++) {
                    int price = nativeAdDataList.get(i).getECPM();
                    if (biddingFloorEcpm > price) {
                        ecpmBean.lossInfo.price = price;
                        nativeAdDataList.get(i).sendLossNotification(GdtBiddingUtils.getFailInfo(ecpmBean));
                        if (AdLogger.isDebug) {
                            AdLogger.printLog(TAG, "竞价回传_notifyLoss:" + GdtBiddingUtils.getFailInfo(ecpmBean));
                        }
                        continue;
                    }
                    ecpmBean.winInfo.price = price;

                    nativeAdDataList.get(i).sendWinNotification(GdtBiddingUtils.getSuccMap(ecpmBean));
                    if (AdLogger.isDebug) {
                        AdLogger.printLog(TAG, "竞价回传_notifyWin:" + GdtBiddingUtils.getSuccMap(ecpmBean));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyLoss(BiddingResult ecpmBean) {
        try {
            if (nativeAdDataList != null) {
                for (int i = 0; i < nativeAdDataList.size(); i++) {
                    ecpmBean.lossInfo.price = nativeAdDataList.get(i).getECPM();
                    nativeAdDataList.get(i).sendLossNotification(GdtBiddingUtils.getFailInfo(ecpmBean));
                    if (AdLogger.isDebug) {
                        AdLogger.printLog(TAG, "竞价回传_notifyLoss:" + GdtBiddingUtils.getFailInfo(ecpmBean));
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
