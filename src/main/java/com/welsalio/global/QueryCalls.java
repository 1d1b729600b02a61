/*
 * Static helpers that CollectionDao calls. query casts its Object arguments to SQLiteDatabase,
 * String and String[] and forwards them to SQLiteDatabase.query. decodeText hands its arguments to
 * GuardedApiWrapper.decodeShorts. toKeyString turns an int into its decimal text.
 */
package com.welsalio.global;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Forwards queries for CollectionDao.
 */
public class QueryCalls {
    public static int seed = 203;

    public static int checkMisc() {
        return -1;
    }

    public static String decodeText(short[] data, int offset, int length, int key) {
        return GuardedApiWrapper.decodeShorts(data, offset, length, key);
    }

    public static Cursor query(Object db, Object table, Object columns, Object selection, Object selectionArgs, Object groupBy, Object having, Object orderBy, Object limit) {
        // Each argument must be null or of the type it is cast to; anything else throws
        // ClassCastException here.
        return ((SQLiteDatabase) db).query((String) table, (String[]) columns, (String) selection, (String[]) selectionArgs, (String) groupBy, (String) having, (String) orderBy, (String) limit);
    }

    public static String toKeyString(int value) {
        // For example, 42 gives "42" and -7 gives "-7".
        return String.valueOf(value);
    }
}
