package com.welsalio.ad;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告配置: the keys (app id and slot ids) of each supplier, registered by SupplierManager.
 */
public class AdConfig {

    /**
     * One key per supplier type; registering the same type again replaces the older key.
     */
    private static final Map<AdKeyType, AdKey> KEYS = new LinkedHashMap<>();

    public static void init(AdKey adKey) {
        KEYS.put(adKey.type, adKey);
    }

    public static List<AdKey> getKeysList() {
        return new ArrayList<>(KEYS.values());
    }

    public enum AdKeyType {
        AdMoreKey, PangolinKey, TencentMoreKey, HDLKey
    }

    /**
     * A supplier's app id and its slot ids, in the order the backend config gives them.
     */
    public static class AdKey {
        public final AdKeyType type;
        public final String suppliersId;
        public final String splashAdId;
        public final String infoAdId;
        public final String insertAdId;
        public final String nativeId;
        public final String rewardVideoAdId;

        public AdKey(AdKeyType type, String suppliersId, String splashAdId, String infoAdId, String insertAdId, String nativeId, String rewardVideoAdId) {
            this.type = type;
            this.suppliersId = suppliersId;
            this.splashAdId = splashAdId;
            this.infoAdId = infoAdId;
            this.insertAdId = insertAdId;
            this.nativeId = nativeId;
            this.rewardVideoAdId = rewardVideoAdId;
        }
    }
}
