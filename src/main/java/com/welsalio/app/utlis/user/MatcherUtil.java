/*
 * Static wrappers that take untyped Object arguments, cast them to the expected Android, JDK or
 * app type, and make one call or read one field each. Almost every wrapper first gets an int from
 * some class's getFlag and tests its sign. Only when that test holds does the real call run;
 * otherwise it returns null, 0, 0.0f or false, or does nothing. Whether a call happens is
 * therefore decided outside each method, partly through MiscHelper.sCounter via this class's own
 * getFlag. Only decodeChars, decodeString, hashCodeOf and getFlag have no guard.
 */
package com.welsalio.app.utlis.user;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welsalio.app.dkplayer.app.MyApplication;
import com.welsalio.app.dkplayer.app.MyApplicationCallback;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.NetWorkUtils;
import com.welsalio.app.utlis.PreferenceHelper;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often._$$Lambda$DataLoadError$ps_4m8Be9mZGiNPVzsCmADiPZhA;
import com.welsalio.app.utlis.often._$$Lambda$i$8PcZBw1NF4EIZcgLgtIguYgIeBA;
import com.welsalio.app.utlis.often._$$Lambda$i$u2teYGxdB4bRo4SyJgqohmoIvYg;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.CacheUtils;
import com.welsalio.app.utlis.often.MessageDialog;
import com.welsalio.app.utlis.IndexClassifications;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.SplashActivity;
import com.welsalio.app.view.SplashActivity$2;
import com.welsalio.app.view.BaseActivityClickLambda1;
import com.welsalio.app.view.SplashActivity2DialogLambda0;
import com.welsalio.app.view.SplashActivity2RunnableLambda;
import com.welsalio.app.view.activity.user.settings.SettingActivity;
import com.welsalio.app.view.activity.user.settings._$$Lambda$SettingActivity$a$kkyqsRRRUkcI_w7z_kdZTUsANe8;
import com.welsalio.app.view.activity.user.settings._$$Lambda$SettingActivity$p1or3XYwsc70lwJ5vVupVXwWOOY;
import com.welsalio.app.view.custom.SwipeCaptchaView;
import com.welsalio.app.view.fragment.index.IndexFragment;
import com.welsalio.app.view.fragment.index.HistoryVideoClickListener;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.global.GuardedApiWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Callers must pass exactly the types each wrapper casts to, or a ClassCastException follows. A
 * null receiver throws NullPointerException, but only on the guarded branch, because no fallback
 * branch touches its arguments.
 */
public class MatcherUtil {
    /**
     * Public, static and not final, so any code can overwrite it. Nothing in this class reads it;
     * getFlag reads MiscHelper.sCounter instead.
     */
    public static int sCounter = 684;

    /**
     * Runs only when the flag is zero or positive. An index past the string's length throws
     * StringIndexOutOfBoundsException.
     */
    public static String substringOf(Object obj, int i) {
        return CallGuardUtils.getFlag() >= 0 ? ((String) obj).substring(i) : null;
    }

    /**
     * A flag of zero or below returns 0, so only a positive result from this class's getFlag
     * reaches StatFs.getBlockSize.
     */
    public static int getBlockSize(Object obj) {
        if (getFlag() <= 0) {
            return 0;
        }
        return ((StatFs) obj).getBlockSize();
    }

    /**
     * The comparison is strict, so a flag of exactly 0 returns false without calling endsWith,
     * unlike the >= 0 test in substringOf.
     */
    public static boolean endsWith(Object obj, Object obj2) {
        return CallGuardUtils.getFlag() > 0 ? ((String) obj).endsWith((String) obj2) : false;
    }

    /**
     * The Handler returns true only when the message was queued. A positive flag also returns
     * false, so callers cannot tell a skipped send from a failed one.
     */
    public static boolean sendMessageDelayed(Object obj, Object obj2, long j) {
        return AppStateGate.getFlag() <= 0 ? ((Handler) obj).sendMessageDelayed((Message) obj2, j) : false;
    }

