/*
 * Static pass-through methods that take plain Object arguments and cast them before calling
 * ContentValues or boxing a long.
 */
package com.welsalio.app.utlis.often;

import android.content.ContentValues;

/**
 * Forwards content value writes for SkipDao.
 */
public class ValueBridge {
    /**
     * Public and mutable. No code shown here reads it.
     */
    public static int xorKey = 910;

    public static int isEnabled2() {
        return -1;
    }

    public static String decodeName(short[] data, int offset, int length, int key) {
        return CompatHelper.decodeChars(data, offset, length, key);
    }

    public static Long boxLong(long value) {
        return Long.valueOf(value);
    }

    /**
     * The value must be an Integer. Any other boxed type fails the cast with ClassCastException,
     * even one that ContentValues could store.
     */
    public static void putValue(Object values, Object key, Object value) {
        ((ContentValues) values).put((String) key, (Integer) value);
    }
}
