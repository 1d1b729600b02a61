/*
 * Static adapters that take untyped Object arguments, cast them to Cursor, ContentValues or
 * SQLiteDatabase, and forward each call to the matching platform method. Callers therefore need
 * not hold the Android types, but an argument of the wrong type throws ClassCastException at the
 * cast.
 */
package com.welsalio.app.view;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Forwards cursor, query and content value calls for SkipDao.
 */
public class QueryBridge {
    public static int xorKey = -228;

    public static int getGuardLevel() {
        return 1;
    }

    /**
     * Returns -1 when the cursor has no column of that name, as Cursor.getColumnIndex does.
     */
    public static int getColumnIndex(Object cursor, Object columnName) {
        return ((Cursor) cursor).getColumnIndex((String) columnName);
    }

    public static int getCount(Object cursor) {
        return ((Cursor) cursor).getCount();
    }

    public static void putString(Object values, Object key, Object value) {
        ((ContentValues) values).put((String) key, (String) value);
    }

    public static Cursor query(Object db, Object table, Object columns, Object selection, Object selectionArgs, Object groupBy, Object having, Object orderBy) {
        return ((SQLiteDatabase) db).query((String) table, (String[]) columns, (String) selection, (String[]) selectionArgs, (String) groupBy, (String) having, (String) orderBy);
    }
}
