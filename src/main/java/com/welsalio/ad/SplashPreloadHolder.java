package com.welsalio.ad;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 开屏预加载容器: keeps the splash view of the latest preload; an earlier one is let go.
 */
public class SplashPreloadHolder {
    private static final List<View> VIEWS = new ArrayList<>();

    public static void addView(View view) {
        VIEWS.clear();
        VIEWS.add(view);
    }
}
