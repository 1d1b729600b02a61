// Stand-in for the ApkFx protector runtime (ApkFx_Dex2C.DexCounterHelper): a key read by unnamed.Modded_By_ApkFx.
package ApkFx_Dex2C;

import unnamed.StringDecoder;

public class DexCounterHelper {
    public static int key = 1;

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    // Negative, so Modded_By_ApkFx.getTable() hands back its table.
    public static int maskKey() {
        return -1;
    }

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        return StringDecoder.decodeShorts(data, offset, length, key);
    }
}
