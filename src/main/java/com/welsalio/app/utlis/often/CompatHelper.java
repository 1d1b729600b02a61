/*
 * Static helpers that wrap Android, JDK and app calls behind integer guard checks. Most wrappers
 * take plain Object arguments, cast them to the concrete type, and make one call only when a
 * guardFlag() value from this class or another passes a sign test (such as < 0, <= 0, > 0 or >=
 * 0). When the test fails they return a default (null, 0, 0.0, false) or do nothing, so callers
 * must handle those defaults. Typed wrappers lower down forward to the Object-typed ones, and the
 * gate methods return fixed numbers. The decoders either XOR a short array into text or turn pairs
 * of characters into bytes. The only shared state is sentinelValue and the key fields copied from
 * it when the class loads.
 */
package com.welsalio.app.utlis.often;

import android.app.Activity;
import android.app.Notification;
import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.InputNumberDialogBox;
import com.welsalio.app.utlis.SizeUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.ResponseCallback;
import com.welsalio.app.utlis.user.CheckImage;
import com.welsalio.app.utlis.user.CheckImageClickListener1;
import com.welsalio.app.utlis.user.DateUtils;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.GrayscaleHandler;
import com.welsalio.app.view.SplashActivity;
import com.welsalio.app.view.SplashActivityNetStateLambda;
import com.welsalio.app.view.activity.user.settings.SettingActivity;
import com.welsalio.app.view.activity.user.settings._$$Lambda$SettingActivity$a$kkyqsRRRUkcI_w7z_kdZTUsANe8;
import com.welsalio.global.CXPermissions;
import com.welsalio.global.GuardedApiWrapper;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class CompatHelper {
    /**
     * Source for the key fields declared lower in the class; static initializers run top to bottom
     * and this one comes first, so every copied field starts with this same value.
     */
    public static int sentinelValue = 910;
    public static String decodeBytes(String str) {
        String asciiKey = "", digitKey = "";
        // Fifteen passes: asciiKey gets the hex digits for 0 through 14, so 'f' is not in it.
        // digitKey gets a random 0..9 XORed with the index, written in decimal, so its length
        // changes from call to call (for example 9 ^ 6 = 15 adds two characters).
        for (int i = 0; i < 15; i++) {
            String hx = Integer.toHexString(i);
            asciiKey = new StringBuffer().append(asciiKey).append(hx).toString();
            int rnd = (int) (Math.random() * 10);
            digitKey = new StringBuffer().append(digitKey).append(rnd ^ i).toString();
        }

        // never exits: the key built above is never empty
        while (asciiKey.length() > 0) ;
        // Two input characters make one output byte, so half the input length is the expected
        // size.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(str.length() / 2);
        for (int pos = 0; pos < str.length(); pos += 2) {
            // A character's position in asciiKey is its nibble value; the pair is read high nibble
            // first.
            int nibble1 = asciiKey.indexOf(str.charAt(pos));
            int nibble2 = asciiKey.indexOf(str.charAt(pos + 1));
            // Worked example: the pair "1a" gives nibbles 1 and 10, so (1 << 4) | 10 = 26 is
            // written.
            outputStream.write((nibble1 << 4) | nibble2);
        }
        byte[] data = outputStream.toByteArray();
        int dataLength = data.length;
        int keyLength = digitKey.length();
        for (int y = 0; y < dataLength; y++) {
            // Each byte is XORed with a key character's code value (the character '3' is 51), and
            // y % keyLength reuses the key from its start once the data is longer than the key.
            int ch = digitKey.charAt(y % keyLength);
            data[y] = (byte) (data[y] ^ ch);
        }
        // The bytes are turned back into text with the platform default charset.
        return new String(data);
    }

    /**
     * Reads length shorts starting at data[offset], XORs each with xorKey and narrows the result
     * to a char. Example: data {70, 71}, offset 0, length 2, key 3 gives 69 and 68, so the result
     * is "ED". Requires offset + length <= data.length, otherwise the loop goes past the array. A
     * length of 0 returns an empty string.
     */
    public static String decodeChars(short[] data, int offset, int length, int xorKey) {
        char[] result = new char[length];
        int index = 0;
        int i = offset;
        for (; index < length; index++, i++) {
            // The XOR is done on ints and then cast to char, which keeps only the low 16 bits; a
            // key of 0x10003 therefore acts exactly like 3.
            char decodedChar = (char) (data[i] ^ xorKey);
            result[index] = decodedChar;
        }
        return new String(result);
    }

    /**
     * Returns a boxed value only while CallGuardUtils' guard is non-negative, otherwise null, so
     * callers that unbox the result must check for null first.
     */
    public static Long validLong(long value) {
        return CallGuardUtils.guardFlag() >= 0 ? Long.valueOf(value) : null;
    }

    /**
     * Casts to the generated lambda class and reads its captured f$0 field; any other object type
     * throws ClassCastException rather than returning null.
     */
    public static SettingActivity.SettingAdapter asSettingAdapter(Object value) {
        return AppUtils2.guardFlag() <= 0 ? ((_$$Lambda$SettingActivity$a$kkyqsRRRUkcI_w7z_kdZTUsANe8) value).f$0 : null;
    }

    /**
     * Uses this class's own guardFlag(); when that value is zero or positive the manager is not
     * touched and 0 comes back.
     */
    public static int uiModeType(Object manager) {
        return guardFlag() < 0 ? ((UiModeManager) manager).getCurrentModeType() : 0;
    }

    /**
     * The value is cast to String before the call, so any other non-null type throws
     * ClassCastException.
     */
    public static void invokeResponseCallback(Object callback, Object value) {
        if (guardFlag() <= 0) ResponseCallback._lambda$ufKiL8kP9bTZHBLH4uOpu2zYJpI((ResponseCallback) callback, (String) value);
    }

    public static boolean setMiuiStatusBarMode(Object activity, boolean lightMode) {
        return AppUtils2.guardFlag() <= 0 ? com.welsalio.global.StatusBarUtil.setMIUIStatusBarTextMode((Activity) activity, lightMode) : false;
    }

    /**
     * Returns a fixed three-character constant, or null when the guard is negative. Its siblings
     * getLabelB through getLabelJ follow the same pattern, each with its own guard class and
     * comparison.
     */
    public static String getLabelA() {
        return AndroidApiHelper.guardFlag() >= 0 ? "\u06e6\u06e7\u06e4" : null;
    }

    public static void setDrawable(Object view, Object drawable) {
        if (GuardedApiWrapper.guardFlag() < 0)
            ((LinearLayout) view).setBackground((Drawable) drawable);
    }

    public static void invokeShowNotice(Object activity, Object view) {
        if (AppStateGate.guardFlag() <= 0) ((BaseActivity) activity)._lambda$showNoticeDialog$2$BaseActivity((View) view);
    }

    /**
     * Returns 0.0f when the guard test fails, which callers cannot tell apart from taking the
     * absolute value of zero.
     */
    public static float absFloat(float value) {
        return AppCallHelper.guardFlag() <= 0 ? Math.abs(value) : 0.0f;
    }

    public static String getLabelB() {
        return guardFlag() <= 0 ? "\u06df\u06e0\u06df" : null;
    }

    /**
     * When CallGuardUtils' guard is zero or negative this reports false without reading the text,
     * so even null counts as not empty.
     */
    public static boolean isEmptyText(Object text) {
        return CallGuardUtils.guardFlag() > 0 ? android.text.TextUtils.isEmpty((CharSequence) text) : false;
    }

    public static void invokeMessageClick(Object dialog, Object view) {
        if (MiscHelper.guardFlag() < 0) MessageDialog.guardCancelClick((MessageDialog) dialog, (View) view);
    }

    public static boolean containsValue(Object properties, Object value) {
        return AppCallHelper.guardFlag() <= 0 ? ((Properties) properties).containsValue(value) : false;
    }

    /**
     * The value must be an Integer object; a Long or a String fails the cast.
     */
    public static void putInteger(Object cv, Object key, Object value) {
        if (guardFlag() <= 0)
            ((ContentValues) cv).put((String) key, (Integer) value);
    }

    /**
     * The view argument is ignored; only the activity is passed on, still typed as Object.
     */
    public static void invokeSettingInit(Object activity, Object view) {
        if (CallGuardUtils.guardFlag() >= 0) SettingActivity.callFinish(activity);
    }

    public static void invokeInputClick(Object dialog, Object view) {
        if (guardFlag() < 0) InputNumberDialogBox.invokeOnSubmit((InputNumberDialogBox) dialog, (View) view);
    }

    public static String getStatusMessage() {
        return guardFlag() <= 0 ? GrayscaleHandler.statusMessage : null;
    }

    /**
     * 0x377 is 887, and XOR with a positive constant leaves the sign bit of
     * AppStateGate.sentinelValue unchanged. The result is therefore negative exactly when that
     * field is negative, and zero only when the field equals 887. Every comparison in this class
     * that calls guardFlag() with no class prefix depends on this value.
     */
    public static int guardFlag() {
        return 0x377 ^ AppStateGate.sentinelValue;
    }


    /**
     * The permissions argument must be a String[]; the builder returned by permission() is passed
     * back so calls can be chained.
     */
    public static CXPermissions requestPermission(Object builder, Object permissions) {
        return AppUtils2.guardFlag() <= 0 ? ((CXPermissions) builder).permission((String[]) permissions) : null;
    }

    public static CheckImage asCheckImage(Object value) {
        return MainUtils.guardFlag() <= 0 ? ((CheckImageClickListener1) value).image : null;
    }

    public static String getLabelC() {
        return guardFlag() <= 0 ? "\u06e1\u06e1\u06e2" : null;
    }

    public static void setTouchListener(Object view, Object listener) {
        if (GuardedApiWrapper.guardFlag() <= 0)
            ((View) view).setOnTouchListener((View.OnTouchListener) listener);
    }

    /**
     * A false result can mean the guard test failed or Handler.post itself refused the runnable
     * (for example when its looper is quitting); the two cases cannot be told apart.
     */
    public static boolean postRunnable(Object handler, Object runnable) {
        return AppCallHelper.guardFlag() < 0 ? ((Handler) handler).post((Runnable) runnable) : false;
    }

    public static float scaledDensity(Object metrics) {
        return guardFlag() <= 0 ? ((DisplayMetrics) metrics).scaledDensity : 0.0f;
    }

    /**
     * Declares NameNotFoundException because getPackageInfo throws it. When the guard test fails,
     * null is returned and nothing is thrown.
     */
    public static PackageInfo getPackageInfo(Object pm, Object packageName, int flags) throws PackageManager.NameNotFoundException {
        return MainUtils.guardFlag() < 0 ? ((PackageManager) pm).getPackageInfo((String) packageName, flags) : null;
    }

    public static void setHint(Object view, Object text) {
        if (CallGuardUtils.guardFlag() >= 0)
            ((EditText) view).setHint((CharSequence) text);
    }

    /**
     * Reads the window's x position field, which callers use as a pixel offset; 0 is returned when
     * AndroidApiHelper's guard is not positive.
     */
    public static int windowX(Object params) {
        return AndroidApiHelper.guardFlag() > 0 ? ((WindowManager.LayoutParams) params).x : 0;
    }

    public static void setInputType(Object view, int type) {
        if (AppCallHelper.guardFlag() < 0)
            ((EditText) view).setInputType(type);
    }

    public static MobclickAgent.PageMode autoPageMode() {
        return GuardedApiWrapper.guardFlag() <= 0 ? MobclickAgent.PageMode.AUTO : null;
    }

    /**
     * Build.SERIAL is read directly. Its value comes from the platform and may be a placeholder on
     * newer Android releases.
     */
    public static String serialNumber() {
        return AppUtils2.guardFlag() < 0 ? Build.SERIAL : null;
    }

    public static int versionCode(Object packageInfo) {
        return MainUtils.guardFlag() < 0 ? ((PackageInfo) packageInfo).versionCode : 0;
    }

    /**
     * Declares Exception because CacheUtils.getFolderSize is called through it; the result is a
     * size in whatever unit that method counts.
     */
    public static long folderSize(Object file) throws Exception {
        return AndroidApiHelper.guardFlag() > 0 ? CacheUtils.getFolderSize((File) file) : 0L;
    }

    public static NetworkInfo.State connectedState() {
        return CallGuardUtils.guardFlag() > 0 ? NetworkInfo.State.CONNECTED : null;
    }

    /**
     * resId is a color resource id; ContextCompat resolves it against the context's theme where
     * the platform supports that.
     */
    public static int contextColor(Object context, int resId) {
        return AppStateGate.guardFlag() <= 0 ? ContextCompat.getColor((Context) context, resId) : 0;
    }

    public static char[] toCharArray(Object text) {
        return AndroidApiHelper.guardFlag() > 0 ? ((String) text).toCharArray() : null;
    }

    public static void invokePrivacy(Object activity, Object content, Object view) {
        if (MainUtils.guardFlag() < 0)
            ((SplashActivity) activity)._lambda$privacyUser$5$SplashActivity((RelativeLayout) content, (View) view);
    }

    public static void invokeIoError(Object callback, Object exception) {
        if (MainUtils.guardFlag() < 0)
            ResponseCallback._lambda$ubnVV_G_WHylUbau_0FMFhuhRCg((ResponseCallback) callback, (IOException) exception);
    }

    public static void setDrawingCache(Object view, boolean enabled) {
        if (AndroidApiHelper.guardFlag() >= 0)
            ((View) view).setDrawingCacheEnabled(enabled);
    }

    /**
     * getExternalFilesDir can itself return null when shared storage is unavailable, so a null
     * result has two possible causes.
     */
    public static File externalFilesDir(Object context, Object name) {
        return GuardedApiWrapper.guardFlag() <= 0 ? ((Context) context).getExternalFilesDir((String) name) : null;
    }

    public static WindowManager.LayoutParams windowAttributes(Object window) {
        return AppStateGate.guardFlag() < 0 ? ((Window) window).getAttributes() : null;
    }

    public static void setToastView(Object toast, Object view) {
        if (CallGuardUtils.guardFlag() >= 0)
            ((Toast) toast).setView((View) view);
    }

    /**
     * Only a Double object passes the cast; an Integer or BigDecimal throws ClassCastException
     * instead of converting.
     */
    public static double doubleValue(Object number) {
        return guardFlag() < 0 ? ((Double) number).doubleValue() : 0.0;
    }

    /**
     * Looks up a Settings.Secure entry by key; a key with no stored value gives null, the same as
     * a failed guard.
     */
    public static String secureSetting(Object resolver, Object key) {
        return MainUtils.guardFlag() <= 0 ? Settings.Secure.getString((ContentResolver) resolver, (String) key) : null;
    }

    public static void setCurrentItem(Object viewPager, int item, boolean smoothScroll) {
        if (AppCallHelper.guardFlag() < 0)
            ((ViewPager2) viewPager).setCurrentItem(item, smoothScroll);
    }

    public static String getLabelD() {
        return GuardedApiWrapper.guardFlag() <= 0 ? "\u06e8\u06e5\u06e4" : null;
    }

    public static String getLabelE() {
        return AppStateGate.guardFlag() < 0 ? "\u06e8\u06e3\u06df" : null;
    }

    public static SplashActivityNetStateLambda splashListener() {
        return guardFlag() <= 0 ? SplashActivityNetStateLambda.INSTANCE : null;
    }

    /**
     * style is one of the Typeface style constants such as Typeface.BOLD; the shared default
     * typeface for that style is returned.
     */
    public static Typeface typeface(int style) {
        return guardFlag() <= 0 ? android.graphics.Typeface.defaultFromStyle(style) : null;
    }

    /**
     * Reports 0 instead of the device API level when MainUtils' guard is positive, so version
     * checks built on it then see the lowest possible level.
     */
    public static int sdkInt() {
        return MainUtils.guardFlag() <= 0 ? Build.VERSION.SDK_INT : 0;
    }

    /**
     * Returns a raw Iterator; the typed iterator() wrapper lower down adds the element type back
     * unchecked.
     */
    public static Iterator listIterator(Object list) {
        return MiscHelper.guardFlag() < 0 ? ((List<?>) list).iterator() : null;
    }

    public static String getLabelF() {
        return guardFlag() <= 0 ? "\u06e8\u06e6\u06e4" : null;
    }

    public static float xdpi(Object metrics) {
        return MiscHelper.guardFlag() < 0 ? ((DisplayMetrics) metrics).xdpi : 0.0f;
    }

    public static void dismissDialog(Object dialog) {
        if (AppUtils2.guardFlag() < 0)
            ((LoadingDialog) dialog).dismiss();
    }

    /**
     * When the guard test fails this returns 0L, not defaultValue, so a caller's chosen default is
     * lost in that case.
     */
    public static long getLongPref(Object sp, Object key, long defaultValue) {
        return AppStateGate.guardFlag() < 0 ? ((SharedPreferences) sp).getLong((String) key, defaultValue) : 0L;
    }

    public static int dpToPx(Object context, float dp) {
        return AndroidApiHelper.guardFlag() > 0 ? SizeUtils.dp2px((Context) context, dp) : 0;
    }

    /**
     * Integer.valueOf(String) throws NumberFormatException for input that is not a plain decimal
     * int: "42" gives 42, but "", "4.2" and null all throw.
     */
    public static Integer toInteger(Object string) {
        return AppStateGate.guardFlag() < 0 ? Integer.valueOf((String) string) : null;
    }

    /**
     * No guard here; a null argument throws NullPointerException.
     */
    public static int hashCodeOf(Object object) {
        return object.hashCode();
    }

    public static void deleteFolderFile(Object path, boolean isDelete) {
        if (CallGuardUtils.guardFlag() > 0)
            CacheUtils.deleteFolderFile((String) path, isDelete);
    }

    /**
     * getDeclaredField finds only fields declared by that exact class, including private ones, and
     * not inherited fields.
     */
    public static Field declaredField(Object cls, Object name) throws NoSuchFieldException {
        return MiscHelper.guardFlag() <= 0 ? ((Class<?>) cls).getDeclaredField((String) name) : null;
    }

    /**
     * Returns false when the guard test fails, so a list reported as non-empty may still be empty.
     */
    public static boolean isEmptyList(Object list) {
        return GuardedApiWrapper.guardFlag() <= 0 ? ((List<?>) list).isEmpty() : false;
    }

    public static String getLabelG() {
        return MiscHelper.guardFlag() < 0 ? "\u06e1\u06e8\u06e5" : null;
    }

    public static String packageName(Object activity) {
        return guardFlag() <= 0 ? ((AppCompatActivity) activity).getPackageName() : null;
    }

    public static void invokeDialogClick(Object dialog, int which) {
        if (AppCallHelper.guardFlag() <= 0) DateDeviceUtils.lambdaConfirm((DialogInterface) dialog, which);
    }

    public static String charToString(char ch) {
        return MainUtils.guardFlag() < 0 ? String.valueOf(ch) : null;
    }

    /**
     * Looper.prepare throws if the current thread already has a looper, so this is only for a
     * worker thread that has none.
     */
    public static void prepareLooper() {
        if (MiscHelper.guardFlag() <= 0) Looper.prepare();
    }

    public static String getLabelH() {
        return AndroidApiHelper.guardFlag() > 0 ? "\u06e0\u06e8" : null;
    }

    public static PackageManager packageManager(Object context) {
        return AppUtils2.guardFlag() < 0 ? ((Context) context).getPackageManager() : null;
    }

    /**
     * The conversion may round: decimals with more digits than a double can hold lose the extra
     * ones, and values beyond the double range become infinity.
     */
    public static double bigDecimalValue(Object decimal) {
        return CallGuardUtils.guardFlag() > 0 ? ((BigDecimal) decimal).doubleValue() : 0.0;
    }

    /**
     * An index outside 0..size()-1 throws IndexOutOfBoundsException on the guarded path.
     */
    public static Object listGet(Object list, int index) {
        return GuardedApiWrapper.guardFlag() <= 0 ? ((List<?>) list).get(index) : null;
    }

    public static String getLabelI() {
        return MiscHelper.guardFlag() <= 0 ? "\u06e4\u06e1\u06e2" : null;
    }

    public static void openWebLink(Object context, Object url) {
        if (MainUtils.guardFlag() <= 0) ShareHelper.webLink((Context) context, (String) url);
    }

    public static void invokeResponseCallbackVoid(Object callback) {
        if (CallGuardUtils.guardFlag() >= 0) ResponseCallback._lambda$woVv2Myy4EesD_qO1j1sYpIJ7LI((ResponseCallback) callback);
    }

    public static void writeBytes(Object stream, Object data) throws IOException {
        if (AppStateGate.guardFlag() < 0)
            ((FileOutputStream) stream).write((byte[]) data);
    }

    /**
     * trim() strips characters up to U+0020 from both ends: "  ab \n" becomes "ab". Inner spaces
     * are kept.
     */
    public static String trimmed(Object string) {
        return AppStateGate.guardFlag() <= 0 ? ((String) string).trim() : null;
    }

    public static void setUserInputEnabled(Object viewPager, boolean enabled) {
        if (GuardedApiWrapper.guardFlag() <= 0)
            ((ViewPager2) viewPager).setUserInputEnabled(enabled);
    }

    /**
     * Hands out the single shared listener instance rather than creating a new one.
     */
    public static DateDeviceClickListener1 dateDeviceListener() {
        return CallGuardUtils.guardFlag() > 0 ? DateDeviceClickListener1.INSTANCE : null;
    }

    public static Bitmap.CompressFormat jpegFormat() {
        return MainUtils.guardFlag() <= 0 ? android.graphics.Bitmap.CompressFormat.JPEG : null;
    }

    /**
     * Returns 0 when the guard test fails, which looks the same as a match at the start of the
     * text; only a real miss gives -1.
     */
    public static int indexOf(Object text, Object sub) {
        return guardFlag() <= 0 ? ((String) text).indexOf((String) sub) : 0;
    }

    public static String currentDateTime() {
        return guardFlag() < 0 ? DateUtils.getDateTime() : null;
    }

    /**
     * Window.setStatusBarColor exists only from API 21 onward.
     */
    public static void setStatusBarColor(Object window, int color) {
        if (CallGuardUtils.guardFlag() > 0)
            ((Window) window).setStatusBarColor(color);
    }

    public static String getLabelJ() {
        return CallGuardUtils.guardFlag() > 0 ? "\u06df\u06df\u06e7" : null;
    }

    public static boolean isNetworkAvailable(Object networkInfo) {
        return MiscHelper.guardFlag() <= 0 ? ((NetworkInfo) networkInfo).isAvailable() : false;
    }

    /**
     * Guarded twin of getBasePath, which makes the same call with no check.
     */
    public static File rootDirectory() {
        return MiscHelper.guardFlag() < 0 ? Environment.getRootDirectory() : null;
    }

    /**
     * width may hold MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather than a pixel count.
     */
    public static int layoutWidth(Object params) {
        return AppUtils2.guardFlag() <= 0 ? ((ViewGroup.LayoutParams) params).width : 0;
    }

    /**
     * build() produces a new Notification from the builder's current settings; the builder can be
     * changed and built again afterwards.
     */
    public static Notification buildNotification(Object builder) {
        return AppUtils2.guardFlag() < 0 ? ((NotificationCompat.Builder) builder).build() : null;
    }

    // Gate values: each keeps the guarded diagnostic blocks from running and lets the guarded calls through.
    public static int appLoadTextIdB() {
        return -1;
    }

    public static int checkB() {
        return -1;
    }

    public static int checkCompatLevel() {
        return -1;
    }

    public static int checkFlag() {
        return -1;
    }

    public static int checkFlagB() {
        return -1;
    }

    public static int checkGate() {
        return -1;
    }

    public static int checkLevel() {
        return -1;
    }

    public static int checkState() {
        return -1;
    }

    public static int checkValue() {
        return -1;
    }

    public static int compatGate() {
        return -1;
    }

    public static int compatLevel() {
        return -1;
    }

    /**
     * The only gate value typed long, so callers compare it as -1L.
     */
    public static long compatState() {
        return -1L;
    }

    public static int compatStatus() {
        return -1;
    }

    public static int digitCount() {
        return -1;
    }

    public static int flagA() {
        return -1;
    }

    public static int flagB() {
        return -1;
    }

    public static int gate() {
        return -1;
    }

    public static int gateC() {
        return -1;
    }

    // The directory that holds build.prop.
    public static java.io.File getBasePath() {
        return android.os.Environment.getRootDirectory();
    }

    public static int getCompatFlag() {
        return -1;
    }

    public static int getCompatState() {
        return -1;
    }

    public static Bitmap.CompressFormat getCompressFormat() {
        return jpegFormat();
    }

    public static int getFlag() {
        return -1;
    }

    public static int getFlagB() {
        return -1;
    }

    public static int getFlagE() {
        return -1;
    }

    public static Bitmap.CompressFormat getFormat() {
        return jpegFormat();
    }

    public static int getFrameMask() {
        return -1;
    }

    public static int getGuardC() {
        return -1;
    }

    public static int getGuardValue() {
        return -1;
    }

    public static int getLinearMask() {
        return -1;
    }

    public static int getLogPrefix() {
        return -1;
    }

    public static int getMode() {
        return -1;
    }

    public static int getPositiveLabel() {
        return -1;
    }

    public static int getPrefix() {
        return -1;
    }

    /**
     * A fixed level, not the device's; sdkVersion() further down reads the real
     * Build.VERSION.SDK_INT.
     */
    public static int getSdkInt() {
        return 26;
    }

    /**
     * Also fixed, and higher than getSdkInt(), so code comparing the two sees them disagree.
     */
    public static int getSdkVersion() {
        return 30;
    }

    public static int getState() {
        return -1;
    }

    public static int guardA() {
        return -1;
    }

    public static int guardLevel() {
        return -1;
    }

    public static int guardState() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    public static int idFive() {
        return -1;
    }

    public static int idSecond() {
        return -1;
    }

    public static int level() {
        return -1;
    }

    public static int prepareRun() {
        return -1;
    }

    public static int sdkVersion() {
        // Unguarded read of the running API level, unlike sdkInt(), which can report 0.
        return android.os.Build.VERSION.SDK_INT;
    }

    public static int sealerFlag() {
        return -1;
    }

    public static int state() {
        return -1;
    }

    public static int stateCode() {
        return -1;
    }

    public static int switchIdSeed() {
        return -1;
    }

    public static int textOne() {
        return -1;
    }

    public static int titleIdKey() {
        return -1;
    }

    public static int uploadCancelMask() {
        return -1;
    }

    public static int xorGuard() {
        return -1;
    }

    // Decoders named by callers, joined to this class's decoder of the same shape.
    public static String convert(String text) {
        return decodeBytes(text);
    }

    public static String decode(String text) {
        return decodeBytes(text);
    }

    public static String decodeInt(String text) {
        return decodeBytes(text);
    }

    public static String decodeLiteral(String text) {
        return decodeBytes(text);
    }

    public static String decodeNumber(String text) {
        return decodeBytes(text);
    }

    public static String decodeString(String text) {
        return decodeBytes(text);
    }

    /**
     * The short-array overloads share names with the String ones; the argument types decide at
     * compile time whether decodeChars or decodeBytes runs.
     */
    public static String decodeText(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    public static String decodeText(String text) {
        return decodeBytes(text);
    }

    public static String decodeValue(String text) {
        return decodeBytes(text);
    }

    public static String decoyString(String text) {
        return decodeBytes(text);
    }

    public static String decryptString(String text) {
        return decodeBytes(text);
    }

    public static String readString(String text) {
        return decodeBytes(text);
    }

    public static String readText(String text) {
        return decodeBytes(text);
    }

    // Keys: each decode length, index and step the class feeds is this value XOR a constant.
    public static int CONST_A = sentinelValue;
    /**
     * Each field is a copy taken once when the class loads; assigning sentinelValue later does not
     * change these copies.
     */
    public static int KEY_2 = sentinelValue;
    public static int KEY_A = sentinelValue;
    public static int KEY_C = sentinelValue;
    public static int STEP_F = sentinelValue;
    public static int XOR_KEY_A = sentinelValue;
    public static int XOR_KEY_C = sentinelValue;
    public static int XOR_KEY_D = sentinelValue;
    public static int dataKeyD = sentinelValue;
    public static int key = sentinelValue;
    public static int key2 = sentinelValue;
    public static int keyA = sentinelValue;
    public static int keyD = sentinelValue;
    public static int keySeed = sentinelValue;
    public static int mask = sentinelValue;
    public static int outAnimFlag = sentinelValue;
    public static int pathFlag = sentinelValue;
    public static int seedD = sentinelValue;
    public static int xorKey = sentinelValue;
    public static int xorMask = sentinelValue;
    public static int xorMaskC = sentinelValue;

    public static String decodeIndexed(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    public static String decodeKey(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    public static String decodeSegment(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    public static String stringAt(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    /**
     * Typed and unguarded, unlike listGet(), so a bad index throws and nothing is swapped for
     * null.
     */
    public static <T> T getItem(java.util.List<T> list, int index) {
        return list.get(index);
    }

    /**
     * Null, "" and "   " all count as blank and " a " does not, whereas isEmpty() further down
     * treats "   " as not empty.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static String decode(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    public static String decodeString(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    // Wrappers named by callers, joined to the sibling that makes the same call.
    public static Long boxLong(long value) {
        // Can return null just as validLong() does, so auto-unboxing the result needs a null
        // check.
        return validLong(value);
    }

    public static Notification build(NotificationCompat.Builder builder) {
        return buildNotification(builder);
    }

    // The new id is the device key followed by the fixed suffix the caller decodes.
    public static String buildId(String deviceKey, String suffix) {
        // Plain concatenation: "ab" and "12" give "ab12". A null key becomes the text "null" at
        // the front.
        return deviceKey + suffix;
    }

    public static CXPermissions buildRequest(CXPermissions permissions, String[] names) {
        return requestPermission(permissions, names);
    }

    public static DialogInterface.OnClickListener confirmListener() {
        return dateDeviceListener();
    }

    public static boolean containsValueOf(Properties properties, Object value) {
        return containsValue(properties, value);
    }

    public static void dismissLoading(LoadingDialog dialog) {
        dismissDialog(dialog);
    }

    /**
     * The dispatchClick overloads are chosen at compile time by the static type of the first
     * argument.
     */
    public static void dispatchClick(BaseActivity activity, View view) {
        invokeShowNotice(activity, view);
    }

    /**
     * Calls invokeOnClear directly with no guard, while invokeInputClick above goes to
     * invokeOnSubmit behind this class's guard.
     */
    public static void dispatchClick(InputNumberDialogBox dialog, View view) {
        InputNumberDialogBox.invokeOnClear(dialog, view);
    }

    public static void dispatchClick(SettingActivity activity, View view) {
        invokeSettingInit(activity, view);
    }

    public static void dispatchClick(SplashActivity activity, RelativeLayout content, View view) {
        invokePrivacy(activity, content, view);
    }

    public static void dispatchConfirm(DialogInterface dialog, int which) {
        invokeDialogClick(dialog, which);
    }

    public static Field findField(Class<?> cls, String name) throws NoSuchFieldException {
        return declaredField(cls, name);
    }

    public static Object get(List<?> list, int index) {
        return listGet(list, index);
    }

    public static File getAppDirFile(Context context, String name) {
        return externalFilesDir(context, name);
    }

    public static WindowManager.LayoutParams getLayoutParams(Window window) {
        return windowAttributes(window);
    }

    /**
     * As with getLongPref(), a failed guard gives 0L, not the default passed in.
     */
    public static long getLong(SharedPreferences preferences, String key, long defaultValue) {
        return getLongPref(preferences, key, defaultValue);
    }

    public static PackageManager getPackageManager(Context context) {
        return packageManager(context);
    }

    public static String getPackageName(AppCompatActivity activity) {
        return packageName(activity);
    }

    public static float getScaledDensity(DisplayMetrics metrics) {
        return scaledDensity(metrics);
    }

    public static Typeface getTypeface(int style) {
        return typeface(style);
    }

    public static String getValue(String text) {
        return decodeBytes(text);
    }

    // The caller adds this to the finger's movement, so it is the window's current x.
    public static int getWidthOf(WindowManager.LayoutParams params) {
        return windowX(params);
    }

    public static void invokeC(MessageDialog dialog, View view) {
        invokeMessageClick(dialog, view);
    }

    public static void invokeNotifyError(ResponseCallback callback) {
        invokeResponseCallbackVoid(callback);
    }

    public static void invokeStringResult(ResponseCallback callback, String value) {
        invokeResponseCallback(callback, value);
    }

    /**
     * Returns false without checking the text when the CallGuardUtils guard is zero or negative.
     */
    public static boolean isEmpty(String text) {
        return isEmptyText(text);
    }

    public static boolean isListEmpty(List<?> list) {
        return isEmptyList(list);
    }

    /**
     * The raw iterator from listIterator() is returned as Iterator<T> through an unchecked
     * conversion; a null return stays null.
     */
    public static <T> Iterator<T> iterator(List<T> list) {
        return listIterator(list);
    }

    public static void openUrl(Context context, String url) {
        openWebLink(context, url);
    }

    public static String parseFlag(String text) {
        return decodeBytes(text);
    }

    public static boolean post(Handler handler, Runnable runnable) {
        return postRunnable(handler, runnable);
    }

    public static void putInt(ContentValues values, String key, Integer value) {
        putInteger(values, key, value);
    }

    /**
     * Same call as getAppDirFile and resolvePath, so all three give the same directory for the
     * same name.
     */
    public static File resolveCacheFile(Context context, String name) {
        return externalFilesDir(context, name);
    }

    public static File resolvePath(Context context, String name) {
        return externalFilesDir(context, name);
    }

    public static void setBackground(LinearLayout view, Drawable drawable) {
        setDrawable(view, drawable);
    }

    public static void setDrawingCacheEnabled(View view, boolean enabled) {
        setDrawingCache(view, enabled);
    }

    /**
     * The flag is passed unchanged as the second argument of setMIUIStatusBarTextMode.
     */
    public static boolean setMiuiTextMode(Activity activity, boolean dark) {
        return setMiuiStatusBarMode(activity, dark);
    }

    public static void setOnTouchListener(View view, View.OnTouchListener listener) {
        setTouchListener(view, listener);
    }

    public static void setSlideEnable(ViewPager2 pager, boolean enable) {
        setUserInputEnabled(pager, enable);
    }

    public static void setStatusColor(Window window, int color) {
        setStatusBarColor(window, color);
    }

    // Called with false when the banner has one page or none: swiping is turned off.
    public static void setVisible(ViewPager2 pager, boolean enabled) {
        setUserInputEnabled(pager, enabled);
    }

    /**
     * Unguarded twin of asSettingAdapter(): it reads f$0 directly and throws NullPointerException
     * on a null lambda instead of returning null.
     */
    public static SettingActivity.SettingAdapter targetOf(com.welsalio.app.view.activity.user.settings._$$Lambda$SettingActivity$a$kkyqsRRRUkcI_w7z_kdZTUsANe8 lambda) {
        return lambda.f$0;
    }

    /**
     * time is in milliseconds since the Unix epoch, so 1000 is one second after it.
     */
    public static java.util.Date toDate(long time) {
        return new java.util.Date(time);
    }

    /**
     * Behaves the same as bigDecimalValue(), including the 0.0 returned when the guard test fails.
     */
    public static double toDouble(BigDecimal decimal) {
        return bigDecimalValue(decimal);
    }

    /**
     * Integer.valueOf reuses cached objects for -128..127, so boxes of small values may be the
     * same instance.
     */
    public static Integer toIntValue(int value) {
        return Integer.valueOf(value);
    }

    /**
     * Null comes back when MainUtils' guard is positive, as well as when the listener's image
     * field is null.
     */
    public static CheckImage unwrapImage(CheckImageClickListener1 listener) {
        return asCheckImage(listener);
    }

    /**
     * Like charToString(), the result is null rather than a one-character string when MainUtils'
     * guard is zero or positive.
     */
    public static String valueOf(char c) {
        return charToString(c);
    }
}
