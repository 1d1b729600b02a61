/*
 * Static forwarders for CollectionDao: cursor column reads, StringBuilder appends and
 * ContentValues writes on Object arguments, plus text passed to AppStateGate.decodeChars.
 */
package com.welsalio.app.dkplayer.app;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Forwards cursor, builder and content value calls for CollectionDao.
 */
public class PlayerCursorCalls {
    public static int seed = 768;

    /**
     * Returns -1 on every call.
     */
    public static int checkMisc() {
        return -1;
    }

    public static String decodeText(short[] data, int offset, int length, int key) {
        return AppStateGate.decodeChars(data, offset, length, key);
    }

    public static String getStringColumn(Object cursor, int columnIndex) {
        return ((Cursor) cursor).getString(columnIndex);
    }

    /**
     * Returns the same builder, so calls can be chained.
     */
    public static StringBuilder appendString(Object builder, Object text) {
        return ((StringBuilder) builder).append((String) text);
    }

    /**
     * key must be a String and value a Long or null, or the casts throw.
     */
    public static void putLong(Object values, Object key, Object value) {
        ((ContentValues) values).put((String) key, (Long) value);
    }
}
