/*
 * Sets the status bar color, or makes it transparent with content laid out beneath it, by changing
 * the activity's window; the two text-mode methods hand off to DownloadTask and return its result.
 */
package com.welsalio.global;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // Without this flag the window does not draw the status bar background, so
        // setStatusBarColor would have no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // Lets content lay out under the status bar while keeping the insets the same as when the
        // bar is shown.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Color 0 is fully transparent ARGB, so the content beneath shows through.
        window.setStatusBarColor(0);
    }

    /**
     * MIUI 状态栏文字深色/浅色，非 MIUI 返回 false
     */
    public static boolean setMIUIStatusBarTextMode(Activity activity, boolean dark) {
        return DownloadTask.setMIUIStatusBarTextMode(activity, dark);
    }

    /**
     * 魅族状态栏文字深色/浅色，非 Flyme 返回 false
     */
    public static boolean setFlymeStatusBarTextMode(Activity activity, boolean dark) {
        return DownloadTask.setFlymeStatusBarTextMode(activity, dark);
    }
}