    public static NetworkInfo getNetworkInfo(Object obj, Object obj2) {
        return CompatHelper.getFlag() <= 0 ? ((ConnectivityManager) obj).getNetworkInfo((Network) obj2) : null;
    }

    /**
     * Returns a raw List, or null when the flag is positive, so callers must check for null before
     * iterating.
     */
    public static List getIndexList() {
        return AppUtils2.getFlag() <= 0 ? IndexClassifications.getList() : null;
    }

    /**
     * Returns the enum constant itself, not the current network state; it is null when the flag is
     * negative.
     */
    public static NetworkInfo.State getConnectingState() {
        return getFlag() >= 0 ? NetworkInfo.State.CONNECTING : null;
    }

    /**
     * The result's scale is the sum of both scales, e.g. 1.5 × 2.25 = 3.375 with scale 3. Neither
     * operand changes, because BigDecimal is immutable.
     */
    public static BigDecimal multiply(Object obj, Object obj2) {
        return AppCallHelper.getFlag() <= 0 ? ((BigDecimal) obj).multiply((BigDecimal) obj2) : null;
    }

    /**
     * The fallback 0 equals a MeasureSpec of mode UNSPECIFIED and size 0, so a skipped call still
     * yields a well-formed spec.
     */
    public static int getChildMeasureSpec(int i, int i2, int i3) {
        return AppStateGate.getFlag() <= 0 ? ViewGroup.getChildMeasureSpec(i, i2, i3) : 0;
    }

    /**
     * Each call returns a new Calendar set to the current time in the default zone and locale.
     */
    public static Calendar getCalendar() {
        return CallGuardUtils.getFlag() >= 0 ? Calendar.getInstance() : null;
    }

    /**
     * Reads the value captured as f$1 by the lambda object; any other Runnable fails the cast.
     */
    public static Object getSplashCallbackValue(Object obj) {
        return CallGuardUtils.getFlag() >= 0 ? ((SplashActivity2RunnableLambda) obj).f$1 : null;
    }

    /**
     * Only a negative flag reads versionName, which can itself be null when the package declares
     * none.
     */
    public static String getVersionName(Object obj) {
        return AppCallHelper.getFlag() < 0 ? ((PackageInfo) obj).versionName : null;
    }

    public static MessageDialog getDialog(Object obj) {
        return GuardedApiWrapper.getFlag() <= 0 ? ((_$$Lambda$i$8PcZBw1NF4EIZcgLgtIguYgIeBA) obj).f$0 : null;
    }

    public static boolean showSoftInput(Object obj, Object obj2, int i) {
        return AppUtils2.getFlag() < 0 ? ((InputMethodManager) obj).showSoftInput((View) obj2, i) : false;
    }

    public static boolean isInputActive(Object obj) {
        return CompatHelper.getFlag() <= 0 ? ((InputMethodManager) obj).isActive() : false;
    }

    public static String getOsRelease() {
        return AppUtils2.getFlag() <= 0 ? Build.VERSION.RELEASE : null;
    }

    /**
     * The int flags decide whether an existing PendingIntent with an equal Intent and request code
     * is reused. Recent Android versions require FLAG_IMMUTABLE or FLAG_MUTABLE in them.
     */
    public static PendingIntent getActivityPendingIntent(Object obj, int i, Object obj2, int i2) {
        return GuardedApiWrapper.getFlag() < 0 ? PendingIntent.getActivity((Context) obj, i, (Intent) obj2, i2) : null;
    }

    public static Resources getResources(Object obj) {
        return MiscHelper.getFlag() < 0 ? ((Activity) obj).getResources() : null;
    }

    /**
     * Arguments are forwarded as key, default, then context, with the context last.
     */
    public static long getLongPref(Object obj, long j, Object obj2) {
        return CallGuardUtils.getFlag() >= 0 ? PreferenceHelper.getLong((String) obj, j, (Context) obj2) : 0;
    }

    /**
     * The int is a Pattern flags bitmask such as Pattern.CASE_INSENSITIVE. An invalid expression
     * still throws PatternSyntaxException once the guard passes.
     */
    public static Pattern compilePattern(Object obj, int i) {
        return CompatHelper.getFlag() < 0 ? Pattern.compile((String) obj, i) : null;
    }

