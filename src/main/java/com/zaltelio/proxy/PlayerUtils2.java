/*
 * Static helpers for video players: saving playback position in SharedPreferences keyed by an
 * object's toString, resolving the Activity behind a Context, and toggling window flags and system
 * UI visibility. savedUiVisibility is shared state: hideSystemUi records the decor view's value
 * and restoreSystemUi writes it back, so a second hide before a restore overwrites the saved
 * value.
 */
package com.zaltelio.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.Window;

public class PlayerUtils2 {
    public static int savedUiVisibility;

    /**
     * Positions below 5000 are stored as 0, e.g. 4200 saves 0 while 5000 saves 5000. apply()
     * writes asynchronously.
     */
    public static void saveProgress(Context context, Object obj, long j) {
        if (!BaseVideoPlayer.progressEnabled) {
            return;
        }
        AdLogger.debug("saveProgress: " + j);
        if (j < 5000) {
            j = 0;
        }
        context.getSharedPreferences("UBIXVD_PROGRESS", 0).edit().putLong("newVersion:" + obj.toString(), j).apply();
    }

    /**
     * Returns 0 when progress is disabled or no entry exists for this key.
     */
    public static long getProgress(Context context, Object obj) {
        if (!BaseVideoPlayer.progressEnabled) {
            return 0;
        }
        return context.getSharedPreferences("UBIXVD_PROGRESS", 0).getLong("newVersion:" + obj.toString(), 0);
    }

    /**
     * Tries the ContextThemeWrapper chain first, then any ContextWrapper chain. Callers must pass
     * a Context backed by an Activity, because a null result from findActivity makes getWindow
     * throw.
     */
    public static Window getWindow2(Context context) {
        if (getActivity(context) != null) {
            return getActivity(context).getWindow();
        }
        return findActivity(context).getWindow();
    }

    public static void setOrientation(Context context, int i) {
        if (getActivity(context) != null) {
            getActivity(context).setRequestedOrientation(i);
        } else {
            findActivity(context).setRequestedOrientation(i);
        }
    }

    public static void setFullScreen(Context context) {
        if (BaseVideoPlayer.fullScreenEnabled) {
            // clearFullScreen removes this same flag value, and both do nothing unless
            // fullScreenEnabled is set.
            getWindow2(context).setFlags(1024, 1024);
        }
    }

    public static void clearFullScreen(Context context) {
        if (BaseVideoPlayer.fullScreenEnabled) {
            getWindow2(context).clearFlags(1024);
        }
    }

    public static void hideSystemUi(Context context) {
        int i;
        // Chooses one of two visibility values by API level 19, then saves the current value
        // before applying the new one.
        if (Build.VERSION.SDK_INT >= 19) {
            i = 5638;
        } else {
            i = 1542;
        }
        savedUiVisibility = getWindow2(context).getDecorView().getSystemUiVisibility();
        getWindow2(context).getDecorView().setSystemUiVisibility(i);
    }

    public static void restoreSystemUi(Context context) {
        getWindow2(context).getDecorView().setSystemUiVisibility(savedUiVisibility);
    }

    /**
     * Unwraps only ContextThemeWrapper layers; any other wrapper type yields null.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (!(context instanceof ContextThemeWrapper)) {
            return null;
        }
        return getActivity(((ContextThemeWrapper) context).getBaseContext());
    }

    /**
     * Unwraps any ContextWrapper recursively, so it reaches Activities that getActivity misses.
     */
    public static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        try {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (context instanceof ContextWrapper) {
                return findActivity(((ContextWrapper) context).getBaseContext());
            }
            return null;
        } catch (Exception e) {
            AdLogger.log("catch error", e.toString());
            return null;
        }
    }

    /**
     * A null key clears the whole preferences file; otherwise that one entry is set to 0. Unlike
     * save and get, this ignores progressEnabled.
     */
    public static void resetProgress(Context context, Object obj) {
        if (obj == null) {
            context.getSharedPreferences("UBIXVD_PROGRESS", 0).edit().clear().apply();
        } else {
            context.getSharedPreferences("UBIXVD_PROGRESS", 0).edit().putLong("newVersion:" + obj.toString(), 0L).apply();
        }
    }
}
