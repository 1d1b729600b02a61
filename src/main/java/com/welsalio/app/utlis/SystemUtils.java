/*
 * Wraps common Android chores: hiding and showing the soft keyboard, clipboard reads and writes,
 * and checks for the top activity, installed packages, running services and an active network of
 * one type. It also opens notification settings, web URLs and other apps. Every service name,
 * intent action, extra key and message text comes from the shared codeTable through decodeChars
 * helpers. Those helpers take a start offset and two numeric arguments. Each table lookup passes
 * through getCodeTable(), so that accessor's check gates every string used here.
 */
package com.welsalio.app.utlis;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

import es.dmoral.toasty.Toasty;

import java.util.Iterator;
import java.util.List;

public class SystemUtils {
    /**
     * Encoded text shared by all methods. Callers read slices of it at offsets 0, 12, 21, 29, 41,
     * 49, 91, 125, 136, 143, 151, 182, 227, 253, 262, 267, 279, 286 and 312.
     */
    private static final short[] codeTable = {2148, 2147, 2173, 2168, 2169, 2130, 2144, 2152, 2169, 2149, 2146, 2153, 3157, 3162, 3167, 3142, 3156, 3161, 3159, 3140, 3154, 2867, 2865, 2854, 2875, 2852, 2875, 2854, 2859, 1338, 1334, 1335, 1335, 1340, 1338, 1325, 1328, 1327, 1328, 1325, 1312, 1530, 1528, 1519, 1522, 1517, 1522, 1519, 1506, 1337, 1334, 1340, 1322, 1335, 1329, 1340, 1398, 1323, 1341, 1324, 1324, 1329, 1334, 1343, 1323, 1398, 1305, 1288, 1288, 1287, 1302, 1303, 1292, 1297, 1310, 1297, 1307, 1305, 1292, 1297, 1303, 1302, 1287, 1291, 1309, 1292, 1292, 1297, 1302, 1311, 1291, 2449, 2462, 2452, 2434, 2463, 2457, 2452, 2526, 2432, 2434, 2463, 2438, 2457, 2452, 2453, 2434, 2526, 2453, 2440, 2436, 2434, 2449, 2526, 2481, 2464, 2464, 2479, 2464, 2481, 2483, 2491, 2481, 2487, 2485, 1736, 1753, 1753, 1782, 1753, 1736, 1738, 1730, 1736, 1742, 1740, 2811, 2794, 2794, 2757, 2799, 2803, 2814, 1184, 1201, 1203, 1211, 1201, 1207, 1205, 1258, 2529, 2542, 2532, 2546, 2543, 2537, 2532, 2478, 2537, 2542, 2548, 2533, 2542, 2548, 2478, 2531, 2529, 2548, 2533, 2535, 2543, 2546, 2553, 2478, 2500, 2501, 2502, 2497, 2517, 2508, 2516, 1022, 1009, 1019, 1005, 1008, 1014, 1019, 945, 1004, 1018, 1003, 1003, 1014, 1009, 1016, 1004, 945, 990, 975, 975, 979, 982, 988, 990, 971, 982, 976, 977, 960, 987, 986, 971, 990, 982, 979, 972, 960, 972, 986, 971, 971, 982, 977, 984, 972, 1382, 1385, 1379, 1397, 1384, 1390, 1379, 1321, 1390, 1385, 1395, 1378, 1385, 1395, 1321, 1382, 1380, 1395, 1390, 1384, 1385, 1321, 1361, 1358, 1346, 1360, 1084, 1075, 1078, 1071, 1085, 1072, 1086, 1069, 1083, 1348, 1385, 1386, 1389, 1380, 2229, 2226, 2220, 2217, 2216, 2179, 2225, 2233, 2216, 2228, 2227, 2232, 2289, 2272, 2272, 23711, 23064, 20865, -31339, 1779, 1788, 1782, 1760, 1789, 1787, 1782, 1724, 1787, 1788, 1766, 1783, 1788, 1766, 1724, 1779, 1777, 1766, 1787, 1789, 1788, 1724, 1732, 1755, 1751, 1733, 25037, 26872, 20482, 22149, 26978, -29211, 21061};

