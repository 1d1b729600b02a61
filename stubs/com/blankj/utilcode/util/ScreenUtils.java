// Stand-in for utilcode's ScreenUtils (com.blankj.utilcode.util): screen width from the display metrics.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public class ScreenUtils {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
