/*
 * Wraps single Android, Java and app calls in static methods, and most of them make their call
 * only when a gate value passes a sign test. When the gate blocks, the wrapper returns null, 0 or
 * false, or does nothing. Gate values come from several helper classes and from flagGate here,
 * which reads the shared mutable field mask. Arguments arrive typed as Object and are cast inside
 * each wrapper, so a wrong type fails with ClassCastException only when the gate lets the call
 * through. Many alias methods sit on two decoders, unscramble for hex-pair text and decodeChars
 * for XOR-keyed short arrays, and the int readers all go through keyCode.
 */
package com.welsalio.app.dkplayer.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentCallbacks;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.DecodeFormat;
import com.welsalio.app.api.pojo.obj.Notice;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis._$$Lambda$e$a$ppRxic4GP7ioPWlVTHEV8p9F6Q0;
import com.welsalio.app.utlis._$$Lambda$e$a$ufKiL8kP9bTZHBLH4uOpu2zYJpI;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.HttpUtil;
import com.welsalio.app.utlis.SystemUtils;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often._$$Lambda$DataLoadError$DSwBdLmqyeYpItaNgdVhfFsGpVU;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MessageDialog;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.DateUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.view_pager.RotationChartAdapter;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.GrayscaleHandler;
import com.welsalio.app.view.SplashActivity;
import com.welsalio.app.view.SplashActivity$2;
import com.welsalio.app.view.SplashActivity$9$1;
import com.welsalio.app.view.BaseActivityClickLambda3;
import com.welsalio.app.view.SplashActivity2RunnableLambda;
import com.welsalio.app.view.SplashActivity2DialogLambda2;
import com.welsalio.app.view.SplashActivityClickLambda1;
import com.welsalio.app.view.SplashActivity91ClickLambda;
import com.welsalio.app.view.SplashActivityDialogLambda3;
import com.welsalio.app.view.activity.user.settings.SettingActivity;
import com.welsalio.global.GuardedApiWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.Properties;

import okhttp3.ResponseBody;

/**
 * 静态调用包装：每个调用仅在对应守卫值满足条件时执行
 */
public class AppCallHelper {
    /**
     * Shared and mutable. flagGate reads it on every call. Each key field declared below copies it
     * once when the class initializes, so a later assignment to mask changes flagGate but not
     * those copies.
     */
    public static int mask = 0x300;

    /**
     * Returns 0xfffffce2 XOR mask. With the default 0x300 that is 0xffffffe2, i.e. -30, so every
     * wrapper testing flagGate() < 0 or <= 0 makes its call. The constant has its sign bit set and
     * a non-negative mask leaves that bit alone, so the result stays negative unless mask itself
     * is negative.
     */
    public static int flagGate() {
        return 0xfffffce2 ^ mask;
    }

    /**
     * Yields the fixed text only when callGuard() is strictly positive; zero or a negative value
     * gives null, so callers need a null check.
     */
    public static String getKeyText() {
        return CallGuardUtils.callGuard() > 0 ? "PRIVATE_KEY_PLACEHOLDER" : null;
    }

    public static String unscramble(String scrambledData) {
        int index = 0;
        String char_str1 = "";
        String char_str2 = "";
        String stringBuffer;
        String stringBuffer2;
        // Builds two strings. char_str1 gathers Integer.toHexString(0..14), giving the
        // 15-character alphabet 0-9 and a-e with no 'f'. char_str2 gathers, for each i, a random
        // digit 0-9 XOR i written in decimal (one or two digits each), so its length and content
        // vary from call to call.
        for (int i = 0; i < 15; i++) {
            stringBuffer = new StringBuffer().append(char_str1).append(Integer.toHexString(i)).toString();
            stringBuffer2 = new StringBuffer().append(char_str2).append(((int) (Math.random() * 10)) ^ i).toString();
            String char_str3 = stringBuffer;
            char_str2 = stringBuffer2;
            char_str1 = char_str3;
        }
        // Each output byte comes from two input characters, so the initial capacity is half the
        // input length.
        ByteArrayOutputStream ba = new ByteArrayOutputStream(scrambledData.length() / 2);
        int j = 0;
        // Each pair maps through the alphabet's indexOf, the first character giving the high
        // nibble and the second the low one; "1a" gives (1 << 4) | 10 = 0x1a. An odd length makes
        // charAt(j + 1) throw StringIndexOutOfBoundsException. A character outside 0-9a-e gives
        // -1, which fills the byte's upper bits with ones instead of a nibble value.
        while (j < scrambledData.length()) {
            ba.write((byte) ((char_str1.indexOf(scrambledData.charAt(j)) << 4) | char_str1.indexOf(scrambledData.charAt(j + 1))));
            j += 2;
        }
        byte[] unmangledBytes = ba.toByteArray();
        // Cycles through char_str2 by position modulo its length and XORs each byte with that
        // char; e.g. byte 0x41 with key char '3' (0x33) gives 0x72.
        int keyLen = char_str2.length();
        for (int i2 = 0; i2 < unmangledBytes.length; i2++) {
            unmangledBytes[i2] = (byte) (unmangledBytes[i2] ^ char_str2.charAt(i2 % keyLen));
        }
        for (; index < unmangledBytes.length; index = "".length() + 1) {
        }
        // The bytes become a String through the platform default charset.
        return new String(unmangledBytes);
    }

