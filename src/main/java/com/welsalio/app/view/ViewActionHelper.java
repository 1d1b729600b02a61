/*
 * Gathers static one-line forwarders to Android framework, Java library and app calls, so callers
 * can pass plain Object arguments and get typed results back. Most Object-taking forwarders cast
 * their arguments and run the call only when a static flag from another helper class passes a sign
 * test. When the test fails they return null, false or 0, or do nothing. Near the end come
 * constant-returning methods and a block of key fields copied from mark when the class loads.
 * Typed forwarders then reach the same targets with no flag test, and the string-to-string
 * decoders route to xorDecode, except decodeString, which returns its input.
 */
package com.welsalio.app.view;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.InputFilter;
import android.view.View;
import android.widget.CompoundButton;

import com.welsalio.app.dkplayer.app.MyApplication;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.InputNumberDialogBox;
import com.welsalio.app.utlis.SuspensionWindowUtils;
import com.welsalio.app.utlis._$$Lambda$InputNumberDialogBox$AC2_ceGREnkmN4yTnpVEBvjG9Jg;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.PreferenceHelper;
import com.welsalio.app.utlis.often._$$Lambda$h$aoEFLuBzFFp9hMIlm4P6nOtbCKA;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.DateDeviceUtils;
import com.welsalio.app.utlis.often.CacheUtils;
import com.welsalio.app.utlis.often.MessageDialog;
import com.welsalio.app.utlis.user.CheckImage;
import com.welsalio.app.utlis.user.SliderVerificationClickListener;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.activity.user.settings.SettingActivity;
import com.welsalio.app.view.activity.user.settings._$$Lambda$SettingActivity$a$bWX35I8DxzD5zdcJnIegNOK0f_M;
import com.welsalio.app.view.fragment.index.IndexFragment;
import com.welsalio.global.CXPermissions;
import com.welsalio.global.GuardedApiWrapper;
import com.welsalio.global.StatusBarUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Static wrappers that forward to framework and app calls, each guarded by
 * a runtime flag check.
 */
public class ViewActionHelper {

    /**
     * Every key field in the block near the end copies this starting value when the class
     * initializes. The field is public and not final, but assigning it later does not change those
     * copies.
     */
    public static int mark = -228;

