/*
 * Persists each url's SourceInfo in a private shared preferences file under two keys,
 * "length:"+url and "mime:"+url, so lookups survive a restart.
 */
package com.zaltelio.proxy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the source infos in shared preferences, so they outlive the process.
 */
public class DiskCacheStorage implements CacheStorage {
    private final SharedPreferences prefs;

    public DiskCacheStorage(Context context) {
        prefs = context.getSharedPreferences("zaltelio_proxy_sources", Context.MODE_PRIVATE);
    }

    @Override
    public SourceInfo get(String url) {
        // The length key marks presence: a url never put returns null, and a stored null mime
        // comes back as null.
        if (!prefs.contains("length:" + url)) return null;
        return new SourceInfo(url, prefs.getLong("length:" + url, -1), prefs.getString("mime:" + url, null));
    }

    @Override
    public void put(String url, SourceInfo sourceInfo) {
        prefs.edit().putLong("length:" + url, sourceInfo.length).putString("mime:" + url, sourceInfo.mime).apply();
    }
}
