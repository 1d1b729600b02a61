package com.zaltelio.proxy;

import java.io.File;

/**
 * Where and how much the proxy caches; the source length and mime type are sent when known.
 */
public class ProxyConfig {
    public final File cacheRoot;
    public final long maxCacheSize;
    public long sourceLength = -1;
    public String mimeType;

    public ProxyConfig(File cacheRoot, long maxCacheSize) {
        this.cacheRoot = cacheRoot;
        this.maxCacheSize = maxCacheSize;
    }

    /**
     * The cache file of url, named by the MD5 of the url.
     */
    public File getCacheFile(String url) {
        return new File(cacheRoot, com.dormelor.sdk.library.MD5Utils.md5(url));
    }
}
