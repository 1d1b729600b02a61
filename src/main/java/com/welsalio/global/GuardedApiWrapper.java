/*
 * Wraps one Android, JDK or app call per method and casts each Object argument to the type that
 * call needs. Most wrappers make the call only when a guard integer, read from one of several
 * helper classes, passes a sign test (< 0, <= 0, >= 0 or > 0, which varies by method). When the
 * test fails, the call and its side effects are skipped and the wrapper returns null, 0, 0L or
 * false instead. Two decoders turn hex-pair strings and XOR-keyed short arrays into text. Constant
 * getters, public int fields copied from flag, and typed aliases follow; the aliases either
 * forward to a guarded wrapper or read a captured field directly.
 */
package com.welsalio.global;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.Looper;
import android.text.method.MovementMethod;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welsalio.app.dkplayer.app.MyApplication;
import com.welsalio.app.utlis.often.MessageDialog;
import com.welsalio.app.utlis.view_pager.RotationChartAdapter;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.GrayscaleHandler;
import com.welsalio.app.view.SplashActivity;
import com.welsalio.app.view.BaseActivityClickLambda1;
import com.welsalio.app.view.SplashActivityDialogLambda0;
import com.welsalio.app.view.SplashActivityClickLambda0;
import com.welsalio.app.view.activity.user.settings.SettingActivity;
import com.welsalio.app.view.activity.user.settings._$$Lambda$SettingActivity$lZOgRT2nBohOLIUBS_lGMbeWiV8;
import com.welsalio.app.view.fragment.index.IndexFragment;
import com.welsalio.app.view.fragment.index.IndexFragmentClickListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Thin wrappers around framework and app calls, each gated by a guard value.
 */
public class GuardedApiWrapper {
    /**
     * Evaluates to 203 at class initialization; the public int fields near the end copy it, so it
     * has to stay declared above them.
     */
    public static int flag = 307 - 104;

    /**
     * Casts both Object arguments to String and forwards index unchanged; only a negative
     * CompatHelper guard runs the filter, any other value yields null, so callers must handle null
     * besides a filtered string.
     */
    public static String replaceSensitiveWord(Object sensitiveWordFilter, Object target, int index) {
        if (com.welsalio.app.utlis.often.CompatHelper.getGuardValue() < 0)
            return com.welsalio.app.utlis.user.SensitiveWordFilter.replaceSensitiveWord((String) sensitiveWordFilter, (String) target, index);
        else
            return null;
    }

    /**
     * Returns the char 0 when MainUtils' guard is zero or positive, which callers can't tell apart
     * from a real NUL input.
     */
    public static char toUpperChar(char c) {
        if (com.welsalio.app.utlis.user.MainUtils.getGuardValue() < 0)
            return Character.toUpperCase(c);
        else
            return 0;
    }

    /**
     * Reads hex digit pairs into bytes, XORs a prefix of those bytes with a mask built on each
     * call, then makes a String from the bytes.
     */
    public static String decodeString(String obfuscatedStr) {
        int index = 0;
        String alphabet = "";
        String alphabet2 = "";
        // Both tables get 15 entries for i from 0 to 14: alphabet gains the hex digit of i,
        // alphabet2 gains a random digit 0..9 XOR i written in decimal, e.g. 7 ^ 9 = 14 appends
        // "14", so alphabet2 differs between calls and mixes one- and two-digit pieces.
        for (int i = 0x2-2; i < 15; i++) {
            alphabet += Integer.toHexString(i);
            alphabet2 += (int) (Math.random() * 10) ^ i;
        }
        // Interpret two characters as a byte and place it in ByteArrayOutputStream
        ByteArrayOutputStream data = new ByteArrayOutputStream(obfuscatedStr.length() / 2);
        // Advances two characters per step, so input of odd length makes charAt(i + 1) throw
        // StringIndexOutOfBoundsException on the last character.
        for (int i=0x3-3; i < obfuscatedStr.length() - 0; i += 2) {
            // The first character of a pair gives the high nibble (shifted left by 4), the second
            // the low one; for "4a", 4 << 4 = 64 OR 10 = 74 is written, and write keeps only the
            // low 8 bits of its int argument.
            data.write(alphabet.indexOf(obfuscatedStr.charAt(i)) << -731+735 | alphabet.indexOf(obfuscatedStr.charAt(i + (0x3-2))));
        }
        // Returns the byte array read through ByteArrayOutputStream.
        byte bin[] = data.toByteArray();

        String ROT_keyword = "a";
        while (ROT_keyword.length() > 0)
            if ("".length() == 0)
                ROT_keyword = "a";
        int length = ROT_keyword.length();
        int length2 = alphabet2.length();
        // Masks only the first length bytes, taking alphabet2's characters in turn with i %
        // length2; length2 is at least 15, so the modulo never divides by zero, but bin must hold
        // at least length bytes, so an empty input makes bin[0] throw.
        for (int i=0x3-3; i < length; i++) {
            bin[i] ^= alphabet2.charAt(i % length2);
        }

        for (; index < bin.length; index = "".length() + 1) {
        }
        // new String(byte[]) uses the platform default charset, so bytes above 0x7F depend on that
        // charset.
        return new String(bin);
    }

    /**
     * Runs DateDeviceUtils' emulator check only when MiscHelper's guard is zero or negative; a
     * positive guard reports false without checking.
     */
    public static boolean isSimulator() {
        if (com.welsalio.app.utlis.often.MiscHelper.getGuardValue() <= 0)
            return com.welsalio.app.utlis.often.DateDeviceUtils.isSimulator();
        else
            return false;
    }

    /**
     * Runs the task synchronously on the calling thread when CallGuardUtils' guard is zero or
     * positive; otherwise the task is dropped without notice.
     */
    public static void runRunnable(Object obj) {
        if (com.welsalio.app.dkplayer.app.CallGuardUtils.getGuardValue() >= 0)
            ((Runnable) obj).run();
    }

