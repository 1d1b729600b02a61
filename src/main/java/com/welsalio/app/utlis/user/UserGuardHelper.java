package com.welsalio.app.utlis.user;

/**
 * Static gate and decode helpers for the history table, like the other helper classes.
 */
public class UserGuardHelper {
    // key ^ mask gives the lengths, indexes and steps HistoryDao uses
    public static int key = 702;

    public static int state() {
        return -1;
    }

    public static String decode(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }
}
