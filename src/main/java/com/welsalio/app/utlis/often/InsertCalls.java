/*
 * Static pass-through methods that take plain Object arguments and cast them to their real types
 * before each call. Each method forwards exactly one call.
 */
package com.welsalio.app.utlis.often;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Forwards inserts and builder calls for CollectionDao.
 */
public class InsertCalls {
    /**
     * Public and mutable. No code shown here reads it.
     */
    public static int seed = 945;

    public static int checkMisc() {
        return -1;
    }

    public static String decodeText(short[] data, int offset, int length, int key) {
        return CompatHelper.decodeChars(data, offset, length, key);
    }

    public static long insertRow(Object db, Object table, Object nullColumnHack, Object values) {
        // The casts throw ClassCastException on the wrong types. SQLiteDatabase.insert returns the
        // new row id, or -1 when the insert fails.
        return ((SQLiteDatabase) db).insert((String) table, (String) nullColumnHack, (ContentValues) values);
    }

    public static String builderToString(Object builder) {
        return ((StringBuilder) builder).toString();
    }
}
