/*
 * Static forwarders for SkipDao that cast Object arguments to Cursor or ContentValues, and pass
 * names to AppStateGate.decodeChars.
 */
package com.welsalio.app.dkplayer.app;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Forwards cursor reads and content value writes for SkipDao.
 */
public class PlayerCursorBridge {
    public static int xorKey = 768;

    public static String decodeName(short[] data, int offset, int length, int key) {
        return AppStateGate.decodeChars(data, offset, length, key);
    }

    public static String getString(Object cursor, int columnIndex) {
        return ((Cursor) cursor).getString(columnIndex);
    }

    /**
     * value must be a Long or null; a boxed Integer fails the cast.
     */
    public static void putLong(Object values, Object key, Object value) {
        ((ContentValues) values).put((String) key, (Long) value);
    }
}
