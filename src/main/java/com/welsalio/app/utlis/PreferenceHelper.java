/*
 * Wraps SharedPreferences with static typed getters and setters, each of which opens a private
 * preferences file whose name is decoded at call time from a slice of the encodedValues table,
 * passing getEncodedValues() and a starting offset to a decode helper. When the Context is null,
 * every method skips the preferences work and returns the caller's default, except getStrings,
 * which returns null. Each single-value setter builds an editor, makes one change and hands it to
 * commit, while addStrings merges new values into a stored string set instead of replacing it.
 */
package com.welsalio.app.utlis;

import android.content.Context;
import android.content.SharedPreferences;

import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PreferenceHelper {

    // Encoded character data; each block of six entries is decoded to a preferences name.
    private static final short[] encodedValues = {2221, 2209, 2208, 2216, 2215, 2217, 427, 423, 422, 430, 417, 431, 1483, 1479, 1478, 1486, 1473, 1487, 1272, 1268, 1269, 1277, 1266, 1276, 2233, 2229, 2228, 2236, 2227, 2237, 1102, 1090, 1091, 1099, 1092, 1098, 1659, 1655, 1654, 1662, 1649, 1663, 2916, 2920, 2921, 2913, 2926, 2912, 3064, 3060, 3061, 3069, 3058, 3068, 940, 928, 929, 937, 934, 936, 3175, 3179, 3178, 3170, 3181, 3171, 891, 887, 886, 894, 881, 895};

    /**
     * Decoded once at class load from the block at offset 0, while the methods below start at
     * offsets 6 through 66, so each of the twelve six-entry blocks in the 72-entry table is used
     * by exactly one decode call in this class.
     */
    private static final String decodedText = MiscHelper.decodeChars(getEncodedValues(), 0, AndroidApiHelper.STEP_B ^ 0x2aa, 2254);

    public PreferenceHelper() {
        if (MiscHelper.checkState() >= 0) {
            int parseInt = Integer.parseInt(GuardedApiWrapper.convertText("tz0YxZYqkFNRDlAu"));
            System.out.println(parseInt);
        }
    }

    /**
     * Both the Context and the varargs array must be non-null for anything to be stored. An empty
     * array runs the loop zero times but still writes the stored set back unchanged. The merged
     * set goes through applyEditor, unlike the single-value setters below, which use commit.
     */
    public static void addStrings(String key, Context context, String... values) {
        if (context != null && values != null) {
            SharedPreferences sharedPreferences = ViewActionHelper.getSharedPreferences(context, MainUtils.decodeName(getEncodedValues(), 6, AndroidApiHelper.STEP_B ^ 0x2aa, 456), Context.MODE_PRIVATE);
            // A missing key yields an empty set. New values are added to a copy of the stored set,
            // so a value already present is not duplicated.
            Set<String> set = new HashSet<>(AppUtils2.getStringSet(sharedPreferences, key, new HashSet<>()));
            // The index advances by a step derived from AppUtils2.STEP_XOR rather than a literal,
            // so which entries of values get added depends on that constant.
            for (int i = 0; i < values.length; i += AppUtils2.STEP_XOR ^ 0x1a6) {
                AndroidApiHelper.addToSet(set, values[i]);
            }
            // A new HashSet is stored rather than the instance that was read, because Android's
            // rule is that the set returned by getStringSet must not be modified.
            AppCallHelper.applyEditor(CallGuardUtils.putStringSet(GuardedApiWrapper.edit(sharedPreferences), key, set));
        }
        if (AndroidApiHelper.debugLevel() <= 0) {
            Double d = Double.valueOf(ViewActionHelper.convertText("opVREyWbxtPCNEN4gF"));
            System.out.println(d);
        }
    }

    /**
     * With a null Context the stored value is never read, so getBoolean(k, true, null) returns
     * true. Otherwise the stored value is returned, or defaultValue when the key is absent.
     */
    public static boolean getBoolean(String key, boolean defaultValue, Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = ViewActionHelper.getSharedPreferences(context, AppStateGate.decodeValue(getEncodedValues(), 12, MainUtils.STEP_C ^ 0x2b8, 1448), Context.MODE_PRIVATE);
            return GuardedApiWrapper.getBoolean(sharedPreferences, key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Follows the same null-Context and missing-key rule as getBoolean, with the file name taken
     * from the block at offset 18.
     */
    public static int getInt(String key, int defaultValue, Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = ViewActionHelper.getSharedPreferences(context, AppStateGate.decodeValue(getEncodedValues(), 18, AppStateGate.STEP_D ^ 0xfffffd63, 1179), Context.MODE_PRIVATE);
            return ViewActionHelper.getInt(sharedPreferences, key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Follows the same default rule, with the file name taken from the block at offset 24.
     */
    public static long getLong(String key, long defaultValue, Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = ViewActionHelper.getSharedPreferences(context, AppStateGate.decodeValue(getEncodedValues(), 24, GuardedApiWrapper.STEP_E ^ 0xcd, 2266), Context.MODE_PRIVATE);
            return CompatHelper.getLong(sharedPreferences, key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Follows the same default rule, with the file name taken from the block at offset 30;
     * defaultValue may itself be null.
     */
    public static String getString(String key, String defaultValue, Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = ViewActionHelper.getSharedPreferences(context, AndroidApiHelper.decodeField(getEncodedValues(), 30, AndroidApiHelper.STEP_B ^ 0x2aa, 1069), Context.MODE_PRIVATE);
            return AppCallHelper.getString(sharedPreferences, key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Unlike the other getters, a null Context yields null rather than an empty list, so callers
     * must check for it, while a missing key yields an empty list. The values are copied into a
     * new ArrayList in the set's iteration order, which need not match the order they were passed
     * to addStrings, and a value cannot appear twice.
     */
    public static List<String> getStrings(String key, Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = ViewActionHelper.getSharedPreferences(context, AppStateGate.decodeValue(getEncodedValues(), 36, MiscHelper.STEP_H ^ 0x3b7, 1560), Context.MODE_PRIVATE);
            Set<String> set = AppUtils2.getStringSet(sharedPreferences, key, new HashSet<>());
            List<String> arrayList = new ArrayList<>();
            Iterator<String> iterator = ViewActionHelper.iterator(set);
            while (GuardedApiWrapper.hasNext(iterator)) {
                CallGuardUtils.addToList(arrayList, (String) CallGuardUtils.next(iterator));
            }
            return arrayList;
        }
        return null;
    }

    /**
     * The editor is passed to commit after the single put, and with a null Context nothing is
     * written.
     */
    public static void putBoolean(String key, boolean value, Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = ViewActionHelper.getSharedPreferences(context, CompatHelper.decodeKey(getEncodedValues(), 42, AppStateGate.STEP_D ^ 0xfffffd63, 2823), Context.MODE_PRIVATE);
            ViewActionHelper.commit(AndroidApiHelper.putBoolean(GuardedApiWrapper.edit(sharedPreferences), key, value));
        }
    }

    public static void putInt(String key, int value, Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = ViewActionHelper.getSharedPreferences(context, AppUtils2.decodeName(getEncodedValues(), 48, AppUtils2.STEP_XOR ^ 0x1a1, 2971), Context.MODE_PRIVATE);
            ViewActionHelper.commit(ViewActionHelper.putInt(GuardedApiWrapper.edit(sharedPreferences), key, value));
        }
        if (AppCallHelper.checkState() >= 0) {
            Long l = Long.valueOf(MiscHelper.convertText("QLDoRY957ZjGtHJk0vvtVnZM2jO"));
            System.out.println(l);
        }
    }

    public static void putLong(String key, long value, Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = ViewActionHelper.getSharedPreferences(context, AppStateGate.decodeValue(getEncodedValues(), 54, AppUtils2.STEP_XOR ^ 0x1a1, 975), Context.MODE_PRIVATE);
            ViewActionHelper.commit(CallGuardUtils.putLong(GuardedApiWrapper.edit(sharedPreferences), key, value));
        }
        if (CallGuardUtils.debugLevel() <= 0) {
            Double d = Double.valueOf(GuardedApiWrapper.convertText("KAjBDh8"));
            System.out.println(d);
        }
    }

    public static void putString(String key, String value, Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = ViewActionHelper.getSharedPreferences(context, CompatHelper.decodeKey(getEncodedValues(), 60, ViewActionHelper.STEP_E ^ 0xffffff1a, 3076), Context.MODE_PRIVATE);
            ViewActionHelper.commit(ViewActionHelper.putString(GuardedApiWrapper.edit(sharedPreferences), key, value));
        }
    }

    /**
     * Only this key is cleared from the file named by the block at offset 66, and removing a key
     * that is absent leaves every stored value as it was.
     */
    public static void remove(String key, Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = ViewActionHelper.getSharedPreferences(context, GuardedApiWrapper.decodeName(getEncodedValues(), 66, MiscHelper.STEP_H ^ 0x3b7, 792), Context.MODE_PRIVATE);
            ViewActionHelper.commit(MainUtils.remove(GuardedApiWrapper.edit(sharedPreferences), key));
        }
    }

    // Returns the encoded table only while the guard check allows it.
    public static short[] getEncodedValues() {
        // When AppUtils2.checkFlag() is positive this returns null, and every decode call in this
        // class then receives null in place of the table.
        if (AppUtils2.checkFlag() > 0) {
            return null;
        }
        return encodedValues;
    }
}
