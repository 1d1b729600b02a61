package com.welsalio.app.utlis;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes single values in the app's default SharedPreferences.
 */
public class PreferenceUtils {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getBoolean(String key, boolean def, Context context) {
        return prefs(context).getBoolean(key, def);
    }

    public static int getInt(String key, int def, Context context) {
        return prefs(context).getInt(key, def);
    }

    public static String getString(String key, String def, Context context) {
        return prefs(context).getString(key, def);
    }

    public static void putInt(String key, int value, Context context) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }
}