    /**
     * The span is set only when AppUtils2.utilsGate() is strictly negative; otherwise the builder
     * is left as it was.
     */
    public static void setSpanBuilder(Object builder, Object span, int start, int end, int flags) {
        if (AppUtils2.utilsGate() < 0) {
            ((SpannableStringBuilder)builder).setSpan((Object)span, start, end, flags);
        }
    }

    /**
     * This passes on callGuard() >= 0, so a gate value of zero lets it through, unlike getKeyText
     * and the other callGuard() > 0 wrappers.
     */
    public static void setSpanString(Object span, Object spanObj, int start, int end, int flags) {
        if (CallGuardUtils.callGuard() >= 0) {
            ((SpannableString)span).setSpan((Object)spanObj, start, end, flags);
        }
    }

    /**
     * Reads the f$1 field of a BaseActivityClickLambda3 listener as a Notice when mainGate() is
     * zero or negative; any other argument type fails the cast.
     */
    public static Notice getNotice(Object lambda) {
        return MainUtils.mainGate() <= 0 ? ((BaseActivityClickLambda3)lambda).f$1 : null;
    }

    /**
     * Returns false both when the gate blocks and when deleteDatabase reports failure, so a caller
     * cannot tell the two apart.
     */
    public static boolean deleteDb(Object db, Object name) {
        return AppStateGate.stateGate() <= 0 ? ((Context)db).deleteDatabase((String)name) : false;
    }

    /**
     * Only a strictly positive apiGate() lets this run, and the argument must be a RelativeLayout,
     * not just any View, because of the cast.
     */
    public static void setViewTop(Object view, int top) {
        if (AndroidApiHelper.apiGate() > 0) {
            ((RelativeLayout)view).setTop(top);
        }
    }

    /**
     * Reads f$1 of this listener type as text, while getResponseCallback reads f$0 of the same
     * type under a different gate.
     */
    public static String getCallbackText(Object lambda) {
        return AndroidApiHelper.apiGate() >= 0 ? ((_$$Lambda$e$a$ufKiL8kP9bTZHBLH4uOpu2zYJpI)lambda).f$1 : null;
    }

    /**
     * Runs while mask is non-negative, since flagGate() is then negative. It reads the f$1 body
     * held by the other listener type.
     */
    public static ResponseBody getResponseBody(Object lambda) {
        return flagGate() <= 0 ? ((_$$Lambda$e$a$ppRxic4GP7ioPWlVTHEV8p9F6Q0)lambda).f$1 : null;
    }

    /**
     * Null can mean a blocked gate or that getNetworkInfo itself has nothing for that type.
     */
    public static NetworkInfo getNetworkInfo(Object cm, int type) {
        return MiscHelper.miscGate() < 0 ? ((ConnectivityManager)cm).getNetworkInfo(type) : null;
    }

    /**
     * With the default mask this always reads the preference. def covers only a missing key; when
     * the gate blocks, null is returned instead of def.
     */
    public static String getPrefString(Object prefs, Object key, Object def) {
        return flagGate() < 0 ? ((SharedPreferences)prefs).getString((String)key, (String)def) : null;
    }

    /**
     * apply() writes the pending edits asynchronously. If miscGate() is positive the edits are
     * never applied here.
     */
    public static void applyEditor(Object editor) {
        if (MiscHelper.miscGate() <= 0) {
            ((SharedPreferences.Editor)editor).apply();
        }
    }

    /**
     * A blocked gate returns 0, the value of Configuration.ORIENTATION_UNDEFINED, so it reads as
     * an undefined orientation.
     */
    public static int getOrientation(Object config) {
        return MainUtils.mainGate() <= 0 ? ((Configuration)config).orientation : 0;
    }

    /**
     * Runs under the default mask. A blocked gate returns 0, so every flag test on the result
     * reads as clear.
     */
    public static int getAppFlags(Object info) {
        return flagGate() < 0 ? ((ApplicationInfo)info).flags : 0;
    }

    /**
     * Calls the platform Formatter directly; formatFileSize further down goes through
     * DeviceDataUtils under a different gate.
     */
    public static String formatSize(Object ctx, long size) {
        return GuardedApiWrapper.wrapperGate() < 0 ? Formatter.formatFileSize((Context)ctx, size) : null;
    }

    /**
     * False on a blocked gate looks the same as the overlay permission being absent.
     */
    public static boolean canDrawOverlays(Object ctx) {
        return MainUtils.mainGate() <= 0 ? Settings.canDrawOverlays((Context)ctx) : false;
    }

