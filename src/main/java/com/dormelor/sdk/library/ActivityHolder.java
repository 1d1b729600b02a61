/*
 * Keeps one static Activity reference that any caller can set and read; it is null until set.
 */
package com.dormelor.sdk.library;

import android.app.Activity;

public class ActivityHolder {
    private static Activity currentActivity;

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}
