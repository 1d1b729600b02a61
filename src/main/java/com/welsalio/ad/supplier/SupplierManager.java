/*
 * Builds and configures the ad platform suppliers from backend supplier entries, keeping them in
 * static maps keyed by supplier name. setSuppliersInfo first runs initConfig, which turns each
 * enabled entry with a known name and a config into an AdConfig key. It then creates one supplier
 * per key in AdConfig's key list. A second pass matches entries to suppliers by name to init SDKs
 * and set info, enabled flag and priority. getSuppliers hands out the suppliers sorted by
 * priority.
 */
package com.welsalio.ad.supplier;

import android.content.Context;

import com.dormelor.sdk.library.AdSupplierInfo;
import com.dormelor.sdk.library.AdMoreSupplier;
import com.dormelor.sdk.library.HdlSupplier;
import com.dormelor.sdk.library.PangleSupplier;
import com.dormelor.sdk.library.GdtSupplier;
import com.welsalio.ad.AdConfig;
import com.welsalio.app.api.pojo.obj.BackstageConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告供应商管理
 */
public class SupplierManager {

    /**
     * Both maps use the supplier's own getName as key, so a supplier with the same name as an
     * earlier one replaces it and its key.
     */
    private static Map<String, AdvertisingSuppliers> SUPPLIERS = new HashMap<>();
    private static Map<String, AdConfig.AdKey> AD_KEYS = new HashMap<>();
    private static boolean reset = false;

    /**
     * Maps the four backend display names to key types; any other name returns null, and
     * initConfig skips that entry.
     */
    private static AdConfig.AdKeyType getAdKeyType(String name) {

        if ("AdMore".equals(name)) {

            return AdConfig.AdKeyType.AdMoreKey;

        } else if ("穿山甲".equals(name)) {

            return AdConfig.AdKeyType.PangolinKey;

        } else if ("优量汇".equals(name)) {

            return AdConfig.AdKeyType.TencentMoreKey;
        } else if ("HDL".equals(name)) {

            return AdConfig.AdKeyType.HDLKey;
        }

        return null;
    }


    /**
     * A null key or an unmatched type yields null, which initConfig skips.
     */
    private static AdvertisingSuppliers createSupplier(AdConfig.AdKey adKey) {

        if (adKey != null) {
            if (AdConfig.AdKeyType.PangolinKey == adKey.type) {

                return new PangleSupplier();
            } else if (AdConfig.AdKeyType.AdMoreKey == adKey.type) {

                return new AdMoreSupplier();
            } else if (AdConfig.AdKeyType.TencentMoreKey == adKey.type) {

                return new GdtSupplier();
            } else if (AdConfig.AdKeyType.HDLKey == adKey.type) {

                return new HdlSupplier();
            }
        }

        return null;
    }

    private static void initConfig(List<AdSupplierInfo> suppliersInfo) {

        for (int i = 0; i < suppliersInfo.size(); i++) {
            AdSupplierInfo adSupplierInfo = suppliersInfo.get(i);

            if (adSupplierInfo.isEnable()) {

                BackstageConfig.AdInfo.AdConfig adConfig = adSupplierInfo.getAdConfig();
                AdConfig.AdKeyType adKeyType = getAdKeyType(adSupplierInfo.getName());
                if (adKeyType != null && adConfig != null) {

                    // The six id fields are copied in a fixed order into the key constructor;
                    // changing the order would attach ids to the wrong ad kinds.
                    AdConfig.AdKey adKey = new AdConfig.AdKey(adKeyType, adConfig._id, adConfig._kp_id,

                            adConfig._xxl_id, adConfig._cp_id,
                            adConfig._native_id, adConfig._jl_id);

                    AdConfig.init(adKey);
                }
            }
        }

        // Suppliers are built from AdConfig's stored key list, not directly from the loop above.
        List<AdConfig.AdKey> adKeys = AdConfig.getKeysList();

        for (int i = 0; i < adKeys.size(); i++) {

            AdConfig.AdKey adKey = adKeys.get(i);

            AdvertisingSuppliers adSupplier = createSupplier(adKey);

            if (adSupplier != null) {
                SUPPLIERS.put(adSupplier.getName(), adSupplier);
                AD_KEYS.put(adSupplier.getName(), adKey);
            }
        }
    }

    public static AdConfig.AdKey getAdKey(String adSupplierName) {

        AdConfig.AdKey adKey = AD_KEYS.get(adSupplierName);
        return adKey;
    }

    /**
     * Returns a new list each call, sorted by descending priority, e.g. priorities 1 and 5 come
     * out 5, 1; ties keep the map's unordered iteration.
     */
    public static List<AdvertisingSuppliers> getSuppliers() {

        List<AdvertisingSuppliers> suppliersList = new ArrayList<>();

        Collection<AdvertisingSuppliers> values = SUPPLIERS.values();

        for (AdvertisingSuppliers suppliers : values) {

            suppliersList.add(suppliers);
        }

        Collections.sort(suppliersList, new Comparator<AdvertisingSuppliers>() {
            @Override
            public int compare(AdvertisingSuppliers o1, AdvertisingSuppliers o2) {

                return o2.getPriority() - o1.getPriority();
            }
        });

        return suppliersList;
    }

    /**
     * A null list changes nothing; otherwise initConfig must run first so the maps hold suppliers
     * to match against.
     */
    public static void setSuppliersInfo(Context context, List<AdSupplierInfo> suppliersInfo) {

        if (suppliersInfo == null) {

            return;
        }

        initConfig(suppliersInfo);

        for (int i = 0; i < suppliersInfo.size(); i++) {

            AdSupplierInfo adSupplierInfo = suppliersInfo.get(i);

            Collection<AdvertisingSuppliers> values = SUPPLIERS.values();

            for (AdvertisingSuppliers suppliers : values) {

                // Matching needs the supplier's getName to equal the backend entry's name exactly.
                if (suppliers.getName().equals(adSupplierInfo.getName())) {

                    // Only enabled entries init the SDK and attach their info, which
                    // BaseSupplier's ad getters later read.
                    if (adSupplierInfo.isEnable()) {

                        suppliers.initSDK(context, AD_KEYS.get(suppliers.getName()));

                        suppliers.setSuppliersInfo(adSupplierInfo);
                    }

                    // Applied whether or not the entry is enabled, so disabled suppliers still get
                    // their flag and priority updated.
                    suppliers.setEnable(adSupplierInfo.isEnable());

                    //设置优先级
                    suppliers.setPriority(adSupplierInfo.getPriority());

                }
            }
        }
    }
}
