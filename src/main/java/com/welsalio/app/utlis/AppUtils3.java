/*
 * Looks up the versionName of this app's own installed package.
 */
package com.welsalio.app.utlis;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own version name.
 */
public class AppUtils3 {

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The caller gets an empty string, not null, when the package is not found.
            return "";
        }
    }
}
