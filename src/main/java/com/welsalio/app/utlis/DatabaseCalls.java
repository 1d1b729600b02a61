/*
 * Static forwarders for CollectionDao that cast Object arguments to SQLiteDatabase and run
 * statements, updates and close, and pass text to AppUtils2.decodeShorts.
 */
package com.welsalio.app.utlis;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Forwards database calls for CollectionDao.
 */
public class DatabaseCalls {
    public static int seed = 423;

    /**
     * Returns -1 on every call.
     */
    public static int checkMisc() {
        return -1;
    }

    public static String decodeText(short[] data, int offset, int length, int key) {
        return AppUtils2.decodeShorts(data, offset, length, key);
    }

    // Appended after the video id when the selection argument is built.
    public static String suffixText() {
        return "";
    }

    public static void closeDb(Object db) {
        ((SQLiteDatabase) db).close();
    }

    /**
     * Runs one statement that returns no rows; bad SQL raises SQLException.
     */
    public static void execSql(Object db, Object sql) {
        ((SQLiteDatabase) db).execSQL((String) sql);
    }

    /**
     * Returns how many rows the update changed; whereArgs must be a String[] or null.
     */
    public static int updateRow(Object db, Object table, Object values, Object whereClause, Object whereArgs) {
        return ((SQLiteDatabase) db).update((String) table, (ContentValues) values, (String) whereClause, (String[]) whereArgs);
    }
}
