// Stand-in for the ApkFx protector runtime (protect.ApkFxProtect): registers nothing here.
package protect;

public class ApkFxProtect {
    public static void registerNativesForClass(int index, Class<?> clazz) {
    }
}
