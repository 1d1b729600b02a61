/*
 * Static helpers with a fixed gate value, a forward of decoding to MatcherUtil.decodeChars, and an
 * int column read from a cursor passed as a plain Object.
 */
package com.welsalio.app.utlis.user;

import android.database.Cursor;

/**
 * Reads int columns for SkipDao.
 */
public class CursorIntBridge {
    public static int xorKey = 684;

    public static int isActive() {
        return 1;
    }

    public static String decodeName(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static int getInt(Object cursor, int columnIndex) {
        // The cursor must already be on a valid row, and the Object must be a Cursor or the cast
        // throws ClassCastException.
        return ((Cursor) cursor).getInt(columnIndex);
    }
}
