// Stand-in for Glide's BaseRequestOptions: holds the cache and decode-format options of a request.
package com.bumptech.glide.request;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

@SuppressWarnings("unchecked")
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    protected boolean skipMemoryCache;
    protected DecodeFormat format;
    protected DiskCacheStrategy diskCacheStrategy;

    public T skipMemoryCache(boolean skip) {
        skipMemoryCache = skip;
        return (T) this;
    }

    public T format(DecodeFormat format) {
        this.format = format;
        return (T) this;
    }

    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return (T) this;
    }

    /** Images are always decoded at their original size here. */
    public T override(int width, int height) {
        return (T) this;
    }

    protected void copyFrom(BaseRequestOptions<?> o) {
        skipMemoryCache |= o.skipMemoryCache;
        if (o.format != null) format = o.format;
        if (o.diskCacheStrategy != null) diskCacheStrategy = o.diskCacheStrategy;
    }
}
