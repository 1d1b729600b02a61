package com.zaltelio.proxy;

/**
 * Keeps what is known of each source (length, mime) by url.
 */
public interface CacheStorage {
    SourceInfo get(String url);

    void put(String url, SourceInfo sourceInfo);
}
