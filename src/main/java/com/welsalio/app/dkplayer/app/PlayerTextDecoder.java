/*
 * Passes CollectionDao's text arguments to AppStateGate.decodeChars and returns its result.
 */
package com.welsalio.app.dkplayer.app;

/**
 * Reads names from CollectionDao's table.
 */
public class PlayerTextDecoder {
    public static int seed = -667;

    public static String decodeText(short[] data, int offset, int length, int key) {
        return AppStateGate.decodeChars(data, offset, length, key);
    }
}