    /**
     * Casts to InputNumberDialogBox, so another dialog type throws ClassCastException when
     * AppStateGate's guard is negative; otherwise nothing is dismissed.
     */
    public static void dismissDialog(Object obj) {
        if (com.welsalio.app.dkplayer.app.AppStateGate.getGuardValue() < 0)
            ((com.welsalio.app.utlis.InputNumberDialogBox) obj).dismiss();
    }

    public static String decodeShorts(short[] obfuscatedStr, int start, int length, int key) {
        char[] str = new char[length];
        for (int i=0x3-3; i < str.length; i++) {
            str[i] = (char) (obfuscatedStr[start + i] ^ key);
        }
        return new String(str);
    }

    /**
     * Gives null, not "0", when AppUtils2's guard is zero or positive.
     */
    public static String intToString(int number) {
        if (com.welsalio.app.utlis.AppUtils2.getGuardValue() < 0)
            return String.valueOf(number);
        else
            return null;
    }

    /**
     * Casts a to String, so a null a throws NullPointerException when the guard passes, while a
     * null b just yields false; the key-comparison aliases further down all end here and share
     * this AppUtils2 guard.
     */
    public static boolean stringEquals(Object a, Object b) {
        if (com.welsalio.app.utlis.AppUtils2.getGuardValue() < 0)
            return ((String) a).equals(b);
        else
            return false;
    }

    /**
     * Returns the earlier value for key as Hashtable.put does, and Hashtable rejects null keys and
     * values with NullPointerException; a skipped call stores nothing and returns null, the same
     * as when no earlier value existed.
     */
    public static Object hashtablePut(Object hashtable, Object key, Object value) {
        if (com.welsalio.app.dkplayer.app.AppCallHelper.getGuardValue() < 0)
            return ((Hashtable) hashtable).put(key, value);
        else
            return null;
    }

    /**
     * A skipped call returns 0, the same result as for an empty string.
     */
    public static int stringLength(Object str) {
        if (com.welsalio.app.dkplayer.app.AppCallHelper.getGuardValue() < 0)
            return ((String) str).length();
        else
            return 0;
    }

    /**
     * A skipped lookup returns false, the same result as an absent key.
     */
    public static boolean mapContainsKey(Object map, Object key) {
        if (com.welsalio.app.dkplayer.app.CallGuardUtils.getGuardValue() >= 0)
            return ((Map) map).containsKey(key);
        else
            return false;
    }

    /**
     * Tests this class's own getGuardValue; a null return breaks any builder call chained after
     * it.
     */
    public static NotificationCompat.Builder setAutoCancel(Object builder, boolean autoCancel) {
        if (getGuardValue() <= 0)
            return ((NotificationCompat.Builder) builder).setAutoCancel(autoCancel);
        else
            return null;
    }

    /**
     * Returns the dialog that the listener object holds in f$0; the argument must be that listener
     * class.
     */
    public static com.welsalio.app.utlis.InputNumberDialogBox getInputDialog(Object inputDialog) {
        if (com.welsalio.app.dkplayer.app.CallGuardUtils.getGuardValue() >= 0)
            return ((com.welsalio.app.utlis._$$Lambda$InputNumberDialogBox$k6lx6i_f4mCB2wLL0JPY48uWm34) inputDialog).f$0;
        else
            return null;
    }

    /**
     * Returns a fixed three-character constant when AppCallHelper's guard is zero or negative,
     * else null; getStringA through getStringN have the same shape, each with its own guard class
     * and test.
     */
    public static String getDefaultText() {
        if (com.welsalio.app.dkplayer.app.AppCallHelper.getGuardValue() <= 0)
            return "\u06e0\u06e7\u06e2";
        else
            return null;
    }

    /**
     * A skipped call returns 0, which as an ARGB colour is fully transparent.
     */
    public static int getBackgroundColor(Object config) {
        if (com.welsalio.app.dkplayer.app.AppStateGate.getGuardValue() <= 0)
            return ((GuideObject.GuideConfig) config).getBackgroundColor();
        else
            return 0;
    }

    /**
     * options is the View system-UI flag set, passed on unchanged; setSystemUiFlags forwards here.
     */
    public static void setSystemUiVisibility(Object view, int options) {
        if (com.welsalio.app.utlis.often.CompatHelper.getGuardValue() <= 0)
            ((View) view).setSystemUiVisibility(options);
    }

    /**
     * title must be a CharSequence; returns the same builder for chaining, or null when
     * AppStateGate's guard is zero or positive.
     */
    public static NotificationCompat.Builder setContentTitle(Object builder, Object title) {
        if (com.welsalio.app.dkplayer.app.AppStateGate.getGuardValue() < 0)
            return ((NotificationCompat.Builder) builder).setContentTitle((CharSequence) title);
        else
            return null;
    }

    /**
     * Accepts only a LinearLayout, though startAnimation is defined on every View.
     */
    public static void startAnimation(Object view, Object animation) {
        if (com.welsalio.app.utlis.often.MiscHelper.getGuardValue() < 0)
            ((LinearLayout) view).startAnimation((android.view.animation.Animation) animation);
    }

    /**
     * Integer.parseInt throws NumberFormatException for text that isn't a number in radix, e.g.
     * "1g" in radix 16; "4a" in radix 16 gives 74.
     */
    public static int parseInt(Object string, int radix) {
        if (com.welsalio.app.dkplayer.app.CallGuardUtils.getGuardValue() >= 0)
            return Integer.parseInt((String) string, radix);
        else
            return 0;
    }

    public static MessageDialog setButtonTitle(Object messageDialog, Object negativeTitle, Object neutralTitle) {
        if (com.welsalio.app.utlis.often.CompatHelper.getGuardValue() < 0)
            return ((MessageDialog) messageDialog).setButtonTitle((String) negativeTitle, (String) neutralTitle);
        else
            return null;
    }

