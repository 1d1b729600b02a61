/*
 * A single static class with three kinds of members. Some methods return fixed values: gate values
 * of 1, id keys of 0 or -1, and strings handed back unchanged. Others forward string decoding to
 * MatcherUtil.decodeChars. The rest are one-line wrappers that read fields captured by listener
 * classes or make exactly one Android or JDK call. None of them keeps state between calls, and the
 * public static fields are never read or written here.
 */
package com.welsalio.app.utlis.user;

import androidx.core.app.NotificationCompat;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.api.pojo.location.Location;
import com.welsalio.app.dkplayer.app.MyApplication;
import com.welsalio.app.dkplayer.app.MyApplicationCallback;
import com.welsalio.app.utlis.IndexClassifications;
import com.welsalio.app.utlis.PreferenceHelper;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.MessageDialog;
import com.welsalio.app.utlis.often.MessageDialogClickA;
import com.welsalio.app.utlis.often.MessageDialogClickD;
import com.welsalio.app.view.SplashActivity;
import com.welsalio.app.view.SplashActivity2RunnableLambda;
import com.welsalio.app.view.activity.user.settings.SettingActivity;
import com.welsalio.app.view.activity.user.settings._$$Lambda$SettingActivity$a$kkyqsRRRUkcI_w7z_kdZTUsANe8;
import com.welsalio.app.view.activity.user.settings._$$Lambda$SettingActivity$p1or3XYwsc70lwJ5vVupVXwWOOY;
import com.welsalio.app.view.custom.SwipeCaptchaView;
import com.welsalio.app.view.fragment.index.HistoryVideoClickListener;
import com.welsalio.app.view.fragment.index.IndexFragment;
import com.welsalio.app.view.obj.history.HistoryVideo;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.Format;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;

/**
 * Static helpers over the Android API, behind gate values like the other helper classes.
 */
public class AndroidApiHelper {
    /**
     * All 21 fields start at the same value and are public, static and mutable, so any class can
     * change them for the whole process.
     */
    public static int CHANNEL_FLAG = 684;
    public static int KEY_6 = 684;
    public static int KEY_C = 684;
    public static int KEY_F = 684;
    public static int STEP_B = 684;
    public static int XOR_KEY_A = 684;
    public static int XOR_KEY_F = 684;
    public static int dataKeyC = 684;
    public static int handleClick = 684;
    public static int key7 = 684;
    public static int keyA = 684;
    public static int keyF = 684;
    public static int keySeed = 684;
    public static int mask = 684;
    public static int maskC = 684;
    public static int notifyError = 684;
    public static int seed = 684;
    public static int shift = 684;
    public static int targetOf = 684;
    public static int xorKey = 684;
    public static int xorMaskH = 684;

    /**
     * Every gate method from here to stateCode returns a constant, so callers that test these
     * values always take the same branch.
     */
    public static int apiGate() {
        return 1;
    }

    public static int apiLevel() {
        return 1;
    }

    public static long apiState() {
        return 1L;
    }

    public static int apiStatus() {
        return 1;
    }

    public static int checkAndroidLevel() {
        return 1;
    }

    public static int checkE() {
        return 1;
    }

    public static int checkF() {
        return 1;
    }

    public static int checkGate() {
        return 1;
    }

    public static int checkIndex() {
        return 1;
    }

    public static int checkLevel() {
        return 1;
    }

    public static int checkMisc() {
        return 1;
    }

    public static int checkState() {
        return 1;
    }

    /**
     * Every String-to-String method here returns its argument unchanged, including null.
     */
    public static String convertText(String text) {
        return text;
    }

    public static int debugLevel() {
        return 1;
    }

