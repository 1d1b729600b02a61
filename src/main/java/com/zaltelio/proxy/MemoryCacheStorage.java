/*
 * Keeps each url's SourceInfo in a map for the process's lifetime; synchronized get and put let
 * threads share it, and a later put replaces the earlier info.
 */
package com.zaltelio.proxy;

import java.util.HashMap;
import java.util.Map;

public class MemoryCacheStorage implements CacheStorage {
    private final Map<String, SourceInfo> infos = new HashMap<>();

    @Override
    public synchronized SourceInfo get(String url) {
        return infos.get(url);
    }

    @Override
    public synchronized void put(String url, SourceInfo sourceInfo) {
        infos.put(url, sourceInfo);
    }
}
