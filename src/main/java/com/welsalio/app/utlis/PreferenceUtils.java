package com.welsalio.app.utlis;

import android.content.Context;

/**
 * Reads and writes single values in the app's preferences, the same file PreferenceHelper uses,
 * so a setting saved through one is read through the other.
 */
public class PreferenceUtils {

    public static boolean getBoolean(String key, boolean def, Context context) {
        return PreferenceHelper.getBoolean(key, def, context);
    }

    public static int getInt(String key, int def, Context context) {
        return PreferenceHelper.getInt(key, def, context);
    }

    public static String getString(String key, String def, Context context) {
        return PreferenceHelper.getString(key, def, context);
    }

    public static void putInt(String key, int value, Context context) {
        PreferenceHelper.putInt(key, value, context);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        PreferenceHelper.putBoolean(key, value, context);
    }

    public static void putString(String key, String value, Context context) {
        PreferenceHelper.putString(key, value, context);
    }
}
