/*
 * Reads device details on demand: the Android id, a hashed id from build fields, model and OS
 * text, screen size in pixels, data-partition storage formatted for display, the installed
 * non-system apps and the location switches. Each method queries system services or Build fields
 * anew on every call, and nothing is cached.
 */
package com.welsalio.app.utlis;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Reads device facts: ids, screen, storage, installed apps, location switches.
 */
public class DeviceDataUtils {

    public enum DeviceType {
        PHONE, TV
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** A stable id built from the build fields. */
    public static String getDeviceUUID() {
        // Six Build fields joined with no separator, so devices of the same model and build get
        // the same id.
        String s = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MODEL + Build.PRODUCT;
        // nameUUIDFromBytes makes an MD5-based UUID, so equal text always yields the same id;
        // getBytes uses the platform charset.
        return UUID.nameUUIDFromBytes(s.getBytes()).toString();
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getDeviceSystemInfo() {
        // Shaped like "Brand Model Android 13 (API 33)".
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /**
     * Pixels from the current configuration, so width and height swap when the screen rotates.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** "width*height" in pixels. */
    public static String getResolvingPower(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, "1080*2340".
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    public static String formateFileSize(Context context, long size) {
        // Turns a byte count into short localized text such as "1.5 GB".
        return Formatter.formatFileSize(context, size);
    }

    private static StatFs dataStat() {
        // Covers the internal data partition, not external storage; a new StatFs on each call
        // keeps the figures current.
        return new StatFs(Environment.getDataDirectory().getPath());
    }

    public static String getROMTotalSize(Context context) {
        return formateFileSize(context, dataStat().getTotalBytes());
    }

    public static String getROMAvailableSize(Context context) {
        return formateFileSize(context, dataStat().getAvailableBytes());
    }

    public static String getUsedROMSize(Context context) {
        StatFs stat = dataStat();
        // Total minus available, so blocks reserved from apps count as used.
        return formateFileSize(context, stat.getTotalBytes() - stat.getAvailableBytes());
    }

    private static List<ApplicationInfo> userApps(Context context) {
        List<ApplicationInfo> list = new ArrayList<>();
        // Lists only the packages the package manager lets this app see.
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            // Keeps apps without FLAG_SYSTEM, so updated system apps are left out too.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) list.add(info);
        }
        return list;
    }

    public static List<String> getUserAppPackageNames(Context context) {
        List<String> names = new ArrayList<>();
        for (ApplicationInfo info : userApps(context)) names.add(info.packageName);
        return names;
    }

    /** Entries "app name:package name". */
    public static List<String> getUserAppNamesAndPackageNames(Context context) {
        PackageManager pm = context.getPackageManager();
        List<String> names = new ArrayList<>();
        // The label CharSequence becomes text in the concatenation, giving for example
        // "Notes:com.example.notes".
        for (ApplicationInfo info : userApps(context)) names.add(pm.getApplicationLabel(info) + ":" + info.packageName);
        return names;
    }

    public static boolean isLocationEnabled(Context context) {
        // Reads the device-wide location switch.
        return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isLocationEnabled();
    }

    public static boolean isProviderEnabled(Context context) {
        // Checks only the GPS provider, not network location.
        return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
