/*
 * Contract for one ad platform: it initializes its SDK with a key, hands out an ad object per ad
 * kind, and carries an enabled flag, a priority and the backend supplier info.
 */
package com.welsalio.ad.supplier;

import android.content.Context;

import com.dormelor.sdk.library.AdSupplierInfo;
import com.welsalio.ad.AdConfig;
import com.welsalio.ad.Advertisement;

/**
 * 广告供应商接口
 */
public interface AdvertisingSuppliers {

    /**
     * 初始化sdk
     */
    void initSDK(Context context, AdConfig.AdKey adKey);


    /**
     * 获取开屏广告
     */
    Advertisement getSplashAd();

    /**
     * 获取信息流广告
     */
    Advertisement getInformationAd();

    /**
     * 获取插屏广告
     */
    Advertisement getInsertScreenAd();

    /**
     * 获取原生信息流广告
     */
    Advertisement getNativeAd();

    /**
     * 获取激励广告
     */
    Advertisement getRewardVideoAd();

    /**
     * 获取广告平台名称
     */
    String getName();
    /**
     * 是否启用
     */
    boolean isEnable();
    /**
     * SupplierManager sets the enabled flag for every supplier whose name matches a backend entry,
     * whether that entry is enabled or not.
     */
    void setEnable(boolean enabled);

    /**
     * Higher values sort first in SupplierManager.getSuppliers.
     */
    void setPriority(int priority);
    int getPriority();

    void setSuppliersInfo(AdSupplierInfo suppliersInfo);
}
