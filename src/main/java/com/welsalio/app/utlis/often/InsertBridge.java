package com.welsalio.app.utlis.often;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Forwards inserts for SkipDao.
 */
public class InsertBridge {
    public static int xorKey = 945;

    public static int isReady() {
        return -1;
    }

    public static String decodeChars(short[] data, int offset, int length, int key) {
        return CompatHelper.decodeChars(data, offset, length, key);
    }

    // Called only inside a block that never runs; hands the text back as it is.
    public static String decodeLiteral(String text) {
        return text;
    }

    public static long insertRow(Object db, Object table, Object nullColumnHack, Object values) {
        return ((SQLiteDatabase) db).insert((String) table, (String) nullColumnHack, (ContentValues) values);
    }
}
