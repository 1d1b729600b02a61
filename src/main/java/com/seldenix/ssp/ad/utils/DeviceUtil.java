/*
 * Hands an apk file to the system installer through a FileProvider content uri.
 */
package com.seldenix.ssp.ad.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class DeviceUtil {

    /**
     * Opens the system installer for the apk fileName in dir.
     */
    public static void installApk(Context context, String dir, String fileName) {
        File file = new File(dir, fileName);
        // The authority must match a FileProvider declared as the package name plus this suffix,
        // or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".NMSSPFileProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer; the read grant lets the
        // installer open the content uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
