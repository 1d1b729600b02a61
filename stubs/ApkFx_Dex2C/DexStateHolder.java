// Stand-in for the ApkFx protector runtime (ApkFx_Dex2C.DexStateHolder): a key read by unnamed.Modded_By_ApkFx.
package ApkFx_Dex2C;

public class DexStateHolder {
    // 42 % -275 + 1754337 is the state that ends Modded_By_ApkFx's static initializer.
    public static int key = 42;

    private static String stored;

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static int maskKey() {
        return 1;
    }

    public static void store(String value) {
        stored = value;
    }
}