    /**
     * A blocked gate returns 0, the same value an unmeasured view reports.
     */
    public static int getMeasuredHeight(Object view){
        return AppStateGate.stateGate()<=0?((View)view).getMeasuredHeight():0;
    }

    /**
     * A blocked gate returns 0, which differs from the negative MATCH_PARENT (-1) and WRAP_CONTENT
     * (-2) values a real height can hold.
     */
    public static int getLayoutHeight(Object layoutParams){
        return MiscHelper.miscGate()<0?((ViewGroup.LayoutParams)layoutParams).height:0;
    }

    /**
     * Calls the activity's onClick directly, without going through any registered listener.
     */
    public static void invokeOnClick(Object activity, Object v){
        if(AndroidApiHelper.apiGate()>=0)((BaseActivity)activity).onClick((View)v);
    }

    public static String getRomTotalSize(Object context){
        return MainUtils.mainGate()<0?DeviceDataUtils.getROMTotalSize((Context)context):null;
    }

    /**
     * Uses the strictly positive callGuard() test, as do getKeyText, listFiles, getPid and
     * getText6.
     */
    public static String getDeviceUuid(){
        return CallGuardUtils.callGuard()>0? DeviceDataUtils.getDeviceUUID():null;
    }

    public static void requestOss(Object act){
        if(CompatHelper.compatGate()<=0)((GrayscaleHandler)act).requestOSS();
    }

    /**
     * addFlags ORs the flags into the window's existing ones; nothing here clears them.
     */
    public static void addWindowFlags(Object window, int flags){
        if(MainUtils.mainGate()<0)((Window)window).addFlags(flags);
    }

    public static Object getMessageObj(Object handler){
        return MiscHelper.miscGate()<0? ((Message)handler).obj:null;
    }

    /**
     * Each getTextN returns one fixed short constant or null, under its own gate and comparison,
     * so every caller needs a null check.
     */
    public static String getText2(){
        return MainUtils.mainGate()<=0?"\u06e5\u06e4\u06e2":null;
    }

    /**
     * Runs whenever mask is non-negative. The cursor must already sit on a row for getString to
     * succeed.
     */
    public static String getCursorString(Object cursor, int index){
        return flagGate()<=0?((Cursor)cursor).getString(index):null;
    }

    /**
     * Returns the same builder after appending, or null when blocked, so a chained append on the
     * result would then throw NullPointerException.
     */
    public static StringBuilder appendString(Object sb, Object str){
        return GuardedApiWrapper.wrapperGate()<=0?((StringBuilder)sb).append((String)str):null;
    }

    /**
     * Reads f$0 of the listener type whose f$1 getCallbackText reads.
     */
    public static HttpUtil.ResponseCallback getResponseCallback(Object lambda){
        return AppStateGate.stateGate()<=0?((_$$Lambda$e$a$ufKiL8kP9bTZHBLH4uOpu2zYJpI)lambda).f$0:null;
    }

    public static String getText1(){
        return AppUtils2.utilsGate()<=0?"\u06e8\u06e6\u06e6":null;
    }

    public static ViewGroup.LayoutParams getLayoutParams(Object view){
        return GuardedApiWrapper.wrapperGate()<=0?((View)view).getLayoutParams():null;
    }

    public static String getText14(){
        return AndroidApiHelper.apiGate()>0?"\u06e0\u06e4":null;
    }

    /**
     * A blocked gate leaves any earlier listener on the button in place.
     */
    public static void setButtonClick(Object button, Object listener){
        if(AppUtils2.utilsGate()<0)((Button)button).setOnClickListener((View.OnClickListener)listener);
    }

    /**
     * The argument is cast to Context despite its parameter name.
     */
    public static Animation loadAnimation(Object resources, int id){
        return GuardedApiWrapper.wrapperGate()<=0?AnimationUtils.loadAnimation((Context)resources,id):null;
    }

    public static String getText5(){
        return flagGate()<=0?"\u06e0\u06e2\u06e4":null;
    }

    public static String getText11(){
        return MainUtils.mainGate()<=0?"\u06e5\u06e6\u06e7":null;
    }

    public static String getText19(){
        return AndroidApiHelper.apiGate()>0?"\u06e5\u06e5":null;
    }

    public static String getText17(){
        return CompatHelper.compatGate()<=0?"\u06e3\u06e3\u06df":null;
    }

    public static String getText13(){
        return AppStateGate.stateGate()<0?"\u06e2\u06e3\u06e2":null;
    }

    public static boolean isAppInstalled(Object context, Object packageName){
        return MainUtils.mainGate()<=0?SystemUtils.isAppInstalled((Context)context,(String)packageName):false;
    }

    public static int getCanvasWidth(Object canvas){
        return GuardedApiWrapper.wrapperGate()<=0?((Canvas)canvas).getWidth():0;
    }

    /**
     * getOwner further down reads the same f$0 field with no gate.
     */
    public static SplashActivity$9$1 getSplashInnerClass(Object lambda){
        return MiscHelper.miscGate()<0?((SplashActivity91ClickLambda)lambda).f$0:null;
    }

