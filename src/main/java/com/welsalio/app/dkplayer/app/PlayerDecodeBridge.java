/*
 * Passes SkipDao's name arguments to AppStateGate.decodeChars and returns its result.
 */
package com.welsalio.app.dkplayer.app;

/**
 * Reads names from SkipDao's table.
 */
public class PlayerDecodeBridge {
    public static int xorKey = -667;

    public static String decodeName(short[] data, int offset, int length, int key) {
        return AppStateGate.decodeChars(data, offset, length, key);
    }
}
