package com.welsalio.global.loader.pic;

import android.widget.ImageView;

/**
 * 图片加载器
 */
public interface PicLoader {

    // 把 url 指向的图片加载到 view
    void load(String url, ImageView view);
}