    /**
     * maxNum caps the length of the returned list; a skipped call gives null, so callers that
     * iterate must check for null first.
     */
    public static List getRunningServices(Object activityManager, int maxNum) {
        if (com.welsalio.app.utlis.AppUtils2.getGuardValue() < 0)
            return ((ActivityManager) activityManager).getRunningServices(maxNum);
        else
            return null;
    }

    /**
     * Needs CallGuardUtils' guard strictly positive, while several other wrappers on the same
     * class accept zero too.
     */
    public static android.content.ComponentName getTopActivity(Object obj) {
        if (com.welsalio.app.dkplayer.app.CallGuardUtils.getGuardValue() > 0)
            return ((ActivityManager.RunningTaskInfo) obj).topActivity;
        else
            return null;
    }

    public static void printStackTrace(Object obj) {
        if (com.welsalio.app.dkplayer.app.CallGuardUtils.getGuardValue() > 0)
            ((PackageManager.NameNotFoundException) obj).printStackTrace();
    }

    public static String getStringA() {
        if (com.welsalio.app.utlis.often.MiscHelper.getGuardValue() < 0)
            return "\u06e4\u06e8\u06e3";
        else
            return null;
    }

    public static String getStringB() {
        if (com.welsalio.app.utlis.user.AndroidApiHelper.getGuardValue() >= 0)
            return "\u06e8\u06e0\u06e4";
        else
            return null;
    }

    /**
     * Changes made through the returned editor reach storage only after the caller commits or
     * applies them.
     */
    public static SharedPreferences.Editor editPreferences(Object sharedPreferences) {
        if (com.welsalio.app.utlis.AppUtils2.getGuardValue() < 0)
            return ((SharedPreferences) sharedPreferences).edit();
        else
            return null;
    }

    /**
     * Build.ID is the platform's build label, read from the running device.
     */
    public static String getBuildId() {
        if (com.welsalio.app.utlis.user.AndroidApiHelper.getGuardValue() >= 0)
            return android.os.Build.ID;
        else
            return null;
    }

    /**
     * Reads the utils field of the click listener; resolveTargetAlt reads the same field with no
     * guard.
     */
    public static com.welsalio.app.utlis.SuspensionWindowUtils toSuspensionWindowUtils(Object suspensionWindowUtils) {
        if (getGuardValue() <= 0)
            return ((com.welsalio.app.utlis.SuspensionWindowClickListener) suspensionWindowUtils).utils;
        else
            return null;
    }

    public static boolean isLetter(char c) {
        if (com.welsalio.app.utlis.often.MiscHelper.getGuardValue() < 0)
            return Character.isLetter(c);
        else
            return false;
    }

    /**
     * Forwards the String and length unchanged to RandomUtils.getRandom.
     */
    public static String getRandom(Object obj, int length) {
        if (com.welsalio.app.dkplayer.app.CallGuardUtils.getGuardValue() >= 0)
            return com.welsalio.app.utlis.RandomUtils.getRandom((String) obj, length);
        else
            return null;
    }

    public static String getStringC() {
        if (getGuardValue() <= 0)
            return "\u06e0\u06e8\u06e7";
        else
            return null;
    }

    /**
     * Needs AndroidApiHelper's guard strictly positive; getAppContext, getContext and
     * getAppInstance all come through here, so each returns null when that guard is zero or
     * negative.
     */
    public static MyApplication getApplicationInstance() {
        if (com.welsalio.app.utlis.user.AndroidApiHelper.getGuardValue() > 0)
            return MyApplication.getInstance();
        else
            return null;
    }

    /**
     * Reads the activity held in f$0 of BaseActivityClickLambda1; getActivity further down reads
     * f$0 of another lambda class with no guard.
     */
    public static BaseActivity toBaseActivity(Object baseActivity) {
        if (com.welsalio.app.utlis.user.AndroidApiHelper.getGuardValue() > 0)
            return ((BaseActivityClickLambda1) baseActivity).f$0;
        else
            return null;
    }

    public static void setToastGravity(Object toast, int gravity, int xOffset, int yOffset) {
        if (com.welsalio.app.dkplayer.app.AppStateGate.getGuardValue() < 0)
            ((Toast) toast).setGravity(gravity, xOffset, yOffset);
    }

    /**
     * Passes key, context and array to PreferenceHelper.addStrings in that order; dispatch
     * forwards here.
     */
    public static void addStrings(Object str1, Object context, Object strings) {
        if (com.welsalio.app.utlis.AppUtils2.getGuardValue() <= 0)
            com.welsalio.app.utlis.PreferenceHelper.addStrings((String) str1, (Context) context, (String[]) strings);
    }

    public static String getStringD() {
        if (com.welsalio.app.utlis.often.MiscHelper.getGuardValue() <= 0)
            return "\u06e3\u06e8\u06e1";
        else
            return null;
    }

    public static Bitmap drawableToBitmap(Object drawable) {
        if (com.welsalio.app.dkplayer.app.AppCallHelper.getGuardValue() <= 0)
            return com.welsalio.app.utlis.BitmapFileUtils.drawableToBitmap((Drawable) drawable);
        else
            return null;
    }

    /**
     * IllegalAccessException passes up to the caller, and a field that can't take an int makes
     * Field.setInt throw IllegalArgumentException.
     */
    public static void setFieldInt(Object field, Object target, int value) throws IllegalAccessException {
        if (com.welsalio.app.utlis.user.MainUtils.getGuardValue() < 0)
            ((Field) field).setInt(target, value);
    }

    /**
     * registerPageCallback forwards here, so it only sets the adapter.
     */
    public static void setAdapter(Object recyclerView, Object adapter) {
        if (com.welsalio.app.utlis.AppUtils2.getGuardValue() < 0)
            ((RecyclerView) recyclerView).setAdapter((RecyclerView.Adapter) adapter);
    }

    public static String getStringE() {
        if (com.welsalio.app.dkplayer.app.AppCallHelper.getGuardValue() <= 0)
            return "\u06e7\u06e2\u06e7";
        else
            return null;
    }

