/*
 * Static bridges that run one platform or app call only when a flag read from another class passes
 * a sign test, and otherwise return null, 0 or false, or do nothing. Arguments arrive as Object
 * and are cast to the type each call needs, so a wrong type fails at the cast once the gate is
 * open. Two decoders turn encoded data into text: restoreText parses character pairs into bytes
 * XORed with a key string, and xorShortsToString XORs a slice of a short array with one key. Many
 * aliases forward to these two decoders, and typed forwarders at the end give the Object bridges
 * typed signatures, some calling through with no gate.
 */
package com.welsalio.app.utlis.often;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis._$$Lambda$e$a$ppRxic4GP7ioPWlVTHEV8p9F6Q0;
import com.welsalio.app.utlis._$$Lambda$e$a$ubnVV_G_WHylUbau_0FMFhuhRCg;
import com.welsalio.app.utlis._$$Lambda$e$a$woVv2Myy4EesD_qO1j1sYpIJ7LI;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.user.CheckImage;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.GrayscaleHandler;
import com.welsalio.app.view.SplashActivity;
import com.welsalio.app.view.SplashActivityDialogLambda2;
import com.welsalio.app.view.SplashActivityClickLambda3;
import com.welsalio.app.view.fragment.index.IndexFragment;
import com.welsalio.app.view.fragment.index.IndexFragmentSecondClickListener;
import com.welsalio.global.CXPermissions;
import com.welsalio.global.UniqueId;
import com.welsalio.global.GuardedApiWrapper;
import com.welsalio.global.MainThreadHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

public class MiscHelper {

    /**
     * Seed for the block of public static int fields further down. Static initializers run in
     * textual order, so those fields read 945 only because this declaration comes first. They copy
     * the value once at class load, so a later write to sentinel does not change them.
     */
    public static int sentinel = 945;

    /**
     * Each bridge compares one flag with zero, and the test differs per method (<, <=, >=, >).
     * With a flag of exactly 0, a <=0 or >=0 bridge runs its call while a strict one does not.
     * Here the clear runs only for a negative flag C; a null target passes the cast and then
     * throws NullPointerException on clear.
     */
    public static void clearCheckImage(Object target) {
        if (AppCallHelper.getFlagC() < 0) ((com.welsalio.app.utlis.user.CheckImage) target).clear();
    }

    /**
     * A closed gate returns 0, the same value BigDecimal.compareTo gives for equal numbers, so a
     * caller cannot tell the two apart. compareTo ignores scale: 1.0 and 1.00 compare as 0.
     */
    public static int compareDecimals(Object target, Object other) {
        return AppCallHelper.getFlagC() < 0 ? ((java.math.BigDecimal) target).compareTo((java.math.BigDecimal) other) : 0;
    }

    /**
     * The gate opens on flag D >= 0, so a flag of 0 still returns the text. The typed forwarders
     * asString, toStr, toStringOf, toStringValue, toString and printBuilder all go through here
     * and share its null case.
     */
    public static String builderToString(Object target) {
        return CallGuardUtils.getFlagD() >= 0 ? ((StringBuilder) target).toString() : null;
    }

    /**
     * Passes the text to SensitiveWordFilter.getSensitiveWord only for a negative flag G. The raw
     * Set carries no element type, so callers cast what they take out.
     */
    public static Set getSensitiveWords(Object target) {
        return AppUtils2.getFlagG() < 0 ? com.welsalio.app.utlis.user.SensitiveWordFilter.getSensitiveWord((String) target) : null;
    }

    /**
     * Searches the activity's current content view. A null result can mean either a negative flag
     * F or no view with that id.
     */
    public static View findViewById(Object target, int other) {
        return AndroidApiHelper.getFlagF() >= 0 ? ((androidx.appcompat.app.AppCompatActivity) target).findViewById(other) : null;
    }

    /**
     * Intent.putExtra returns the same intent, so a chained caller keeps working only while flag A
     * is negative. On a closed gate the extra is not added and null comes back. putIntExtra
     * forwards here.
     */
    public static Intent putExtraIfAllowed(Object target, Object other, int third) {
        return AppStateGate.getFlagA() < 0 ? ((android.content.Intent) target).putExtra((String) other, third) : null;
    }

    /**
     * This is a strict test, flag F > 0, so a flag of 0 gives null here while findViewById, which
     * tests the same flag with >= 0, runs.
     */
    public static java.io.File getExternalCacheDir(Object target) {
        return AndroidApiHelper.getFlagF() > 0 ? ((android.content.Context) target).getExternalCacheDir() : null;
    }

    /**
     * The fallback 0 equals ConnectivityManager.TYPE_MOBILE, so a closed gate reads to the caller
     * as a mobile connection.
     */
    public static int getNetworkType(Object target) {
        return MainUtils.getFlagB() < 0 ? ((android.net.NetworkInfo) target).getType() : 0;
    }

    public static Window getWindow(Object target) {
        return AppCallHelper.getFlagC() < 0 ? ((android.app.Activity) target).getWindow() : null;
    }

    public static android.view.ViewParent getNestedParent(Object target) {
        return CompatHelper.getFlagE() <= 0 ? ((com.welsalio.app.utlis.view_pager.NestedScrollableHost) target).getParent() : null;
    }

