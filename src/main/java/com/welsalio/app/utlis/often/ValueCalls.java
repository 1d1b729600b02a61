/*
 * Static pass-through methods that take plain Object arguments and cast them to ContentValues or
 * List before each call.
 */
package com.welsalio.app.utlis.often;

import android.content.ContentValues;

import java.util.List;

/**
 * Forwards content value writes and list reads for CollectionDao.
 */
public class ValueCalls {
    public static int seed = 910;

    public static int checkMisc() {
        return -1;
    }

    public static String decodeText(short[] data, int offset, int length, int key) {
        return CompatHelper.decodeChars(data, offset, length, key);
    }

    public static Long boxLong(long value) {
        return Long.valueOf(value);
    }

    /**
     * The value must be an Integer. A Long here fails the cast, even though boxLong can produce
     * one.
     */
    public static void putInt(Object values, Object key, Object value) {
        ((ContentValues) values).put((String) key, (Integer) value);
    }

    /**
     * Raw List access. An index outside the list size throws IndexOutOfBoundsException.
     */
    public static Object listGet(Object list, int index) {
        return ((List) list).get(index);
    }
}