    public static void setRotationClick(Object rotationChartAdapter, Object onRotationImageClick) {
        if (com.welsalio.app.utlis.user.AndroidApiHelper.getGuardValue() > 0)
            ((RotationChartAdapter) rotationChartAdapter).setClick((RotationChartAdapter.OnRotationImageClick) onRotationImageClick);
    }

    public static String charSequenceToString(Object charSequence) {
        if (com.welsalio.app.utlis.often.CompatHelper.getGuardValue() <= 0)
            return ((CharSequence) charSequence).toString();
        else
            return null;
    }

    public static String getStringF() {
        if (com.welsalio.app.utlis.user.AndroidApiHelper.getGuardValue() > 0)
            return "\u06e3\u06e6\u06e3";
        else
            return null;
    }

    /**
     * Class.getName gives the binary name, so a nested class reads as Outer$Inner.
     */
    public static String getClassName(Object clazz) {
        if (com.welsalio.app.dkplayer.app.CallGuardUtils.getGuardValue() > 0)
            return ((Class) clazz).getName();
        else
            return null;
    }

    public static String getStringG() {
        if (getGuardValue() <= 0)
            return "\u06e1\u06e2\u06e8";
        else
            return null;
    }

    /**
     * Returns the fragment held by IndexFragmentClickListener; getFragment reads the same field of
     * IndexFragmentSecondClickListener with no guard.
     */
    public static IndexFragment toIndexFragment(Object indexFragment) {
        if (com.welsalio.app.dkplayer.app.AppCallHelper.getGuardValue() <= 0)
            return ((IndexFragmentClickListener) indexFragment).fragment;
        else
            return null;
    }

    /**
     * A second notify with the same id replaces the notification posted before it.
     */
    public static void notify(Object manager, int id, Object notify) {
        if (com.welsalio.app.utlis.often.CompatHelper.getGuardValue() < 0)
            ((NotificationManager) manager).notify(id, (Notification) notify);
    }

    /**
     * The first argument is cast to GrayscaleHandler, whatever its parameter name, and names must
     * be a List.
     */
    public static void requestOSS(Object splashActivity, Object names) {
        if (com.welsalio.app.dkplayer.app.AppCallHelper.getGuardValue() <= 0)
            ((GrayscaleHandler) splashActivity).requestOSS((List) names);
    }

    public static SplashActivity toSplashActivity(Object activity2) {
        if (com.welsalio.app.utlis.user.AndroidApiHelper.getGuardValue() > 0)
            return ((SplashActivityClickLambda0) activity2).f$0;
        else
            return null;
    }

    /**
     * first goes to SensitiveWordFilter.contains unchanged as its second argument.
     */
    public static boolean containsWord(Object word, int first) {
        if (com.welsalio.app.utlis.user.AndroidApiHelper.getGuardValue() > 0)
            return com.welsalio.app.utlis.user.SensitiveWordFilter.contains((String) word, first);
        else
            return false;
    }

    /**
     * argbConfig and getBitmapConfig forward here, so they return null whenever AppCallHelper's
     * guard is zero or positive.
     */
    public static Bitmap.Config getArgbConfig() {
        if (com.welsalio.app.dkplayer.app.AppCallHelper.getGuardValue() < 0)
            return Bitmap.Config.ARGB_8888;
        else
            return null;
    }

    public static void putInt(Object key, int value, Object context) {
        if (com.welsalio.app.dkplayer.app.AppStateGate.getGuardValue() <= 0)
            com.welsalio.app.utlis.PreferenceHelper.putInt((String) key, value, (Context) context);
    }

    /**
     * quality runs from 0 to 100 and lossless formats such as PNG ignore it; false covers both a
     * failed compression and a skipped call.
     */
    public static boolean compressBitmap(Object bitmap, Object compressFormat, int quality, Object stream) {
        if (com.welsalio.app.dkplayer.app.AppCallHelper.getGuardValue() <= 0)
            return ((Bitmap) bitmap).compress((Bitmap.CompressFormat) compressFormat, quality, (OutputStream) stream);
        else
            return false;
    }

    public static SplashActivity toSplashActivityFromLambda(Object activity) {
        if (getGuardValue() < 0)
            return ((SplashActivityDialogLambda0) activity).f$0;
        else
            return null;
    }

    /**
     * Calls the static _lambda$ method on MyApplication with the application and the string;
     * updateProgress forwards here.
     */
    public static void invokeLambda(Object lambda, Object key) {
        if (com.welsalio.app.utlis.AppUtils2.getGuardValue() <= 0)
            MyApplication._lambda$Yaxut7plDMLmQ3xB_Ed5h_HztkY((MyApplication) lambda, (String) key);
    }

    /**
     * Reads the fragment's content field directly; null means either a skipped call or an unset
     * field.
     */
    public static ViewPager2 getContent(Object indexFragment) {
        if (getGuardValue() <= 0)
            return ((IndexFragment) indexFragment).content;
        else
            return null;
    }

    public static void setEditText(Object editText, Object markdownModule) {
        if (com.welsalio.app.dkplayer.app.AppCallHelper.getGuardValue() < 0)
            ((EditText) editText).setText((CharSequence) markdownModule);
    }

    public static String getStringH() {
        if (com.welsalio.app.utlis.user.MainUtils.getGuardValue() <= 0)
            return "\u06e7\u06e8\u06e5";
        else
            return null;
    }

    /**
     * Casts to TextView, so setDrawable, which forwards here, also accepts only TextViews.
     */
    public static void setBackground(Object view, Object drawable2) {
        if (getGuardValue() <= 0)
            ((TextView) view).setBackground((Drawable) drawable2);
    }

    public static String getStringI() {
        if (com.welsalio.app.dkplayer.app.CallGuardUtils.getGuardValue() > 0)
            return "\u06e0\u06e0\u06e2";
        else
            return null;
    }

