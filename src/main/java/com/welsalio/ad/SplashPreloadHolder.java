package com.welsalio.ad;

import android.view.View;

/**
 * 开屏预加载容器: keeps the splash view of the latest preload; an earlier one is let go.
 */
public class SplashPreloadHolder {
    private static View view;

    public static void addView(View view) {
        SplashPreloadHolder.view = view;
    }
}