    /**
     * Hands the object, cast to Context, to HistoryDao.getInstance; null comes back when flag C is
     * positive.
     */
    public static com.welsalio.app.utlis.user.HistoryDao getHistoryDao(Object target) {
        return AppCallHelper.getFlagC() <= 0 ? com.welsalio.app.utlis.user.HistoryDao.getInstance((android.content.Context) target) : null;
    }

    /**
     * WindowManager.removeView throws IllegalArgumentException for a view not attached to that
     * manager, and nothing here catches it.
     */
    public static void removeWindowView(Object target, Object other) {
        if (AppStateGate.getFlagA() <= 0) ((android.view.WindowManager) target).removeView((View) other);
    }

    public static android.content.res.Resources getResources(Object target) {
        return AppStateGate.getFlagA() < 0 ? ((android.content.Context) target).getResources() : null;
    }

    /**
     * Prints the trace to standard error only when flag G <= 0; the exception is not rethrown
     * either way.
     */
    public static void printParseError(Object target) {
        if (AppUtils2.getFlagG() <= 0) ((java.text.ParseException) target).printStackTrace();
    }

    public static boolean isProviderEnabled(Object target) {
        return AndroidApiHelper.getFlagF() > 0 ? com.welsalio.app.utlis.DeviceDataUtils.isProviderEnabled((android.content.Context) target) : false;
    }

    /**
     * Collections.singletonList gives an immutable one-element list. parseList forwards here, so
     * it wraps the whole text as that single element rather than splitting it, and add or remove
     * on the result throws UnsupportedOperationException.
     */
    public static java.util.List singletonList(Object target) {
        return AppCallHelper.getFlagC() <= 0 ? java.util.Collections.singletonList(target) : null;
    }

    /**
     * Width and height come first, then the Bitmap.Config passed as Object. Bitmap.createBitmap
     * throws IllegalArgumentException when either size is 0 or less, and the call runs only for a
     * negative flag A.
     */
    public static Bitmap createBitmap(int target, int other, Object third) {
        return AppStateGate.getFlagA() < 0 ? android.graphics.Bitmap.createBitmap(target, other, (Bitmap.Config) third) : null;
    }

    /**
     * Gated on magicInt rather than a flag getter; see magicInt for how its sign follows
     * guardSeed.
     */
    public static void setSeekBarEnabled(Object target, boolean other) {
        if (magicInt() <= 0) ((SeekBar) target).setEnabled(other);
    }

    /**
     * String.replaceAll treats the pattern as a regular expression and lets the replacement hold $
     * group references, so a literal dot or dollar sign must be escaped. decodeWith forwards here.
     */
    public static String replaceAllText(Object target, Object other, Object third) {
        return AppUtils2.getFlagG() <= 0 ? ((String) target).replaceAll((String) other, (String) third) : null;
    }

    /**
     * The third argument is SQLite's nullColumnHack, used only when the ContentValues are empty.
     * The closed gate returns 0L, while SQLiteDatabase.insert itself reports failure as -1.
     */
    public static long insertRow(Object target, Object other, Object third, Object fourth) {
        return AppUtils2.getFlagG() < 0 ? ((android.database.sqlite.SQLiteDatabase) target).insert((String) other, (String) third, (ContentValues) fourth) : 0L;
    }

    public static void showPopupDialog(Object target) {
        if (AppUtils2.getFlagG() <= 0) ((PopupDialog) target).show();
    }

    /**
     * close flushes the buffer before closing, so bytes written earlier reach the underlying
     * stream. The flush forwarder further down calls flush with no gate.
     */
    public static void closeStream(Object target) throws IOException {
        if (AppStateGate.getFlagA() < 0) ((java.io.BufferedOutputStream) target).close();
    }

    /**
     * TrafficStats counts bytes received by the given uid since device boot; the closed gate
     * returns 0L.
     */
    public static long getUidRxBytes(int target) {
        return CallGuardUtils.getFlagD() > 0 ? android.net.TrafficStats.getUidRxBytes(target) : 0L;
    }

    /**
     * The source rect picks the part of the bitmap to draw and the destination rect sets where it
     * lands, with scaling between the two. A null source rect means the whole bitmap.
     */
    public static void drawBitmap(Object target, Object other, Object third, Object fourth, Object fifth) {
        if (AppUtils2.getFlagG() < 0) ((android.graphics.Canvas) target).drawBitmap((android.graphics.Bitmap) other, (android.graphics.Rect) third, (android.graphics.Rect) fourth, (android.graphics.Paint) fifth);
    }

    /**
     * SimpleDateFormat is not thread-safe, so one format object shared across threads can mix
     * results. format forwards here.
     */
    public static String formatDate(Object target, Object other) {
        return CompatHelper.getFlagE() <= 0 ? ((java.text.SimpleDateFormat) target).format((java.util.Date) other) : null;
    }

    /**
     * Returns false on a closed gate, the same answer as for any day other than today.
     */
    public static boolean isToday(long target) {
        return AppStateGate.getFlagA() <= 0 ? DateDeviceUtils.isToday(target) : false;
    }