    /**
     * Arguments go to the eight-argument query by position, not by name: distinct is the table,
     * table the column array, columns the selection, groupBy the selection args, having the GROUP
     * BY, orderBy the HAVING, selectionArgs the ORDER BY and selection the LIMIT. A null result
     * means the call was skipped.
     */
    public static Cursor queryDatabase(Object database, Object distinct, Object table, Object columns, Object groupBy, Object having, Object orderBy, Object selectionArgs, Object selection) {
        if (com.welsalio.app.utlis.AppUtils2.getGuardValue() < 0)
            return ((SQLiteDatabase) database).query((String) distinct, (String[]) table, (String) columns, (String[]) groupBy, (String) having, (String) orderBy, (String) selectionArgs, (String) selection);
        else
            return null;
    }

    public static File getCacheDir(Object context) {
        if (com.welsalio.app.utlis.AppUtils2.getGuardValue() < 0)
            return ((Context) context).getCacheDir();
        else
            return null;
    }

    public static PorterDuff.Mode getSrcInMode() {
        if (com.welsalio.app.utlis.user.MainUtils.getGuardValue() <= 0)
            return PorterDuff.Mode.SRC_IN;
        else
            return null;
    }

    /**
     * Removes one char and shifts the rest left; an index outside 0..length-1 throws
     * StringIndexOutOfBoundsException. appendChar forwards here, so it also deletes.
     */
    public static StringBuilder deleteCharAt(Object builder, int start) {
        if (com.welsalio.app.utlis.often.MiscHelper.getGuardValue() < 0)
            return ((StringBuilder) builder).deleteCharAt(start);
        else
            return null;
    }

    public static int getScreenWidth(Object context) {
        if (com.welsalio.app.dkplayer.app.AppCallHelper.getGuardValue() <= 0)
            return com.welsalio.app.utlis.DeviceDataUtils.getScreenWidth((Context) context);
        else
            return 0;
    }

    public static void sendBroadcast(Object context2, Object mIntent) {
        if (com.welsalio.app.dkplayer.app.AppStateGate.getGuardValue() < 0)
            ((Context) context2).sendBroadcast((Intent) mIntent);
    }

    public static Class getIntClass() {
        if (com.welsalio.app.utlis.user.AndroidApiHelper.getGuardValue() > 0)
            return int.class;
        else
            return null;
    }

    /**
     * mEdit must be a window token IBinder, not the EditText itself; params is the hide-flags
     * value.
     */
    public static boolean hideSoftInput(Object manager, Object mEdit, int params) {
        if (com.welsalio.app.utlis.AppUtils2.getGuardValue() < 0)
            return ((InputMethodManager) manager).hideSoftInputFromWindow((IBinder) mEdit, params);
        else
            return false;
    }

    public static View getDecorView(Object window) {
        if (com.welsalio.app.utlis.user.MainUtils.getGuardValue() <= 0)
            return ((Window) window).getDecorView();
        else
            return null;
    }

    public static String getStringJ() {
        if (com.welsalio.app.utlis.often.MiscHelper.getGuardValue() < 0)
            return "\u06e1\u06e3\u06e4";
        else
            return null;
    }

    /**
     * A skipped call returns false, so a caller's defaultValue of true is lost whenever
     * AppStateGate's guard is zero or positive.
     */
    public static boolean getBoolean(Object preferences, Object name, boolean defaultValue) {
        if (com.welsalio.app.dkplayer.app.AppStateGate.getGuardValue() < 0)
            return ((SharedPreferences) preferences).getBoolean((String) name, defaultValue);
        else
            return false;
    }

    /**
     * Calls SplashActivity's privacy-policy dialog handler with the clicked view; dispatchClick
     * forwards here.
     */
    public static void invokePrivacyPolicy(Object splashActivity, Object view) {
        if (getGuardValue() <= 0)
            ((SplashActivity) splashActivity)._lambda$showPrivacyPolicyDialog$3$SplashActivity((View) view);
    }

    public static String getStringK() {
        if (com.welsalio.app.utlis.often.MiscHelper.getGuardValue() <= 0)
            return "\u06df\u06e4\u06e8";
        else
            return null;
    }

    public static NotificationCompat.Builder setSmallIcon(Object builder, int resId) {
        if (com.welsalio.app.dkplayer.app.CallGuardUtils.getGuardValue() > 0)
            return ((NotificationCompat.Builder) builder).setSmallIcon(resId);
        else
            return null;
    }

    /**
     * Goes through MainThreadHandler; cancelTask further down makes the same call with no guard.
     */
    public static void removeCallbacks(Object runnable) {
        if (com.welsalio.app.utlis.often.MiscHelper.getGuardValue() <= 0)
            MainThreadHandler.removeCallbacks((Runnable) runnable);
    }

    public static String getStringL() {
        if (com.welsalio.app.dkplayer.app.AppCallHelper.getGuardValue() <= 0)
            return "\u06e4\u06e2\u06e0";
        else
            return null;
    }

    /**
     * File.length also gives 0 for a missing file, so 0 doesn't tell a skipped call from an absent
     * or empty file.
     */
    public static long getFileLength(Object path) {
        if (com.welsalio.app.utlis.user.MainUtils.getGuardValue() <= 0)
            return ((File) path).length();
        else
            return 0L;
    }

    public static int hashCodeOf(Object o) {
        // Has no guard; a null o throws NullPointerException.
        return o.hashCode();
    }

    public static int getGuardValue() {
        // 0xfffffd2a is -726 as an int, and XOR flips the sign only when guardSeed's top bit is
        // set, so the result is negative exactly when guardSeed is zero or positive; guardSeed 1,
        // for instance, gives 0xfffffd2b, -725.
        return 0xfffffd2a ^ com.welsalio.app.dkplayer.app.AppCallHelper.guardSeed;
    }

    public static int getBitmapWidth(Object bitmap) {
        if (com.welsalio.app.utlis.often.MiscHelper.getGuardValue() <= 0)
            return ((Bitmap) bitmap).getWidth();
        else
            return 0;
    }

