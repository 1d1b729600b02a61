/*
 * Static forwarders for SkipDao: each casts its Object arguments to Cursor, Date or List and makes
 * one call, and decodeTable passes its arguments to AppStateGate.decodeChars.
 */
package com.welsalio.app.dkplayer.app;

import android.database.Cursor;

import java.util.Date;
import java.util.List;

/**
 * Forwards cursor, list and date calls for SkipDao.
 */
public class PlayerCallBridge {
    public static int xorKey = 981;

    /**
     * Returns 1 on every call, whatever the app state.
     */
    public static int getGuardState() {
        return 1;
    }

    public static String decodeTable(short[] data, int offset, int length, int key) {
        return AppStateGate.decodeChars(data, offset, length, key);
    }

    public static Integer boxInt(int value) {
        return Integer.valueOf(value);
    }

    /**
     * Throws ClassCastException when the argument is not a Cursor.
     */
    public static boolean moveToNext(Object cursor) {
        return ((Cursor) cursor).moveToNext();
    }

    public static long toMillis(Object date) {
        return ((Date) date).getTime();
    }

    /**
     * Returns the List.add result unchanged.
     */
    public static boolean addItem(Object list, Object item) {
        return ((List) list).add(item);
    }
}