    /**
     * Only when MiscHelper.getFlagValue() is zero or more does construction decode a string, parse
     * it with Double.valueOf and print it. A NumberFormatException would propagate out of the
     * constructor.
     */
    public SystemUtils() {
        if (MiscHelper.getFlagValue() >= 0) {
            Double d = Double.valueOf(MiscHelper.decodeText("I6hTk9roVp8fhIW5j2f"));
            System.out.println(d);
        }
    }

    /**
     * Returns null when AndroidApiHelper.getCheckValue() is zero or less. In that case every
     * decodeChars call below receives a null table.
     */
    public static short[] getCodeTable() {
        if (AndroidApiHelper.getCheckValue() <= 0) {
            return null;
        }
        return codeTable;
    }

    /* 关闭键盘事件 */
    public static void clearKeyboard(AppCompatActivity appCompatActivity) {
        // The manager is fetched by the service name decoded from offset 0. Hiding happens only if
        // the manager is available and both the window token and its unwrapped form are non-null.
        // The token is re-read for each check and again for the call.
        InputMethodManager inputMethodManager = (InputMethodManager) MainUtils.getSystemService(appCompatActivity, AppUtils2.decodeChars(getCodeTable(), 0, GuardedApiWrapper.xorKey ^ 0xc7, 2061));
        if (AndroidApiHelper.isAvailable(inputMethodManager) && AndroidApiHelper.getWindowToken(appCompatActivity) != null && AndroidApiHelper.unwrapToken(AndroidApiHelper.getWindowToken(appCompatActivity)) != null) {
            GuardedApiWrapper.hideSoftInput(inputMethodManager, AndroidApiHelper.unwrapToken(AndroidApiHelper.getWindowToken(appCompatActivity)), CompatHelper.xorKey ^ 0x38c);
        }
        // Runs after the hide attempt whether or not hiding happened.
        if (AppUtils2.getCheckValue() >= 0) {
            Integer integer = Integer.valueOf(CompatHelper.decodeInt("7j"));
            System.out.println(integer);
        }
    }

