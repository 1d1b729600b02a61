/*
 * Static forwarders for SkipDao that cast Object arguments to SQLiteDatabase and its argument
 * types, and pass names to AppUtils2.decodeShorts.
 */
package com.welsalio.app.utlis;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Forwards database calls for SkipDao.
 */
public class DatabaseBridge {
    public static int xorKey = 423;

    public static String decodeName(short[] data, int offset, int length, int key) {
        return AppUtils2.decodeShorts(data, offset, length, key);
    }

    public static void closeDatabase(Object db) {
        ((SQLiteDatabase) db).close();
    }

    /**
     * Returns the count of rows changed; whereArgs must be a String[] or null.
     */
    public static int updateRow(Object db, Object table, Object values, Object whereClause, Object whereArgs) {
        return ((SQLiteDatabase) db).update((String) table, (ContentValues) values, (String) whereClause, (String[]) whereArgs);
    }
}
