/*
 * Holds a mutable start value of 702 and a check that returns a fixed -1, and passes its four
 * arguments unchanged to MatcherUtil.decodeChars.
 */
package com.welsalio.app.utlis.user;

/**
 * Reads names from CollectionDao's table.
 */
public class UserTextDecoder {
    public static int seed = 702;

    public static int checkMisc() {
        return -1;
    }

    public static String decodeText(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }
}
