/*
 * Sets an activity's status bar color, translucency and whether its text and icons draw dark. The
 * vendor-specific methods reach hidden window fields and methods through reflection. They look up
 * member names that readName builds from slices of the shared encodedValues table, each slice
 * taken with an offset, a key and a further number. setStatusBarMode applies the color and then
 * picks the MIUI, Flyme or API 23+ path. The reflective methods catch every Exception and report
 * failure as false instead of throwing.
 */
package com.welsalio.global;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.dormelor.sdk.library.SystemBarTintManager;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DownloadTask {

    /**
     * Read in slices starting at offsets 0, 31, 41, 84 and 115, one slice for each reflective
     * lookup below. Inserting or removing a value shifts every later slice, so those offsets would
     * then read the wrong names.
     */
    private static final short[] encodedValues = new short[]{
            3025, 3033, 3029, 3014, 3017, 3011, 3034, 3024, 3037, 3035, 3011, 3032, 3037, 3022, 3031, 3011,
            3023, 3016, 3037, 3016, 3017, 3023, 3011, 3038, 3037, 3022, 3011, 3029, 3039, 3027, 3026,
            2370, 2378, 2374, 2389, 2394, 2409, 2371, 2382, 2376, 2396,
            2815, 2800, 2810, 2796, 2801, 2807, 2810, 2736, 2792, 2807, 2811, 2793, 2736, 2771,
            2807, 2795, 2807, 2761, 2807, 2800, 2810, 2801, 2793, 2771, 2815, 2800, 2815, 2809, 2811, 2796, 2746, 2770, 2815, 2791, 2801,
            2795, 2794, 2766, 2815, 2796, 2815, 2803, 2797, 1741, 1744, 1756, 1754, 1737, 1751, 1742, 1732, 1737, 1743, 1751, 1755, 1756,
            1737, 1756, 1757, 1755, 1751, 1738, 1737, 1754, 1751, 1740, 1737, 1754, 1731, 1751, 1733, 1735, 1740, 1741, 1307, 1293, 1308, 1325,
            1296, 1308, 1306, 1289, 1326, 1284, 1289, 1295, 1307
    };

    /**
     * The class holds no instance state; constructing it only runs a guard-level check, and all
     * real work is in the static methods.
     */
    public DownloadTask() {
        if (CallGuardUtils.guardLevel() <= 0) {
            Long l = Long.decode(AppUtils2.decodeString("Ox"));
            System.out.println(l);
        }
    }

    /**
     * Reads a flag bit from one field and an int from another field of the window's current layout
     * params. It sets or clears that bit and writes the int back. For example, a value of 0b0100
     * with a bit of 0b0001 becomes 0b0101 when flyme is true and stays 0b0100 when it is false. It
     * returns true only if every step succeeds; a null window or any exception gives false.
     */
    public static boolean setFlymeStatusBarTextMode(final Activity activity, final boolean flyme) {
        boolean result = false;
        Window window = MiscHelper.getActivityWindow(activity);
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = CompatHelper.getLayoutParams(window);
                Field darkFlag = CompatHelper.findField(WindowManager.LayoutParams.class, AppCallHelper.readName(getEncodedValues(), 0, MiscHelper.dataKeyB ^ 0x3ae, 2972));

                Field meizuFlags = CompatHelper.findField(WindowManager.LayoutParams.class, AppCallHelper.readName(getEncodedValues(), 31, AndroidApiHelper.dataKeyC ^ 0x2a6, 2351));

                CallGuardUtils.makeAccessible(darkFlag, true);
                CallGuardUtils.makeAccessible(meizuFlags, true);
                // The null receiver means the bit comes from a static field, while the value on
                // the next line is read from the lp instance.
                int bit = GuardedApiWrapper.getFieldInt(darkFlag, null);
                int value = GuardedApiWrapper.getFieldInt(meizuFlags, lp);
                if (flyme) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                GuardedApiWrapper.setFieldInt(meizuFlags, lp, value);
                // Hands the changed params back to the window; changing the field on lp alone does
                // not reach the window.
                ViewActionHelper.updateWindowLayout(window, lp);
                result = true;
            } catch (Exception ignored) {

            }
        }
        return result;
    }

    /**
     * Loads a class by name and reads an int flag from it. It then finds a two-int method on the
     * window's class and invokes it on the window. The flag is always the second argument; the
     * first is the flag to turn dark mode on or 0 to turn it off. It returns false on a null
     * window or on any failure before the invoke completes.
     */
    public static boolean setMIUIStatusBarTextMode(final Activity activity, final boolean miui) {
        boolean result = false;
        Window window = MiscHelper.getActivityWindow(activity);
        if (window != null) {
            Class<?> clazz = AppUtils2.getWindowClass(window);
            try {
                // Stays 0 if the field read throws, but result is then false and the flag is never
                // used.
                int darkModeFlag = 0;
                Class<?> layoutParams = ViewActionHelper.loadClass(MiscHelper.readName(getEncodedValues(), 41, AppStateGate.dataKeyA ^ 0xfffffd4e, 2718));
                Field field = MainUtils.findField(layoutParams, AppCallHelper.readName(getEncodedValues(), 84, CompatHelper.dataKeyD ^ 0x391, 1672));
                darkModeFlag = GuardedApiWrapper.getFieldInt(field, layoutParams);
                Method extraFlagField = CallGuardUtils.findMethod(clazz, AppStateGate.readName(getEncodedValues(), 115, ViewActionHelper.dataKeyE ^ 0xffffff11, 1384), new Class[]{GuardedApiWrapper.intType(), GuardedApiWrapper.intType()});
                if (miui) {
                    MainUtils.invokeMethod(extraFlagField, window, new Object[]{CallGuardUtils.boxInt(darkModeFlag), CallGuardUtils.boxInt(darkModeFlag)});
                } else {
                    MainUtils.invokeMethod(extraFlagField, window, new Object[]{CallGuardUtils.boxInt(0), CallGuardUtils.boxInt(darkModeFlag)});

                }
                result = true;
            } catch (Exception ignored) {

            }
            if (result) {// on API 23+ also set the system UI visibility flags on the decor view
                try {
                    if (CompatHelper.getSdkInt() >= Build.VERSION_CODES.M) {
                        if (miui) {
                            // Runs only after the reflective call succeeded.
                            GuardedApiWrapper.setSystemUiFlags(GuardedApiWrapper.getDecorView(MiscHelper.getActivityWindow(activity)), GuardedApiWrapper.dataKeyG ^ 0x24cb);
                        } else {
                            // Setting 0 replaces the whole visibility value, so it also clears any
                            // other system UI flags set earlier on the decor view.
                            GuardedApiWrapper.setSystemUiFlags(GuardedApiWrapper.getDecorView(MiscHelper.getActivityWindow(activity)), 0);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return result;
    }

    /**
     * On API 21+ it sets the color on the window directly. On API 19–20 it uses a
     * SystemBarTintManager. Below API 19 it does nothing.
     */
    public static void setStatusBarColor(final Activity activity, final int color) {
        if (CompatHelper.getSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
            CompatHelper.setStatusColor(MiscHelper.getActivityWindow(activity), color);
        } else if (CompatHelper.getSdkInt() >= Build.VERSION_CODES.KITKAT) {
            ViewActionHelper.prepareStatusBar(activity);
            SystemBarTintManager manager = new SystemBarTintManager(activity);
            // Tint is enabled before the resource is set, so the color applies to a tint that is
            // already switched on.
            setTintEnabled(manager, true);
            setTintResource(manager, color);
        }
        if (ViewActionHelper.checkLevel() <= 0) {
            Long l = Long.decode(MiscHelper.decodeString("jO"));
            System.out.println(l);
        }
    }

    /**
     * The color is always applied first. The text-mode step runs only when darkMode is true on API
     * 19+, so passing false applies just the color. MIUI is checked before Flyme. A device that is
     * neither, below API 23, gets only the color.
     */
    public static void setStatusBarMode(final Activity activity, final boolean darkMode, final int statusBarColor) {
        ViewActionHelper.applyStatusBarColor(activity, statusBarColor);
        if (darkMode && CompatHelper.getSdkInt() >= Build.VERSION_CODES.KITKAT) {
            if (MainUtils.isMIUI()) {
                CompatHelper.setMiuiTextMode(activity, darkMode);
            } else if (CallGuardUtils.isFlyme()) {
                CallGuardUtils.applyFlymeStatusBar(activity, darkMode);
            } else if (CompatHelper.getSdkInt() >= Build.VERSION_CODES.M) {
                final Window window = MiscHelper.getActivityWindow(activity);
                // Changes two sets of window flags and then replaces the decor view's system UI
                // flags in one call.
                AppCallHelper.setWindowFlags(window, MiscHelper.dataKeyB ^ 0x800003b1);
                AppUtils2.setWindowFlagBits(window, MainUtils.dataKeyF ^ 0x40002be);
                GuardedApiWrapper.setSystemUiFlags(GuardedApiWrapper.getDecorView(window), AppStateGate.dataKeyA ^ 0xffffdd65);
            }
        }
    }

    /**
     * On API 21+ it sets the window flag bits and the decor view flags, adjusts the window flags,
     * then makes the status bar transparent so content shows through. On API 19–20 it passes the
     * same bits as both arguments to applyKitKatStatusBar.
     */
    public static void setTranslucentStatus(final Activity activity) {
        if (CompatHelper.getSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = MiscHelper.getActivityWindow(activity);
            // The same constant is used at each bits declaration in both overloads, so they must
            // stay equal.
            final int bits = ViewActionHelper.dataKeyE ^ 0xfbffff1c;
            AppUtils2.setWindowFlagBits(window, bits);
            GuardedApiWrapper.setSystemUiFlags(GuardedApiWrapper.getDecorView(window), MiscHelper.dataKeyB ^ 0x6b1);
            AppCallHelper.setWindowFlags(window, AppCallHelper.windowFlagMask ^ 0x80000300);
            CompatHelper.setStatusColor(window, android.graphics.Color.TRANSPARENT);
        } else if (CompatHelper.getSdkInt() >= Build.VERSION_CODES.KITKAT) {
            final int bits = ViewActionHelper.dataKeyE ^ 0xfbffff1c;
            CallGuardUtils.applyKitKatStatusBar(MiscHelper.getActivityWindow(activity), bits, bits);
        }
    }

    /**
     * Follows the same steps as the single-argument version, except that isLightMode chooses
     * between two system UI flag values for the decor view.
     */
    public static void setTranslucentStatus(final Activity activity, final boolean isLightMode) {
        if (CompatHelper.getSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = MiscHelper.getActivityWindow(activity);
            final int bits = ViewActionHelper.dataKeyE ^ 0xfbffff1c;
            AppUtils2.setWindowFlagBits(window, bits);
            if (isLightMode) {
                GuardedApiWrapper.setSystemUiFlags(GuardedApiWrapper.getDecorView(window), AndroidApiHelper.dataKeyC ^ 0x7ac);
            } else {
                GuardedApiWrapper.setSystemUiFlags(GuardedApiWrapper.getDecorView(window), ViewActionHelper.dataKeyE ^ 0xffffda1c);
            }
            AppCallHelper.setWindowFlags(window, CompatHelper.dataKeyD ^ 0x8000038e);
            CompatHelper.setStatusColor(window, android.graphics.Color.TRANSPARENT);
        } else if (CompatHelper.getSdkInt() >= Build.VERSION_CODES.KITKAT) {
            final int bits = ViewActionHelper.dataKeyE ^ 0xfbffff1c;
            CallGuardUtils.applyKitKatStatusBar(MiscHelper.getActivityWindow(activity), bits, bits);
        }
    }

    /**
     * manager must be a SystemBarTintManager; any other object throws ClassCastException when this branch runs.
     */
    public static void setTintResource(Object manager, final int color) {
        if (CallGuardUtils.guardLevel() >= 0) {
            ((SystemBarTintManager) manager).setStatusBarTintResource(color);
        }
        if (MainUtils.guardLevel() >= 0) {
            Double d = Double.valueOf(GuardedApiWrapper.decodeString("HAtT8h5Iqa89NUTvsz"));
            System.out.println(d);
        }
    }

    /**
     * manager must be a SystemBarTintManager, as in setTintResource.
     */
    public static void setTintEnabled(Object manager, boolean statusBarEnabled) {
        if (AppCallHelper.guardLevel() <= 0) {
            ((SystemBarTintManager) manager).setStatusBarTintEnabled(statusBarEnabled);
        }
        if (MainUtils.guardLevel() >= 0) {
            Long l = Long.decode(ViewActionHelper.decodeString("hLNt2"));
            System.out.println(l);
        }
    }

    /**
     * Returns null when the guard level is positive. Callers pass the result straight to readName
     * inside try blocks, so any resulting failure ends up as a false return.
     */
    public static short[] getEncodedValues() {
        if (GuardedApiWrapper.guardLevel() > 0) return null;
        return encodedValues;
    }
}
