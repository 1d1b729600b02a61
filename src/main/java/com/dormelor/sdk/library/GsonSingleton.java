package com.dormelor.sdk.library;

import com.google.gson.Gson;

/**
 * Singleton class for providing a single instance of Gson.
 * <p>
 * 单例模式的 Gson 默认实现
 */
public class GsonSingleton {

    // 私有静态变量，用于保存 Gson 的单例实例
    private static Gson gson;

    /**
     * 获取 Gson 实例的单例方法
     *
     * @return 返回 Gson 的单例实例
     */
    public static Gson getInstance() {
        // 使用同步块，确保线程安全
        synchronized (GsonSingleton.class) {
            // The instance is created lazily on first use. The lock is taken on every call.
            if (gson == null) {
                gson = new Gson();
            }
        }
        return gson;
    }
}