    public static void cleanDatabases(Object obj) {
        if (AppCallHelper.getFlag() < 0) {
            CacheUtils.cleanDatabases((Context) obj);
        }
    }

    /**
     * Runs only for a positive flag. A negative request code means onActivityResult will not be
     * called back.
     */
    public static void startActivityForResult(Object obj, Object obj2, int i) {
        if (getFlag() > 0) {
            ((Activity) obj).startActivityForResult((Intent) obj2, i);
        }
    }

    /**
     * group() throws IllegalStateException unless a find or matches call on the same Matcher has
     * already succeeded, so the match must come first.
     */
    public static String matcherGroup(Object obj) {
        return AppCallHelper.getFlag() <= 0 ? ((Matcher) obj).group() : null;
    }

    /**
     * The token is null while the view is not attached to a window.
     */
    public static IBinder getWindowToken(Object obj) {
        return getFlag() >= 0 ? ((View) obj).getWindowToken() : null;
    }

    /**
     * Y is relative to the view that received the event, not to the screen.
     */
    public static float getY(Object obj) {
        if (MiscHelper.getFlag() < 0) {
            return ((MotionEvent) obj).getY();
        }
        return 0.0f;
    }

    public static SettingActivity getSettingActivity(Object obj) {
        return AppStateGate.getFlag() < 0 ? ((_$$Lambda$SettingActivity$p1or3XYwsc70lwJ5vVupVXwWOOY) obj).f$0 : null;
    }

    public static void toggleSoftInput(Object obj, int i, int i2) {
        if (AppStateGate.getFlag() <= 0) {
            ((InputMethodManager) obj).toggleSoftInput(i, i2);
        }
    }

    /**
     * Group 0 is the whole match. An index above groupCount throws IndexOutOfBoundsException.
     */
    public static String matcherGroupAt(Object obj, int i) {
        return CompatHelper.getFlag() < 0 ? ((Matcher) obj).group(i) : null;
    }

    public static SplashActivity$2 getSplashSubActivity(Object obj) {
        return CallGuardUtils.getFlag() > 0 ? ((SplashActivity2DialogLambda0) obj).f$0 : null;
    }

    public static void setOnClickListener(Object obj, Object obj2) {
        if (GuardedApiWrapper.getFlag() < 0) {
            ((FrameLayout) obj).setOnClickListener((View.OnClickListener) obj2);
        }
    }

    /**
     * HistoryVideoClickListener holds both a video and a fragment field. This method reads the
     * video, and getIndexFragment reads the fragment.
     */
    public static HistoryVideo getHistoryVideo(Object obj) {
        return getFlag() > 0 ? ((HistoryVideoClickListener) obj).video : null;
    }

    /**
     * Returns the same builder for chaining, or null when the flag is positive, in which case any
     * call chained onto the result throws.
     */
    public static NotificationCompat.Builder setColor(Object obj, int i) {
        return MiscHelper.getFlag() <= 0 ? ((NotificationCompat.Builder) obj).setColor(i) : null;
    }

    public static void callError(Object obj) {
        if (AppCallHelper.getFlag() <= 0) {
            ((DataLoadError.AgainLoadErrorListener) obj).error();
        }
    }

    /**
     * Copies ints from the array into the bitmap using offset, stride, x, y, width and height in
     * Bitmap.setPixels order. The bitmap must be mutable, or IllegalStateException is thrown.
     */
    public static void setPixels(Object obj, Object obj2, int i, int i2, int i3, int i4, int i5, int i6) {
        if (AppCallHelper.getFlag() < 0) {
            ((Bitmap) obj).setPixels((int[]) obj2, i, i2, i3, i4, i5, i6);
        }
    }

    /**
     * Starting an activity from a non-Activity Context needs FLAG_ACTIVITY_NEW_TASK on the intent.
     */
    public static void startActivity(Object obj, Object obj2) {
        if (CallGuardUtils.getFlag() >= 0) {
            ((Context) obj).startActivity((Intent) obj2);
        }
    }