    /**
     * XORs each element of the given range with the key to rebuild a string.
     */
    public static String decodeString(short[] data, int offset, int length, int key) {
        // Rebuilds length characters from data[offset] onward. If offset plus length passes the
        // array end, the loop throws ArrayIndexOutOfBoundsException; a negative length throws
        // NegativeArraySizeException at this allocation. Example: element 0x68 with key 0x20 gives
        // 0x48, the char 'H'.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // A negative short is sign-extended to int before the XOR, and the char cast then
            // keeps only the low 16 bits. The result is therefore the same as a 16-bit XOR of
            // element and key: -1 with key 0x20 gives 0xFFDF.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Reports File.exists only while the state flag is zero or below. Otherwise it answers false,
     * the same answer a missing file gives, so callers cannot tell the two cases apart.
     */
    public static boolean fileExists(Object obj) {
        if (AppStateGate.getStateFlag() <= 0) {
            return (boolean) ((java.io.File) obj).exists();
        }
        return false;
    }

    /**
     * Integer.toHexString reads i as unsigned, so 255 gives "ff" and -1 gives "ffffffff". A
     * negative guard flag yields null instead.
     */
    public static String toHex(int i) {
        if (CallGuardUtils.getGuardFlag() >= 0) {
            return (String) Integer.toHexString(i);
        }
        return null;
    }

    /**
     * The five arguments are cast in the order uri, projection, selection, selectionArgs,
     * sortOrder. A wrongly typed argument throws ClassCastException before any query runs, and a
     * failed gate returns null, so callers must null-check before reading.
     */
    public static Cursor queryResolver(Object obj, Object p1, Object p2, Object p3, Object p4, Object p5) {
        if (AppStateGate.getStateFlag() <= 0) {
            return (Cursor) ((android.content.ContentResolver) obj).query((android.net.Uri) p1, (String[]) p2, (String) p3, (String[]) p4, (String) p5);
        }
        return null;
    }

    /**
     * Returns a fixed three-character string while the state flag is zero or below, and null
     * otherwise.
     */
    public static String getLabel1() {
        if (AppStateGate.getStateFlag() <= 0) {
            return (String) "\u06e0\u06e1\u06e5";
        }
        return null;
    }

    /**
     * Clears the external cache through CacheUtils only when the API flag is strictly negative. At
     * zero or above the call is skipped silently.
     */
    public static void cleanExternalCache(Object obj) {
        if (GuardedApiWrapper.getApiFlag() < 0) {
            CacheUtils.cleanExternalCache((Context) obj);
        }
    }

    /**
     * Returns a fixed two-character string while the state flag is zero or below, and null
     * otherwise.
     */
    public static String getLabel2() {
        if (AppStateGate.getStateFlag() <= 0) {
            return (String) "\u06e1\u06e0";
        }
        return null;
    }

    /**
     * Same pattern as getLabel1, but gated on the misc flag being zero or below.
     */
    public static String getLabel3() {
        if (MiscHelper.getMiscFlag() <= 0) {
            return (String) "\u06e7\u06e4\u06e6";
        }
        return null;
    }

    /**
     * setNegativeButton returns the same builder, so calls can chain. A failed gate returns null
     * instead, and a caller chaining on that result throws NullPointerException.
     */
    public static AlertDialog.Builder buildNegativeButton(Object obj, Object p1, Object p2) {
        if (AppCallHelper.getCallFlag() <= 0) {
            return (AlertDialog.Builder) ((android.app.AlertDialog.Builder) obj).setNegativeButton((CharSequence) p1, (DialogInterface.OnClickListener) p2);
        }
        return null;
    }

    /**
     * Same shape as buildNegativeButton, but for the positive button and under the same call-flag
     * test.
     */
    public static AlertDialog.Builder buildPositiveButton(Object obj, Object p1, Object p2) {
        if (AppCallHelper.getCallFlag() <= 0) {
            return ((AlertDialog.Builder) obj).setPositiveButton((CharSequence) p1, (DialogInterface.OnClickListener) p2);
        }
        return null;
    }

    public static String getLabel4() {
        // Stricter than getLabel1: this one needs the state flag below zero, so zero yields null
        // here.
        if (AppStateGate.getStateFlag() < 0) {
            return (String) "\u06e4\u06e7\u06e0";
        }
        return null;
    }

    public static String getLabel5() {
        if (AndroidApiHelper.getApiLevelFlag() >= 0) {
            return (String) "\u06e0\u06e8\u06e3";
        }
        return null;
    }

    /**
     * Adds the view as the last child with default layout parameters, and only when the guard flag
     * is zero or above.
     */
    public static void addViewToLayout(Object obj, Object p1) {
        if (CallGuardUtils.getGuardFlag() >= 0) {
            ((android.widget.LinearLayout) obj).addView((View) p1);
        }
    }

    /**
     * Prints the stack trace only when the misc flag is negative; otherwise the exception is
     * dropped without output.
     */
    public static void printIoException(Object obj) {
        if (MiscHelper.getMiscFlag() < 0) {
            ((java.io.IOException) obj).printStackTrace();
        }
    }

    /**
     * Handler.sendEmptyMessage answers false when the message could not be queued, which is
     * usually because the looper is exiting. The gate's fallback false looks the same to the
     * caller.
     */
    public static boolean sendEmptyHandlerMessage(Object obj, int i) {
        if (AppStateGate.getStateFlag() <= 0) {
            return (boolean) ((android.os.Handler) obj).sendEmptyMessage(i);
        }
        return false;
    }

    /**
     * File.delete answers false for a missing file or a non-empty directory, and the gate fallback
     * also answers false.
     */
    public static boolean deleteFile(Object obj) {
        if (GuardedApiWrapper.getApiFlag() < 0) {
            return (boolean) ((java.io.File) obj).delete();
        }
        return false;
    }

    public static String getLabel6() {
        if (CallGuardUtils.getGuardFlag() >= 0) {
            return (String) "\u06e6\u06e6\u06e1";
        }
        return null;
    }

    /**
     * Returns the fully qualified class name of the component only when the misc flag is negative.
     */
    public static String getComponentClassName(Object obj) {
        if (MiscHelper.getMiscFlag() < 0) {
            return (String) ((android.content.ComponentName) obj).getClassName();
        }
        return null;
    }

    /**
     * CompoundButton.setChecked calls any registered OnCheckedChangeListener when the state
     * actually changes, so listeners fire from this call too.
     */
    public static void setSwitchChecked(Object obj, boolean z) {
        if (GuardedApiWrapper.getApiFlag() <= 0) {
            ((android.widget.Switch) obj).setChecked(z);
        }
    }

    /**
     * Shows the dialog only when the API flag is zero or below.
     */
    public static void showMessageDialog(Object obj) {
        if (GuardedApiWrapper.getApiFlag() <= 0) {
            ((MessageDialog) obj).show();
        }
    }

    /**
     * The fallback 0 cannot be told apart from an empty cursor.
     */
    public static int getCursorCount(Object obj) {
        if (AppUtils2.getAppFlag() < 0) {
            return (int) ((android.database.Cursor) obj).getCount();
        }
        return 0;
    }

    /**
     * Returns the PHONE constant only when the misc flag is negative, and null otherwise.
     */
    public static DeviceDataUtils.DeviceType getPhoneDeviceType() {
        if (MiscHelper.getMiscFlag() < 0) {
            return (DeviceDataUtils.DeviceType) DeviceDataUtils.DeviceType.PHONE;
        }
        return null;
    }

    /**
     * ByteArrayOutputStream.toByteArray returns a newly allocated copy of the buffer. This gate
     * needs the guard flag strictly above zero, unlike toHex, which also passes at zero.
     */
    public static byte[] toByteArray(Object obj) {
        if (CallGuardUtils.getGuardFlag() > 0) {
            return (byte[]) ((java.io.ByteArrayOutputStream) obj).toByteArray();
        }
        return null;
    }

    /**
     * Returns the set's own iterator, whose order is whatever the Set implementation defines,
     * under a strictly positive guard flag.
     */
    public static Iterator iteratorOf(Object obj) {
        if (CallGuardUtils.getGuardFlag() > 0) {
            return (Iterator) ((Set) obj).iterator();
        }
        return null;
    }

    public static String getLabel7() {
        if (AppUtils2.getAppFlag() < 0) {
            return (String) "\u06e2\u06e6\u06df";
        }
        return null;
    }

    /**
     * Intent.setData clears any MIME type set earlier on the intent, and it returns the same
     * intent for chaining.
     */
    public static Intent setIntentData(Object obj, Object p1) {
        if (AppStateGate.getStateFlag() < 0) {
            return (Intent) ((android.content.Intent) obj).setData((android.net.Uri) p1);
        }
        return null;
    }

    /**
     * Applies the typeface only when the guard flag is strictly positive.
     */
    public static void setTextTypeface(Object obj, Object p1) {
        if (CallGuardUtils.getGuardFlag() > 0) {
            ((android.widget.TextView) obj).setTypeface((android.graphics.Typeface) p1);
        }
    }

    public static String getLabel8() {
        if (CompatHelper.getCompatFlag() <= 0) {
            return (String) "\u06e3\u06e2";
        }
        return null;
    }

    /**
     * Hands back the static MyApplication.sharedPreferences field as it stands, and only under a
     * strictly negative call flag.
     */
    public static SharedPreferences getAppPreferences() {
        if (AppCallHelper.getCallFlag() < 0) {
            return (SharedPreferences) MyApplication.sharedPreferences;
        }
        return null;
    }

    public static String getLabel9() {
        if (MiscHelper.getMiscFlag() <= 0) {
            return (String) "\u06e0\u06df\u06e3";
        }
        return null;
    }

    public static String getLabel10() {
        if (AppUtils2.getAppFlag() < 0) {
            return (String) "\u06e6\u06e4";
        }
        return null;
    }

    public static String getLabel11() {
        if (GuardedApiWrapper.getApiFlag() <= 0) {
            return "\u06e3\u06e6\u06df";
        }
        return null;
    }

    /**
     * setFilters replaces every existing filter, so the array must include any length limit the
     * field should keep.
     */
    public static void setEditTextFilters(Object obj, Object p1) {
        if (AppUtils2.getAppFlag() < 0) {
            ((android.widget.EditText) obj).setFilters((InputFilter[]) p1);
        }
    }

    /**
     * A raw List cast, so any List type is accepted; a failed gate gives 0, like an empty list.
     */
    public static int listSize(Object obj) {
        if (MiscHelper.getMiscFlag() <= 0) {
            return (int) ((List) obj).size();
        }
        return 0;
    }

    /**
     * Runs the listener's onClick directly, with no view involved.
     */
    public static void invokeWindowClick(Object obj) {
        if (AndroidApiHelper.getApiLevelFlag() >= 0) {
            ((SuspensionWindowUtils.WindowClickListener) obj).onClick();
        }
    }

    /**
     * getInt returns i when the key is absent, and throws ClassCastException when the stored value
     * under that key is not an int.
     */
    public static int getSharedInt(Object obj, Object p1, int i) {
        if (AppStateGate.getStateFlag() < 0) {
            return (int) ((SharedPreferences) obj).getInt((String) p1, (int) i);
        }
        return 0;
    }

    /**
     * Unboxes the Integer, so a null argument throws NullPointerException once the gate passes.
     */
    public static int intValueOf(Object obj) {
        if (GuardedApiWrapper.getApiFlag() < 0) {
            return (int) ((Integer) obj).intValue();
        }
        return 0;
    }

    /**
     * Reads the static Build.HARDWARE value; no context is needed.
     */
    public static String getHardware() {
        if (GuardedApiWrapper.getApiFlag() <= 0) {
            return (String) android.os.Build.HARDWARE;
        }
        return null;
    }

    /**
     * putInt only stages the value in the editor; nothing is stored until commit or apply runs on
     * that editor.
     */
    public static SharedPreferences.Editor putEditorInt(Object obj, Object p1, int i) {
        if (MiscHelper.getMiscFlag() <= 0) {
            return (SharedPreferences.Editor) ((android.content.SharedPreferences.Editor) obj).putInt((String) p1, (int) i);
        }
        return null;
    }

    /**
     * setOnClickListener also marks the layout as clickable.
     */
    public static void setLinearClickListener(Object obj, Object p1) {
        if (AppUtils2.getAppFlag() < 0) {
            ((android.widget.LinearLayout) obj).setOnClickListener((View.OnClickListener) p1);
        }
    }

    /**
     * Runs CacheUtils.cleanSharedPreference with the given context when the app flag is zero or
     * below.
     */
    public static void cleanSharedPreference(Object obj) {
        if (AppUtils2.getAppFlag() <= 0) {
            CacheUtils.cleanSharedPreference((Context) obj);
        }
    }

    /**
     * Starts a CXPermissions request for the context, or returns null, so a chained call on a
     * failed gate throws.
     */
    public static CXPermissions withPermissions(Object obj) {
        if (AppCallHelper.getCallFlag() <= 0) {
            return CXPermissions.with((Context) obj);
        }
        return null;
    }

    /**
     * An IOException from flush propagates to the caller. When the main flag is zero or above,
     * nothing is flushed.
     */
    public static void flushStream(Object obj) throws IOException {
        if (MainUtils.getMainFlag() < 0) {
            ((BufferedOutputStream) obj).flush();
        }
    }

    /**
     * The mode passes through unchanged, for example Context.MODE_PRIVATE, which is 0.
     */
    public static SharedPreferences getSharedPreferences(Object obj, Object p1, int mode) {
        if (AndroidApiHelper.getApiLevelFlag() >= 0) {
            return ((Context) obj).getSharedPreferences((String) p1, mode);
        }
        return null;
    }

    public static String getLabel12() {
        if (GuardedApiWrapper.getApiFlag() <= 0) {
            return (String) "\u06e3\u06e8";
        }
        return null;
    }

    public static String getLabel13() {
        if (AndroidApiHelper.getApiLevelFlag() >= 0) {
            return (String) "\u06e3\u06e8\u06e4";
        }
        return null;
    }

    /**
     * UUID.randomUUID produces a version 4 UUID from a cryptographically strong generator.
     */
    public static UUID randomUuid() {
        if (GuardedApiWrapper.getApiFlag() < 0) {
            return (UUID) java.util.UUID.randomUUID();
        }
        return null;
    }

    /**
     * Returns the context's ContentResolver, or null when the state flag is above zero.
     */
    public static ContentResolver getContentResolver(Object obj) {
        if (AppStateGate.getStateFlag() <= 0) {
            return ((Context) obj).getContentResolver();
        }
        return null;
    }

    /**
     * Context.checkSelfPermission answers PackageManager.PERMISSION_GRANTED (0) or
     * PERMISSION_DENIED (-1).
     */
    public static int checkSelfPermission(Object obj, Object p1) {
        if (AppCallHelper.getCallFlag() <= 0) {
            return ((Context) obj).checkSelfPermission((String) p1);
        }
        return 0;
    }

    public static String getLabel14() {
        if (AndroidApiHelper.getApiLevelFlag() > 0) {
            return (String) "\u06df\u06df\u06e3";
        }
        return null;
    }

    public static String getLabel15() {
        if (AppUtils2.getAppFlag() < 0) {
            return (String) "\u06e6\u06e7\u06e2";
        }
        return null;
    }

    /**
     * f and f2 are the x and y corner radii, in pixels, of the rounded rectangle.
     */
    public static void drawRoundRect(Object obj, Object p1, float f, float f2, Object p2) {
        if (AppCallHelper.getCallFlag() < 0) {
            ((android.graphics.Canvas) obj).drawRoundRect((android.graphics.RectF) p1, (float) f, (float) f2, (android.graphics.Paint) p2);
        }
    }

    /**
     * Class.forName loads and initializes the class, and it needs a fully qualified name such as
     * "java.util.ArrayList". An unknown name throws ClassNotFoundException to the caller.
     */
    public static Class classForName(Object obj) throws ClassNotFoundException {
        if (MiscHelper.getMiscFlag() <= 0) {
            return (Class) Class.forName((String) obj);
        }
        return null;
    }

    /**
     * Reads the static Build.DEVICE value under a strictly negative call flag.
     */
    public static String getDeviceName() {
        if (AppCallHelper.getCallFlag() < 0) {
            return (String) android.os.Build.DEVICE;
        }
        return null;
    }

    /**
     * Reads the f$0 field of the given object. Passing any other type throws ClassCastException.
     */
    public static Runnable getRunnable(Object obj) {
        if (CallGuardUtils.getGuardFlag() >= 0) {
            return (Runnable) ((_$$Lambda$h$aoEFLuBzFFp9hMIlm4P6nOtbCKA) obj).f$0;
        }
        return null;
    }

    /**
     * commit writes synchronously and answers true when the new values reached storage.
     */
    public static boolean commitEditor(Object obj) {
        if (AppStateGate.getStateFlag() < 0) {
            return (boolean) ((android.content.SharedPreferences.Editor) obj).commit();
        }
        return false;
    }

    /**
     * String.hashCode example: "ab" gives 97*31+98 = 3105.
     */
    public static int stringHash(Object obj) {
        if (CallGuardUtils.getGuardFlag() > 0) {
            return (int) ((String) obj).hashCode();
        }
        return 0;
    }

    /**
     * Takes View.VISIBLE (0), INVISIBLE (4) or GONE (8).
     */
    public static void setTextVisibility(Object obj, int i) {
        if (CallGuardUtils.getGuardFlag() > 0) {
            ((android.widget.TextView) obj).setVisibility((int) i);
        }
    }

    /**
     * Arrays.toString renders {"a","b"} as "[a, b]" and a null array as "null". A primitive array
     * fails the Object[] cast with ClassCastException.
     */
    public static String arrayToString(Object obj) {
        if (MainUtils.getMainFlag() < 0) {
            return Arrays.toString((Object[]) obj);
        }
        return null;
    }

    public static String getLabel16() {
        if (AppUtils2.getAppFlag() < 0) {
            return (String) "\u06e4\u06e5\u06e3";
        }
        return null;
    }

    /**
     * Has no gate and reads AppCallHelper.mark on every call. Unlike the key fields below, it
     * therefore follows later changes to that field.
     */
    public static int getXorKey() {
        return (0x3ad ^ AppCallHelper.mark);
    }

    /**
     * Forwards to the fragment's search-click handler with the clicked view, under a strictly
     * negative compat flag.
     */
    public static void invokeOnInitView5(Object obj, Object p1) {
        if (CompatHelper.getCompatFlag() < 0) {
            ((IndexFragment) obj).lambdaSearchClick((View) p1);
        }
    }

    /**
     * A malformed expression throws PatternSyntaxException once the gate passes.
     */
    public static Pattern compilePattern(Object obj) {
        if (GuardedApiWrapper.getApiFlag() <= 0) {
            return Pattern.compile((String) obj);
        }
        return null;
    }

    /**
     * Replaces whatever the clipboard held with the given clip.
     */
    public static void setPrimaryClip(Object obj, Object p1) {
        if (AppCallHelper.getCallFlag() < 0) {
            ((ClipboardManager) obj).setPrimaryClip((ClipData) p1);
        }
    }

    public static String getLabel17() {
        if (AppUtils2.getAppFlag() < 0) {
            return (String) "\u06e4\u06e8";
        }
        return null;
    }

    /**
     * Stages the string in the editor; it is kept only after commit or apply.
     */
    public static SharedPreferences.Editor putEditorString(Object obj, Object p1, Object p2) {
        if (AppUtils2.getAppFlag() <= 0) {
            return (SharedPreferences.Editor) ((android.content.SharedPreferences.Editor) obj).putString((String) p1, (String) p2);
        }
        return null;
    }

    /**
     * Sets the image view's click listener, which also makes the view clickable.
     */
    public static void setImageClickListener(Object obj, Object p1) {
        if (GuardedApiWrapper.getApiFlag() <= 0) {
            ((android.widget.ImageView) obj).setOnClickListener((View.OnClickListener) p1);
        }
    }

    public static String getLabel18() {
        if (AppCallHelper.getCallFlag() <= 0) {
            return (String) "\u06df\u06e5\u06df";
        }
        return null;
    }

    /**
     * Reads f$0 from the given listener object and returns it as the dialog box.
     */
    public static InputNumberDialogBox getDialogBox(Object obj) {
        if (CallGuardUtils.getGuardFlag() >= 0) {
            return (InputNumberDialogBox) ((_$$Lambda$InputNumberDialogBox$AC2_ceGREnkmN4yTnpVEBvjG9Jg) obj).f$0;
        }
        return null;
    }

    /**
     * Returns the context field the slider listener holds.
     */
    public static Context getSliderContext(Object obj) {
        if (AppUtils2.getAppFlag() < 0) {
            return ((SliderVerificationClickListener) obj).context;
        }
        return null;
    }

    /**
     * findViewById returns null when no view in the activity's content has that id, so both the
     * gate and a lookup miss can give null.
     */
    public static View findViewById(Object obj, int id) {
        if (CompatHelper.getCompatFlag() < 0) {
            return (View) ((android.app.Activity) obj).findViewById(id);
        }
        return null;
    }

    /**
     * Sets the selected state, which drives selector drawables and state lists.
     */
    public static void setViewSelected(Object obj, boolean z) {
        if (MainUtils.getMainFlag() <= 0) {
            ((View) obj).setSelected((boolean) z);
        }
    }

    /**
     * Uri.parse does not validate the text, and a null string throws NullPointerException.
     */
    public static Uri parseUri(Object obj) {
        if (MiscHelper.getMiscFlag() < 0) {
            return (Uri) android.net.Uri.parse((String) obj);
        }
        return null;
    }

    /**
     * Returns the same intent so extras can chain, or null on a failed gate.
     */
    public static Intent putBooleanExtra(Object obj, Object p1, boolean z) {
        if (AppCallHelper.getCallFlag() <= 0) {
            return ((Intent) obj).putExtra((String) p1, z);
        }
        return null;
    }

    public static String getLabel19() {
        if (MiscHelper.getMiscFlag() <= 0) {
            return "\u06df\u06df\u06e6";
        }
        return null;
    }

    public static String getLabel20() {
        if (GuardedApiWrapper.getApiFlag() < 0) {
            return (String) "\u06e0\u06e5\u06e5";
        }
        return null;
    }

    /**
     * getColumnIndex answers -1 for an absent column, while the gate fallback 0 is a valid column
     * index.
     */
    public static int getColumnIndex(Object obj, Object p1) {
        if (AppUtils2.getAppFlag() <= 0) {
            return (int) ((android.database.Cursor) obj).getColumnIndex((String) p1);
        }
        return 0;
    }

    /**
     * With a non-null root, the inflated layout is attached to it and the root is returned rather
     * than the new view.
     */
    public static View inflateView(Object obj, int id, Object p1) {
        if (MiscHelper.getMiscFlag() <= 0) {
            return (View) ((android.view.LayoutInflater) obj).inflate((int) id, (android.view.ViewGroup) p1);
        }
        return null;
    }

    public static String getLabel21() {
        if (CompatHelper.getCompatFlag() <= 0) {
            return (String) "\u06e7\u06e3\u06e4";
        }
        return null;
    }

    /**
     * The seven arguments are table, columns, selection, selectionArgs, groupBy, having and
     * orderBy. Null columns selects every column.
     */
    public static Cursor querySqlite(Object obj, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) {
        if (MiscHelper.getMiscFlag() < 0) {
            return (Cursor) ((android.database.sqlite.SQLiteDatabase) obj).query((String) p1, (String[]) p2, (String) p3, (String[]) p4, (String) p5, (String) p6, (String) p7);
        }
        return null;
    }

    /**
     * Arguments are scheme, scheme-specific part and fragment: ("tel", "123", null) gives tel:123,
     * with the middle part encoded.
     */
    public static Uri fromParts(Object obj, Object p1, Object p2) {
        if (AppUtils2.getAppFlag() <= 0) {
            return (Uri) android.net.Uri.fromParts((String) obj, (String) p1, (String) p2);
        }
        return null;
    }

    public static String getLabel22() {
        if (AppCallHelper.getCallFlag() < 0) {
            return (String) "\u06df\u06e0\u06e1";
        }
        return null;
    }

    /**
     * Sets the action and returns the same intent.
     */
    public static Intent setIntentAction(Object obj, Object p1) {
        if (GuardedApiWrapper.getApiFlag() <= 0) {
            return (Intent) ((android.content.Intent) obj).setAction((String) p1);
        }
        return null;
    }

    /**
     * Shows the toast only when the main flag is zero or below.
     */
    public static void showToast(Object obj) {
        if (MainUtils.getMainFlag() <= 0) {
            ((android.widget.Toast) obj).show();
        }
    }

    public static String getLabel23() {
        if (MiscHelper.getMiscFlag() <= 0) {
            return (String) "\u06df\u06e4\u06e1";
        }
        return null;
    }

    /**
     * Sets the upper bound the bar's progress is clamped to.
     */
    public static void setSeekMax(Object obj, int i) {
        if (MainUtils.getMainFlag() < 0) {
            ((android.widget.SeekBar) obj).setMax((int) i);
        }
    }

    /**
     * Reads the widthPixels field of the DisplayMetrics object.
     */
    public static int getWidthPixels(Object obj) {
        if (CompatHelper.getCompatFlag() < 0) {
            return (int) ((android.util.DisplayMetrics) obj).widthPixels;
        }
        return 0;
    }

    /**
     * Runs CacheUtils.cleanInternalCache only under a strictly negative compat flag.
     */
    public static void cleanInternalCache(Object obj) {
        if (CompatHelper.getCompatFlag() < 0) {
            CacheUtils.cleanInternalCache((Context) obj);
        }
    }

    /**
     * getActiveNetworkInfo answers null when no default network is active, the same as a failed
     * gate.
     */
    public static NetworkInfo getActiveNetworkInfo(Object obj) {
        if (AppUtils2.getAppFlag() <= 0) {
            return (NetworkInfo) ((android.net.ConnectivityManager) obj).getActiveNetworkInfo();
        }
        return null;
    }

    /**
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered.
     */
    public static void unregisterReceiver(Object obj, Object p1) {
        if (AppStateGate.getStateFlag() < 0) {
            ((android.content.Context) obj).unregisterReceiver((BroadcastReceiver) p1);
        }
    }

    /**
     * Replaces the image view's current drawable with the bitmap.
     */
    public static void setImageBitmap(Object obj, Object p1) {
        if (AppCallHelper.getCallFlag() <= 0) {
            ((android.widget.ImageView) obj).setImageBitmap((android.graphics.Bitmap) p1);
        }
    }

    /**
     * Needs the API-level flag strictly above zero; setSwitchChecked tests a different flag class.
     */
    public static void setSwitchListener(Object obj, Object p1) {
        if (AndroidApiHelper.getApiLevelFlag() > 0) {
            ((android.widget.Switch) obj).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) p1);
        }
    }

    /**
     * Goes through StatusBarUtil, whereas applyStatusBarColor further down goes through
     * DownloadTask.
     */
    public static void setStatusBarColor(Object obj, int color) {
        if (AndroidApiHelper.getApiLevelFlag() > 0) {
            StatusBarUtil.setStatusBarColor((android.app.Activity) obj, (int) color);
        }
    }

    /**
     * Window.setAttributes applies the whole LayoutParams object at once.
     */
    public static void setWindowAttributes(Object obj, Object p1) {
        if (AndroidApiHelper.getApiLevelFlag() >= 0) {
            ((android.view.Window) obj).setAttributes((android.view.WindowManager.LayoutParams) p1);
        }
    }

    /**
     * i caps how many tasks come back in the list.
     */
    public static List getRunningTasks(Object obj, int i) {
        if (AndroidApiHelper.getApiLevelFlag() >= 0) {
            return (List) ((android.app.ActivityManager) obj).getRunningTasks((int) i);
        }
        return null;
    }

    /**
     * The key comes first and the context second, matching PreferenceHelper.getStrings.
     */
    public static List getStringsList(Object obj, Object p1) {
        if (AndroidApiHelper.getApiLevelFlag() > 0) {
            return (List) PreferenceHelper.getStrings((String) obj, (android.content.Context) p1);
        }
        return null;
    }

    /**
     * Passes both objects uncast to CheckImage.captureClick.
     */
    public static void invokeCheckImageClick(Object obj, Object p1) {
        if (GuardedApiWrapper.getApiFlag() <= 0) {
            CheckImage.captureClick(obj, p1);
        }
    }

    /**
     * Uses StatusBarUtil, whereas prepareStatusBar uses DownloadTask.
     */
    public static void setTranslucent(Object obj) {
        if (GuardedApiWrapper.getApiFlag() <= 0) {
            StatusBarUtil.setTranslucentStatus((android.app.Activity) obj);
        }
    }

    /**
     * Sets the layout parameters, which take effect on the next layout pass.
     */
    public static void setFrameLayoutParams(Object obj, Object p1) {
        if (AppUtils2.getAppFlag() < 0) {
            ((android.widget.FrameLayout) obj).setLayoutParams((android.view.ViewGroup.LayoutParams) p1);
        }
    }

    /**
     * updateViewLayout throws IllegalArgumentException if the view was not added through that
     * WindowManager.
     */
    public static void updateWindowView(Object obj, Object p1, Object p2) {
        if (GuardedApiWrapper.getApiFlag() <= 0) {
            ((android.view.WindowManager) obj).updateViewLayout((View) p1, (android.view.ViewGroup.LayoutParams) p2);
        }
    }

    /**
     * getChildAt returns null for an index outside 0 to childCount-1.
     */
    public static View getChildAt(Object obj, int i) {
        if (AppCallHelper.getCallFlag() <= 0) {
            return (View) ((android.widget.LinearLayout) obj).getChildAt((int) i);
        }
        return null;
    }

    /**
     * Passes both objects uncast to CheckImage.albumClick.
     */
    public static void invokeAlbumClick(Object obj, Object p1) {
        if (AndroidApiHelper.getApiLevelFlag() > 0) {
            CheckImage.albumClick(obj, p1);
        }
    }

    /**
     * Reads f$0 from the lambda object and returns it as the setting adapter.
     */
    public static SettingActivity.SettingAdapter getSettingAdapter(Object obj) {
        if (CompatHelper.getCompatFlag() < 0) {
            return (SettingActivity.SettingAdapter) ((_$$Lambda$SettingActivity$a$bWX35I8DxzD5zdcJnIegNOK0f_M) obj).f$0;
        }
        return null;
    }

    /**
     * Calendar.get follows Calendar's field rules, for example MONTH counts from 0, so January
     * gives 0.
     */
    public static int getCalendarField(Object obj, int i) {
        if (AppStateGate.getStateFlag() <= 0) {
            return (int) ((java.util.Calendar) obj).get((int) i);
        }
        return 0;
    }

    /**
     * Has no gate, and a null argument throws NullPointerException.
     */
    public static int hashCodeOf(Object obj) {
        return (int) obj.hashCode();
    }

    /**
     * Properties.load reads the stream as ISO 8859-1 and leaves it open, so the caller must close
     * it.
     */
    public static void loadProperties(Object obj, Object p1) throws IOException {
        if (AndroidApiHelper.getApiLevelFlag() > 0) {
            ((java.util.Properties) obj).load((java.io.InputStream) p1);
        }
    }

    /**
     * Forwards to the fragment's download-click handler with the clicked view.
     */
    public static void invokeOnInitView3(Object obj, Object p1) {
        if (MiscHelper.getMiscFlag() <= 0) {
            ((IndexFragment) obj).lambdaDownloadClick((View) p1);
        }
    }

    /**
     * isFile answers false for directories and missing paths as well as on a failed gate.
     */
    public static boolean isFile(Object obj) {
        if (GuardedApiWrapper.getApiFlag() < 0) {
            return (boolean) ((java.io.File) obj).isFile();
        }
        return false;
    }

    /**
     * Stores the string under the key, replacing any earlier value for that key.
     */
    public static void putContentValue(Object obj, Object p1, Object p2) {
        if (AndroidApiHelper.getApiLevelFlag() >= 0) {
            ((android.content.ContentValues) obj).put((String) p1, (String) p2);
        }
    }

    /**
     * Argument order is key, default, context, as PreferenceHelper.getString takes them.
     */
    public static String getStringFrom(Object obj, Object p1, Object p2) {
        if (AppStateGate.getStateFlag() < 0) {
            return (String) PreferenceHelper.getString((String) obj, (String) p1, (android.content.Context) p2);
        }
        return null;
    }

    /**
     * Sets the text view's text to the given CharSequence.
     */
    public static void setTextCharSequence(Object obj, Object p1) {
        if (CompatHelper.getCompatFlag() <= 0) {
            ((android.widget.TextView) obj).setText((CharSequence) p1);
        }
    }

    /**
     * SeekBar clamps the progress into 0 to max.
     */
    public static void setSeekProgress(Object obj, int i) {
        if (AppCallHelper.getCallFlag() <= 0) {
            ((android.widget.SeekBar) obj).setProgress((int) i);
        }
    }

    /**
     * Delegates to DateDeviceUtils.isThisWeek, and answers false when the app flag is positive.
     */
    public static boolean isThisWeek(long j) {
        if (AppUtils2.getAppFlag() <= 0) {
            return (boolean) DateDeviceUtils.isThisWeek((long) j);
        }
        return false;
    }

    public static String xorDecode(String str) {
        int index = 0;
        String charset = "";
        String keyStr = "";
        // Builds charset from the hex digits of 0 to 14, "0123456789abcde". keyStr collects the
        // decimal value of a random digit 0 to 9 XORed with each index, so the key text differs
        // from call to call.
        for (int i = 0; i < 15; i++) {
            charset = charset + Integer.toHexString(i);
            keyStr = keyStr + (((int) (Math.random() * 10)) ^ i);
        }
        // The buffer is sized at one byte per two input characters.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        // Each pair of characters becomes one byte, high digit first: "3a" gives 3<<4 | 10 = 58.
        // An odd-length input throws StringIndexOutOfBoundsException when charAt(i+1) passes the
        // end.
        for (int i = 0; i < str.length(); i += 2) {
            int hi = charset.indexOf(str.charAt(i));
            int lo = charset.indexOf(str.charAt(i + 1));
            bos.write((hi << 4) | lo);
        }
        byte[] raw = bos.toByteArray();
        String s0 = "a";
        while (s0.length() > 0) {
            s0 = "";
            if ("".length() == 0) {
                s0 = "a";
            }
        }
        int len = s0.length();
        int klen = keyStr.length();
        for (int i = 0; i < len; i++) {
            raw[i] ^= keyStr.charAt(i % klen);
        }
        for (; index < raw.length; index = "".length() + 1) {
        }
        return new String(raw);
    }

    // Gate values: each keeps the guarded diagnostic blocks from running and lets the guarded calls through.
    public static int actionStatus() {
        return 1;
    }

    // CheckImage.clear finds the album button with 0x7f0bdd2d, CheckImage.show with 0x7f0b1097: the same view
    public static int albumButtonKey() {
        return 0xcdba;
    }

    // LoadingDialog(application) content: 0x7f1178e2 ^ this = 0x7f0b0258, the loading_content the View variant finds
    public static int appContentLayoutId() {
        return 0x1a7aba;
    }

    // Joins the activity form's retry button id to the one the view form uses.
    public static int buttonIdKey() {
        return 0x19f9;
    }

    public static int checkCode() {
        return 1;
    }

    public static int checkLevel() {
        return 1;
    }

    public static int checkState() {
        return 1;
    }

    public static int checkViewFlag() {
        return 1;
    }

    public static int flagA() {
        return 1;
    }

    public static int flagB() {
        return 1;
    }

    public static int gateE() {
        return 1;
    }

    /**
     * Returns -1, unlike the 1 returned by the check methods just above it.
     */
    public static int getCheckState() {
        return -1;
    }

    /**
     * Fixed -1, with no gate and no state, so every call gives the same value.
     */
    public static int getDefaultValue() {
        return -1;
    }

    public static int getGuardA() {
        return 1;
    }

    public static int getGuardCount() {
        return 1;
    }

    public static int getIconSeed() {
        return -1;
    }

    public static int getInputMask() {
        return -1;
    }

    public static int getLinearResId() {
        return -1;
    }

    public static int getLinearSeed() {
        return -1;
    }

    public static int getRefreshRawB() {
        return -1;
    }

    public static int getSeekRawA() {
        return -1;
    }

    public static int getSeekRawB() {
        return -1;
    }

    public static int getSubmitSeed() {
        return -1;
    }

    /**
     * Returns 1, matching the guard methods just before it.
     */
    public static int getViewState() {
        return 1;
    }

    public static int guardD() {
        return 1;
    }

    public static int guardFlag() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    /**
     * Fixed -1, like the seed and raw methods above.
     */
    public static int idThree() {
        return -1;
    }

    public static int layoutId() {
        return -1;
    }

    public static int loadTextId() {
        return -1;
    }

    public static int resourceId() {
        return -1;
    }

    public static int state() {
        return 1;
    }

    public static int stateCode() {
        return 1;
    }

    // Joins the activity form's error text id to the one the view form uses.
    public static int textIdKey() {
        return 0x1abe7d;
    }

    public static int titleId() {
        return -1;
    }

    public static int touchLevel() {
        return 1;
    }

    /**
     * The upload seed methods here each return -1.
     */
    public static int uploadButtonSeed() {
        return -1;
    }

    public static int uploadCancelSeed() {
        return -1;
    }

    public static int uploadLayoutSeed() {
        return -1;
    }

    public static int uploadTitleSeed() {
        return -1;
    }

    public static int viewLevel() {
        return 1;
    }

    // Decoders named by callers, joined to this class's decoder of the same shape.
    public static String convertText(String text) {
        return xorDecode(text);
    }

    public static String decode(String text) {
        return xorDecode(text);
    }

    public static String decodeLiteral(String text) {
        return xorDecode(text);
    }

    public static String decodeText(String text) {
        return xorDecode(text);
    }

    public static String decodeV(String text) {
        return xorDecode(text);
    }

    public static String decoyString(String text) {
        return xorDecode(text);
    }

    public static String decryptString(String text) {
        return xorDecode(text);
    }

    public static String readString(String text) {
        return xorDecode(text);
    }

    public static String readText(String text) {
        return xorDecode(text);
    }

    // Keys: each decode length, index and step the class feeds is this value XOR a constant.
    public static int KEY_7 = mark;
    /**
     * Holds -228, copied from mark at class initialization. Each field in this block is public and
     * not final, so changing one affects none of the others.
     */
    public static int KEY_I = mark;
    public static int STEP_E = mark;
    public static int VIEW_CONSTANT = mark;
    public static int XOR_KEY_A = mark;
    public static int XOR_KEY_B = mark;
    public static int dataKeyE = mark;
    public static int goneVisibilityKey = mark;
    public static int indexMask = mark;
    public static int key = mark;
    public static int key1 = mark;
    public static int keyA = mark;
    public static int keyE = mark;
    public static int lengthMask = mark;
    public static int mask = mark;
    public static int maskB = mark;
    public static int maskValue = mark;
    public static int seedC = mark;
    public static int xorMask = mark;
    public static int xorMaskI = mark;

    /**
     * Has no gate, unlike setTextVisibility; a null view throws NullPointerException.
     */
    public static void setViewVisibility(android.view.View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static void setVisibility(android.view.View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * Has no gate, so a null list throws rather than giving 0.
     */
    public static int sizeOf(java.util.List<?> list) {
        return list.size();
    }

    /**
     * Returns text unchanged. It only shares its name with the short[] decoder.
     */
    public static String decodeString(String text) {
        return text;
    }

    /**
     * Adds the child as the last view with default layout parameters, with no gate.
     */
    public static void addChild(android.widget.LinearLayout layout, View child) {
        layout.addView(child);
    }

    /**
     * Uses DownloadTask.setStatusBarColor rather than the StatusBarUtil call in the gated
     * setStatusBarColor.
     */
    public static void applyStatusBarColor(android.app.Activity activity, int color) {
        com.welsalio.global.DownloadTask.setStatusBarColor(activity, color);
    }

    /**
     * Uses DownloadTask.setTranslucentStatus rather than the StatusBarUtil call in setTranslucent.
     */
    public static void prepareStatusBar(android.app.Activity activity) {
        com.welsalio.global.DownloadTask.setTranslucentStatus(activity);
    }

    public static void bindListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Answers PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) directly, with no fallback.
     */
    public static int checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /**
     * Closing a buffered stream also flushes it first, and IOException propagates.
     */
    public static void closeStream(java.io.OutputStream out) throws IOException {
        out.close();
    }

    public static Pattern compile(String regex) {
        return Pattern.compile(regex);
    }

    /**
     * Reads a stored string through PreferenceUtils.getString with key, default and the activity
     * as context; no decoding happens here.
     */
    public static String decodeWithKey(String key, String defaultValue, SplashActivity activity) {
        return com.welsalio.app.utlis.PreferenceUtils.getString(key, defaultValue, activity);
    }

    public static boolean exists(java.io.File file) {
        return file.exists();
    }

    public static View findView(android.app.Activity activity, int id) {
        return activity.findViewById(id);
    }

    public static String getClassName(android.content.ComponentName component) {
        return component.getClassName();
    }

    /**
     * Returns the listener's context field.
     */
    public static Context getContext(com.welsalio.app.utlis.user.SliderVerificationClickListener listener) {
        return listener.context;
    }

    public static int getCount(Cursor cursor) {
        return cursor.getCount();
    }

    /**
     * Returns whatever DeviceDataUtils.getDeviceId gives for the context.
     */
    public static String getDeviceKey(Context context) {
        return DeviceDataUtils.getDeviceId(context);
    }

    public static int getField(java.util.Calendar calendar, int field) {
        return calendar.get(field);
    }

    public static int getInt(SharedPreferences preferences, String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * Only unboxes; a null Integer throws NullPointerException.
     */
    public static int getItemType(Integer type) {
        return type;
    }

    public static CXPermissions getPermissions(Context context) {
        return CXPermissions.with(context);
    }

    public static SharedPreferences getPreferences() {
        return MyApplication.sharedPreferences;
    }

    /**
     * Returns the value unchanged, with no unit conversion.
     */
    public static int getPx(Integer size) {
        return size;
    }

    public static ContentResolver getResolver(Context context) {
        return context.getContentResolver();
    }

    public static List<String> getServerList(String key, Context context) {
        return PreferenceHelper.getStrings(key, context);
    }

    public static int getSize(List<?> list) {
        return list.size();
    }

    /**
     * Returns the listener's target field.
     */
    public static Runnable getTarget(com.welsalio.app.utlis.often.RunnableClickListener listener) {
        return listener.target;
    }

    public static void handleIoException(IOException e) {
        e.printStackTrace();
    }

    public static View inflate(android.view.LayoutInflater inflater, int id, android.view.ViewGroup root) {
        return inflater.inflate(id, root);
    }

    // More than a day ago, the range DateUtils.getString shows as a count of days.
    public static boolean isRange(long time) {
        // 86400000 is 24*60*60*1000 milliseconds. Because the test is >=, exactly one day counts,
        // and a future time gives a negative difference and false.
        return System.currentTimeMillis() - time >= 86400000L;
    }

    public static <T> Iterator<T> iterator(Set<T> set) {
        return set.iterator();
    }

    /**
     * Loads and initializes the named class, like classForName but with no gate.
     */
    public static Class<?> loadClass(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }

    public static void logError(IOException e) {
        e.printStackTrace();
    }

    public static void logIoError(IOException e) {
        e.printStackTrace();
    }

    public static void notifyClick(SuspensionWindowUtils.WindowClickListener listener) {
        listener.onClick();
    }

    /**
     * Same call as decodeWithKey, but it takes any context.
     */
    public static String obtainId(String key, String defaultValue, Context context) {
        return com.welsalio.app.utlis.PreferenceUtils.getString(key, defaultValue, context);
    }

    public static Intent putExtra(Intent intent, String name, boolean value) {
        return intent.putExtra(name, value);
    }

    public static void putString(android.content.ContentValues values, String key, String value) {
        values.put(key, value);
    }

    public static SharedPreferences.Editor putString(SharedPreferences.Editor editor, String key, String value) {
        return editor.putString(key, value);
    }

    public static SharedPreferences.Editor putInt(SharedPreferences.Editor editor, String key, int value) {
        return editor.putInt(key, value);
    }

    public static boolean commit(SharedPreferences.Editor editor) {
        return editor.commit();
    }

    /**
     * Arguments follow SQLiteDatabase.query order: table, columns, selection, selectionArgs,
     * groupBy, having, orderBy.
     */
    public static Cursor query(android.database.sqlite.SQLiteDatabase db, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    public static Cursor query(ContentResolver resolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Forwards to xorDecode like the other named decoders.
     */
    public static String resolveDouble(String text) {
        return xorDecode(text);
    }

    /**
     * Returns the listener's box field.
     */
    public static InputNumberDialogBox resolveTarget(com.welsalio.app.utlis.InputNumberDialogBoxSubmitListener listener) {
        return listener.box;
    }

    /**
     * Answers false when the message could not be queued.
     */
    public static boolean sendMessage(android.os.Handler handler, int what) {
        return handler.sendEmptyMessage(what);
    }

    public static void setBackground(View view, android.graphics.drawable.Drawable background) {
        view.setBackground(background);
    }

    /**
     * Fires any registered OnCheckedChangeListener when the state changes.
     */
    public static void setChecked(CompoundButton button, boolean checked) {
        button.setChecked(checked);
    }

    public static void setOnCheckedChangeListener(CompoundButton button, CompoundButton.OnCheckedChangeListener listener) {
        button.setOnCheckedChangeListener(listener);
    }

    /**
     * Replaces every existing filter on the view.
     */
    public static void setFilters(android.widget.TextView view, InputFilter[] filters) {
        view.setFilters(filters);
    }

    public static void setImage(android.widget.ImageView view, android.graphics.Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    public static AlertDialog.Builder setMessage(AlertDialog.Builder builder, String text, DialogInterface.OnClickListener listener) {
        // Sets the negative button, not a message, and returns the builder for chaining.
        return builder.setNegativeButton(text, listener);
    }

    // The int is a label key value the call site passes along; the button has no listener.
    public static AlertDialog.Builder setTitle(AlertDialog.Builder builder, String text, int labelKey) {
        // Adds a positive button. With a null listener, AlertDialog still dismisses the dialog
        // when it is clicked.
        return builder.setPositiveButton(text, null);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setText(android.widget.TextView view, CharSequence text) {
        view.setText(text);
    }

    public static void setTypeface(android.widget.TextView view, android.graphics.Typeface typeface) {
        view.setTypeface(typeface);
    }

    public static Intent setData(Intent intent, Uri data) {
        return intent.setData(data);
    }

    public static int size(List<?> list) {
        return list.size();
    }

    /**
     * Returns the lambda's f$0 field without any cast.
     */
    public static SettingActivity.SettingAdapter targetOf(_$$Lambda$SettingActivity$a$bWX35I8DxzD5zdcJnIegNOK0f_M lambda) {
        return lambda.f$0;
    }

    /**
     * The char widens to int before conversion, so 'A' gives "41".
     */
    public static String toHexString(char c) {
        return Integer.toHexString(c);
    }

    /**
     * Unboxes; a null value throws NullPointerException.
     */
    public static int toInt(Integer value) {
        return value;
    }

    /**
     * Parses without validation, like parseUri but with no gate.
     */
    public static Uri toUri(String text) {
        return Uri.parse(text);
    }

    /**
     * Throws IllegalArgumentException if the view was not added through this manager.
     */
    public static void updateViewLayout(android.view.WindowManager manager, View view, android.view.ViewGroup.LayoutParams params) {
        manager.updateViewLayout(view, params);
    }

    /**
     * Applies the whole attribute set to the window at once.
     */
    public static void updateWindowLayout(android.view.Window window, android.view.WindowManager.LayoutParams params) {
        window.setAttributes(params);
    }

    // Click bodies of the listener classes that call back through this class.
    public static void handleClick(CheckImage image, View view) {
        // Runs the capture-click handler of CheckImage.
        CheckImage.captureClick(image, view);
    }

    public static void handleImageClick(CheckImage image, View view) {
        // Runs the cancel-click handler of CheckImage, not the capture handler.
        CheckImage.cancelClick(image, view);
    }

    public static void handleIndexClick(IndexFragment fragment, View view) {
        // Runs the fragment's download-click handler.
        fragment.lambdaDownloadClick(view);
    }

    public static void handleIndexAction(IndexFragment fragment, View view) {
        // Runs the fragment's search-click handler.
        fragment.lambdaSearchClick(view);
    }
}
