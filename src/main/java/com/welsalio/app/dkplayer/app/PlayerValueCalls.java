package com.welsalio.app.dkplayer.app;

import android.database.Cursor;

import java.util.Date;
import java.util.List;

/**
 * Forwards boxing, builder, cursor and list calls for CollectionDao.
 */
public class PlayerValueCalls {
    public static int seed = 981;

    public static int checkMisc() {
        return 1;
    }

    public static String decodeText(short[] data, int offset, int length, int key) {
        return AppStateGate.decodeChars(data, offset, length, key);
    }

    // Called only inside a block that never runs; hands the text back as it is.
    public static String decodeString(String text) {
        return text;
    }

    public static Integer boxInt(int value) {
        return Integer.valueOf(value);
    }

    public static StringBuilder appendInt(Object builder, int value) {
        return ((StringBuilder) builder).append(value);
    }

    public static boolean moveNext(Object cursor) {
        return ((Cursor) cursor).moveToNext();
    }

    public static long getLongColumn(Object cursor, int columnIndex) {
        return ((Cursor) cursor).getLong(columnIndex);
    }

    public static long timeOf(Object date) {
        return ((Date) date).getTime();
    }

    public static boolean addItem(Object list, Object item) {
        return ((List) list).add(item);
    }
}
