/*
 * Provides static checks on timestamps, version order, login state and device type, plus a dialog
 * shown only under certain conditions. The day, month and year checks decode a pattern from the
 * shared encodedValues table and pass it with the timestamp to CallGuardUtils.matchesPeriod. The
 * week check compares a Calendar field and a one-week window instead. Most small helpers test some
 * class's level() and return 0, false or null on the other branch, so results depend on those
 * gates. The device checks pass the h instance from getDeviceInfo into isRealDevice.
 */
package com.welsalio.app.utlis.often;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import androidx.appcompat.app.AlertDialog;

import com.device.id.h;
import com.dormelor.sdk.library.ot;
import com.welsalio.app.api.pojo.obj.Version;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间日期工具类 以及 设备工具类
 */
public class DateDeviceUtils {
    /**
     * Shared table read by every decodeChars call in this class; each call passes its own start
     * offset, key and extra number, and getEncodedValues hands the table out.
     */
    private static final short[] encodedValues = new short[] {
                1730, 1742, 1740, 1679, 1737, 1748, 1728, 1750, 1732, 1736, 1679, 1746, 1752,
                1746, 1749, 1732, 1740, 1679, 1763, 1748, 1736, 1741, 1733, 1764, 1753, 1699, 1697, 1712, 1675, 1719, 1670,
                1718, 1701, 1706, 1696, 1384, 1377, 1394, 1389, 1391, 1390, 1401, 2845, 2843, 2829, 2842, 2871, 2844, 2823,
                2819, 2829, 2822, 24720, 31354, 26696, 22451, 23213, 31567, 20579, 20964, 18030, 25281, 27199, 24200, -2068,
                28258, 27926, 27904, 25653, 18335, 32200, -31995, 23167, -30691, -2068, 20834, 28540, 26696, 32356, 27307,
                28634, 18138, 32767, 28634, -2068, -31977, -30540, 29723, 22496, 23345, 18010, 23736, -30917, -32596, 20964,
                31974, 32573, 23753, 3135, 3135, 3135, 3135, 3179, 3083, 3083, 1881, 1881, 1881, 1881, 1005, 1005, 1005,
                1005, 953, 985, 985, 953, 1008, 1008
            };
    public DateDeviceUtils(){
        int parsed;
        if (AppUtils2.level() >= 0) {
            String decoded = AppStateGate.decode("8biyUH");
            parsed = Integer.parseInt(decoded);
            (System.out).println(parsed);
        }
    }

    public static boolean isVersion(Version newVersion, Version oldVersion) {
        int result;
        int firstCompare;
        boolean notEqual;
        int secondCompare;
        // True only when the first comparison is positive; the second call then requires it to be
        // non-zero, and the 1 or 0 is read back through its low bit. Example: compareTo giving 1
        // yields result 1 and true; giving 0 or -2 yields false. compareVersions gives 0 unless
        // AndroidApiHelper.level() is above 0, which makes this false.
        firstCompare = compareVersions(newVersion, oldVersion);
        if (firstCompare > 0) {
            secondCompare = compareVersions(newVersion, oldVersion);
            if (secondCompare == 0) {
                notEqual = false;
            } else {
                notEqual = true;
            }
            result = (notEqual?1:0);
        } else {
            result = 0;
        }
        return (result & 1) != 0;
    }

    /**
     * 判断某个时间(时间戳)是否在某个指定的时间内
     *
     * @param pattern
     *            "yyyy年MM月dd日 HH:mm:ss" or "yyyy年MM月dd日 HH:mm" or
     *            "yyyy年MM月dd日 HH" or "yyyy年MM月dd日" or "yyyy年MM月" or "yyyy年"
     * @return true为是
     **/
    public static boolean isThisTime(long time, String pattern) {
        boolean same;
        Date date = new Date(time);
        // Both times are printed with the same pattern, so they match when they agree in every
        // field it prints; with "yyyy年MM月", any two moments in the same calendar month are equal.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String param = MiscHelper.format(sdf, date);// 参数时间
        String now = MiscHelper.format(sdf, new Date());// 当前时间
        if (GuardedApiWrapper.safeEquals(param, now)) {
            same = true;
        } else {
            same = false;
        }
        return same;
    }

