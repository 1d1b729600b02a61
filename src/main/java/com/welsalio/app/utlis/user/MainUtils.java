/*
 * Gathers static helpers: mutable int fields that all start at 702, methods without arguments that
 * return fixed numbers (-1 for the check and guard kind, mostly 0 for the id keys), String methods
 * that return their argument unchanged, overloads that pass their four arguments straight to
 * MatcherUtil.decodeChars, and one-line forwards to Android and Java calls. No method here reads
 * or writes the fields, so their values matter only to callers that read them directly. Each
 * result depends only on the arguments and the objects they reach.
 */
package com.welsalio.app.utlis.user;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.welsalio.app.utlis.InputNumberDialogBox;
import com.welsalio.app.utlis.PreferenceHelper;
import com.welsalio.app.utlis.SuspensionWindowUtils;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.LoadingDialog;
import com.welsalio.app.utlis.often.MessageDialogClickB;
import com.welsalio.app.view.activity.user.settings.SettingActivity;
import com.welsalio.app.view.activity.user.settings._$$Lambda$SettingActivity$bwLBDLqWvR_uDVB3CE5blcKdO1I;
import com.welsalio.global.CXPermissions;
import com.welsalio.global.RomUtils;

import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens, behind gate values like the other helper classes.
 */
public class MainUtils {
    /**
     * These fields are public, static and not final, so any class can overwrite them at any time;
     * while two of them still hold their start value, their XOR is 702 ^ 702 = 0.
     */
    public static int KEY_5 = 702;
    public static int KEY_D = 702;
    public static int STEP_C = 702;
    public static int XOR_KEY_B = 702;
    public static int XOR_KEY_E = 702;
    public static int base = 702;
    public static int dataKeyF = 702;
    public static int handleClick = 702;
    public static int idMask = 702;
    public static int isAllowed = 702;
    public static int key3 = 702;
    public static int keyA = 702;
    public static int keyB = 702;
    public static int keyC = 702;
    public static int keySeed = 702;
    public static int mask = 702;
    public static int maskA = 702;
    public static int targetOf = 702;
    public static int xorKey = 702;
    public static int xorMask = 702;

    /**
     * Every method from here to stateCode that takes no argument returns a constant: -1 from each
     * int one and -1L from mainState, so results never change between calls and no field feeds
     * them.
     */
    public static int checkC() {
        return -1;
    }

    public static int checkGate() {
        return -1;
    }

    public static int checkI() {
        return -1;
    }

    public static int checkLevel() {
        return -1;
    }

    public static int checkMainLevel() {
        return -1;
    }

    public static int checkStart() {
        return -1;
    }

    public static int checkState() {
        return -1;
    }

    /**
     * The String methods of this kind return the very reference they receive: no copy is made, and
     * null comes back as null.
     */
    public static String convert(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }

    /**
     * Each short[] overload in this class hands data, offset, length and key unchanged to
     * MatcherUtil.decodeChars, so all of them give the same result for the same arguments and
     * differ only in name.
     */
    public static String decodeChars(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeKey(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeName(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeNumber(String text) {
        return text;
    }

    public static String decodeShortsRange(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeString(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeText(String text) {
        return text;
    }

    public static String decodeText(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String decodeValue(String text) {
        return text;
    }

    public static String decodeW(String text) {
        return text;
    }

    public static String decoyString(String text) {
        return text;
    }

    public static String decryptString(String text) {
        return text;
    }

    public static int flagC() {
        return -1;
    }

    public static int flagD() {
        return -1;
    }

    public static int gate() {
        return -1;
    }

    public static int gateF() {
        return -1;
    }

    public static int getCheckState() {
        return -1;
    }

    public static int getCheckValue() {
        return -1;
    }

    public static int getFlag() {
        return -1;
    }

    public static int getFlagB() {
        return -1;
    }

    public static int getGuardValue() {
        return -1;
    }

    public static int getMainFlag() {
        return -1;
    }

    public static int getMainState() {
        return -1;
    }

    public static int getStatus() {
        return -1;
    }

    public static int getVersion() {
        return -1;
    }

    public static int guardLevel() {
        return -1;
    }

    public static int guardState() {
        return -1;
    }

    public static String keyStringAt(short[] data, int offset, int length, int key) {
        return MatcherUtil.decodeChars(data, offset, length, key);
    }

    public static String lookup(String text) {
        return text;
    }

    public static int mainGate() {
        return -1;
    }

    public static int mainLevel() {
        return -1;
    }

    public static long mainState() {
        return -1L;
    }

    public static String readString(String text) {
        return text;
    }

    public static int xorGuard() {
        return -1;
    }

    public static int checkFlag() {
        return -1;
    }

    public static int guardFlag() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    public static int level() {
        return -1;
    }

    public static int stateCode() {
        return -1;
    }

    // Id keys: the ids are key XOR a literal constant, so 0 gives the constant itself.
    public static int activityContentId() {
        return 0;
    }

    /**
     * Of the id key methods, all return 0 except getLayoutKey and layoutIdKey, so the ids built
     * from the others come out as their constants.
     */
    public static int appLoadTextIdA() {
        return 0;
    }

    public static int buttonIdKey() {
        return 0;
    }

    public static int cancelIdMask() {
        return 0;
    }

    public static int confirmIdMask() {
        return 0;
    }

    public static int getFlagE() {
        return 0;
    }

    public static int getFrameResId() {
        return 0;
    }

    public static int getIconResId() {
        return 0;
    }

    public static int getLabelTextTwentySix() {
        return 0;
    }

    // FunctionBar(Activity): joins 0x7f0b1cc6 to the bar layout 0x7f11bf45 that FunctionBar(View) finds
    public static int getLayoutKey() {
        // Worked XOR, byte by byte: 0x7f^0x00 = 0x7f, 0x0b^0x1a = 0x11, 0x1c^0xa3 = 0xbf,
        // 0xc6^0x83 = 0x45, so 0x7f0b1cc6 ^ 0x1aa383 = 0x7f11bf45, and the same key maps it back.
        return 0x1aa383;
    }

    public static int getLinearMask() {
        return 0;
    }

    public static int getRootKey() {
        return 0;
    }

    public static int getTitleResId() {
        return 0;
    }

    public static int idFemaleBase() {
        return 0;
    }

    public static int idTow() {
        return 0;
    }

    public static int lastWatchTimeResId() {
        return 0;
    }

    public static int layoutId() {
        return 0;
    }

    // Joins the activity form's error layout id to the one the view form uses.
    public static int layoutIdKey() {
        // 0x1985 fits in the low 16 bits, so the XOR leaves the top half of either id unchanged
        // and, applied twice, gives back the id it started from.
        return 0x1985;
    }

    public static int rootIdMask() {
        return 0;
    }

    public static int textIdKey() {
        return 0;
    }

    public static int titleIdKey() {
        return 0;
    }

    public static int uploadDescMask() {
        return 0;
    }

    public static int uploadVersionSeed() {
        return 0;
    }

    /**
     * TextUtils.equals counts two nulls as equal and null against any string as unequal, so unlike
     * a.equals(b) it does not throw when a is null.
     */
    public static boolean equalsText(String a, String b) {
        return android.text.TextUtils.equals(a, b);
    }

    /**
     * setViewVisibility, setVisibility and setLayoutVisibility all make the same View call; view
     * must not be null, and visibility is View.VISIBLE, INVISIBLE or GONE.
     */
    public static void setViewVisibility(android.view.View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static void setVisibility(android.view.View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * List.toArray fills array when it is large enough, setting the slot after the last element to
     * null if room is left, and otherwise returns a new array of the same element type; a
     * zero-length array takes the second path unless the list is empty.
     */
    public static String[] toArray(java.util.List<String> list, String[] array) {
        return list.toArray(array);
    }

    public static String decodeString(String text) {
        return text;
    }

    public static View.OnClickListener rootClickListener() {
        // Returns whatever object MessageDialogClickB.INSTANCE holds at the time of the call, not
        // a new listener.
        return MessageDialogClickB.INSTANCE;
    }

    public static void handleClick(View view) {
        LoadingDialog.onClickChecked(view);
    }

    public static SettingActivity targetOf(_$$Lambda$SettingActivity$bwLBDLqWvR_uDVB3CE5blcKdO1I lambda) {
        // Reads the SettingActivity stored in the lambda object's f$0 field; a null lambda throws
        // NullPointerException.
        return lambda.f$0;
    }

    public static CheckImage unwrapImage(CheckImageClickListener3 listener) {
        return listener.image;
    }

    public static void notifyTouch(SuspensionWindowUtils.WindowClickListener listener) {
        listener.onTouch();
    }

    public static void setErrorListener(DataLoadError dataLoadError, DataLoadError.AgainLoadErrorListener listener) {
        dataLoadError.setAgainLoadListener(listener);
    }

    public static boolean isMIUI() {
        return RomUtils.isMIUI();
    }

    public static void putLong(String key, long value, Context context) {
        PreferenceHelper.putLong(key, value, context);
    }

    // No drawable is held here for these backgrounds; null leaves the view without one.
    public static Drawable lastWatchBackground() {
        return null;
    }

    public static Drawable loadingDrawable() {
        return null;
    }

    // No AMap key is given.
    public static String getApiKey() {
        return null;
    }

    // Returns the channel id text it is given, as the builder takes it.
    public static String resolve(String text) {
        return text;
    }

    public static NotificationCompat.Builder wrap(NotificationCompat.Builder builder, int defaults) {
        // setDefaults returns the same builder, so the result can be chained; defaults combines
        // flags such as DEFAULT_SOUND, DEFAULT_VIBRATE and DEFAULT_LIGHTS with |, or is
        // DEFAULT_ALL.
        return builder.setDefaults(defaults);
    }

    public static android.app.AlertDialog.Builder wrapB(android.app.AlertDialog.Builder builder, String message) {
        return builder.setMessage(message);
    }

    public static android.app.AlertDialog.Builder buildButton(android.app.AlertDialog.Builder builder, String text, DialogInterface.OnClickListener listener) {
        // Sets the neutral button, the third beside positive and negative; with a null listener,
        // the dialog still closes when the button is pressed.
        return builder.setNeutralButton(text, listener);
    }

    public static androidx.appcompat.app.AlertDialog.Builder setCancelable(androidx.appcompat.app.AlertDialog.Builder builder, boolean cancelable) {
        return builder.setCancelable(cancelable);
    }

    public static androidx.appcompat.app.AlertDialog.Builder setPositiveButton(androidx.appcompat.app.AlertDialog.Builder builder, String text, DialogInterface.OnClickListener listener) {
        return builder.setPositiveButton(text, listener);
    }

    public static int decodeInt(String color) {
        // decodeInt and parseColor share Color.parseColor: "#FF0000" gives 0xFFFF0000 because the
        // six-digit form gets full alpha, "#80FF0000" keeps alpha 0x80, and an unknown form throws
        // IllegalArgumentException.
        return Color.parseColor(color);
    }

    public static int parseColor(String color) {
        return Color.parseColor(color);
    }

    public static void drawBitmap(Canvas canvas, Bitmap bitmap, float left, float top, Paint paint) {
        canvas.drawBitmap(bitmap, left, top, paint);
    }

    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }

    public static <K, V> Set<Map.Entry<K, V>> entrySet(Map<K, V> map) {
        return map.entrySet();
    }

    public static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        // getField finds only public fields, searching superclasses and interfaces as well, and
        // throws NoSuchFieldException otherwise.
        return type.getField(name);
    }

    public static Object invoke(Method method, Object target, Object[] args) throws Exception {
        // invoke and invokeMethod make the same call: target may be null for a static method, and
        // an exception thrown inside the method arrives wrapped in InvocationTargetException.
        return method.invoke(target, args);
    }

    public static Object invokeMethod(Method method, Object target, Object[] args) throws Exception {
        return method.invoke(target, args);
    }

    public static Type[] typeArgumentsOf(ParameterizedType type) {
        return type.getActualTypeArguments();
    }

    public static String getPropertyOf(Properties properties, String name, String defaultValue) {
        return properties.getProperty(name, defaultValue);
    }

    public static float getDensity(DisplayMetrics metrics) {
        // density is 1.0 at 160 dpi, so on a 480 dpi screen it is 3.0 and 16 dp become 48 px.
        return metrics.density;
    }

    public static LayoutInflater getInflater(Context context) {
        return LayoutInflater.from(context);
    }

    public static LayoutInflater inflaterFrom(Context context) {
        return LayoutInflater.from(context);
    }

    public static LayoutInflater getLayoutInflater(Activity activity) {
        return activity.getLayoutInflater();
    }

    public static Object getSystemService(Context context, String name) {
        // Returns null when name is not a known service; the caller casts the result to the
        // service type it asked for.
        return context.getSystemService(name);
    }

    public static android.text.Editable getInputText(EditText editText) {
        return editText.getText();
    }

    public static boolean isAllowed(String url, String prefix) {
        // isAllowed and startsWithPrefix match case-sensitively: "Abc" does not start with "a",
        // any url starts with the empty prefix, and a null url throws NullPointerException.
        return url.startsWith(prefix);
    }

    public static boolean startsWithPrefix(String url, String prefix) {
        return url.startsWith(prefix);
    }

    // A time of today; DateUtils.getString asks only once the time is under a day old.
    public static boolean isSmallRange(long time) {
        return DateUtils.isSameDate(time, System.currentTimeMillis());
    }

    public static long unboxLong(Long value) {
        return value.longValue();
    }

    public static void logError(Exception e) {
        e.printStackTrace();
    }

    public static void logException(Exception e) {
        e.printStackTrace();
    }

    public static String insertImage(ContentResolver resolver, String path, String name, String description) throws FileNotFoundException {
        // Adds the image file at path to the media store and returns the new item's content URI as
        // text, or null when the insert fails; a missing file throws FileNotFoundException.
        return MediaStore.Images.Media.insertImage(resolver, path, name, description);
    }

    public static Matcher matcher(Pattern pattern, String text) {
        return pattern.matcher(text);
    }

    public static String normalize(String path) {
        // Lower-cases with the default locale, so "Photo.JPG" becomes "photo.jpg".
        return path.toLowerCase();
    }

    public static int randomIndex(Random random, int bound) {
        // Gives a value from 0 to bound - 1, so bound 5 yields 0 to 4; a bound of 0 or less throws
        // IllegalArgumentException.
        return random.nextInt(bound);
    }

    public static MovementMethod scrollingMovementMethod() {
        return ScrollingMovementMethod.getInstance();
    }

    public static void setGravity(TextView view, int gravity) {
        view.setGravity(gravity);
    }

    public static void setLayoutVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static void setTextSize(TextView view, float size) {
        view.setTextSize(size);
    }

    public static void setTime(Calendar calendar, Date date) {
        calendar.setTime(date);
    }

    public static void startAnimation(View view, Animation animation) {
        view.startAnimation(animation);
    }

    // Body of the window icon's click: the listener set at click time hears it.
    public static void dispatchClickAlt(SuspensionWindowUtils utils, View view) {
        SuspensionWindowUtils.WindowClickListener listener = SuspensionWindowUtils.getWindowClickListener(utils);
        // With no listener set, the click is dropped and nothing is thrown.
        if (listener != null) {
            listener.onClick();
        }
    }

    public static CXPermissions wrapListener(CXPermissions permissions, CXPermissions.OnPermissionListener listener) {
        return permissions.setOnPermissionListener(listener);
    }

    public static int getUid(ApplicationInfo info) {
        return info.uid;
    }

    public static SharedPreferences.Editor remove(SharedPreferences.Editor editor, String key) {
        return editor.remove(key);
    }

    public static void setCurrentItem(ViewPager2 pager, int item) {
        pager.setCurrentItem(item);
    }

    public static void dispatchClick(InputNumberDialogBox box, View view) {
        InputNumberDialogBox.invokeOnSubmit(box, view);
    }

    public static ClipData.Item getItemAt(ClipData clip, int index) {
        // index runs from 0 to getItemCount() - 1; outside that range, IndexOutOfBoundsException
        // is thrown.
        return clip.getItemAt(index);
    }

    // One page kept per classification, so every tab stays loaded.
    public static void loadIndexData(ViewPager2 pager, int pageCount) {
        // The limit counts pages on each side of the current one, so a limit of pageCount keeps
        // every page from any position: with 4 tabs and tab 0 shown, tabs 1 to 3 stay loaded. A
        // pageCount below 1, other than -1, throws IllegalArgumentException.
        pager.setOffscreenPageLimit(pageCount);
    }
}