    public static String getText7(){
        return MiscHelper.miscGate()<0?"\u06df\u06e0\u06e0":null;
    }

    public static void setImageScale(Object imageView, Object scaleType){
        if(CompatHelper.compatGate()<=0)((ImageView)imageView).setScaleType((ImageView.ScaleType)scaleType);
    }

    public static WindowManager getWindowManager(Object activity){
        return AndroidApiHelper.apiGate()>=0?((AppCompatActivity)activity).getWindowManager():null;
    }

    /**
     * Null comes both from a blocked gate and from listFiles on a non-directory or on an I/O
     * error, so callers must check either way.
     */
    public static File[] listFiles(Object file){
        return CallGuardUtils.callGuard()>0?((File)file).listFiles():null;
    }

    public static String getTimeSecond(long time){
        return GuardedApiWrapper.wrapperGate()<=0? DateUtils.getTimeSecond(time):null;
    }

    public static String getText9(){
        return MainUtils.mainGate()<0?"\u06e2\u06e5\u06e4":null;
    }

    /**
     * A null key makes Properties.containsKey throw NullPointerException.
     */
    public static boolean containsProperty(Object properties, Object key){
        return MiscHelper.miscGate()<0?((Properties)properties).containsKey(key):false;
    }

    /**
     * Only creates the Toast; the caller still has to call show().
     */
    public static Toast makeToast(Object context, Object text, int duration){
        return CompatHelper.compatGate()<0?Toast.makeText((Context)context,(CharSequence)text,duration):null;
    }

    /**
     * Null covers both a blocked gate and an id not found under root.
     */
    public static View findView(Object root, int id) {
        return MainUtils.mainGate() < 0 ? ((View) root).findViewById(id) : null;
    }

    /**
     * No gate here; a null key throws NullPointerException.
     */
    public static int hashOf(Object key) {
        return key.hashCode();
    }

    /**
     * Runs while mask is non-negative; dispatchClick further down also routes through here.
     */
    public static void invokeUploadDialog(Object act, Object v){
        if(flagGate()<=0)((SettingActivity)act)._lambda$showUploadDialog$3$SettingActivity((View)v);
    }

    /**
     * Real process ids are positive, so 0 marks the blocked case.
     */
    public static int getPid() {
        return CallGuardUtils.callGuard()>0? android.os.Process.myPid():0;
    }

    public static String getText16() {
        return AppStateGate.stateGate()<=0?"\u06e6\u06e1":null;
    }

    public static Object getEntryKey(Object entry) {
        return CompatHelper.compatGate() <= 0 ? ((Map.Entry)entry).getKey() : null;
    }

    /**
     * The app argument must be the MyApplication instance, or the cast fails.
     */
    public static void registerCallbacks(Object app, Object callbacks) {
        if (GuardedApiWrapper.wrapperGate() <= 0) {
            ((MyApplication)app).registerComponentCallbacks((ComponentCallbacks)callbacks);
        }
    }

    public static String getText18() {
        return AppStateGate.stateGate()<=0?"\u06e8\u06df\u06e1":null;
    }

    public static String getText6() {
        return CallGuardUtils.callGuard()>0?"\u06e4\u06e1\u06e6":null;
    }

    public static String getDeviceId(Object context) {
        return AppUtils2.utilsGate() <= 0 ? com.welsalio.app.utlis.DeviceDataUtils.getDeviceId((Context) context) : null;
    }

    public static String getText10() {
        return GuardedApiWrapper.wrapperGate()<0?"\u06e6\u06e0\u06e3":null;
    }

    public static String getText15() {
        return flagGate()<0?"\u06e4\u06e3\u06e3":null;
    }

    /**
     * Gated form; createHolder further down makes the same call with no gate.
     */
    public static RotationChartAdapter.RotationChartViewHolder createRotationViewHolder(Object adapter, Object parent, int viewType) {
        return GuardedApiWrapper.wrapperGate() <= 0 ? ((RotationChartAdapter)adapter).onCreateRotationViewHolder((ViewGroup)parent, viewType) : null;
    }

    /**
     * Runs under the default mask. Out of range, getChildAt returns null, the same as a blocked
     * gate.
     */
    public static View getChildView(Object pager, int index) {
        return flagGate() <= 0 ? ((ViewPager2)pager).getChildAt(index) : null;
    }

    public static String getText3() {
        return GuardedApiWrapper.wrapperGate()<=0?"\u06df\u06e6\u06e8":null;
    }

    /**
     * Boxes the value; a blocked gate returns null, which throws NullPointerException if a caller
     * unboxes it.
     */
    public static Double toDouble(double value) {
        return flagGate() <= 0 ? Double.valueOf(value) : null;
    }

    /**
     * TextUtils.equals treats two nulls as equal. A false from a blocked gate looks the same as
     * unequal text.
     */
    public static boolean textEquals(Object s1, Object s2) {
        return GuardedApiWrapper.wrapperGate() <= 0 ? TextUtils.equals((CharSequence)s1, (CharSequence)s2) : false;
    }