    /** 判断某个时间是否为今天 */
    public static boolean isToday(long time) {
        boolean matched;
        // The pattern is decoded from encodedValues at offset 109 and checked against the
        // timestamp by matchesPeriod.
        String param = CallGuardUtils.decodeChars(getEncodedValues(), 109, AndroidApiHelper.KEY_C ^ 0x2a6, 916);
        matched = CallGuardUtils.matchesPeriod(time, param);
        return matched;
    }

    /** 判断某个时间(时间戳)是否在本月 */
    public static boolean isThisMonth(long time) {
        boolean matched;
        // Same approach as isToday, with the pattern taken from offset 98.
        String moudle = MainUtils.decodeChars(getEncodedValues(), 98, GuardedApiWrapper.KEY_E ^ 0xcc, 3142);
        matched = CallGuardUtils.matchesPeriod(time, moudle);
        return matched;
    }

    /** 判断某个时间(时间戳)是否在本周 */
    public static boolean isThisWeek(long time) {
        boolean sameWeek;
        Calendar c = AndroidApiHelper.getCalendar();
        // The calendar is reused, so this field must be read for the current time before setTime
        // moves it to the given time.
        int currentWeek = ViewActionHelper.getField(c, GuardedApiWrapper.KEY_E ^ 0xc8);
        // Captured now because setTime below overwrites the calendar.
        long now = c.getTimeInMillis();
        MainUtils.setTime(c, new Date(time));
        int paramWeek = ViewActionHelper.getField(c, GuardedApiWrapper.KEY_E ^ 0xc8);
        // Needs both the same field value and a gap under DateUtils.WEEK_IN_MILLIS (7 days) in
        // either direction; a time 8 days away fails even if the field matches.
        if (paramWeek == currentWeek && Math.abs(time - now) < DateUtils.WEEK_IN_MILLIS) {
            sameWeek = true;
        } else {
            sameWeek = false;
        }
        return sameWeek;
    }

    /** 判断某个时间(时间戳)是否在今年 */
    public static boolean isThisYear(long time) {
        boolean matched;
        // Same approach as isToday, with the pattern taken from offset 105.
        String moudle = CompatHelper.decodeChars(getEncodedValues(), 105, GuardedApiWrapper.KEY_E ^ 0xcf, 1824);
        matched = CallGuardUtils.matchesPeriod(time, moudle);
        return matched;
    }

    /**
     * 判断是否登陆
     */
    public static boolean isLogin() {
        SharedPreferences sharedPreferences = ViewActionHelper.getPreferences();
        // The preference key is decoded from encodedValues at offset 42.
        String key = AndroidApiHelper.decodeChars(getEncodedValues(), 42, CallGuardUtils.KEY_D ^ 0x3df, 2920);
        // This value serves both as the default passed to getPrefString and as the value the
        // stored string is compared with.
        String value = AppUtils2.userKey();
        // 存储的值与默认值不同即视为已登陆
        return !GuardedApiWrapper.safeEquals(value, AppCallHelper.getPrefString(sharedPreferences, key, value));
    }

    /**
     * 是否为模拟器
     *
     * @return true 为模拟器
     */
    public static boolean isSimulator() {
        boolean real;
        // isRealDevice returns false whenever CallGuardUtils.level() is negative, and this method
        // then reports a simulator.
        real = isRealDevice(getDeviceInfo());
        return !real;
    }

