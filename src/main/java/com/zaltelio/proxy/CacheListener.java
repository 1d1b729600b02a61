package com.zaltelio.proxy;

import java.io.File;

public interface CacheListener {
    /**
     * percentsAvailable of url is now in cacheFile.
     */
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
