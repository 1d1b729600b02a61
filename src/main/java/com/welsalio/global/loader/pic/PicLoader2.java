/*
 * Glide-backed PicLoader with one shared instance, created on the first getDefaultLoader call and
 * reused after that.
 */
package com.welsalio.global.loader.pic;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 基于 Glide 的图片加载器
 */
public class PicLoader2 implements PicLoader {

    private static PicLoader2 defaultLoader;

    public static PicLoader2 getDefaultLoader() {
        if (defaultLoader == null) {
            defaultLoader = new PicLoader2();
        }
        return defaultLoader;
    }

    @Override
    public void load(String url, ImageView view) {
        // Glide.with on the view's context ties the request to that context's lifecycle, and into
        // replaces any earlier load for the same view.
        Glide.with(view.getContext()).load(url).into(view);
    }
}