    public static boolean getBooleanPref(Object obj, boolean z, Object obj2) {
        return MiscHelper.getFlag() < 0 ? PreferenceHelper.getBoolean((String) obj, z, (Context) obj2) : false;
    }

    /**
     * Takes length entries starting at offset i, XORs each with i2 and narrows the result to a
     * char. i + length beyond the array throws ArrayIndexOutOfBoundsException, and a negative
     * length throws NegativeArraySizeException.
     */
    public static String decodeChars(short[] sArr, int i, int length, int i2) {
        char[] cArr = new char[length];
        for (int i3 = 0; i3 < length; i3++) {
            cArr[i3] = (char) (sArr[i + i3] ^ i2);
        }
        return new String(cArr);
    }

    /**
     * Appends the String.valueOf form of the object and returns the same builder.
     */
    public static StringBuilder appendString(Object obj, Object obj2) {
        return getFlag() >= 0 ? ((StringBuilder) obj).append(obj2) : null;
    }

    /**
     * Only stages the value; nothing is stored until apply or commit is called on the editor.
     */
    public static SharedPreferences.Editor putBoolean(Object obj, Object obj2, boolean z) {
        return AppUtils2.getFlag() <= 0 ? ((SharedPreferences.Editor) obj).putBoolean((String) obj2, z) : null;
    }

    /**
     * Unlike find, matches requires the entire input to match.
     */
    public static boolean matcherMatches(Object obj) {
        return CompatHelper.getFlag() < 0 ? ((Matcher) obj).matches() : false;
    }

    /**
     * mkdir creates only the last path segment. It returns false if the directory exists or a
     * parent is missing.
     */
    public static boolean mkdirFile(Object obj) {
        return AppCallHelper.getFlag() < 0 ? ((File) obj).mkdir() : false;
    }

    public static MyApplication getMyApplication(Object obj) {
        return getFlag() > 0 ? ((MyApplicationCallback) obj).f$0 : null;
    }

    /**
     * Queues the runnable on the view's UI thread and returns false if it could not be queued.
     */
    public static boolean postRunnable(Object obj, Object obj2) {
        return AppCallHelper.getFlag() < 0 ? ((View) obj).post((Runnable) obj2) : false;
    }

    public static void onPermissionResult(Object obj, Object obj2, int i) {
        if (AppStateGate.getFlag() <= 0) {
            ((SplashActivity) obj)._lambda$onRequestPermissionsResult$7$SplashActivity((DialogInterface) obj2, i);
        }
    }

    /**
     * The Toast is created but not shown; the caller must call show() on a non-null result.
     */
    public static Toast makeToast(Object obj, int i, int duration) {
        if (AppStateGate.getFlag() <= 0) {
            return Toast.makeText((Context) obj, i, duration);
        }
        return null;
    }

    /**
     * BitmapFactory returns null when the stream does not hold a decodable image, the same value
     * as a skipped call.
     */
    public static Bitmap decodeStream(Object obj) {
        if (CompatHelper.getFlag() < 0) {
            return BitmapFactory.decodeStream((InputStream) obj);
        }
        return null;
    }

    public static int getStreamVolume(Object obj, int i) {
        return AppUtils2.getFlag() <= 0 ? ((AudioManager) obj).getStreamVolume(i) : 0;
    }

    public static void onInitView(Object obj, Object obj2) {
        if (GuardedApiWrapper.getFlag() <= 0) {
            ((IndexFragment) obj).lambdaHistoryClick((View) obj2);
        }
    }

    /**
     * Double.toString switches to scientific notation for large values, e.g. ten million becomes
     * 1.0E7.
     */
    public static String doubleToString(double d) {
        return GuardedApiWrapper.getFlag() <= 0 ? Double.toString(d) : null;
    }

    /**
     * Unregistering passes for a flag of 0 or below, but registerNetReceiver needs a flag strictly
     * below 0. A flag of 0 therefore allows unregistering and blocks registering.
     */
    public static void unregisterNetReceiver(Object obj) {
        if (MiscHelper.getFlag() <= 0) {
            NetWorkUtils.unRegisterNetWorkReceiver((Context) obj);
        }
    }