    /**
     * The value must be a Long; a boxed Integer fails the cast.
     */
    public static void putLong(Object contentValues, Object key, Object value) {
        if (AndroidApiHelper.apiGate() > 0) {
            ((ContentValues)contentValues).put((String)key, (Long)value);
        }
    }

    public static DataLoadError getDataLoadError(Object lambda) {
        return CompatHelper.compatGate()<0? ((_$$Lambda$DataLoadError$DSwBdLmqyeYpItaNgdVhfFsGpVU)lambda).f$0:null;
    }

    public static SplashActivity$2 getSplashActivityInner(Object lambda) {
        return MiscHelper.miscGate()<0? ((SplashActivity2RunnableLambda)lambda).f$0:null;
    }

    public static SplashActivity getSplashActivity(Object lambda) {
        return AppStateGate.stateGate() <= 0 ? ((SplashActivityDialogLambda3)lambda).f$0 : null;
    }

    public static SplashActivity getSplashActivityFromCallback(Object lambda) {
        return CompatHelper.compatGate() <= 0 ? ((SplashActivityClickLambda1)lambda).f$0 : null;
    }

    /**
     * Hands out the shared INSTANCE of the listener, not a new object.
     */
    public static SplashActivity2DialogLambda2 getSplashLambda() {
        return GuardedApiWrapper.wrapperGate() < 0 ? SplashActivity2DialogLambda2.INSTANCE : null;
    }

    public static void setOverScroll(Object view, int mode) {
        if (AppUtils2.utilsGate() <= 0) {
            ((View)view).setOverScrollMode(mode);
        }
    }

    public static void dismissDialog(Object alertDialog) {
        if (CompatHelper.compatGate() <= 0) {
            ((MessageDialog)alertDialog).dismiss();
        }
    }

    /**
     * The object must be a ViewParent, such as a ViewGroup, despite the parameter name.
     */
    public static void requestDisallowIntercept(Object view, boolean disallow) {
        if (AndroidApiHelper.apiGate() >= 0) {
            ((ViewParent)view).requestDisallowInterceptTouchEvent(disallow);
        }
    }

    public static String getText8() {
        return AndroidApiHelper.apiGate()>0?"\u06e5\u06e1\u06e6":null;
    }

    public static String getText12() {
        return CompatHelper.compatGate()<0?"\u06e1\u06e7\u06e8":null;
    }

    /**
     * Scales about the pivot (px, py); with sx = sy = 2 and pivot (50, 50), the point (60, 60)
     * maps to (70, 70).
     */
    public static void scaleCanvas(Object canvas, float sx, float sy, float px, float py) {
        if (AndroidApiHelper.apiGate() > 0) {
            ((Canvas)canvas).scale(sx, sy, px, py);
        }
    }

    /**
     * The sum keeps the larger of the two scales, e.g. 1.5 + 2.25 = 3.75. A null operand throws
     * NullPointerException.
     */
    public static BigDecimal addDecimal(Object a, Object b) {
        return CompatHelper.compatGate() < 0 ? ((BigDecimal)a).add((BigDecimal)b) : null;
    }

    public static String getText4() {
        return CompatHelper.compatGate()<0?"\u06e0\u06df\u06e1":null;
    }

