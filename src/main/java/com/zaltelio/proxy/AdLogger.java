package com.zaltelio.proxy;

import android.util.Log;

/**
 * Log of the ad mediation; debug lines are written only while isDebug is on.
 */
public class AdLogger {
    private static final String TAG = "AdLogger";
    public static boolean isDebug = false;

    public static void debug(String msg) {
        if (isDebug) Log.d(TAG, msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void printLog(String tag, String msg) {
        if (isDebug) Log.d(tag, msg);
    }

    public static void logException(Throwable e) {
        Log.w(TAG, e);
    }
}
