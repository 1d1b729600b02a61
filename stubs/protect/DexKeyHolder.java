// Stand-in for the ApkFx protector runtime (protect.DexKeyHolder): a key read by unnamed.Modded_By_ApkFx.
package protect;

public class DexKeyHolder {
    // With DexStateHolder.key 42 this sends Modded_By_ApkFx's constructor straight to its return.
    public static int key = 3462;

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }
}