    /**
     * XORs each short with key and keeps the low 16 bits as a char; data 0x4D with key 0x05 gives
     * 0x48, 'H'. Zero length gives an empty string. A range past the array throws
     * ArrayIndexOutOfBoundsException, and a negative length throws NegativeArraySizeException.
     */
    public static String decodeChars(short[] data, int start, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[start + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Null comes from a blocked gate or from a view with no built cache; getViewBitmap further
     * down builds the cache first.
     */
    public static Bitmap getDrawingCache(Object view) {
        return CompatHelper.compatGate() < 0 ? ((View) view).getDrawingCache() : null;
    }

    public static float getRawX(Object event) {
        return GuardedApiWrapper.wrapperGate() < 0 ? ((MotionEvent) event).getRawX() : 0;
    }

    /**
     * Needs stateGate() strictly below zero, so a zero value leaves the orientation unchanged.
     */
    public static void setOrientation(Object linearLayoutManager,  int orientation) {
        if (AppStateGate.stateGate() < 0) {
            ((LinearLayoutManager)linearLayoutManager).setOrientation(orientation);
        }
    }

    public static void startViewAnimation(Object view, Object animation) {
        if (MiscHelper.miscGate() < 0) {
            ((RelativeLayout) view).startAnimation((Animation) animation);
        }
    }

    /**
     * Routes through DeviceDataUtils.formateFileSize, unlike formatSize, which calls the platform
     * Formatter.
     */
    public static String formatFileSize(Object context, long size) {
        return AppUtils2.utilsGate() <= 0 ? com.welsalio.app.utlis.DeviceDataUtils.formateFileSize((Context) context, size) : null;
    }

    /**
     * Divides to the given scale with an int rounding mode; 10 / 3 at scale 2 with ROUND_HALF_UP
     * (4) gives 3.33. A zero divisor throws ArithmeticException.
     */
    public static BigDecimal divideDecimal(Object dividend, Object divisor, int scale, int roundingMode) {
        return GuardedApiWrapper.wrapperGate() < 0 ? ((BigDecimal) dividend).divide((BigDecimal)divisor, scale, roundingMode) : null;
    }

    /**
     * Runs under the default mask and formats with the DecimalFormat's own pattern.
     */
    public static String formatDecimal(Object numberFormat, double value) {
        return flagGate() <= 0 ? ((DecimalFormat)numberFormat).format(value) : null;
    }

    /**
     * Prints with no exponent, so 1E+3 becomes 1000.
     */
    public static String toPlainString(Object object) {
        return MainUtils.mainGate() <= 0 ? ((java.math.BigDecimal)object).toPlainString() : null;
    }

    /**
     * Asks Glide for the 16-bit RGB_565 decode format; a blocked gate returns null.
     */
    public static DecodeFormat getDecodeFormat() {
        return MiscHelper.miscGate() <= 0 ? DecodeFormat.PREFER_RGB_565 : null;
    }

    /**
     * The grant result comes back through the activity's onRequestPermissionsResult, carrying
     * requestCode.
     */
    public static void requestPermissions(Object activity, Object permissions, int requestCode) {
        if (CompatHelper.compatGate() <= 0) {
            ActivityCompat.requestPermissions((Activity) activity, (String[]) permissions, requestCode);
        }
    }

    public static CharSequence getClipText(Object item) {
        return MiscHelper.miscGate() < 0 ? ((ClipData.Item) item).getText() : null;
    }

    public static File getExternalStorageDir() {
        return MiscHelper.miscGate() < 0 ? Environment.getExternalStorageDirectory() : null;
    }

    public static Drawable getDrawable(Object resources, int id) {
        return AndroidApiHelper.apiGate() > 0 ? ((Resources) resources).getDrawable(id) : null;
    }

    /**
     * Returns the builder so calls can chain, or null when blocked.
     */
    public static AlertDialog.Builder setDialogMessage(Object builder, Object message) {
        return CompatHelper.compatGate() <= 0 ? ((AlertDialog.Builder) builder).setMessage((CharSequence) message) : null;
    }

    /**
     * The drawable draws within the bounds already set on it.
     */
    public static void drawDrawable(Object drawable, Object canvas) {
        if (MiscHelper.miscGate() <= 0) {
            ((Drawable) drawable).draw((Canvas) canvas);
        }
    }

    // Gate values: each keeps the guarded diagnostic blocks from running and lets the guarded calls through.
    public static int callHelperLevel() {
        // Every method in this group returns -1, which passes < 0 and <= 0 tests, fails > 0 and >=
        // 0 tests, and becomes 0 when read through keyCode.
        return -1;
    }

    public static int callLevel() {
        return -1;
    }

    public static int checkCallLevel() {
        return -1;
    }

    public static int checkD() {
        return -1;
    }

    public static int checkDebugFlag() {
        return -1;
    }

    public static int checkFlag() {
        return -1;
    }

    public static int checkGate() {
        return -1;
    }

    public static int checkState() {
        return -1;
    }

    // key of MessageDialog's confirm id (mask 0): 0 gives the id constant
    public static int confirmIdKey() {
        return 0;
    }

    // key of a single-key MessageDialog id (no mask): 0 gives the id constant
    public static int contentIdKey() {
        return 0;
    }

    public static int contentLayoutId() {
        return -1;
    }

    public static int flagA() {
        return -1;
    }

    public static int flagC() {
        return -1;
    }

    public static int gate() {
        return -1;
    }

    public static int gateJ() {
        return -1;
    }

    public static int getCallFlag() {
        return -1;
    }

    public static int getCallState() {
        return -1;
    }

    public static int getFlag() {
        return -1;
    }

    public static int getFlagB() {
        return -1;
    }

    public static int getFlagC() {
        return -1;
    }

    // FunctionBar(Activity): joins 0x7f0bd85d to the bar button 0x7f11a3c3 that FunctionBar(View) finds
    public static int getFunctionKey() {
        return 0x1a7b9e;
    }

    public static int getGuardF() {
        return -1;
    }

    public static int getGuardFlag() {
        return -1;
    }

    public static int getGuardValue() {
        return -1;
    }

    public static int getLayoutMask() {
        return -1;
    }

    public static int getLayoutRawB() {
        return -1;
    }

    public static int getNeutralLabel() {
        return -1;
    }

    public static int getRefreshRawA() {
        return -1;
    }

    // No hot-patch RSA secret is given.
    public static String getTags() {
        return "";
    }

    // FunctionBar(Activity): joins 0x7f11bb58 to the bar text 0x7f0bd59d that FunctionBar(View) finds
    public static int getTextKey() {
        return 0x1a6ec5;
    }

    public static int getTextKeyAlt() {
        return -1;
    }

    public static int guardFlag() {
        return -1;
    }

    public static int guardFlagD() {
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

    public static int helperStatus() {
        return -1;
    }

    public static int historyBtnResId() {
        return -1;
    }

    public static int isEnabled() {
        return -1;
    }

    public static int level() {
        return -1;
    }

    // key of a single-key MessageDialog id (no mask): 0 gives the id constant
    public static int middleIdKey() {
        return 0;
    }

    public static int preferredFormat() {
        return -1;
    }

    public static int rootIdKey() {
        return -1;
    }

    public static int state() {
        return -1;
    }

    public static int stateLevel() {
        return -1;
    }

    public static int textIdMask() {
        return -1;
    }

    public static int token() {
        return -1;
    }

    public static int uploadLayoutSeed() {
        return -1;
    }

    public static int uploadTimeSeed() {
        return -1;
    }

    public static int xorGuard() {
        return -1;
    }

    // Decoders named by callers, joined to this class's decoder of the same shape.
    public static String decode(String text) {
        // Each string alias passes its text unchanged to unscramble and so shares its behaviour,
        // including the exception on odd-length input.
        return unscramble(text);
    }

    public static String decodeDouble(String text) {
        return unscramble(text);
    }

    public static String decodeNumberText(String text) {
        return unscramble(text);
    }

    public static String decodeString(String text) {
        return unscramble(text);
    }

    /**
     * The short[] forms forward to decodeChars, with offset used as its start index.
     */
    public static String decodeText(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    public static String decodeText(String text) {
        return unscramble(text);
    }

    public static String decodeValue(String text) {
        return unscramble(text);
    }

    public static String decodeX(String text) {
        return unscramble(text);
    }

    public static String decoyString(String text) {
        return unscramble(text);
    }

    public static String decryptString(String text) {
        return unscramble(text);
    }

    public static String lookup(String text) {
        return unscramble(text);
    }

    public static String readString(String text) {
        return unscramble(text);
    }

    public static String readText(String text) {
        return unscramble(text);
    }

    public static String stringAt(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    // Keys: each decode length, index and step the class feeds is this value XOR a constant.
    public static int ANIM_MASK = mask;
    /**
     * Like ANIM_MASK, each of these holds 0x300 (768), copied at class initialization after mask
     * is set. Later writes to mask or to any one of them do not reach the others.
     */
    public static int APP_FLAG = mask;
    public static int KEY_3 = mask;
    public static int LOOP_STEP = mask;
    public static int STEP_KEY = mask;
    public static int XOR_KEY_A = mask;
    public static int guardSeed = mask;
    public static int key = mask;
    public static int key4 = mask;
    public static int keyB = mask;
    public static int mark = mask;
    public static int maskD = mask;
    public static int maskF = mask;
    public static int maskValue = mask;
    public static int showAnimKey = mask;
    public static int visibilityKey = mask;
    public static int windowFlagMask = mask;
    public static int xorKey = mask;
    public static int xorMask = mask;

    /**
     * Same decodeChars forwarding as the other short[] aliases, with offset used as the start
     * index.
     */
    public static String decodeIndexed(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    public static String decodeSegment(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    public static String decodeShortsIndex(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    public static String readName(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    // The captured owner (f$0) of the listener classes that call back through this class.
    public static com.welsalio.app.view.SplashActivity getOwner(com.welsalio.app.view.SplashActivityDialogLambda0 lambda) {
        // Unlike getSplashActivity and getSplashInnerClass, which read the same f$0 fields behind
        // a gate, these run with no gate. A null lambda throws NullPointerException.
        return lambda.f$0;
    }

    public static com.welsalio.app.view.SplashActivity getOwner(com.welsalio.app.view.SplashActivityDialogLambda3 lambda) {
        return lambda.f$0;
    }

    public static com.welsalio.app.view.SplashActivity$2 getOwner(com.welsalio.app.view.SplashActivity2RunnableLambda lambda) {
        return lambda.f$0;
    }

    public static com.welsalio.app.view.SplashActivity$9$1 getOwner(com.welsalio.app.view.SplashActivity91ClickLambda lambda) {
        return lambda.f$0;
    }

    /**
     * Ungated append helpers that return the same builder; the int overloads write the value as
     * decimal text.
     */
    public static StringBuilder append(StringBuilder builder, String text) {
        return builder.append(text);
    }

    public static StringBuilder append(StringBuilder builder, int value) {
        return builder.append(value);
    }

    public static StringBuilder appendText(StringBuilder builder, String text) {
        return builder.append(text);
    }

    public static StringBuilder appendText(StringBuilder builder, int value) {
        return builder.append(value);
    }

    public static StringBuilder appendTo(StringBuilder builder, String text) {
        return builder.append(text);
    }

    public static StringBuilder appendTo(StringBuilder builder, int value) {
        return builder.append(value);
    }

    /**
     * Goes through keyCode, so a negative input reads as 0.
     */
    public static int toInt(Object value) {
        return keyCode(value);
    }

    public static String decode(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    public static String decodeString(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    public static String applyDecoded(short[] data, int offset, int length, int key) {
        return decodeChars(data, offset, length, key);
    }

    /**
     * Returns unscramble's String result; nothing here parses it as a number.
     */
    public static String newDoubleFromTop(String text) {
        return unscramble(text);
    }

    /**
     * Sets the image from a resource id with no gate.
     */
    public static void applyPlaceholder(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static boolean containsKeyOf(Properties properties, Object key) {
        return properties.containsKey(key);
    }

    /**
     * Ungated form of createRotationViewHolder.
     */
    public static RotationChartAdapter.RotationChartViewHolder createHolder(RotationChartAdapter adapter, ViewGroup parent, int viewType) {
        return adapter.onCreateRotationViewHolder(parent, viewType);
    }

    public static void draw(Drawable drawable, Canvas canvas) {
        drawable.draw(canvas);
    }

    /**
     * Ungated; null when the id is not under root.
     */
    public static View findViewById(View root, int id) {
        return root.findViewById(id);
    }

    // Under a day old but of an earlier date, as DateUtils' room-creation format shows it.
    public static String formatDuration(long time) {
        // Passes the time straight to DateUtils.getRoomCreateTime, not to a duration formatter.
        return DateUtils.getRoomCreateTime(time);
    }

    /**
     * Reads the body field of the runnable directly, with no gate, unlike getResponseBody.
     */
    public static ResponseBody getBody(com.welsalio.app.utlis.ResponseCallbackBodyRunnable runnable) {
        return runnable.body;
    }

    /**
     * Reads the callback and s fields of the same runnable type, with no gate.
     */
    public static HttpUtil.ResponseCallback getCallback(com.welsalio.app.utlis.ResponseCallbackStringRunnable runnable) {
        return runnable.callback;
    }

    public static String getString(com.welsalio.app.utlis.ResponseCallbackStringRunnable runnable) {
        return runnable.s;
    }

    /**
     * Ungated forms of getCursorString and getPrefString.
     */
    public static String getString(Cursor cursor, int index) {
        return cursor.getString(index);
    }

    public static String getString(SharedPreferences preferences, String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static View getChildAt(ViewPager2 pager, int index) {
        return pager.getChildAt(index);
    }

    public static Object getKey(Map.Entry entry) {
        return entry.getKey();
    }

    /**
     * Returns AppUtils3.getVerName for the context.
     */
    public static String getPackageInfoString(Context context) {
        return com.welsalio.app.utlis.AppUtils3.getVerName(context);
    }

    public static CharSequence getText(ClipData.Item item) {
        return item.getText();
    }

    /**
     * Both null counts as equal, as in textEquals, but here with no gate.
     */
    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    // Key values reach these as boxed ints.
    public static int getResId(Object value) {
        // Every int reader here goes through keyCode, so a gate value of -1 read through them
        // gives 0.
        return keyCode(value);
    }

    public static int getValue(Object value) {
        return keyCode(value);
    }

    public static int intValue(Object value) {
        return keyCode(value);
    }

    public static int readFlag(Object value) {
        return keyCode(value);
    }

    public static int readInt(Object value) {
        return keyCode(value);
    }

    public static int toResourceId(Object value) {
        return keyCode(value);
    }

    public static int unwrapInt(Object value) {
        return keyCode(value);
    }

    public static int keyHash(Object key) {
        return keyCode(key);
    }

    // Lays the measured view out at its own size and returns its drawing cache.
    public static Bitmap getViewBitmap(View view) {
        // Needs the view measured first; otherwise the measured sizes are 0 and the view is laid
        // out at zero size. layout must come before buildDrawingCache so the cache is built at the
        // final size.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Ungated form of makeToast; the Toast still has to be shown by the caller.
     */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Object messageObject(Message message) {
        return message.obj;
    }

    /**
     * Both methods set the same click listener and replace any earlier one.
     */
    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setOverScrollMode(View view, int mode) {
        view.setOverScrollMode(mode);
    }

    public static AlertDialog.Builder setTitle(AlertDialog.Builder builder, CharSequence title) {
        return builder.setTitle(title);
    }

    /**
     * Ungated forms of setViewTop and addWindowFlags that accept any View or Window.
     */
    public static void setTop(View view, int top) {
        view.setTop(top);
    }

    public static void setWindowFlags(Window window, int flags) {
        window.addFlags(flags);
    }

    /**
     * Goes through invokeUploadDialog, so the click still runs only while flagGate() <= 0.
     */
    public static void dispatchClick(SettingActivity activity, View view) {
        invokeUploadDialog(activity, view);
    }

    // A negative value read where a key stands is a gate value and carries no key.
    public static int keyCode(Object key) {
        // Clamps at zero: Integer -1 gives 0 and Integer 42 gives 42. A Long above
        // Integer.MAX_VALUE is truncated by intValue before the clamp. A non-Number throws
        // ClassCastException and null throws NullPointerException.
        return Math.max(0, ((Number) key).intValue());
    }
}
