/*
 * Lazily creates one main-thread Handler that all callers share.
 */
package com.seldenix.ssp.ad.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtil {
    private static Handler handler;

    /**
     * A handler of the main thread.
     */
    public static synchronized Handler getHandler() {
        // Synchronized, so concurrent first calls still create only one handler.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