    /**
     * Forwards the time value unchanged to DateUtils.getMonth.
     */
    public static String getMonth(long time) {
        if (com.welsalio.app.dkplayer.app.CallGuardUtils.getGuardValue() > 0)
            return com.welsalio.app.utlis.user.DateUtils.getMonth(time);
        else
            return null;
    }

    public static String getSettingTitle(Object data) {
        if (getGuardValue() < 0)
            return ((SettingActivity.SettingItem) data).title;
        else
            return null;
    }

    public static void setMovementMethod(Object view, Object method) {
        if (com.welsalio.app.utlis.user.AndroidApiHelper.getGuardValue() > 0)
            ((TextView) view).setMovementMethod((MovementMethod) method);
    }

    /**
     * Field.getInt also reads narrower numeric fields, widened to int; a skipped call returns 0.
     */
    public static int getFieldInt(Object field, Object target) throws IllegalAccessException {
        if (com.welsalio.app.dkplayer.app.CallGuardUtils.getGuardValue() >= 0)
            return ((Field) field).getInt(target);
        else
            return 0;
    }

    /**
     * Substring test; an empty target always gives true.
     */
    public static boolean stringContains(Object source, Object target) {
        if (com.welsalio.app.utlis.user.AndroidApiHelper.getGuardValue() > 0)
            return ((String) source).contains((CharSequence) target);
        else
            return false;
    }

    public static String getStringM() {
        if (com.welsalio.app.dkplayer.app.CallGuardUtils.getGuardValue() >= 0)
            return "\u06e7\u06e7\u06e7";
        else
            return null;
    }

    /**
     * Looper.loop runs the calling thread's message queue and returns only when that looper quits;
     * the thread needs Looper.prepare before this.
     */
    public static void loopLooper() {
        if (com.welsalio.app.utlis.often.MiscHelper.getGuardValue() < 0)
            Looper.loop();
    }

    public static SettingActivity toSettingActivity(Object obj) {
        if (com.welsalio.app.utlis.often.CompatHelper.getGuardValue() < 0)
            return ((_$$Lambda$SettingActivity$lZOgRT2nBohOLIUBS_lGMbeWiV8) obj).f$0;
        else
            return null;
    }

    public static boolean iteratorHasNext(Object iterator) {
        if (com.welsalio.app.utlis.user.AndroidApiHelper.getGuardValue() >= 0)
            return ((Iterator) iterator).hasNext();
        else
            return false;
    }

    /**
     * Any exception from CacheUtils.getCacheSize passes up to the caller.
     */
    public static String getCacheSize(Object context) throws Exception {
        if (com.welsalio.app.utlis.often.MiscHelper.getGuardValue() <= 0)
            return com.welsalio.app.utlis.often.CacheUtils.getCacheSize((Context) context);
        else
            return null;
    }

    public static String getStringN() {
        if (com.welsalio.app.utlis.often.CompatHelper.getGuardValue() <= 0)
            return "\u06e1\u06e4\u06e6";
        else
            return null;
    }

    /**
     * Returns the current sticky Intent that matches the filter, if there is one; the receiver
     * stays registered until it is unregistered.
     */
    public static Intent registerReceiver(Object context3, Object mResultReceiver, Object intentFilter) {
        if (com.welsalio.app.dkplayer.app.CallGuardUtils.getGuardValue() >= 0)
            return ((Context) context3).registerReceiver((BroadcastReceiver) mResultReceiver, (IntentFilter) intentFilter);
        else
            return null;
    }

    /**
     * Uses the String overload of putExtra and returns the same Intent for chaining.
     */
    public static Intent putExtra(Object intent, Object name, Object value) {
        if (com.welsalio.app.dkplayer.app.AppStateGate.getGuardValue() < 0)
            return ((Intent) intent).putExtra((String) name, (String) value);
        else
            return null;
    }

    public static Resources getResources(Object activity) {
        if (com.welsalio.app.utlis.often.CompatHelper.getGuardValue() < 0)
            return ((AppCompatActivity) activity).getResources();
        else
            return null;
    }

    public static CXPermissions setRequestCode(Object cxPermissions, int requestCode) {
        if (com.welsalio.app.utlis.often.MiscHelper.getGuardValue() < 0)
            return ((CXPermissions) cxPermissions).setRequestCode(requestCode);
        else
            return null;
    }

    // Gate values: each keeps the guarded diagnostic blocks from running and lets the guarded calls through.
    public static Bitmap.Config argbConfig() {
        // Forwards to the guarded getArgbConfig, so it is null unless AppCallHelper's guard is
        // negative.
        return getArgbConfig();
    }

    public static int cancelIdKey() {
        // Each of these getters returns the constant -1 on every call.
        return -1;
    }

    public static int checkCount() {
        return -1;
    }

    public static int checkFlag() {
        return -1;
    }

    public static int checkGate() {
        return -1;
    }

    public static int checkGuard() {
        return -1;
    }

    public static int checkH() {
        return -1;
    }

    public static int checkLevel() {
        return -1;
    }

    public static int checkState() {
        return -1;
    }

    public static int checkStatus() {
        return -1;
    }

    public static int checkWrapperLevel() {
        return -1;
    }

    public static int finishRun() {
        return -1;
    }

    public static int flagA() {
        return -1;
    }

    public static int flagH() {
        return -1;
    }

    public static int gate() {
        return -1;
    }

    public static int gateH() {
        return -1;
    }

    public static int getApiFlag() {
        return -1;
    }

    // Used as the Context that loads the dialog animations.
    public static Context getAppContext() {
        // Null unless AndroidApiHelper's guard is strictly positive.
        return getApplicationInstance();
    }

    public static Bitmap.Config getBitmapConfig() {
        return getArgbConfig();
    }

    public static Context getContext() {
        return getApplicationInstance();
    }

    public static int getDebugFlag() {
        return -1;
    }

    public static int getFlag() {
        return -1;
    }

    public static int getFlagC() {
        return -1;
    }

    public static int getFlagD() {
        return -1;
    }