    /**
     * 满足条件时弹出不可取消的提示框
     *
     * @param context
     * @return true 表示已弹出提示框
     */
    public static boolean isSimulator(Context context) {
        // The dialog appears only when GuardedApiWrapper.flag() holds and windowFlags() is 0.
        // windowFlags returns ot.F only when AppStateGate.level() is negative. The message, title
        // and button text are decoded from offsets 52, 54 and 96.
        if (GuardedApiWrapper.flag() && windowFlags() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder = CallGuardUtils.setMessage(builder,AppUtils2.decodeChars(getEncodedValues(), 52, CompatHelper.KEY_A ^ 0x38c, 832));
            builder = AppCallHelper.setTitle(builder, AppCallHelper.decodeChars(getEncodedValues(), 54, CompatHelper.KEY_A ^ 0x3a4, 2272));
            // Not cancelable, so the back key and outside touches do not dismiss it.
            builder = MainUtils.setCancelable(builder, false);
            DialogInterface.OnClickListener onClickListener = CompatHelper.confirmListener();

            builder = MainUtils.setPositiveButton(builder
                    , AppUtils2.decodeChars(getEncodedValues(), 96, AppUtils2.KEY_B ^ 0x1a5, 1875)
                    , onClickListener);
            MiscHelper.show(builder);

            // Tells the caller the dialog was shown; false means nothing was displayed.
            return true;
        }
        return false;
    }

    /**
     * 是否为鸿蒙
     */
    public static boolean isHarmonyOS() {
        try {
            // The class name, method name and expected value all come from encodedValues. The
            // no-argument method is invoked reflectively, and its result is compared with the
            // decoded string. A lookup or invocation failure lands in the catch and yields false.
            Class<?> targetClass = ViewActionHelper.loadClass(AppUtils2.decodeChars(getEncodedValues(), 0, CompatHelper.KEY_A ^ 0x397, 1697));
            Method method = CallGuardUtils.getMethod(targetClass, AppCallHelper.decodeChars(getEncodedValues(), 25, AndroidApiHelper.KEY_C ^ 0x2a6, 1732), new Class[0]);
            Object result = MainUtils.invoke(method, targetClass, new Object[0]);
            return GuardedApiWrapper.safeEquals(CompatHelper.decodeChars(getEncodedValues(), 35, AppUtils2.KEY_B ^ 0x1a0, 1280), result);
        } catch (Exception e) {
            return false;
        }
    }

    private static void onConfirm(final DialogInterface dialogInterface, int i) {
        // Consumes the token from AppCallHelper before the level check below.
        CallGuardUtils.consume(AppCallHelper.token());
        if (AppCallHelper.level() >= 0) {
            Long decodedLong;
            String decoded = CallGuardUtils.decode("XiAi0JDURi");
            decodedLong = Long.decode(decoded);
            System.out.println(decodedLong);
        }
    }

    public static void lambdaConfirm(final DialogInterface dialogInterface, int i) {
        // Forwards to onConfirmGuarded, which runs onConfirm only while MainUtils.level() is at
        // most 0.
        onConfirmGuarded(dialogInterface, i);
    }

    public static short[] getEncodedValues() {
        // Hands out the table only while AndroidApiHelper.level() is non-negative; otherwise every
        // decode call receives null.
        short[] values = ((AndroidApiHelper.level() >= 0) ? encodedValues : null);
        return values;
    }

    public static int compareVersions(Object first, Object second) {
        // Both arguments are cast to Version; the result is forced to 0 unless the level is
        // positive.
        int result = ((AndroidApiHelper.level() > 0) ? ((Version) first).compareTo((Version) second) : 0);
        return result;
    }

    public static int windowFlags() {
        int flags = ((AppStateGate.level() < 0) ? ot.F : 0);
        return flags;
    }

    public static void onConfirmGuarded(Object    dialog,int             which) {
        if (MainUtils.level() <= 0) {
            onConfirm((DialogInterface) dialog, which);
        }
    }

    public static boolean isRealDevice(Object device) {
        boolean real;
        if (CallGuardUtils.level() >= 0) {
            // Casts to h and asks it directly; a negative level reports a non-real device.
            real = ((h) device).isReal();
        } else {
            real = false;
        }
        return real;
    }

    public static h getDeviceInfo() {
        // Supplies h.a only while CompatHelper.level() is negative, otherwise null.
        h device = ((CompatHelper.level() < 0) ? h.a : null);
        return device;
    }
}