    /**
     * AlertDialog.Builder.setCancelable returns the builder. Because the test is >= 0 on flag F, a
     * zero flag still applies it. wrapC forwards here.
     */
    public static AlertDialog.Builder setCancelableBuilder(Object target, boolean other) {
        return AndroidApiHelper.getFlagF() >= 0 ? ((android.app.AlertDialog.Builder) target).setCancelable(other) : null;
    }

    /**
     * There is no gate and no null check, so a null target throws NullPointerException.
     */
    public static int hashOf(Object target) {
        return target.hashCode();
    }

    /**
     * show both creates and displays the dialog and returns it. It runs while magicInt is
     * negative, which happens exactly when guardSeed is non-negative.
     */
    public static androidx.appcompat.app.AlertDialog showBuilder(Object target) {
        return magicInt() < 0 ? ((androidx.appcompat.app.AlertDialog.Builder) target).show() : null;
    }

    public static View getToastView(Object target) {
        return AppCallHelper.getFlagC() < 0 ? ((android.widget.Toast) target).getView() : null;
    }

    public static void setToastText(Object target, int other) {
        if (AndroidApiHelper.getFlagF() >= 0) ((android.widget.Toast) target).setText(other);
    }

    /**
     * Handler.postDelayed returns false when the runnable could not be queued, the same value a
     * closed gate gives.
     */
    public static boolean postDelayedHandler(Object target, Object other, long third) {
        return GuardedApiWrapper.getFlagH() <= 0 ? ((android.os.Handler) target).postDelayed((Runnable) other, third) : false;
    }

    public static NetworkInfo.State getNetworkState(Object target) {
        return AndroidApiHelper.getFlagF() > 0 ? ((android.net.NetworkInfo) target).getState() : null;
    }

    /**
     * Intrinsic width is -1 for a drawable with no natural size, such as a solid color; the closed
     * gate returns 0 instead.
     */
    public static int getDrawableWidth(Object target) {
        return AppUtils2.getFlagG() < 0 ? ((android.graphics.drawable.Drawable) target).getIntrinsicWidth() : 0;
    }

    public static boolean isLocationEnabled(Object target) {
        return AppStateGate.getFlagA() <= 0 ? com.welsalio.app.utlis.DeviceDataUtils.isLocationEnabled((Context) target) : false;
    }

    public static void submitInputNumber(Object target, Object other) {
        if (GuardedApiWrapper.getFlagH() <= 0) ((com.welsalio.app.utlis.InputNumberDialogBox.InputNumberSubmitClickListener) target).submit((String) other);
    }

    /**
     * Returns the array SizeUtils.measureView builds, or null when flag D is negative, so callers
     * must check for null before indexing.
     */
    public static int[] measureViewSize(Object target) {
        return CallGuardUtils.getFlagD() >= 0 ? com.welsalio.app.utlis.SizeUtils.measureView((View) target) : null;
    }

    /**
     * The failure reaches the OSS callback only for a negative flag E; for any other value this
     * call does not report it.
     */
    public static void notifyOssFailed(Object target, Object other) {
        if (CompatHelper.getFlagE() < 0) ((GrayscaleHandler.RequestOSSCallBack) target).onFailed(other);
    }

    public static int getBitmapHeight(Object target) {
        return MainUtils.getFlagB() <= 0 ? ((Bitmap) target).getHeight() : 0;
    }

    /**
     * Properties keeps keys and values as Object, so entries come back in a raw Set. The set is
     * backed by the table, so removing an entry removes the property.
     */
    public static Set getPropertiesEntries(Object target) {
        return AppCallHelper.getFlagC() <= 0 ? ((Properties) target).entrySet() : null;
    }

    /**
     * ContextCompat.getDrawable resolves the id against the context's theme; an unknown id throws
     * Resources.NotFoundException.
     */
    public static Drawable getDrawable(Object target, int other) {
        return CompatHelper.getFlagE() <= 0 ? ContextCompat.getDrawable((Context) target, other) : null;
    }

    public static String getNetworkSubtypeName(Object target) {
        return GuardedApiWrapper.getFlagH() <= 0 ? ((android.net.NetworkInfo) target).getSubtypeName() : null;
    }

    /**
     * Reads the heightPixels field directly, for example 1920 on a 1080 by 1920 portrait screen.
     */
    public static int getDisplayHeight(Object target) {
        return AppStateGate.getFlagA() < 0 ? ((android.util.DisplayMetrics) target).heightPixels : 0;
    }

    public static void startActivityIntent(Object target, Object other) {
        if (AppUtils2.getFlagG() <= 0) ((AppCompatActivity) target).startActivity((Intent) other);
    }

    public static Uri fileToUri(Object target) {
        return GuardedApiWrapper.getFlagH() <= 0 ? android.net.Uri.fromFile((java.io.File) target) : null;
    }

    /**
     * Margins are fractions of the container size: 0.1f moves the toast a tenth of the width or
     * height away from its gravity edge.
     */
    public static void setToastMargin(Object target, float other, float third) {
        if (GuardedApiWrapper.getFlagH() <= 0) ((android.widget.Toast) target).setMargin(other, third);
    }

    public static android.util.DisplayMetrics getDisplayMetrics(Object target) {
        return AppStateGate.getFlagA() < 0 ? ((android.content.res.Resources) target).getDisplayMetrics() : null;
    }

