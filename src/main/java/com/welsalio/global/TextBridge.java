/*
 * Thin static helpers: decodeName passes its arguments straight to GuardedApiWrapper.decodeShorts,
 * and toStr turns an int into its decimal text.
 */
package com.welsalio.global;

/**
 * Text helpers for SkipDao.
 */
public class TextBridge {
    public static int xorKey = 203;

    public static String decodeName(short[] data, int offset, int length, int key) {
        return GuardedApiWrapper.decodeShorts(data, offset, length, key);
    }

    public static String toStr(int value) {
        return String.valueOf(value);
    }
}
