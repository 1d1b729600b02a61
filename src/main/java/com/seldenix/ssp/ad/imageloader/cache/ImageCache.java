package com.seldenix.ssp.ad.imageloader.cache;

import android.graphics.Bitmap;

/**
 * 图片缓存
 */
public interface ImageCache {
    /**
     * Null when the url's image is not cached.
     */
    Bitmap getBitmap(String url);

    void putBitmap(String url, Bitmap bitmap);
}
