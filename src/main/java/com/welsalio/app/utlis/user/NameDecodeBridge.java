package com.welsalio.app.utlis.user;

/**
 * Reads names from SkipDao's table.
 */
public class NameDecodeBridge {
    public static int xorKey = 702;

    public static int getGuardLevel() {
        return -1;
    }

    public static String decodeName(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    // Called only inside a block that never runs; hands the text back as it is.
    public static String decodeLiteral(String text) {
        return text;
    }
}
