// Stand-in for the ApkFx protector runtime (ApkFx_Dex2C.DexFlagHolder): a key read by unnamed.Modded_By_ApkFx.
package ApkFx_Dex2C;

public class DexFlagHolder {
    // key ^ 0xfffffe69 is 6, the length of Modded_By_ApkFx's table.
    public static int key = -401;

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static int maskKey() {
        return -1;
    }
}