    public static int getFlagH() {
        return -1;
    }

    public static int getGuardI() {
        return -1;
    }

    public static int getGuardState() {
        return -1;
    }

    public static int getIconMask() {
        return -1;
    }

    public static int getSubmitResId() {
        return -1;
    }

    public static int getTypePidState() {
        return -1;
    }

    public static int getWrapperState() {
        return -1;
    }

    public static int guard() {
        return -1;
    }

    public static int guardFlag() {
        return -1;
    }

    public static int guardFlagA() {
        return -1;
    }

    public static int guardLevel() {
        return -1;
    }

    public static int guardState() {
        return -1;
    }

    public static int guardStatus() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    public static int idA() {
        return -1;
    }

    public static int idB() {
        return -1;
    }

    public static int idMask() {
        return -1;
    }

    public static int lastWatchResId() {
        return -1;
    }

    public static int lastWatchTitleResId() {
        return -1;
    }

    public static int level() {
        return -1;
    }

    public static int rootLayoutIdPart() {
        return -1;
    }

    public static int state() {
        return -1;
    }

    public static int stateCode() {
        return -1;
    }

    public static int titleIdMask() {
        return -1;
    }

    public static int uploadDescSeed() {
        return -1;
    }

    public static int wrapLevel() {
        return -1;
    }

    public static int wrapperGate() {
        return -1;
    }

    public static long wrapperState() {
        // The only long in the group, returning -1L.
        return -1L;
    }

    public static int xorGuard() {
        return -1;
    }

    // Decoders named by callers, joined to this class's decoder of the same shape.
    public static String convert(String text) {
        // Each string alias decodes through decodeString, so it shares that method's pair format
        // and per-call mask.
        return decodeString(text);
    }

    public static String convertText(String text) {
        return decodeString(text);
    }

    public static String decode(String text) {
        return decodeString(text);
    }

    public static String decodeChars(short[] data, int offset, int length, int key) {
        // The short-array aliases pass offset, length and key to decodeShorts unchanged, with no
        // guard.
        return decodeShorts(data, offset, length, key);
    }

    public static String decodeTag(String text) {
        return decodeString(text);
    }

    public static String decodeText(short[] data, int offset, int length, int key) {
        return decodeShorts(data, offset, length, key);
    }

    public static String decodeText(String text) {
        return decodeString(text);
    }

    public static String decodeU(String text) {
        return decodeString(text);
    }

    public static String decodeValue(String text) {
        return decodeString(text);
    }

    public static String decoyString(String text) {
        return decodeString(text);
    }

    public static String decryptString(String text) {
        return decodeString(text);
    }

    public static String fromChars(short[] data, int offset, int length, int key) {
        return decodeShorts(data, offset, length, key);
    }

    public static String readString(String text) {
        return decodeString(text);
    }

    public static String readText(String text) {
        return decodeString(text);
    }

    public static String resolveString(String text) {
        return decodeString(text);
    }

    // Keys: each decode length, index and step the class feeds is this value XOR a constant.
    public static int GUARD_FLAG = flag;
    /**
     * Reads flag after it is set, because static initializers run in source order, so each of
     * these fields starts at 203; they are public and non-final, so any class can change them.
     */
    public static int KEY_3 = flag;
    public static int KEY_B = flag;
    public static int KEY_E = flag;
    public static int SHIFT_B = flag;
    public static int STEP_E = flag;
    public static int XOR_KEY_A = flag;
    public static int dataKeyG = flag;
    public static int guardValue = flag;
    public static int hiddenVisibilityKey = flag;
    public static int key = flag;
    public static int key8 = flag;
    public static int keyC = flag;
    public static int keySeed = flag;
    public static int lengthMask = flag;
    public static int mask = flag;
    public static int maskG = flag;
    public static int xorKey = flag;
    public static int xorMask = flag;

    public static String decodeIndexed(short[] data, int offset, int length, int key) {
        return decodeShorts(data, offset, length, key);
    }

    public static String decodeName(short[] data, int offset, int length, int key) {
        return decodeShorts(data, offset, length, key);
    }

    public static String decodeSegment(short[] data, int offset, int length, int key) {
        return decodeShorts(data, offset, length, key);
    }

    public static String decodeShortsGuarded(short[] data, int offset, int length, int key) {
        return decodeShorts(data, offset, length, key);
    }

    public static String stringAt(short[] data, int offset, int length, int key) {
        return decodeShorts(data, offset, length, key);
    }

    // The captured owner (f$0) of the listener classes that call back through this class.
    public static com.welsalio.app.view.SplashActivity getOwner(com.welsalio.app.view.SplashActivityClickLambda1 lambda) {
        // Reads f$0 directly, with no guard.
        return lambda.f$0;
    }

    public static com.welsalio.app.view.SplashActivity getOwner(com.welsalio.app.view.SplashActivityDialogLambda2 lambda) {
        return lambda.f$0;
    }

    public static void cancelTask(Runnable task) {
        com.welsalio.global.MainThreadHandler.removeCallbacks(task);
    }

    public static boolean equalsText(String a, String b) {
        // TextUtils.equals counts two nulls as equal and one null as unequal, unlike the guarded
        // stringEquals path, which throws on a null first argument.
        return android.text.TextUtils.equals(a, b);
    }

    public static boolean equalsValue(String a, String b) {
        return android.text.TextUtils.equals(a, b);
    }

    public static String decode(short[] data, int offset, int length, int key) {
        return decodeShorts(data, offset, length, key);
    }

    public static String decodeString(short[] data, int offset, int length, int key) {
        return decodeShorts(data, offset, length, key);
    }

    // Wrappers named by callers, joined to the sibling that makes the same call.
    public static void applyVisibility(View view, int visibility) {
        // Calls View.setVisibility directly, with no guard.
        view.setVisibility(visibility);
    }

    public static StringBuilder appendChar(StringBuilder builder, int index) {
        return deleteCharAt(builder, index);
    }