    /**
     * Every overload that takes a short array, offset, length and key forwards those same four
     * arguments, in the same order, to MatcherUtil.decodeChars.
     */
    public static String decodeChars(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeField(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeIndexed(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeLabel(String text) {
        return text;
    }

    public static String decodeLong(String text) {
        return text;
    }

    public static String decodeRange(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeSegment(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeShortsAt(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeString(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeText(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decoyString(String text) {
        return text;
    }

    public static String decryptString(String text) {
        return text;
    }

    public static int flagA() {
        return 1;
    }

    public static int flagG() {
        return 1;
    }

    public static int gateG() {
        return 1;
    }

    public static int getAndroidState() {
        return 1;
    }

    public static int getApiLevelFlag() {
        return 1;
    }

    public static int getApiState() {
        return 1;
    }

    public static int getCheckFlagC() {
        return 1;
    }

    public static int getCheckValue() {
        return 1;
    }

    public static int getCheckValueAlt() {
        return 1;
    }

    public static int getFlagF() {
        return 1;
    }

    public static int getGuardE() {
        return 1;
    }

    public static int getGuardValue() {
        return 1;
    }

    public static int getSdkLevel() {
        return 1;
    }

    public static int guardFlag() {
        return 1;
    }

    public static int guardLevel() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static String lookup(String text) {
        return text;
    }

    public static String readString(String text) {
        return text;
    }

    public static String readText(String text) {
        return text;
    }

    public static String stringAt(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static int xorGuard() {
        return 1;
    }

    public static int flagC() {
        return 1;
    }

    public static int gate() {
        return 1;
    }

    public static int level() {
        return 1;
    }

    public static int stateCode() {
        return 1;
    }

    // Id keys and masks: each id is constant ^ key (^ mask), so a key without a mask is 0 and a
    // key paired with a mask has the mask's value, which makes the id the constant.
    public static int buttonContainerIdKey() {
        // -1 has every bit set, so XOR with it flips every bit of a value. For example, 5 ^ -1 is
        // -6.
        return -1;
    }

    /**
     * XOR with 0 leaves any value unchanged. For example, 5 ^ 0 is 5.
     */
    public static int confirmIdKey() {
        return 0;
    }

    public static int getContentSeed() {
        return 0;
    }

    public static int getDefault() {
        return -1;
    }

    public static int getFlagA() {
        return -1;
    }

    public static int getFrameMask() {
        return 0;
    }

    public static int getFunctionKeyAlt() {
        return 0;
    }

    public static int getInputResId() {
        return -1;
    }

    public static int getLayoutRawA() {
        return -1;
    }

    public static int lastWatchTimeTextResId() {
        return 0;
    }

    public static int navigationResId() {
        return 0;
    }

    public static int searchResId() {
        return 0;
    }

    public static int viewPagerResId() {
        return 0;
    }

    // The captured owner (f$0) of the listener classes that call back through this class.
    public static com.welsalio.app.view.BaseActivity getOwner(com.welsalio.app.view.BaseActivityClickLambda1 lambda) {
        // The field is read directly, so a null lambda throws NullPointerException.
        return lambda.f$0;
    }

    public static com.welsalio.app.view.SplashActivity$2 getOwner(com.welsalio.app.view.SplashActivity2DialogLambda0 lambda) {
        return lambda.f$0;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String decodeText(String text) {
        return text;
    }

    /**
     * Returns the second captured field as a plain Object, so the caller must cast it.
     */
    public static Object getArg(SplashActivity2RunnableLambda lambda) {
        return lambda.f$1;
    }

    public static MyApplication getApplication(MyApplicationCallback callback) {
        return callback.f$0;
    }

    public static IndexFragment getFragment(HistoryVideoClickListener listener) {
        // This getter and getVideo read the two fields one HistoryVideoClickListener captured, so
        // a click handler can get both without a lambda body.
        return listener.fragment;
    }

    public static HistoryVideo getVideo(HistoryVideoClickListener listener) {
        return listener.video;
    }

    public static MessageDialog getTargetA(MessageDialogClickA listener) {
        return listener.target;
    }

    public static MessageDialog getTargetB(MessageDialogClickD listener) {
        return listener.target;
    }

    public static SettingActivity targetOf(_$$Lambda$SettingActivity$p1or3XYwsc70lwJ5vVupVXwWOOY lambda) {
        return lambda.f$0;
    }

    /**
     * Returns the captured int field, which is the position value the settings click carries.
     */
    public static int positionOf(_$$Lambda$SettingActivity$a$kkyqsRRRUkcI_w7z_kdZTUsANe8 lambda) {
        return lambda.f$1;
    }

    public static SwipeCaptchaView unwrapView(SliderVerificationClickListener listener) {
        return listener.captchaView;
    }

    public static String getSummary(SettingActivity.SettingItem item) {
        return item.summary;
    }

    // Body of SplashActivity's onRequestPermissionsResult$7 dialog lambda.
    public static void dispatchDialog(SplashActivity activity, DialogInterface dialog, int which) {
        // The dialog and the pressed button index are passed through unchanged.
        MatcherUtil.onPermissionResult(activity, dialog, which);
    }

    // Body of SplashActivity's privacyUser$4 click lambda.
    public static void dispatchClick(SplashActivity activity, RelativeLayout layout, View view) {
        MatcherUtil.callPrivacyUser(activity, layout, view);
    }

    // Body of IndexFragment's history button click.
    public static void handleClick(IndexFragment fragment, View view) {
        MatcherUtil.onInitView(fragment, view);
    }

    public static void notifyError(DataLoadError.AgainLoadErrorListener listener) {
        // Calls the listener's error method directly. A null listener throws NullPointerException.
        listener.error();
    }

    public static void hideError(DataLoadError error) {
        error.dismiss();
    }

    public static List<IndexClassificationObj> getDefaultItems() {
        return IndexClassifications.getDefaultList();
    }

    public static boolean getBoolean(String key, boolean defaultValue, Context context) {
        // getBoolean and isPermitted make the same PreferenceHelper call, so either name reads the
        // same stored value.
        return PreferenceHelper.getBoolean(key, defaultValue, context);
    }

    public static boolean isPermitted(String key, boolean defaultValue, Context context) {
        return PreferenceHelper.getBoolean(key, defaultValue, context);
    }

    public static long getLong(String key, long defaultValue, Context context) {
        return PreferenceHelper.getLong(key, defaultValue, context);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        // putBoolean, launch and startAction all only write a boolean preference. Despite their
        // names, launch and startAction start nothing.
        PreferenceHelper.putBoolean(key, value, context);
    }

    public static void launch(String key, boolean value, Context context) {
        PreferenceHelper.putBoolean(key, value, context);
    }

    public static void startAction(String key, boolean value, Context context) {
        PreferenceHelper.putBoolean(key, value, context);
    }

    public static SharedPreferences.Editor putBoolean(SharedPreferences.Editor editor, String key, boolean value) {
        // Only stages the value and returns the same editor for chaining. Nothing is stored until
        // commit or apply is called on it.
        return editor.putBoolean(key, value);
    }

    public static boolean addToSet(Set<String> set, String value) {
        // Returns false when the value is already in the set, and the set is left as it was.
        return set.add(value);
    }

    public static StringBuilder appendLocation(StringBuilder builder, Location location) {
        // StringBuilder.append(Object) writes the location's toString, or "null" for a null
        // location.
        return builder.append(location);
    }

    public static StringBuilder appendValue(StringBuilder builder, Object value) {
        return builder.append(value);
    }

    public static void bindTag(View view, Object tag) {
        view.setTag(tag);
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    public static void setLayoutManager(RecyclerView view, RecyclerView.LayoutManager layoutManager) {
        view.setLayoutManager(layoutManager);
    }

    public static void registerPageCallback(ViewPager2 pager, ViewPager2.OnPageChangeCallback callback) {
        // registerPageCallback and registerListener make the same call. Each call adds the
        // callback again and nothing here unregisters it, so the caller must remove it.
        pager.registerOnPageChangeCallback(callback);
    }

    public static void registerListener(ViewPager2 pager, ViewPager2.OnPageChangeCallback callback) {
        pager.registerOnPageChangeCallback(callback);
    }

    public static void refreshList(List list) {
        // Only empties the list in place. Nothing is reloaded here, and any adapter shown from it
        // must be notified separately.
        list.clear();
    }

    public static Bitmap decodeBitmap(InputStream stream) {
        // BitmapFactory returns null when the stream cannot be decoded, so callers must check the
        // result.
        return BitmapFactory.decodeStream(stream);
    }

    public static Bitmap decodeByteArray(byte[] data, int offset, int length) {
        return BitmapFactory.decodeByteArray(data, offset, length);
    }

    public static Bitmap decodeResource(Resources resources, int id) {
        return BitmapFactory.decodeResource(resources, id);
    }

    public static void setPixels(Bitmap bitmap, int[] pixels, int offset, int stride, int x, int y, int width, int height) {
        // The bitmap must be mutable, or Android throws IllegalStateException. The width and
        // height region must fit inside the bitmap.
        bitmap.setPixels(pixels, offset, stride, x, y, width, height);
    }

    public static boolean ensureFile(File dir) {
        // Creates directories, not a file. mkdirs returns false when the folder already exists as
        // well as when creation fails, so false does not always mean an error.
        return dir.mkdirs();
    }

    public static boolean makeDirs(File dir) {
        return dir.mkdirs();
    }

    public static String doubleToString(double value) {
        // Gives the shortest decimal text for the double. For example, 0.1 gives "0.1" and 1.0
        // gives "1.0".
        return Double.toString(value);
    }

    public static BigDecimal multiply(BigDecimal a, BigDecimal b) {
        // The product is exact and its scale is the sum of the two scales. For example, 1.5 times
        // 2.00 is 3.000.
        return a.multiply(b);
    }

    public static int parseValue(String text) {
        // Throws NumberFormatException for text that is not a plain integer. For example, "42"
        // gives 42, but "4.2" and "" throw.
        return Integer.parseInt(text);
    }

    public static String substringFrom(String text, int start) {
        // For example, "abcdef" from index 2 gives "cdef". A start past the length throws.
        return text.substring(start);
    }

    public static String group(Matcher matcher) {
        // Valid only after a successful find or matches on the matcher, otherwise it throws
        // IllegalStateException.
        return matcher.group();
    }

    // True when the path ends with the given extension.
    public static boolean matches(String path, String extension) {
        // The test is case-sensitive: "a.MP4" does not match ".mp4".
        return path.endsWith(extension);
    }

    public static String format(DateFormat format, Date date) {
        return format.format(date);
    }

    public static String formatWith(Format format, Object value) {
        return format.format(value);
    }

    public static Calendar getCalendar() {
        // getCalendar and newCalendar both return a new Calendar each call, set to the current
        // time in the default time zone and locale.
        return Calendar.getInstance();
    }

    public static Calendar newCalendar() {
        return Calendar.getInstance();
    }

    public static Enumeration<Object> keysOf(Properties properties) {
        return properties.keys();
    }

    public static int getIntColumn(Cursor cursor, int index) {
        return cursor.getInt(index);
    }

    public static boolean postMessage(Handler handler, Message message, long delay) {
        // The delay is in milliseconds. The result is false when the handler's looper is quitting
        // and the message is dropped.
        return handler.sendMessageDelayed(message, delay);
    }

    public static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    public static void startActivity(Context context, Intent intent) {
        // startActivity and startActivityCompat make the same call. From a non-Activity context,
        // the intent needs FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(intent);
    }

    public static void startActivityCompat(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static String getDeviceIdFrom(TelephonyManager manager) {
        return manager.getDeviceId();
    }

    public static NetworkInfo getNetworkInfo(ConnectivityManager manager, Network network) {
        // Returns null for a network the manager does not know.
        return manager.getNetworkInfo(network);
    }

    public static ClipData getPrimaryClip(ClipboardManager manager) {
        // Returns null when the clipboard is empty.
        return manager.getPrimaryClip();
    }

    public static boolean isAvailable(InputMethodManager manager) {
        // The no-argument isActive, which reports whether any view is active in the input method.
        return manager.isActive();
    }

    // The focused view, whose window token hides the keyboard.
    public static View getWindowToken(AppCompatActivity activity) {
        // Returns null when nothing in the activity has focus, so unwrapToken must not be given
        // its result unchecked.
        return activity.getCurrentFocus();
    }

    public static IBinder unwrapToken(View view) {
        return view.getWindowToken();
    }

    public static boolean showSoftInputView(InputMethodManager manager, View view, int flags) {
        return manager.showSoftInput(view, flags);
    }

    public static void toggleSoftInput(InputMethodManager manager, int showFlags, int hideFlags) {
        manager.toggleSoftInput(showFlags, hideFlags);
    }

    // The second argument is the channel id that MainUtils.resolve hands on.
    public static NotificationCompat.Builder setLargeIcon(NotificationCompat.Builder builder, String channelId) {
        // Only setChannelId is called on the builder. It returns the same builder so calls can be
        // chained.
        return builder.setChannelId(channelId);
    }
}