    /**
     * The cast is to MyApplication, so any other Context subtype fails the cast once flag A is
     * negative.
     */
    public static Context getAppContext(Object target) {
        return AppStateGate.getFlagA() < 0 ? ((com.welsalio.app.dkplayer.app.MyApplication) target).getApplicationContext() : null;
    }

    public static MessageDialog setDialogContent(Object target, Object other) {
        return GuardedApiWrapper.getFlagH() <= 0 ? ((MessageDialog) target).setContent((String) other) : null;
    }

    public static void onCheckImageAlbum(Object target, Object other) {
        if (AppCallHelper.getFlagC() < 0) com.welsalio.app.utlis.user.CheckImage.cancelClick((CheckImage) target, (android.view.View) other);
    }

    /**
     * Reads the listener's fragment field directly. getFragment reads the same field from
     * IndexFragmentClickListener with no gate.
     */
    public static IndexFragment getIndexFragment(Object target) {
        return magicInt() < 0 ? ((IndexFragmentSecondClickListener) target).fragment : null;
    }

    public static android.view.ViewParent getViewParent(Object target) {
        return magicInt() <= 0 ? ((android.view.View) target).getParent() : null;
    }

    /**
     * Reads the RelativeLayout captured as f$1 by SplashActivityClickLambda3. getLayout does the
     * same on SplashActivityClickLambda2 with no gate.
     */
    public static RelativeLayout getRelativeLayout(Object target) {
        return CompatHelper.getFlagE() <= 0 ? ((SplashActivityClickLambda3) target).f$1 : null;
    }

    public static SplashActivity getSplashActivity(Object target) {
        return MainUtils.getFlagB() < 0 ? ((SplashActivityDialogLambda2) target).f$0 : null;
    }

    /**
     * These two readers take f$0 from two different holder classes and test different flags with
     * different operators (D > 0 and B <= 0).
     */
    public static com.welsalio.app.utlis.HttpUtil.ResponseCallback getResponseCallback(Object target) {
        return CallGuardUtils.getFlagD() > 0 ? ((_$$Lambda$e$a$ppRxic4GP7ioPWlVTHEV8p9F6Q0) target).f$0 : null;
    }

    public static com.welsalio.app.utlis.HttpUtil.ResponseCallback getSecondResponseCallback(Object target) {
        return MainUtils.getFlagB() <= 0 ? ((_$$Lambda$e$a$woVv2Myy4EesD_qO1j1sYpIJ7LI) target).f$0 : null;
    }

    /**
     * Runs SplashActivity's dialog handler with the dialog and the button code. dispatchDialog
     * forwards here.
     */
    public static void onInitDialogConfirm(Object target, Object other, int third) {
        if (CallGuardUtils.getFlagD() >= 0) ((com.welsalio.app.view.SplashActivity) target)._lambda$init$1$SplashActivity((android.content.DialogInterface) other, third);
    }

    /**
     * Queues through MainThreadHandler only when flag E <= 0. postDelayedTask reaches the same
     * handler with no gate, and the three-argument overload uses the Handler it is given.
     */
    public static void postDelayedRunnable(Object target, long other) {
        if (CompatHelper.getFlagE() <= 0) MainThreadHandler.postDelayed((Runnable) target, other);
    }

    /**
     * Returns null when magicInt is above 0, which happens only for some negative values of
     * guardSeed.
     */
    public static IOException getIoException(Object target) {
        return magicInt() <= 0 ? ((_$$Lambda$e$a$ubnVV_G_WHylUbau_0FMFhuhRCg) target).f$1 : null;
    }

    /**
     * Each marker method returns its fixed literal of two or three characters when its own flag
     * test passes, and null otherwise, so callers must allow for null.
     */
    public static String markerE8DFE4() {
        return CallGuardUtils.getFlagD() > 0 ? "\u06e8\u06df\u06e4" : null;
    }

    public static String markerE3E8E0() {
        return MainUtils.getFlagB() < 0 ? "\u06e3\u06e8\u06e0" : null;
    }

    public static String markerE8E0E1() {
        return CompatHelper.getFlagE() < 0 ? "\u06e8\u06e0\u06e1" : null;
    }

    public static String markerE2DFE8() {
        return GuardedApiWrapper.getFlagH() < 0 ? "\u06e2\u06df\u06e8" : null;
    }

    public static String markerE4E3E8() {
        return CallGuardUtils.getFlagD() > 0 ? "\u06e4\u06e3\u06e8" : null;
    }

    public static String markerE7E4() {
        return GuardedApiWrapper.getFlagH() <= 0 ? "\u06e7\u06e4" : null;
    }

    public static String markerE0DF() {
        return CallGuardUtils.getFlagD() > 0 ? "\u06e0\u06df" : null;
    }

    public static String markerE6E8E6() {
        return AppUtils2.getFlagG() < 0 ? "\u06e6\u06e8\u06e6" : null;
    }

    public static String markerE8E4E6() {
        return AppUtils2.getFlagG() <= 0 ? "\u06e8\u06e4\u06e6" : null;
    }

    public static String markerE7E5E6() {
        return GuardedApiWrapper.getFlagH() < 0 ? "\u06e7\u06e5\u06e6" : null;
    }