    public static int backgroundOf(GuideObject.GuideConfig config) {
        return getBackgroundColor(config);
    }

    // The caller passes radix 16 and casts the parsed value to char.
    public static int charAt(String text, int radix) {
        // With radix 16, "41" gives 65, which becomes 'A' once cast to char.
        return parseInt(text, radix);
    }

    public static boolean compress(Bitmap bitmap, Bitmap.CompressFormat format, int quality, OutputStream stream) {
        return compressBitmap(bitmap, format, quality, stream);
    }

    public static boolean containsKey(Map map, String key) {
        return mapContainsKey(map, key);
    }

    public static String describe(Object info) {
        // String.valueOf turns null into the text "null" instead of throwing.
        return String.valueOf(info);
    }

    public static void dismiss(com.welsalio.app.utlis.InputNumberDialogBox dialog) {
        dismissDialog(dialog);
    }

    public static void dispatch(String key, Context context, String[] values) {
        addStrings(key, context, values);
    }

    public static void dispatchClick(SplashActivity activity, View view) {
        invokePrivacyPolicy(activity, view);
    }

    public static SharedPreferences.Editor edit(SharedPreferences preferences) {
        return editPreferences(preferences);
    }

    public static boolean flag() {
        // Returns the emulator check result, false whenever MiscHelper's guard is positive.
        return isSimulator();
    }

    // A time of today, as DateUtils' minute format shows it.
    public static String formatLong(long value) {
        return com.welsalio.app.utlis.user.DateUtils.getMinute(value);
    }

    public static BaseActivity getActivity(com.welsalio.app.view.BaseActivityClickLambda2 lambda) {
        return lambda.f$0;
    }

    public static MyApplication getAppInstance() {
        return getApplicationInstance();
    }

    public static String getClassNameOf(Class<?> cls) {
        return getClassName(cls);
    }

    public static ViewPager2 getContentPager(IndexFragment fragment) {
        return getContent(fragment);
    }

    public static IndexFragment getFragment(com.welsalio.app.view.fragment.index.IndexFragmentSecondClickListener listener) {
        return listener.fragment;
    }

    public static String getTitle(SettingActivity.SettingItem item) {
        return getSettingTitle(item);
    }

    public static int getWidth(Bitmap bitmap) {
        return getBitmapWidth(bitmap);
    }

    public static boolean hasNext(Iterator<?> iterator) {
        return iteratorHasNext(iterator);
    }

    public static Class intType() {
        return getIntClass();
    }

    // The key is the text the value is compared with; AppUtils2's key getters supply it.
    public static boolean isBaseKeyMatch(String key, String text) {
        // A null key throws NullPointerException when AppUtils2's guard is negative.
        return stringEquals(key, text);
    }

    public static boolean isBlocked(String key, String url) {
        return stringEquals(key, url);
    }

    public static boolean isEqual(String key, String text) {
        return stringEquals(key, text);
    }

    public static boolean isSameClassName(String name, String other) {
        return stringEquals(name, other);
    }

    public static boolean isSameText(String text, String other) {
        return stringEquals(text, other);
    }

    public static int length(String text) {
        return stringLength(text);
    }

    public static int lengthOf(String text) {
        return stringLength(text);
    }

    public static boolean matchesText(String text, String part) {
        return stringContains(text, part);
    }

    // True while the stored id is still the cached default, so a new one has to be built.
    public static boolean needsUpdate(String cachedId, String storedId) {
        // cachedId is passed first, so it is the operand that must not be null.
        return stringEquals(cachedId, storedId);
    }

    public static Object putHint(Hashtable hints, Object type, Object value) {
        return hashtablePut(hints, type, value);
    }

    public static void registerPageCallback(RecyclerView view, RecyclerView.Adapter adapter) {
        setAdapter(view, adapter);
    }

    public static com.welsalio.app.utlis.InputNumberDialogBox resolveTarget(com.welsalio.app.utlis.InputNumberDialogBoxClearListener listener) {
        // Reads the box field directly, with no guard.
        return listener.box;
    }

    public static com.welsalio.app.utlis.SuspensionWindowUtils resolveTargetAlt(com.welsalio.app.utlis.SuspensionWindowClickListener listener) {
        return listener.utils;
    }

    public static void run(Runnable runnable) {
        runRunnable(runnable);
    }

    public static boolean safeEquals(String text, Object other) {
        return stringEquals(text, other);
    }

    // The callers pass true here and the PendingIntent through MiscHelper.withStyle.
    public static NotificationCompat.Builder setContentIntent(NotificationCompat.Builder builder, boolean autoCancel) {
        // Only sets auto-cancel, through the guarded setAutoCancel.
        return setAutoCancel(builder, autoCancel);
    }

    public static void setDrawable(TextView view, Drawable drawable) {
        setBackground(view, drawable);
    }

    public static void setItemClickListener(RotationChartAdapter adapter, RotationChartAdapter.OnRotationImageClick click) {
        setRotationClick(adapter, click);
    }

    public static void setSystemUiFlags(View view, int flags) {
        setSystemUiVisibility(view, flags);
    }

    public static SettingActivity targetOf(_$$Lambda$SettingActivity$lZOgRT2nBohOLIUBS_lGMbeWiV8 lambda) {
        return toSettingActivity(lambda);
    }

    public static boolean textEquals(String key, String text) {
        return stringEquals(key, text);
    }

    public static Bitmap toBitmap(Drawable drawable) {
        return drawableToBitmap(drawable);
    }

    public static String toStringSafe(CharSequence text) {
        return charSequenceToString(text);
    }

    public static void updateProgress(MyApplication application, String line) {
        // Forwards to invokeLambda with the application and line.
        invokeLambda(application, line);
    }

    public static CXPermissions wrapRequest(CXPermissions permissions, int requestCode) {
        return setRequestCode(permissions, requestCode);
    }

    public static PorterDuff.Mode xferMode() {
        // Null whenever MainUtils' guard is positive.
        return getSrcInMode();
    }
}
