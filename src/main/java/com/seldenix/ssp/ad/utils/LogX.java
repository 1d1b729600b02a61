/*
 * Forwards debug messages to Android's log under the caller's tag.
 */
package com.seldenix.ssp.ad.utils;

import android.util.Log;

public class LogX {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