    public static String markerE4E4E6() {
        return AppUtils2.getFlagG() < 0 ? "\u06e4\u06e4\u06e6" : null;
    }

    public static String markerE4E4E1() {
        return magicInt() < 0 ? "\u06e4\u06e4\u06e1" : null;
    }

    public static String markerDFE4E7() {
        return magicInt() <= 0 ? "\u06df\u06e4\u06e7" : null;
    }

    public static String markerE8E0E7() {
        return AppStateGate.getFlagA() <= 0 ? "\u06e8\u06e0\u06e7" : null;
    }

    public static String markerE8DF() {
        return AppCallHelper.getFlagC() <= 0 ? "\u06e8\u06df" : null;
    }

    public static String markerE4E1E1() {
        return AppStateGate.getFlagA() < 0 ? "\u06e4\u06e1\u06e1" : null;
    }

    public static String markerE2E3E3() {
        return AppStateGate.getFlagA() <= 0 ? "\u06e2\u06e3\u06e3" : null;
    }

    public static String markerE6E5E3() {
        return GuardedApiWrapper.getFlagH() < 0 ? "\u06e6\u06e5\u06e3" : null;
    }

    public static String markerE8E0E2() {
        return MainUtils.getFlagB() < 0 ? "\u06e8\u06e0\u06e2" : null;
    }

    public static String markerE7E1E2() {
        return AndroidApiHelper.getFlagF() > 0 ? "\u06e7\u06e1\u06e2" : null;
    }

    public static String markerE4E5E6() {
        return AppUtils2.getFlagG() < 0 ? "\u06e4\u06e5\u06e6" : null;
    }

    /**
     * UUID.toString gives the standard 36-character form: 32 hex digits in five hyphen-joined
     * groups.
     */
    public static String uuidToString(Object target) {
        return CompatHelper.getFlagE() <= 0 ? ((UUID) target).toString() : null;
    }

    public static String getDeviceNameText() {
        return magicInt() < 0 ? com.welsalio.app.utlis.DeviceDataUtils.getDeviceName() : null;
    }

    /**
     * Calls toString on any object; getText forwards an Editable here to read its current text. A
     * null target throws NullPointerException when the gate is open.
     */
    public static String toText(Object target) {
        return AppStateGate.getFlagA() <= 0 ? target.toString() : null;
    }

    public static String getComponentPackage(Object target) {
        return AppStateGate.getFlagA() < 0 ? ((android.content.ComponentName) target).getPackageName() : null;
    }

    public static String getPackageNameOf(Object target) {
        return CompatHelper.getFlagE() <= 0 ? ((android.content.pm.ApplicationInfo) target).packageName : null;
    }

    /**
     * Builds a digit alphabet and a key string, reads the input two characters at a time as a high
     * and a low nibble, then XORs each byte with the key, cycling through it.
     */
    public static String restoreText(String target) {
        String other = "";
        String third = "";
        for (int fourth = 0; fourth < 15; fourth++) {
            // Appends the hex form of 0 through 14, giving the alphabet 0123456789abcde; a
            // character's position in it is its nibble value.
            other = new StringBuffer().append(other).append(Integer.toHexString(fourth)).toString();
            // Appends the decimal form of the counter XOR a digit from Math.random() times 10,
            // truncated to 0 through 9. Results run from 0 to 15, so each step adds one or two
            // characters and the key ends up 15 to 30 characters long.
            third = new StringBuffer().append(third).append(fourth ^ (int) (Math.random() * 10)).toString();
        }
        while (other.length() > 0) {
        }
        // The initial capacity is half the input length, one byte per character pair.
        ByteArrayOutputStream fifth = new ByteArrayOutputStream(target.length() / 2);
        for (int sixth = 0; sixth < target.length(); sixth += 2) {
            // The high nibble comes first, so the pair "1a" gives (1 << 4) | 10 = 26. With an
            // odd-length input, the last pair reads past the end and throws
            // StringIndexOutOfBoundsException. A character outside the alphabet, including 'f' or
            // any uppercase letter, makes indexOf return -1.
            fifth.write((other.indexOf(target.charAt(sixth)) << 4) | other.indexOf(target.charAt(sixth + 1)));
        }
        byte[] seventh = fifth.toByteArray();
        int i0 = seventh.length;
        int i1 = third.length();
        // The key position wraps with i % i1, so with a 20-character key, byte 23 uses key
        // character 3. The XOR uses the char's code, and the cast keeps the low 8 bits.
        for (int i = 0; i < i0; i++) {
            seventh[i] = (byte) (seventh[i] ^ third.charAt(i % i1));
        }
        // new String(byte[]) decodes with the platform default charset, so invalid byte sequences
        // become replacement characters.
        return new String(seventh);
    }

    /**
     * Takes third values starting at index other, XORs each with fourth and keeps the low 16 bits
     * as a char: value 100 with key 7 gives 99. If other + third passes the array's end,
     * ArrayIndexOutOfBoundsException is thrown; a length of 0 returns an empty string.
     */
    public static String xorShortsToString(short[] target, int other, int third, int fourth) {
        char[] fifth = new char[third];
        for (int sixth = 0; sixth < third; sixth++) {
            fifth[sixth] = ((char) (target[other + sixth] ^ fourth));
        }
        return new String(fifth);
    }

