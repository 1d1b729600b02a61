/*
 * Keeps objects in one process-wide static HashMap keyed by string, shared by every caller. store
 * adds through AppUtils2.putEntry, and take checks containsKey before reading. getEntries returns
 * null when the guard level is positive.
 */
package com.welsalio.global;

import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;

import java.util.HashMap;
import java.util.Map;

public final class MapStore {
    private static Map<String, Object> entries = new HashMap<>();

    public MapStore() {
        int guard = AppUtils2.guardLevel();
        if (guard >= 0) {
            Double d = Double.valueOf(CompatHelper.decodeString("INeF"));
            System.out.println(d);
        }
    }

    public static void store(String key, Object obj) {
        AppUtils2.putEntry(getEntries(), key, obj);
        if (AppUtils2.guardLevel() >= 0) {
            long value = Long.parseLong(MiscHelper.decodeString("KZ3Tf1dI9o"));
            System.out.println(value);
        }
    }

    /**
     * Returns null for an unknown key, and also for a key that was stored with a null value.
     */
    public static Object take(String key) {
        if (GuardedApiWrapper.containsKey(getEntries(), key)) {
            return AppUtils2.getEntry(getEntries(), key);
        }
        return null;
    }

    public static Map getEntries() {
        if (MiscHelper.guardLevel() > 0) return null;
        return entries;
    }
}