    /**
     * No guard applies here. The first loop makes hexDigits the fifteen digits 0 to e. It builds
     * the key from random digits XORed with the loop index, so the key differs between calls.
     */
    public static String decodeString(String str) {
        int i = 0;
        String hexDigits = "";
        String key = "";
        for (int i2 = 0; i2 < 15; i2++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i2)).toString();
            key = new StringBuffer().append(key).append((int) (Math.random() * 10) ^ i2).toString();
        }
        // hexDigits is never empty here, so this loop does not end
        while (hexDigits.length() > 0) {
        }
        // Sized for one output byte per two input characters.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(str.length() / 2);
        for (int i2 = 0; i2 < str.length(); i2 += 2) {
            // Each pair becomes one byte, taking the first character's position in hexDigits as
            // the high nibble and the second's as the low nibble; e.g. "1a" gives 1 << 4 | 10 =
            // 26. An odd-length input throws StringIndexOutOfBoundsException on the last pair.
            stream.write(hexDigits.indexOf(str.charAt(i2)) << 4 | hexDigits.indexOf(str.charAt(i2 + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        for (; i < length; i++) {
            // XORs each byte with the key characters in turn, wrapping by i % keyLength. With a
            // 17-character key, for example, byte 17 reuses key character 0.
            bytes[i] ^= key.charAt(i % keyLength);
        }
        // Bytes are turned into text with the platform default charset.
        return new String(bytes);
    }

    public static String getTruncatedName(Object obj) {
        return CompatHelper.getFlag() < 0 ? DateUtils.truncationFirst((String) obj) : null;
    }

    /**
     * format(Object) accepts a Date or a Number; anything else throws IllegalArgumentException.
     */
    public static String formatDate(Object obj, Object obj2) {
        return CompatHelper.getFlag() < 0 ? ((SimpleDateFormat) obj).format(obj2) : null;
    }

    public static String replaceWord(Object obj, char c, int i) {
        return MiscHelper.getFlag() < 0 ? SensitiveWordFilter.replaceSensitiveWord((String) obj, c, i) : null;
    }

    /**
     * Properties is a Hashtable, so the key order is not defined.
     */
    public static Enumeration getKeys(Object obj) {
        return CallGuardUtils.getFlag() >= 0 ? ((Properties) obj).keys() : null;
    }

    public static List getUserAppNames(Object obj) {
        return MiscHelper.getFlag() <= 0 ? DeviceDataUtils.getUserAppNamesAndPackageNames((Context) obj) : null;
    }

    public static int setSize(Object obj) {
        return AppUtils2.getFlag() < 0 ? ((Set) obj).size() : 0;
    }

    /**
     * add returns false when the element is already present, so a duplicate is reported rather
     * than stored twice.
     */
    public static boolean setAdd(Object obj, Object obj2) {
        return GuardedApiWrapper.getFlag() < 0 ? ((Set) obj).add(obj2) : false;
    }

    public static void putString(Object obj, Object obj2, Object obj3) {
        if (GuardedApiWrapper.getFlag() <= 0) {
            ((Bundle) obj).putString((String) obj2, (String) obj3);
        }
    }

    /**
     * Decodes the given count of bytes from the given offset. Data that is not a decodable image
     * returns null.
     */
    public static Bitmap decodeByteArray(Object obj, int i, int i2) {
        return AppUtils2.getFlag() < 0 ? BitmapFactory.decodeByteArray((byte[]) obj, i, i2) : null;
    }

    public static DataLoadError getDataLoadError(Object obj) {
        return CallGuardUtils.getFlag() >= 0 ? ((_$$Lambda$DataLoadError$ps_4m8Be9mZGiNPVzsCmADiPZhA) obj).f$0 : null;
    }

    public static Locale getDefaultLocale() {
        return AppUtils2.getFlag() <= 0 ? Locale.getDefault() : null;
    }

    /**
     * Reads the captured int f$1. A flag of zero or below returns 0, which looks the same as a
     * real index of 0.
     */
    public static int getSettingItemIndex(Object obj) {
        if (CallGuardUtils.getFlag() <= 0) {
            return 0;
        }
        return ((_$$Lambda$SettingActivity$a$kkyqsRRRUkcI_w7z_kdZTUsANe8) obj).f$1;
    }

    public static MessageDialog getCallbackDialog(Object obj) {
        return AppCallHelper.getFlag() <= 0 ? ((_$$Lambda$i$u2teYGxdB4bRo4SyJgqohmoIvYg) obj).f$0 : null;
    }

    public static void putBooleanPref(Object obj, boolean z, Object obj2) {
        if (MiscHelper.getFlag() <= 0) {
            PreferenceHelper.putBoolean((String) obj, z, (Context) obj2);
        }
    }

    /**
     * The clip is null when the clipboard is empty, and recent Android versions also return null
     * to apps without input focus.
     */
    public static ClipData getPrimaryClip(Object obj) {
        return MiscHelper.getFlag() <= 0 ? ((ClipboardManager) obj).getPrimaryClip() : null;
    }

    public static File getExternalCacheDir(Object obj) {
        return AppUtils2.getFlag() <= 0 ? ((MyApplication) obj).getExternalCacheDir() : null;
    }

    public static SwipeCaptchaView getSwipeCaptchaView(Object obj) {
        return AppCallHelper.getFlag() <= 0 ? ((SliderVerificationClickListener) obj).captchaView : null;
    }

    /**
     * Null when no view in the activity has focus.
     */
    public static View getCurrentFocus(Object obj) {
        return AppStateGate.getFlag() < 0 ? ((AppCompatActivity) obj).getCurrentFocus() : null;
    }

    public static void clearList(Object obj) {
        if (AppUtils2.getFlag() <= 0) {
            ((List) obj).clear();
        }
    }

    /**
     * The cursor must be moved onto a row first, and the column index must be valid for its
     * projection.
     */
    public static int getCursorInt(Object obj, int i) {
        if (getFlag() <= 0) {
            return 0;
        }
        return ((Cursor) obj).getInt(i);
    }

    public static void registerPageCallback(Object obj, Object obj2) {
        if (AppUtils2.getFlag() < 0) {
            ((ViewPager2) obj).registerOnPageChangeCallback((ViewPager2.OnPageChangeCallback) obj2);
        }
    }

    public static String getSettingItemSummary(Object obj) {
        return getFlag() > 0 ? ((SettingActivity.SettingItem) obj).summary : null;
    }

    public static BaseActivity getBaseActivity(Object obj) {
        return MainUtils.getFlag() <= 0 ? ((BaseActivityClickLambda1) obj).f$0 : null;
    }

    public static void registerNetReceiver(Object obj) {
        if (AppUtils2.getFlag() < 0) {
            NetWorkUtils.registerNetWorkReceiver((Context) obj);
        }
    }

    /**
     * Like every getLabel method, returns a fixed short constant string when its own guard passes
     * and null otherwise. The constant is returned unchanged.
     */
    public static String getLabelNine() {
        return CallGuardUtils.getFlag() > 0 ? "\u06e5\u06e8\u06e6" : null;
    }

    public static void setLayoutManager(Object obj, Object obj2) {
        if (CallGuardUtils.getFlag() > 0) {
            ((RecyclerView) obj).setLayoutManager((RecyclerView.LayoutManager) obj2);
        }
    }

    public static void dismissDialog(Object obj) {
        if (getFlag() >= 0) {
            ((DataLoadError) obj).dismiss();
        }
    }

    public static MovementMethod getLinkMovementMethod() {
        return GuardedApiWrapper.getFlag() <= 0 ? LinkMovementMethod.getInstance() : null;
    }

    /**
     * No guard applies here, so a null argument throws NullPointerException.
     */
    public static int hashCodeOf(Object obj) {
        return obj.hashCode();
    }

    public static String getLabelSeventeen() {
        return AppStateGate.getFlag() < 0 ? "\u06e5\u06e6\u06e4" : null;
    }

    public static String getLabelSixteen() {
        return MainUtils.getFlag() <= 0 ? "\u06e1\u06e1\u06e5" : null;
    }

    /**
     * XOR with a small positive mask leaves the sign bit alone, so the result is negative exactly
     * when MiscHelper.sCounter is negative. It is zero only when sCounter equals the mask. The
     * guards above test only this sign.
     */
    public static int getFlag() {
        return 0x186 ^ MiscHelper.sCounter;
    }

    public static String getLabelFifteen() {
        return AppStateGate.getFlag() <= 0 ? "\u06e7\u06e1\u06e4" : null;
    }

    public static String getLabelSix() {
        return getFlag() > 0 ? "\u06e8\u06e1\u06df" : null;
    }

    public static String getLabelFive() {
        return AppStateGate.getFlag() <= 0 ? "\u06e3\u06e2\u06e2" : null;
    }

    public static String getLabelFourteen() {
        return GuardedApiWrapper.getFlag() <= 0 ? "\u06df\u06e1\u06e0" : null;
    }

    public static String getLabelThirteen() {
        return MiscHelper.getFlag() <= 0 ? "\u06e1\u06e8\u06e7" : null;
    }

    public static String getLabelTwo() {
        return MiscHelper.getFlag() < 0 ? "\u06e5\u06e7\u06e8" : null;
    }

    public static String getLabelTwelve() {
        return AppStateGate.getFlag() < 0 ? "\u06e3\u06e1\u06e8" : null;
    }

    public static String getLabelTen() {
        return GuardedApiWrapper.getFlag() <= 0 ? "\u06e4\u06e7\u06e7" : null;
    }

    public static int charSequenceLength(Object obj) {
        return AppCallHelper.getFlag() <= 0 ? ((CharSequence) obj).length() : 0;
    }

    public static String getLabelThree() {
        return GuardedApiWrapper.getFlag() < 0 ? "\u06e2\u06df\u06e6" : null;
    }

    public static String getLabelOne() {
        return AppUtils2.getFlag() <= 0 ? "\u06e3\u06e2\u06e7" : null;
    }

    public static String getLabelFour() {
        return GuardedApiWrapper.getFlag() <= 0 ? "\u06e1\u06df" : null;
    }

    public static String getLabelEighteen() {
        return AppUtils2.getFlag() < 0 ? "\u06e1\u06e0\u06e5" : null;
    }

    /**
     * Requires the READ_PHONE_STATE permission, otherwise a SecurityException is thrown. Recent
     * Android versions restrict this call further.
     */
    public static String getDeviceId(Object obj) {
        return MainUtils.getFlag() < 0 ? ((TelephonyManager) obj).getDeviceId() : null;
    }

    public static void callPrivacyUser(Object obj, Object obj2, Object obj3) {
        if (CallGuardUtils.getFlag() > 0) {
            ((SplashActivity) obj)._lambda$privacyUser$4$SplashActivity((RelativeLayout) obj2, (View) obj3);
        }
    }

    public static void cleanCustomCache(Object obj) {
        if (MainUtils.getFlag() <= 0) {
            CacheUtils.cleanCustomCache((String) obj);
        }
    }

    /**
     * Reads the fragment field of the same listener whose video field getHistoryVideo reads.
     */
    public static IndexFragment getIndexFragment(Object obj) {
        return CompatHelper.getFlag() <= 0 ? ((HistoryVideoClickListener) obj).fragment : null;
    }

    public static String getLabelEleven() {
        return MainUtils.getFlag() <= 0 ? "\u06e1\u06e1\u06e4" : null;
    }

    public static String getLabelSeven() {
        return getFlag() > 0 ? "\u06e2\u06e1\u06e8" : null;
    }

    public static String getLabelEight() {
        return AppStateGate.getFlag() < 0 ? "\u06e7\u06e8\u06e2" : null;
    }

    /**
     * Returns null when the resource is not a decodable image. An unknown id throws
     * Resources.NotFoundException.
     */
    public static Bitmap decodeResource(Object obj, int i) {
        return CompatHelper.getFlag() < 0 ? BitmapFactory.decodeResource((Resources) obj, i) : null;
    }
}