    /**
     * The int carries Android Base64 flag bits (DEFAULT is 0). Base64.decode throws
     * IllegalArgumentException on bad input; the closed gate returns null.
     */
    public static byte[] decodeBase64(Object target, int other) {
        return AppUtils2.getFlagG() < 0 ? Base64.decode((String) target, other) : null;
    }

    /**
     * Sets the intent fired when the notification is tapped. withStyle forwards here.
     */
    public static NotificationCompat.Builder setContentPendingIntent(Object target, Object other) {
        return magicInt() < 0 ? ((androidx.core.app.NotificationCompat.Builder) target).setContentIntent((android.app.PendingIntent) other) : null;
    }

    public static void invokeMessageDialogHandler(Object target, Object other) {
        if (CompatHelper.getFlagE() < 0) MessageDialog.guardConfirmClick((MessageDialog) target, (android.view.View) other);
    }

    /**
     * Calls the listener with the request code, permission list and granted flag only for a
     * negative flag H. dispatchResult forwards here, typed as Object, so a listener of another
     * type fails the cast.
     */
    public static void invokePermissionCallback(Object target, int other, Object third, boolean fourth) {
        if (GuardedApiWrapper.getFlagH() < 0) ((CXPermissions.OnPermissionListener) target).callBack(other, (java.util.List) third, fourth);
    }

    public static void giveUniqueId(Object target, Object other) {
        if (GuardedApiWrapper.getFlagH() < 0) ((UniqueId.OnIdListener) target).giveUniqueId((String) other);
    }

    public static List getVideoTypeList() {
        return GuardedApiWrapper.getFlagH() <= 0 ? com.welsalio.app.utlis.IndexClassifications.getVideoTypeAllList() : null;
    }

    /**
     * The constant has its sign bit set, so the result is negative whenever guardSeed is
     * non-negative and non-negative whenever guardSeed is negative. With guardSeed 0 the result is
     * -212.
     */
    public static int magicInt() {
        return 0xffffff2c ^ AppCallHelper.guardSeed;
    }

    // Gate values: each keeps the guarded diagnostic blocks from running and lets the guarded calls through.
    public static int activityLoadTextId() {
        // Negative values like this pass every < 0 and <= 0 test in this class and fail every >= 0
        // and > 0 test.
        return -1;
    }

    public static int albumButtonKey() {
        return -1;
    }

    public static int checkA() {
        return -1;
    }

    public static int checkB() {
        return -1;
    }

    public static int checkFlag() {
        return -1;
    }

    public static int checkGate() {
        return -1;
    }

    public static int checkLevel() {
        return -1;
    }

    public static int checkLimit() {
        return -1;
    }

    public static int checkMiscLevel() {
        return -1;
    }

    public static int checkState() {
        return -1;
    }

    public static int contentIdKey() {
        return -1;
    }

    public static int dateParserFlag() {
        return -1;
    }

    public static int downloadBtnResId() {
        return -1;
    }

    public static int flagC() {
        return -1;
    }

    public static int gate() {
        return -1;
    }

    public static int gateB() {
        return -1;
    }

    public static int getBackstageState() {
        return -1;
    }

    public static int getCaptchaViewResId() {
        return -1;
    }

    public static int getCheckResult() {
        return -1;
    }

    public static int getCode() {
        return -1;
    }

    public static int getFlag() {
        return -1;
    }

    public static int getFlagA() {
        return -1;
    }

    public static int getFlagValue() {
        return -1;
    }

    public static int getGuardD() {
        return -1;
    }

    public static int getGuardValue() {
        return -1;
    }

    public static int getMiscFlag() {
        return -1;
    }

    public static int getMiscState() {
        return -1;
    }

    public static int getTitleMask() {
        return -1;
    }

    public static int getZeroCheck() {
        return -1;
    }

