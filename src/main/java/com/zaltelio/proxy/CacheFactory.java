/*
 * Returns in-memory cache storage when called without a context, and disk-backed storage when
 * given one.
 */
package com.zaltelio.proxy;

import android.content.Context;

public class CacheFactory {
    public static CacheStorage create() {
        return new MemoryCacheStorage();
    }

    public static CacheStorage create(Context context) {
        return new DiskCacheStorage(context);
    }
}
