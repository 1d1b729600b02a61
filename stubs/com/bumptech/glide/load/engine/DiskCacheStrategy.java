// Stand-in for Glide's DiskCacheStrategy: NONE turns off HTTP caching for the request, ALL leaves it on.
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();
}