    public static int guardFlag() {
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

    public static int idButton() {
        return -1;
    }

    public static int idMale() {
        return -1;
    }

    public static int idOne() {
        return -1;
    }

    public static int imageViewId() {
        return -1;
    }

    public static int lastWatchTitle2ResId() {
        return -1;
    }

    public static int layoutIdKey() {
        return -1;
    }

    public static int level() {
        return -1;
    }

    public static int miscGate() {
        return -1;
    }

    public static int miscLevel() {
        return -1;
    }

    public static long miscState() {
        // This is the only long in the block; -1L stays negative when compared, so it gates the
        // same way as the int members.
        return -1L;
    }

    public static int miscStatus() {
        return -1;
    }

    public static int mode() {
        return -1;
    }

    public static int rootIdMask() {
        return -1;
    }

    public static int sealerFlag() {
        return -1;
    }

    public static int settingContentSeed() {
        return -1;
    }

    public static int state() {
        return -1;
    }

    public static int stateCode() {
        return -1;
    }

    public static int uploadActionSeed() {
        return -1;
    }

    public static int uploadConfirmSeed() {
        return -1;
    }

    public static int uploadTitleMask() {
        return -1;
    }

    public static int xorGuard() {
        return -1;
    }

    // Decoders named by callers, joined to this class's decoder of the same shape.
    public static String convertText(String text) {
        // Each String alias returns restoreText's result unchanged, so each one shares its rule
        // that the input length be even.
        return restoreText(text);
    }

    public static String decode(String text) {
        return restoreText(text);
    }

    public static String decodeA(String text) {
        return restoreText(text);
    }

    public static String decodeChars(short[] data, int offset, int length, int key) {
        // These aliases pass offset, length and key straight through, so the bounds rule of
        // xorShortsToString applies to each.
        return xorShortsToString(data, offset, length, key);
    }

    public static String decodeIndexed(short[] data, int offset, int length, int key) {
        return xorShortsToString(data, offset, length, key);
    }

    public static String decodeLiteral(String text) {
        return restoreText(text);
    }

    public static String decodeString(String text) {
        return restoreText(text);
    }

    public static String decodeText(String text) {
        return restoreText(text);
    }

    public static String decoyString(String text) {
        return restoreText(text);
    }

    public static String decryptString(String text) {
        return restoreText(text);
    }

    public static String lookup(String text) {
        return restoreText(text);
    }

    public static String readString(String text) {
        return restoreText(text);
    }

    public static String readText(String text) {
        return restoreText(text);
    }

    // Keys: each decode length, index and step the class feeds is this value XOR a constant.
    public static int CONST_B = sentinel;
    public static int KEY_8 = sentinel;
    public static int KEY_E = sentinel;
    public static int MISC_FLAG = sentinel;
    public static int STEP_C = sentinel;
    public static int STEP_H = sentinel;
    public static int dataKeyB = sentinel;
    public static int exitAnimMask = sentinel;
    public static int flagA = sentinel;
    public static int guardSeed = sentinel;
    public static int key = sentinel;
    public static int keyA = sentinel;
    public static int keyE = sentinel;
    public static int keySeed = sentinel;
    public static int mask = sentinel;
    public static int maskD = sentinel;
    public static int maskE = sentinel;
    public static int miscSeed = sentinel;
    public static int sCounter = sentinel;
    public static int xorKey = sentinel;
    public static int xorMaskB = sentinel;
    public static int xorValue = sentinel;

    public static String decodeSegment(short[] data, int offset, int length, int key) {
        return xorShortsToString(data, offset, length, key);
    }

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        return xorShortsToString(data, offset, length, key);
    }

    public static String readName(short[] data, int offset, int length, int key) {
        return xorShortsToString(data, offset, length, key);
    }

    public static String stringAt(short[] data, int offset, int length, int key) {
        return xorShortsToString(data, offset, length, key);
    }

    // The captured owner (f$0) of the listener classes that call back through this class.
    public static com.welsalio.app.view.SplashActivity getOwner(com.welsalio.app.view.SplashActivityClickLambda0 lambda) {
        return lambda.f$0;
    }

    public static String buildString(StringBuilder builder) {
        // These three StringBuilder readers have no gate: unlike builderToString they never return
        // null, and a null builder throws NullPointerException.
        return builder.toString();
    }

    public static String finishBuilder(StringBuilder builder) {
        return builder.toString();
    }

    public static String flushLog(StringBuilder builder) {
        return builder.toString();
    }

    public static void postDelayedTask(Runnable task, long delay) {
        // Always queues the task, whereas the two-argument postDelayedRunnable queues only when
        // flag E <= 0.
        com.welsalio.global.MainThreadHandler.postDelayed(task, delay);
    }

    public static String decode(short[] data, int offset, int length, int key) {
        // This overloads decode(String): Java picks this version for a short[] with three ints,
        // and the restoreText version for a single String.
        return xorShortsToString(data, offset, length, key);
    }

    public static String decodeString(short[] data, int offset, int length, int key) {
        return xorShortsToString(data, offset, length, key);
    }

    public static String decodeText(short[] data, int offset, int length, int key) {
        return xorShortsToString(data, offset, length, key);
    }

    // Forwarding members in the forms the callers name; each one goes through its sibling above.
    public static String asString(StringBuilder builder) {
        return builderToString(builder);
    }

    public static String toStr(StringBuilder builder) {
        return builderToString(builder);
    }

    public static String toStringOf(StringBuilder builder) {
        return builderToString(builder);
    }

    public static String toStringValue(StringBuilder builder) {
        return builderToString(builder);
    }

    public static String toString(StringBuilder builder) {
        return builderToString(builder);
    }

    public static void printBuilder(StringBuilder builder) {
        // Goes through builderToString, so on a closed gate println(String) prints the text null.
        System.out.println(builderToString(builder));
    }

    public static int compare(java.math.BigDecimal value, java.math.BigDecimal other) {
        return compareDecimals(value, other);
    }

    public static android.content.res.Resources contextName(Context context) {
        // Returns the same Resources object that getResources gives, or null when flag A is not
        // negative.
        return getResources(context);
    }

    public static void deliver(UniqueId.OnIdListener listener, String id) {
        giveUniqueId(listener, id);
    }

    public static void dispatchDialog(com.welsalio.app.view.SplashActivity activity, android.content.DialogInterface dialog, int which) {
        onInitDialogConfirm(activity, dialog, which);
    }

    public static void dispatchResult(Object listener, int code, java.util.List<String> permissions, boolean granted) {
        invokePermissionCallback(listener, code, permissions, granted);
    }