    /**
     * Takes the first item of the primary clip and converts its text to a string. Any exception,
     * such as an absent clip, is logged, and the AppUtils2.getEmptyString() fallback is returned
     * instead of throwing.
     */
    public static String getClipboard(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) CallGuardUtils.getService(context, AppUtils2.decodeChars(getCodeTable(), 12, AndroidApiHelper.xorKey ^ 0x2a5, 3126));
        try {
            return GuardedApiWrapper.toStringSafe(AppCallHelper.getText(MainUtils.getItemAt(AndroidApiHelper.getPrimaryClip(clipboardManager), 0)));
        } catch (Exception e3) {
            AppUtils2.logException(e3);
            return AppUtils2.getEmptyString();
        }
    }

    public static boolean isActivityOnTop(Context context, Class<?> cls) {
        // Asks for at most one running task, so only the foreground task is inspected.
        List runningTasks = ViewActionHelper.getRunningTasks((ActivityManager) CallGuardUtils.getService(context, AndroidApiHelper.decodeChars(getCodeTable(), 21, MainUtils.xorKey ^ 0x2b6, 2898)), 1);
        if (CompatHelper.isListEmpty(runningTasks)) {
            return false;
        }
        // True only when the class name of that task's top activity matches the class name of cls.
        return GuardedApiWrapper.isSameClassName(ViewActionHelper.getClassName(GuardedApiWrapper.getTopActivity((ActivityManager.RunningTaskInfo) CompatHelper.get(runningTasks, 0))), GuardedApiWrapper.getClassNameOf(cls));
    }

    /**
     * The package info lookup is used only for its side effect of throwing. Reaching the return
     * means the package exists. Only NameNotFoundException is caught, so other failures propagate.
     */
    public static boolean isAppInstalled(Context context, String str) {
        PackageManager packageManager = CompatHelper.getPackageManager(context);
        try {
            CompatHelper.getPackageInfo(packageManager, str, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e2) {
            return false;
        }
    }

    public static boolean isEnableVPN(Context context) {
        int sdkInt = CompatHelper.getSdkInt();
        // The network type searched for is derived from AndroidApiHelper.xorKey. The same value is
        // used on both SDK paths.
        int networkType = AndroidApiHelper.xorKey ^ 0x2bd;
        ConnectivityManager manager = (ConnectivityManager) CallGuardUtils.getService(context, CallGuardUtils.decodeChars(getCodeTable(), 29, GuardedApiWrapper.xorKey ^ 0xc7, 1369));
        // Below API 21, a single lookup of that network type decides the result.
        if (sdkInt < 21) {
            if (CallGuardUtils.isActive(AppCallHelper.getNetworkInfo(manager, networkType))) {
                return true;
            }
        } else {
            // From API 21 on, every network is checked, and the first one whose type matches and
            // is active returns true.
            Network[] networks = CallGuardUtils.getNetworks(manager);
            // The step is derived from AndroidApiHelper.xorKey rather than written as a literal.
            for (int index = 0; index < networks.length; index += AndroidApiHelper.xorKey ^ 0x2ad) {
                NetworkInfo info = AndroidApiHelper.getNetworkInfo(manager, networks[index]);
                if (MiscHelper.getType(info) == networkType && CallGuardUtils.isActive(info)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isServiceRunning(Context context, String str) {
        // An empty name returns false without querying the system.
        if (CompatHelper.isEmpty(str)) {
            return false;
        }
        // The list limit comes from MiscHelper.xorKey. Each service's component class name is
        // compared with str, and the method stops at the first match.
        Iterator it = CompatHelper.iterator(GuardedApiWrapper.getRunningServices((ActivityManager) CallGuardUtils.getService(context, GuardedApiWrapper.decodeChars(getCodeTable(), 41, MainUtils.xorKey ^ 0x2b6, 1435)), MiscHelper.xorKey ^ 0x379));
        while (GuardedApiWrapper.hasNext(it)) {
            if (AppCallHelper.isEqual(ViewActionHelper.getClassName(AppUtils2.getComponent((ActivityManager.RunningServiceInfo) CallGuardUtils.next(it))), str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a settings intent by SDK level. From 26 on, it uses the action from offset 49 with
     * the package name under one extra key. From 21 to 25, it uses the same action with the
     * package name under another key plus the app uid. Below 21, it uses a different action, a
     * fixed target package and a data URI.
     */
    public static void openNotificationSettingsForApp(Context context) {
        Intent intent = new Intent();
        int sdkInt = CompatHelper.getSdkInt();
        String action = CompatHelper.decodeChars(getCodeTable(), 49, MiscHelper.xorKey ^ 0x39b, 1368);
        if (sdkInt >= 26) {
            ViewActionHelper.setIntentAction(intent, action);
            String packageName = CallGuardUtils.getPackageName(context);
            GuardedApiWrapper.putExtra(intent, GuardedApiWrapper.decodeChars(getCodeTable(), 91, MiscHelper.xorKey ^ 0x393, 2544), packageName);
        } else if (CompatHelper.getSdkInt() >= 21) {
            ViewActionHelper.setIntentAction(intent, action);
            String packageName = CallGuardUtils.getPackageName(context);
            GuardedApiWrapper.putExtra(intent, CompatHelper.decodeChars(getCodeTable(), 125, AppStateGate.xorKey ^ 0xfffffd6e, 1705), packageName);
            int uid = MainUtils.getUid(CallGuardUtils.getApplicationInfo(context));
            MiscHelper.putIntExtra(intent, AppUtils2.decodeChars(getCodeTable(), 136, AppUtils2.xorKey ^ 0x1a0, 2714), uid);
        } else {
            int currentSdkInt = CompatHelper.getSdkInt();
            String decodeChars = CallGuardUtils.decodeChars(getCodeTable(), 143, GuardedApiWrapper.xorKey ^ 0xc3, 1232);
            String decodeChars2 = CompatHelper.decodeChars(getCodeTable(), 151, AppCallHelper.xorKey ^ 0x31f, 2432);
            // In the oldest branch, the URI is the decoded prefix from offset 143 followed by this
            // app's package name.
            ViewActionHelper.setIntentAction(intent, AppStateGate.decodeChars(getCodeTable(), 182, MainUtils.xorKey ^ 0x293, 927));
            CallGuardUtils.setPackage(intent, decodeChars2);
            StringBuilder builder;
            if (currentSdkInt == 19) {
                builder = new StringBuilder();
            } else {
                builder = new StringBuilder();
            }
            AppCallHelper.append(builder, decodeChars);
            AppCallHelper.append(builder, CallGuardUtils.getPackageName(context));
            ViewActionHelper.setData(intent, ViewActionHelper.parseUri(MiscHelper.toStringValue(builder)));
        }
        // An Activity starts the intent for a result, with a request code derived from
        // AndroidApiHelper.xorKey. Any other context uses a plain start.
        if (context instanceof Activity) {
            AndroidApiHelper.startActivityForResult((Activity) context, intent, AndroidApiHelper.xorKey ^ 0x264);
        } else {
            AndroidApiHelper.startActivity(context, intent);
        }
    }

    /**
     * Unlike startBrowserActivity, no resolver check is made before starting.
     */
    public static void openWebUrl(Context context, String str) {
        Uri parseUri = ViewActionHelper.parseUri(str);
        AndroidApiHelper.startActivity(context, new Intent(AppCallHelper.decodeChars(getCodeTable(), 227, MiscHelper.xorKey ^ 0x3ab, 1287), parseUri));
    }

    public static void setClipboard(Context context, String str) {
        // The clip is plain text whose label is decoded from offset 262. It replaces the current
        // primary clip.
        ViewActionHelper.setPrimaryClip((ClipboardManager) CallGuardUtils.getService(context, CallGuardUtils.decodeChars(getCodeTable(), 253, AppStateGate.xorKey ^ 0xfffffd6c, 1119)), AppUtils2.newPlainText(MainUtils.decodeChars(getCodeTable(), 262, CompatHelper.xorKey ^ 0x38b, 1288), str));
    }

    public static void showKeyboard(AppCompatActivity activity, View view) {
        InputMethodManager inputUtils = (InputMethodManager) MainUtils.getSystemService(activity, MainUtils.decodeChars(getCodeTable(), 267, AppStateGate.xorKey ^ 0xfffffd69, 2268));
        // The same flag value is passed to both the show and toggle calls below.
        int flags = MainUtils.xorKey ^ 0x2bc;
        AndroidApiHelper.showSoftInputView(inputUtils, view, flags);
        // After the direct show request for the view, a toggle follows with 1 as its second
        // argument.
        AndroidApiHelper.toggleSoftInput(inputUtils, flags, 1);
        if (MainUtils.getCheckValue() >= 0) {
            Long l = Long.decode(AppCallHelper.decodeText("EnyuOuInWVV31"));
            System.out.println(l);
        }
    }

    public static void startAPP(Context context, String packageName) {
        // A null launch intent means no launchable activity was found for the package. That case
        // shows an error toast instead of starting anything.
        Intent launchIntentForPackage = CallGuardUtils.getLaunchIntent(CompatHelper.getPackageManager(context), packageName);
        if (launchIntentForPackage != null) {
            AndroidApiHelper.startActivity(context, launchIntentForPackage);
        } else {
            ViewActionHelper.showToast(makeErrorToast(context, CompatHelper.decodeChars(getCodeTable(), 279, AppStateGate.xorKey ^ 0xfffffd62, 2224)));
        }
        if (AppStateGate.getCheckValue() >= 0) {
            Float f = Float.valueOf(AppCallHelper.decodeText("QHWcgFhRdA7ceLdjhz0VE"));
            System.out.println(f);
        }
    }

    public static void startBrowserActivity(Context context, String str) {
        Uri parseUri = ViewActionHelper.parseUri(str);
        Intent intent = new Intent(MainUtils.decodeChars(getCodeTable(), 286, AppCallHelper.xorKey ^ 0x31a, 1682), parseUri);
        // The intent is started only if some activity resolves it. Otherwise a toast with duration
        // 0 (Toast.LENGTH_SHORT) is shown.
        if (AppUtils2.resolveActivity(intent, CompatHelper.getPackageManager(context)) != null) {
            AndroidApiHelper.startActivity(context, intent);
        } else {
            ViewActionHelper.showToast(AppCallHelper.makeToast(context, CompatHelper.decodeChars(getCodeTable(), 312, AppUtils2.xorKey ^ 0x1a0, 1069), 0));
        }
    }

    /**
     * Casts obj to Context and obj2 to CharSequence, so other types throw ClassCastException. When
     * the check value is negative it returns null, and that null reaches the showToast call in
     * startAPP.
     */
    public static Toast makeErrorToast(Object obj, Object obj2) {
        if (AndroidApiHelper.getCheckValue() < 0) {
            return null;
        }
        return Toasty.error((Context) obj, (CharSequence) obj2);
    }
}
