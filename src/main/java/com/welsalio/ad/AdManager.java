package com.welsalio.ad;

import com.dormelor.sdk.library.AdSupplierInfo;
import com.dormelor.sdk.library.AdSupplierSwitcher;
import com.welsalio.ad.advertisements.AdvertisementType;
import com.welsalio.ad.supplier.AdvertisingSuppliers;
import com.welsalio.ad.supplier.SupplierManager;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.dkplayer.app.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告管理: starts a slot with the suppliers of the backend config ("ads"), highest weight first.
 * When a supplier has no ad the next one is asked; when none has, the listener gets the error.
 */
public class AdManager {

    private static boolean suppliersSet;

    public static boolean isSplashEnable() {
        return isEnable(AdvertisementType.SPLASH);
    }

    public static boolean isNativeEnable() {
        return isEnable(AdvertisementType.NATIVE);
    }

    public static boolean isInfoEnable() {
        return isEnable(AdvertisementType.INFORMATION);
    }

    public static void splashAd(AdInfo info) {
        startAd(info, AdvertisementType.SPLASH);
    }

    public static void nativeAd(AdInfo info) {
        startAd(info, AdvertisementType.NATIVE);
    }

    public static void informationAd(AdInfo info) {
        startAd(info, AdvertisementType.INFORMATION);
    }

    public static void rewardVideoAd(AdInfo info) {
        startAd(info, AdvertisementType.REWARD_VIDEO);
    }

    private static boolean isMainSwitchOn() {
        BackstageConfig config = AppConfig.backstageConfig;
        return config != null && config.ad != null && config.ad.main_switch == 1;
    }

    /**
     * On when the main switch is 1 and an enabled supplier has an ad of this kind switched on.
     */
    private static boolean isEnable(AdvertisementType type) {
        if (!isMainSwitchOn()) {
            return false;
        }
        for (AdvertisingSuppliers supplier : getSuppliers()) {
            Advertisement ad = type == AdvertisementType.SPLASH ? supplier.getSplashAd()
                    : type == AdvertisementType.INFORMATION ? supplier.getInformationAd() : supplier.getNativeAd();
            if (supplier.isEnable() && ad != null && ad.isEnable()) return true;
        }
        return false;
    }

    /**
     * The suppliers are set up once, the first time a slot is asked for after the config arrived.
     */
    private static List<AdvertisingSuppliers> getSuppliers() {
        BackstageConfig config = AppConfig.backstageConfig;
        if (!suppliersSet && config != null && config.ads != null) {
            suppliersSet = true;
            List<AdSupplierInfo> infos = new ArrayList<>();
            for (BackstageConfig.AdInfo ad : config.ads) {
                if (ad.config != null) infos.add(new AdSupplierInfo(ad));
            }
            SupplierManager.setSuppliersInfo(MyApplication.getInstance(), infos);
        }
        return SupplierManager.getSuppliers();
    }

    private static void startAd(AdInfo info, AdvertisementType type) {
        info.setType(type);
        if (!isMainSwitchOn()) {
            info.getListener().onError(new AdError2("0", "广告未开启", true));
            return;
        }
        start(info, info.getListener(), getSuppliers(), 0);
    }

    /**
     * Plays the slot with supplier index; its error moves on to the next supplier.
     */
    private static void start(AdInfo info, OnAdvertisementListener listener, List<AdvertisingSuppliers> suppliers, int index) {
        if (index >= suppliers.size()) {
            listener.onError(new AdError2("0", "广告不存在", true));
            return;
        }
        info.setAd(null);
        info.setListener(new OnAdvertisementListener() {
            @Override
            public void onClick() {
                listener.onClick();
            }

            @Override
            public void onCompleted(boolean isReward) {
                listener.onCompleted(isReward);
            }

            @Override
            public void onError(AdError2 error) {
                if (index + 1 < suppliers.size()) {
                    start(info, listener, suppliers, index + 1);
                } else {
                    listener.onError(error);
                }
            }

            @Override
            public void onShow() {
                listener.onShow();
            }

            @Override
            public void onSuccess() {
                listener.onSuccess();
            }
        });
        new AdSupplierSwitcher(index, suppliers).startAd(info);
    }
}
