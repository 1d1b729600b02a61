/*
 * Keeps a static map from key to SDKManager, filled at class load with one om instance under
 * defaultKey. Callers can look a manager up by key or initialize every registered manager with one
 * Context.
 */
package com.welsalio.app.sdk;

import android.content.Context;

import com.dormelor.sdk.library.om;

import java.util.HashMap;
import java.util.Map;

/**
 * sdk管理器
 */
public final class SDKRegistry {

    /**
     * Public and mutable; reassigning it does not move the entry already stored under the original
     * string.
     */
    public static String defaultKey = "play_sdk";

    private static Map<String,SDKManager> sdkManagers = new HashMap<>();

    // 注册默认播放 sdk
    static {
        sdkManagers.put(defaultKey,new om());
    }

    /**
     * Returns null for a key that was never registered.
     */
    public static SDKManager getSDKManager(String key){
        return sdkManagers.get(key);
    }



    /**
     * Calls init on each manager in HashMap iteration order, which is unspecified.
     */
    public static void initSDK(Context context){
        for (Map.Entry<String,SDKManager> sdkManager:sdkManagers.entrySet()) {
            sdkManager.getValue().init(context);
        }
    }
}
