package com.welsalio.app.utlis.user;

import android.database.Cursor;

/**
 * Static helpers for the history table, behind gate values like the other helper classes.
 */
public class UserDataHelper {
    // key ^ mask gives the lengths of the texts read from HistoryDao's table
    public static int key = 684;

    public static int state() {
        return 1;
    }

    public static String decode(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static int getInt(Cursor cursor, int index) {
        return cursor.getInt(index);
    }
}