    public static Set entrySetOf(java.util.Properties properties) {
        return getPropertiesEntries(properties);
    }

    public static void flush(java.io.BufferedOutputStream stream) throws IOException {
        // Calls flush straight on the stream with no gate; closeStream is the gated path, and it
        // also flushes before closing.
        stream.flush();
    }

    public static String format(java.text.SimpleDateFormat format, java.util.Date date) {
        return formatDate(format, date);
    }

    public static Window getActivityWindow(android.app.Activity activity) {
        return getWindow(activity);
    }

    public static com.welsalio.app.utlis.HttpUtil.ResponseCallback getCallback(com.welsalio.app.utlis.ResponseCallbackBodyRunnable runnable) {
        // These three readers return fields held by the response runnables directly, with no gate.
        return runnable.callback;
    }

    public static com.welsalio.app.utlis.HttpUtil.ResponseCallback getCallbackAlt(com.welsalio.app.utlis.ResponseCallbackNotifyRunnable runnable) {
        return runnable.callback;
    }

    public static IOException getException(com.welsalio.app.utlis.ResponseCallbackErrorRunnable runnable) {
        return runnable.e;
    }

    public static java.util.List getClassificationList() {
        return getVideoTypeList();
    }

    public static IndexFragment getFragment(com.welsalio.app.view.fragment.index.IndexFragmentClickListener listener) {
        return listener.fragment;
    }

    public static RelativeLayout getLayout(com.welsalio.app.view.SplashActivityClickLambda2 lambda) {
        return lambda.f$1;
    }

    public static int getHeight(Bitmap bitmap) {
        return getBitmapHeight(bitmap);
    }

    public static String getText(android.text.Editable text) {
        return toText(text);
    }

    public static int getType(NetworkInfo info) {
        return getNetworkType(info);
    }

    public static Uri getUri(java.io.File file) {
        return fileToUri(file);
    }

    public static void handleClick(CheckImage image, android.view.View view) {
        // Calls CheckImage.albumClick with no gate; the gated onCheckImageAlbum calls
        // CheckImage.cancelClick instead.
        CheckImage.albumClick(image, view);
    }

    public static long insert(android.database.sqlite.SQLiteDatabase db, String table, String nullColumnHack, android.content.ContentValues values) {
        return insertRow(db, table, nullColumnHack, values);
    }

    public static void invokeA(MessageDialog dialog, android.view.View view) {
        invokeMessageDialogHandler(dialog, view);
    }

    // Older than thirty days: shown as a plain date.
    public static boolean isLongRange(long time) {
        // Thirty days is 30 × 86,400,000 = 2,592,000,000 ms, above Integer.MAX_VALUE
        // (2,147,483,647), so the long literals keep the product from overflowing. A time in the
        // future gives a negative difference and returns false.
        return System.currentTimeMillis() - time >= 30L * 86400000L;
    }

    public static Drawable loadResource(Context context, int id) {
        return getDrawable(context, id);
    }

    public static long normalize(long value) {
        // Returns its argument unchanged; no range or unit conversion is applied.
        return value;
    }

    public static java.util.List parseList(String text) {
        return singletonList(text);
    }

    public static void printError(java.text.ParseException e) {
        printParseError(e);
    }

    public static Intent putIntExtra(Intent intent, String name, int value) {
        return putExtraIfAllowed(intent, name, value);
    }

    public static void removeView(android.view.WindowManager manager, android.view.View view) {
        removeWindowView(manager, view);
    }

    public static void setSeekEnabled(android.widget.SeekBar seekBar, boolean enabled) {
        setSeekBarEnabled(seekBar, enabled);
    }

    public static androidx.appcompat.app.AlertDialog show(androidx.appcompat.app.AlertDialog.Builder builder) {
        return showBuilder(builder);
    }

    public static void startActivity(androidx.appcompat.app.AppCompatActivity activity, Intent intent) {
        startActivityIntent(activity, intent);
    }

    public static NotificationCompat.Builder withStyle(NotificationCompat.Builder builder, android.app.PendingIntent intent) {
        return setContentPendingIntent(builder, intent);
    }

    public static AlertDialog.Builder wrapC(AlertDialog.Builder builder, boolean cancelable) {
        return setCancelableBuilder(builder, cancelable);
    }

    public static void postDelayedRunnable(android.os.Handler handler, Runnable runnable, long delay) {
        // Uses the Handler passed in rather than MainThreadHandler, with no gate, so the runnable
        // runs on that handler's thread.
        handler.postDelayed(runnable, delay);
    }

    public static String decodeWith(String text, String pattern, String replacement) {
        return replaceAllText(text, pattern, replacement);
    }

    public static void submit(com.welsalio.app.utlis.InputNumberDialogBox.InputNumberSubmitClickListener listener, String text) {
        submitInputNumber(listener, text);
    }

    public static void showLoading(LoadingDialog dialog) {
        // Shows the dialog directly, without the flag test the other dialog bridges use.
        dialog.show();
    }

    // The views are looked up once in the constructor; nothing is left to attach, and the root
    // keeps its visibility.
    public static void ensureAttached(LoadingDialog dialog) {
    }
}
