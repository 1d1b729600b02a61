package com.seldenix.ssp.ad.utils;

import android.util.Log;

/**
 * The SSP worker threads set this handler, so an uncaught exception in them is logged instead of
 * ending the app.
 */
public class SADefaultThreadFactory {

    public static final Thread.UncaughtExceptionHandler handler = (thread, e) -> Log.e("SADefaultThreadFactory", "uncaught in " + thread.getName(), e);
}
