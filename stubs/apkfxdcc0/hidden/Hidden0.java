// Stand-in for the ApkFx protector runtime (apkfxdcc0.hidden.Hidden0): its class initializers do nothing here.
package apkfxdcc0.hidden;

public class Hidden0 {
    public static void special_clinit_2_00(Class<?> clazz) {
    }

    public static void special_clinit_3_00(Class<?> clazz) {
    }
}
