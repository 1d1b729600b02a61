package com.welsalio.app.dkplayer.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.welsalio.app.utlis.DecimalArithmetic;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.HttpUtil;
import com.welsalio.app.utlis.InputNumberDialogBox;
import com.welsalio.app.utlis.PreferenceHelper;
import com.welsalio.app.utlis.RandomUtils;
import com.welsalio.app.utlis.ResponseCallbackErrorRunnable;
import com.welsalio.app.utlis.SuspensionWindowUtils;
import com.welsalio.app.utlis._$$Lambda$e$a$ubnVV_G_WHylUbau_0FMFhuhRCg;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.VideoInfo;
import com.welsalio.app.utlis.often.DateDeviceUtils;
import com.welsalio.app.utlis.often.FunctionBar;
import com.welsalio.app.utlis.often.MessageDialog;
import com.welsalio.app.utlis.user.CheckImage;
import com.welsalio.app.utlis.user.CheckImageClickListener2;
import com.welsalio.app.utlis.user.CheckImageClickListener2;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.DateUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.view_pager.RotationChartAdapter;
import com.welsalio.app.view.SplashActivity;
import com.welsalio.app.view.SplashActivity$2;
import com.welsalio.app.view.SplashActivity2DialogLambda5;
import com.welsalio.app.view.SplashActivityNetStateLambda;
import com.welsalio.app.view.activity.user.settings.SettingActivity;
import com.welsalio.app.view.fragment.index.IndexFragment;
import com.welsalio.app.view.fragment.index.IndexFragmentFourthClickListener;
import com.welsalio.app.view.fragment.index.IndexFragmentFourthClickListener;
import com.welsalio.global.CXPermissions;
import com.welsalio.global.GuardedApiWrapper;
import com.welsalio.global.RomUtils;
import com.welsalio.global.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;

// Static call wrappers; each call only runs when its guard value passes.
public class CallGuardUtils {
    public static int guardSeed = 981;

    public static boolean moveCursorToFirst(Object receiver) {
        return GuardedApiWrapper.wrapperState() <= 0L && ((Cursor) receiver).moveToFirst();
    }

    public static boolean moveToFirst(Cursor cursor) {
        return moveCursorToFirst(cursor);
    }

    public static int getViewWidth(Object receiver) {
        if (GuardedApiWrapper.wrapperState() <= 0L) {
            return ((View) receiver).getMeasuredWidth();
        }
        return 0;
    }

    public static Context getAppContext(Object receiver) {
        if (AppStateGuard.appState() <= 0L) {
            return ((Context) receiver).getApplicationContext();
        }
        return null;
    }

    public static Context getContext(Context context) {
        return getAppContext(context);
    }

    public static void installMultiDex(Object receiver) {
        if (LaunchGuard.launchState() < 0L) {
            MultiDex.install((Context) receiver);
        }
    }

    public static void guard(SophixStubApplication application) {
        installMultiDex(application);
    }

    public static CheckImage getCheckImage(Object receiver) {
        if (CompatHelper.compatState() < 0L) {
            return ((CheckImageClickListener2) receiver).image;
        }
        return null;
    }

    public static CheckImage unwrapImage(CheckImageClickListener2 listener) {
        return CompatHelper.compatState() < 0L ? listener.image : null;
    }

    public static String getFirstText() {
        if (LaunchGuard.launchState() < 0L) {
            return "\u06e0\u06e6\u06e7";
        }
        return null;
    }

    public static String substringOf(Object receiver, int begin, int end) {
        return gateValue() >= 0L ? ((String) receiver).substring(begin, end) : null;
    }

    public static String substring(String text, int begin, int end) {
        return substringOf(text, begin, end);
    }

    public static Configuration getConfig(Object receiver) {
        return LaunchGuard.launchState() <= 0L ? ((Resources) receiver).getConfiguration() : null;
    }

    public static void runOnView(Object receiver, Object handler) {
        if (AppStateGuard.appState() < 0L) {
            FunctionBar.lambdaRunSafely((Runnable) receiver, (View) handler);
        }
    }

    public static void runClick(Runnable runnable, View view) {
        runOnView(runnable, view);
    }

    public static String getAbsPath(Object receiver) {
        return MainUtils.mainState() <= 0L ? ((File) receiver).getAbsolutePath() : null;
    }

    public static String getFilePath(File file) {
        return getAbsPath(file);
    }

    public static String getSecondText() {
        return LaunchGuard.launchState() <= 0L ? "\u06e2\u06e7\u06e3" : null;
    }

    public static View inflateLayout(Object receiver, int layoutId, Object root, boolean attachToRoot) {
        return GuardedApiWrapper.wrapperState() <= 0L ? ((LayoutInflater) receiver).inflate(layoutId, (ViewGroup) root, attachToRoot) : null;
    }

    public static View inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        return inflateLayout(inflater, layoutId, root, attachToRoot);
    }

    public static boolean isThisTime(long timeStamp, Object title) {
        return CompatHelper.compatState() < 0L ? DateDeviceUtils.isThisTime(timeStamp, (String) title) : false;
    }

    public static boolean matchesPeriod(long timeStamp, String title) {
        return isThisTime(timeStamp, title);
    }

    public static void clearWindow(Object receiver) {
        if (GuardedApiWrapper.wrapperState() < 0L) {
            ((SuspensionWindowUtils.WindowClickListener) receiver).onClear();
        }
    }

    public static void notifyClear(SuspensionWindowUtils.WindowClickListener listener) {
        clearWindow(listener);
    }

    public static void setClickListener(Object receiver, Object listener) {
        if (AndroidApiHelper.apiState() > 0L) {
            ((TextView) receiver).setOnClickListener((View.OnClickListener) listener);
        }
    }

    public static void bindClick(TextView view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void setOnClickListener(TextView view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void requestPermissions(Object receiver) {
        if (CompatHelper.compatState() < 0L) {
            ((CXPermissions) receiver).request();
        }
    }

    public static void runPermissionRequest(CXPermissions permissions) {
        requestPermissions(permissions);
    }

    public static Network[] getAllNetworks(Object receiver) {
        return AppStateGuard.appState() < 0L ? ((ConnectivityManager) receiver).getAllNetworks() : null;
    }

    public static Network[] getNetworks(ConnectivityManager manager) {
        return getAllNetworks(manager);
    }

    public static SharedPreferences.Editor putLong(Object receiver, Object key, long value) {
        return GuardedApiWrapper.wrapperState() <= 0L ? ((SharedPreferences.Editor) receiver).putLong((String) key, value) : null;
    }

    public static boolean findMatch(Object receiver) {
        return AppUtils2.utilsState() < 0L ? ((Matcher) receiver).find() : false;
    }

    public static boolean find(Matcher matcher) {
        return findMatch(matcher);
    }

    public static SplashActivity$2 getSplashListener(Object receiver) {
        return AppUtils2.utilsState() < 0L ? ((SplashActivity2DialogLambda5) receiver).f$0 : null;
    }

    public static boolean moveCursorToNext(Object receiver) {
        return CompatHelper.compatState() <= 0L ? ((Cursor) receiver).moveToNext() : false;
    }

    public static boolean moveToNext(Cursor cursor) {
        return moveCursorToNext(cursor);
    }

    public static void setCalendarTime(Object receiver, long value) {
        if (AppUtils2.utilsState() < 0L) {
            ((Calendar) receiver).setTimeInMillis(value);
        }
    }

    public static void setTime(Calendar calendar, long value) {
        setCalendarTime(calendar, value);
    }

    public static IndexFragment getIndexFragment(Object receiver) {
        return AndroidApiHelper.apiState() > 0L ? ((IndexFragmentFourthClickListener) receiver).fragment : null;
    }

    public static IndexFragment getFragment(IndexFragmentFourthClickListener listener) {
        return AndroidApiHelper.apiState() > 0L ? listener.fragment : null;
    }

    public static Object getSystemServiceByName(Object receiver, Object serviceName) {
        return LaunchGuard.launchState() <= 0L ? ((Context) receiver).getSystemService((String) serviceName) : null;
    }

    public static Object getService(Context context, String serviceName) {
        return getSystemServiceByName(context, serviceName);
    }

    public static Object getSystemService(Context context, String serviceName) {
        return getSystemServiceByName(context, serviceName);
    }

    public static Object getSystemServiceGuarded(Context context, String serviceName) {
        return getSystemServiceByName(context, serviceName);
    }

    public static Object getSystemServiceSafe(Context context, String serviceName) {
        return getSystemServiceByName(context, serviceName);
    }

    public static void onPermissionResult(Object receiver, Object dialog, int which) {
        if (CompatHelper.compatState() <= 0L) {
            ((SplashActivity) receiver)._lambda$onRequestPermissionsResult$8$SplashActivity((DialogInterface) dialog, which);
        }
    }

    public static void dispatchDialogChoice(SplashActivity activity, DialogInterface dialog, int which) {
        onPermissionResult(activity, dialog, which);
    }

    public static String getThirdText() {
        return MainUtils.mainState() <= 0L ? "\u06e3\u06e8\u06e2" : null;
    }

    public static String xorShortsToString(short[] shorts, int begin, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (shorts[begin + i] ^ key);
        }
        return new String(chars);
    }

    public static boolean isFlymeRom() {
        return gateValue() > 0L ? RomUtils.isFlyme() : false;
    }

    public static boolean isFlyme() {
        return isFlymeRom();
    }

    public static String getFourthText() {
        return CompatHelper.compatState() < 0L ? "\u06e7\u06e2\u06e2" : null;
    }

    public static String getMinuteText(long timeStamp) {
        return AppStateGuard.appState() < 0L ? DateUtils.getMinute(timeStamp) : null;
    }

    public static int getBitmapBytes(Object receiver) {
        return CompatHelper.compatState() < 0L ? ((Bitmap) receiver).getByteCount() : 0;
    }

    public static int extractInfo(Bitmap bitmap) {
        return getBitmapBytes(bitmap);
    }

    public static DeviceDataUtils.DeviceType getTvDeviceType() {
        return AppStateGuard.appState() <= 0L ? DeviceDataUtils.DeviceType.TV : null;
    }

    public static void startThread(Object receiver) {
        if (gateValue() >= 0L) {
            ((Thread) receiver).start();
        }
    }

    public static String getRomAvailableSize(Object receiver) {
        return AppStateGuard.appState() < 0L ? DeviceDataUtils.getROMAvailableSize((Context) receiver) : null;
    }

    public static boolean addAllToList(Object receiver, Object target) {
        return GuardedApiWrapper.wrapperState() < 0L ? ((List) receiver).addAll((Collection) target) : false;
    }

    public static boolean addAllItems(List list, Collection items) {
        return addAllToList(list, items);
    }

    public static String getPackageNameOf(Object receiver) {
        return AppUtils2.utilsState() <= 0L ? ((Context) receiver).getPackageName() : null;
    }

    public static String getPackageName(Context context) {
        return getPackageNameOf(context);
    }

    public static boolean equalsIgnoreCaseOf(Object receiver, Object target) {
        return LaunchGuard.launchState() <= 0L ? ((String) receiver).equalsIgnoreCase((String) target) : false;
    }

    public static int getBuilderLength(Object receiver) {
        return CompatHelper.compatState() < 0L ? ((StringBuilder) receiver).length() : 0;
    }

    public static int lengthOf(StringBuilder builder) {
        return getBuilderLength(builder);
    }

    public static String getFifthText() {
        return LaunchGuard.launchState() < 0L ? "\u06e3\u06e8\u06e6" : null;
    }

    public static void setToastText(Object receiver, Object content) {
        if (AppUtils2.utilsState() <= 0L) {
            ((Toast) receiver).setText((CharSequence) content);
        }
    }

    public static String getSixthText() {
        return MainUtils.mainState() <= 0L ? "\u06e3\u06e5\u06e6" : null;
    }

    public static char charAtOf(Object receiver, int index) {
        return CompatHelper.compatState() < 0L ? ((StringBuilder) receiver).charAt(index) : '\u0000';
    }

    public static char charAt(StringBuilder builder, int index) {
        return charAtOf(builder, index);
    }

    public static void setAntiAliasFlag(Object receiver, boolean enabled) {
        if (CompatHelper.compatState() < 0L) {
            ((Paint) receiver).setAntiAlias(enabled);
        }
    }

    public static void setAntiAlias(Paint paint, boolean enabled) {
        setAntiAliasFlag(paint, enabled);
    }

    public static String getSeventhText() {
        return MainUtils.mainState() < 0L ? "\u06df\u06e1\u06e4" : null;
    }

    public static void setDrawableBounds(Object receiver, int left, int top, int right, int bottom) {
        if (LaunchGuard.launchState() <= 0L) {
            ((Drawable) receiver).setBounds(left, top, right, bottom);
        }
    }

    public static void setBounds(Drawable drawable, int left, int top, int right, int bottom) {
        setDrawableBounds(drawable, left, top, right, bottom);
    }

    public static SharedPreferences.Editor putStringSet(Object receiver, Object key, Object values) {
        return MiscHelper.miscState() < 0L ? ((SharedPreferences.Editor) receiver).putStringSet((String) key, (Set) values) : null;
    }

    public static ApplicationInfo getAppInfo(Object receiver) {
        return AppStateGuard.appState() <= 0L ? ((Context) receiver).getApplicationInfo() : null;
    }

    public static ApplicationInfo getApplicationInfo(Context context) {
        return getAppInfo(context);
    }

    public static Object nextElement(Object receiver) {
        return MainUtils.mainState() < 0L ? ((Iterator) receiver).next() : null;
    }

    public static Object next(Iterator iterator) {
        return nextElement(iterator);
    }

    public static AlertDialog.Builder setDialogTitle(Object receiver, Object title) {
        return gateValue() >= 0L ? ((AlertDialog.Builder) receiver).setTitle((CharSequence) title) : null;
    }

    public static AlertDialog.Builder wrapA(AlertDialog.Builder builder, String title) {
        return setDialogTitle(builder, title);
    }

    public static void cancelToast(Object receiver) {
        if (AppUtils2.utilsState() <= 0L) {
            ((Toast) receiver).cancel();
        }
    }

    public static String getEighthText() {
        return MiscHelper.miscState() <= 0L ? "\u06e4\u06e6\u06e5" : null;
    }

    public static String getNinthText() {
        return MainUtils.mainState() < 0L ? "\u06e5\u06e0\u06e2" : null;
    }

    public static SharedPreferences getPrefs(Object receiver, Object name, int mode) {
        return AppStateGuard.appState() <= 0L ? ((MyApplication) receiver).getSharedPreferences((String) name, mode) : null;
    }

    public static String getProperty(Object receiver, Object key) {
        return GuardedApiWrapper.wrapperState() < 0L ? ((Properties) receiver).getProperty((String) key) : null;
    }

    public static String getPropertyValue(Properties properties, String key) {
        return getProperty(properties, key);
    }

    public static String getTenthText() {
        return MiscHelper.miscState() <= 0L ? "\u06df\u06e5" : null;
    }

    public static String getEleventhText() {
        return MiscHelper.miscState() <= 0L ? "\u06e8\u06e0\u06df" : null;
    }

    public static ImageView.ScaleType getFitCenterScaleType() {
        return AppUtils2.utilsState() <= 0L ? ImageView.ScaleType.FIT_CENTER : null;
    }

    public static void runDataLoadClick(Object receiver, Object target) {
        if (MainUtils.mainState() <= 0L) {
            DataLoadError.dispatchReloadClick((DataLoadError) receiver, (View) target);
        }
    }

    public static void clearInputNumber(Object receiver) {
        if (AndroidApiHelper.apiState() >= 0L) {
            ((InputNumberDialogBox.InputNumberSubmitClickListener) receiver).clear();
        }
    }

    public static void clearListener(InputNumberDialogBox.InputNumberSubmitClickListener listener) {
        clearInputNumber(listener);
    }

    public static void closeStream(Object receiver) throws IOException {
        if (MainUtils.mainState() < 0L) {
            ((FileOutputStream) receiver).close();
        }
    }

    public static void flushStream(FileOutputStream stream) throws IOException {
        closeStream(stream);
    }

    public static AlertDialog showDialog(Object receiver) {
        return gateValue() >= 0L ? ((AlertDialog.Builder) receiver).show() : null;
    }

    public static AlertDialog createDialog(AlertDialog.Builder builder) {
        return gateValue() >= 0L ? builder.create() : null;
    }

    public static void runMessageClick(Object receiver) {
        if (CompatHelper.compatState() < 0L) {
            MessageDialog.emptyClickLambda((View) receiver);
        }
    }

    public static void handleView(View view) {
        runMessageClick(view);
    }

    public static Object removeAt(Object receiver, int index) {
        return AppStateGuard.appState() <= 0L ? ((List) receiver).remove(index) : null;
    }

    public static String getTwelfthText() {
        return GuardedApiWrapper.wrapperState() <= 0L ? "\u06e4\u06e7\u06e2" : null;
    }

    public static Intent addIntentCategory(Object receiver, Object category) {
        return AppUtils2.utilsState() < 0L ? ((Intent) receiver).addCategory((String) category) : null;
    }

    public static Intent setPackage(Intent intent, String packageName) {
        return AppUtils2.utilsState() < 0L ? intent.setPackage(packageName) : null;
    }

    public static void showLastWatch(Object receiver, Object target) {
        if (AndroidApiHelper.apiState() >= 0L) {
            ((IndexFragment) receiver).lambdaClearClick((View) target);
        }
    }

    public static void handleClick(IndexFragment fragment, View view) {
        showLastWatch(fragment, view);
    }

    public static HttpUtil.ResponseCallback getResponseCallback(Object receiver) {
        return GuardedApiWrapper.wrapperState() < 0L ? ((_$$Lambda$e$a$ubnVV_G_WHylUbau_0FMFhuhRCg) receiver).f$0 : null;
    }

    public static HttpUtil.ResponseCallback getCallback(ResponseCallbackErrorRunnable runnable) {
        return GuardedApiWrapper.wrapperState() < 0L ? runnable.callback : null;
    }

    public static Integer boxInt(int value) {
        return AppUtils2.utilsState() < 0L ? Integer.valueOf(value) : null;
    }

    public static Integer getSize(int value) {
        return boxInt(value);
    }

    public static void setVideoId(int value) {
        if (MainUtils.mainState() <= 0L) {
            VideoInfo.setId(value);
        }
    }

    public static void setCurrentVideoId(int value) {
        setVideoId(value);
    }

    public static void bindRotationHolder(Object receiver, Object holder, int position) {
        if (AndroidApiHelper.apiState() > 0L) {
            ((RotationChartAdapter) receiver).onBindViewHolder((RotationChartAdapter.RotationChartViewHolder) holder, position);
        }
    }

    public static void bindHolder(RotationChartAdapter adapter, RotationChartAdapter.RotationChartViewHolder holder, int position) {
        bindRotationHolder(adapter, holder, position);
    }

    public static int getPrefInt(Object key, int defaultValue, Object receiver) {
        return AppUtils2.utilsState() < 0L ? PreferenceHelper.getInt((String) key, defaultValue, (Context) receiver) : 0;
    }

    public static int getInt(String key, int defaultValue, Context context) {
        return getPrefInt(key, defaultValue, context);
    }

    public static boolean addToList(Object receiver, Object target) {
        return LaunchGuard.launchState() < 0L ? ((List) receiver).add(target) : false;
    }

    public static boolean addItem(List list, Object item) {
        return addToList(list, item);
    }

    public static boolean addPage(List list, Object page) {
        return addToList(list, page);
    }

    public static String formatString(Object receiver, Object pattern, Object args) {
        return AppStateGuard.appState() < 0L ? String.format((Locale) receiver, (String) pattern, (Object[]) args) : null;
    }

    public static String decodeString(String encoded) {
        String hexChars = "";
        String keyString = "";
        for (int i = 0; i < 15; i++) {
            hexChars = hexChars + Integer.toHexString(i);
            keyString = keyString + ((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(encoded.length() / 2);
        while (encoded.length() > 0) {
            buffer.write(hexChars.indexOf(encoded.charAt(-2)) << 4 | hexChars.indexOf(encoded.charAt(-1)));
        }
        byte[] result = buffer.toByteArray();
        int resultLength = result.length;
        int keyLength = keyString.length();
        for (int i = 0; i < resultLength; i++) {
            result[i] ^= keyString.charAt(i % keyLength);
        }
        return new String(result);
    }

    public static void onInitDialogClick(Object receiver, Object dialog, int which) {
        if (CompatHelper.compatState() <= 0L) {
            ((SplashActivity) receiver)._lambda$init$0$SplashActivity((DialogInterface) dialog, which);
        }
    }

    public static void dispatchDialog(SplashActivity activity, DialogInterface dialog, int which) {
        onInitDialogClick(activity, dialog, which);
    }

    public static void setSeekBarListener(Object receiver, Object listener) {
        if (LaunchGuard.launchState() <= 0L) {
            ((SeekBar) receiver).setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) listener);
        }
    }

    public static void setSeekListener(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        setSeekBarListener(seekBar, listener);
    }

    public static long currentTime() {
        return MainUtils.mainState() < 0L ? System.currentTimeMillis() : 0L;
    }

    public static int hashOf(Object receiver) {
        return receiver.hashCode();
    }

    public static void checkPermissions(Object receiver) {
        if (MainUtils.mainState() < 0L) {
            ((SplashActivity) receiver).checkAndRequestPermission();
        }
    }

    public static String getTwoText() {
        return LaunchGuard.launchState() <= 0L ? "\u06e3\u06e0\u06df" : null;
    }

    public static Set getKeySet(Object receiver) {
        return AppUtils2.utilsState() < 0L ? ((Properties) receiver).keySet() : null;
    }

    public static Set keySetOf(Properties properties) {
        return getKeySet(properties);
    }

    public static String[] splitString(Object receiver, Object regex) {
        return gateValue() > 0L ? ((String) receiver).split((String) regex) : null;
    }

    public static String[] split(String text, String regex) {
        return splitString(text, regex);
    }

    public static String getThirteenthText() {
        return MainUtils.mainState() <= 0L ? "\u06e8\u06e1\u06e5" : null;
    }

    public static void scheduleTask(Object receiver, Object task, long delay, long interval) {
        if (MiscHelper.miscState() <= 0L) {
            ((Timer) receiver).schedule((TimerTask) task, delay, interval);
        }
    }

    public static void schedule(Timer timer, TimerTask task, long delay, long interval) {
        scheduleTask(timer, task, delay, interval);
    }

    public static List getInstalledApps(Object receiver, int flags) {
        return AppUtils2.utilsState() <= 0L ? ((PackageManager) receiver).getInstalledApplications(flags) : null;
    }

    public static void setFieldAccessible(Object receiver, boolean accessible) {
        if (AppStateGuard.appState() <= 0L) {
            ((Field) receiver).setAccessible(accessible);
        }
    }

    public static void makeAccessible(Field field, boolean accessible) {
        setFieldAccessible(field, accessible);
    }

    public static void setWindowFlags(Object receiver, int flags, int mask) {
        if (MainUtils.mainState() < 0L) {
            ((Window) receiver).setFlags(flags, mask);
        }
    }

    public static void applyKitKatStatusBar(Window window, int flags, int mask) {
        setWindowFlags(window, flags, mask);
    }

    public static boolean isNetworkConnected(Object receiver) {
        return GuardedApiWrapper.wrapperState() <= 0L ? ((NetworkInfo) receiver).isConnected() : false;
    }

    public static boolean isActive(NetworkInfo info) {
        return isNetworkConnected(info);
    }

    public static char charAtString(Object receiver, int index) {
        return AppUtils2.utilsState() <= 0L ? ((String) receiver).charAt(index) : '\u0000';
    }

    public static char charAt(String text, int index) {
        return charAtString(text, index);
    }

    public static void setButtonVisibility(Object receiver, int visibility) {
        if (AppStateGuard.appState() <= 0L) {
            ((Button) receiver).setVisibility(visibility);
        }
    }

    public static void addWindowView(Object receiver, Object view, Object params) {
        if (GuardedApiWrapper.wrapperState() < 0L) {
            ((WindowManager) receiver).addView((View) view, (ViewGroup.LayoutParams) params);
        }
    }

    public static void addView(WindowManager manager, View view, ViewGroup.LayoutParams params) {
        addWindowView(manager, view, params);
    }

    public static SplashActivityNetStateLambda getSplashInstance() {
        return LaunchGuard.launchState() <= 0L ? SplashActivityNetStateLambda.INSTANCE : null;
    }

    public static String getFourteenthText() {
        return AppStateGuard.appState() < 0L ? "\u06e3\u06e3\u06e0" : null;
    }

    public static Method getClassMethod(Object receiver, Object methodName, Object paramTypes) throws NoSuchMethodException {
        return AppStateGuard.appState() <= 0L ? ((Class) receiver).getMethod((String) methodName, (Class[]) paramTypes) : null;
    }

    public static Method getMethod(Class<?> type, String methodName, Class[] paramTypes) throws NoSuchMethodException {
        return getClassMethod(type, methodName, paramTypes);
    }

    public static Method findMethod(Class<?> type, String methodName, Class[] paramTypes) throws NoSuchMethodException {
        return getClassMethod(type, methodName, paramTypes);
    }

    public static float signOf(float value) {
        return AndroidApiHelper.apiState() >= 0L ? Math.signum(value) : 0.0F;
    }

    public static StringBuilder appendBoolean(Object receiver, boolean value) {
        return LaunchGuard.launchState() <= 0L ? ((StringBuilder) receiver).append(value) : null;
    }

    public static long getDateTime(Object receiver) {
        return GuardedApiWrapper.wrapperState() <= 0L ? ((Date) receiver).getTime() : 0L;
    }

    public static long dateToLong(Date date) {
        return getDateTime(date);
    }

    public static void showWindow(Object receiver) {
        if (MiscHelper.miscState() <= 0L) {
            ((SuspensionWindowUtils.WindowClickListener) receiver).onShow();
        }
    }

    public static void notifyShow(SuspensionWindowUtils.WindowClickListener listener) {
        showWindow(listener);
    }

    public static boolean setFlymeTextMode(Object receiver, boolean darkMode) {
        return MainUtils.mainState() < 0L ? StatusBarUtil.setFlymeStatusBarTextMode((Activity) receiver, darkMode) : false;
    }

    public static boolean applyFlymeStatusBar(Activity activity, boolean darkMode) {
        return setFlymeTextMode(activity, darkMode);
    }

    public static int getAvailableBlocks(Object receiver) {
        return GuardedApiWrapper.wrapperState() < 0L ? ((StatFs) receiver).getAvailableBlocks() : 0;
    }

    public static long trafficBytes(Context context) {
        return MiscHelper.getUidRxBytes(getAppInfo(context).uid);
    }

    public static BigDecimal setDecimalScale(Object receiver, int scale, int roundingMode) {
        return MainUtils.mainState() <= 0L ? ((BigDecimal) receiver).setScale(scale, roundingMode) : null;
    }

    public static CharSequence getAppLabel(Object receiver, Object appInfo) {
        return AndroidApiHelper.apiState() >= 0L ? ((PackageManager) receiver).getApplicationLabel((ApplicationInfo) appInfo) : null;
    }

    public static double divide(double dividend, double divisor, int scale) {
        return AndroidApiHelper.apiState() >= 0L ? DecimalArithmetic.div(dividend, divisor, scale) : 0.0D;
    }

    public static void setImageRes(Object receiver, int resId) {
        if (MiscHelper.miscState() < 0L) {
            ((ImageView) receiver).setImageResource(resId);
        }
    }

    public static String getProductName() {
        return CompatHelper.compatState() < 0L ? Build.PRODUCT : null;
    }

    public static String getManufacturerName() {
        return LaunchGuard.launchState() <= 0L ? Build.MANUFACTURER : null;
    }

    public static void setPageMode(Object receiver) {
        if (CompatHelper.compatState() <= 0L) {
            MobclickAgent.setPageCollectionMode((MobclickAgent.PageMode) receiver);
        }
    }

    public static BigDecimal setDecimalScaleMode(Object receiver, int scale, Object roundingMode) {
        return LaunchGuard.launchState() < 0L ? ((BigDecimal) receiver).setScale(scale, (RoundingMode) roundingMode) : null;
    }

    public static BigDecimal setScale(BigDecimal value, int scale, RoundingMode roundingMode) {
        return setDecimalScaleMode(value, scale, roundingMode);
    }

    public static void runInputNumberClick(Object receiver) {
        if (MainUtils.mainState() <= 0L) {
            InputNumberDialogBox.invokeOnCancel((View) receiver);
        }
    }

    public static void guardClick(View view) {
        runInputNumberClick(view);
    }

    public static Intent getLaunchIntent(Object receiver, Object packageName) {
        return AppStateGuard.appState() < 0L ? ((PackageManager) receiver).getLaunchIntentForPackage((String) packageName) : null;
    }

    public static String getTwentiethText() {
        return CompatHelper.compatState() <= 0L ? "\u06e0\u06e8\u06e4" : null;
    }

    public static String getTwentyFirstText() {
        return AndroidApiHelper.apiState() > 0L ? "\u06df\u06e3" : null;
    }

    public static String bigDecimalToString(Object receiver) {
        return MiscHelper.miscState() <= 0L ? ((BigDecimal) receiver).toString() : null;
    }

    public static String formatDecimal(BigDecimal value) {
        return bigDecimalToString(value);
    }

    public static void setFrameVisibility(Object receiver, int visibility) {
        if (CompatHelper.compatState() <= 0L) {
            ((FrameLayout) receiver).setVisibility(visibility);
        }
    }

    public static StringBuilder appendLong(Object receiver, long value) {
        return AndroidApiHelper.apiState() > 0L ? ((StringBuilder) receiver).append(value) : null;
    }

    public static RoundingMode getHalfDownMode() {
        return gateValue() > 0L ? RoundingMode.HALF_DOWN : null;
    }

    public static RoundingMode getRoundingMode() {
        return getHalfDownMode();
    }

    public static Collection getValues(Object receiver) {
        return MiscHelper.miscState() <= 0L ? ((Properties) receiver).values() : null;
    }

    public static Collection valuesOf(Properties properties) {
        return getValues(properties);
    }

    public static StringBuilder appendInt(Object receiver, int value) {
        return MainUtils.mainState() < 0L ? ((StringBuilder) receiver).append(value) : null;
    }

    public static StringBuilder appendPart(StringBuilder builder, String part) {
        return MainUtils.mainState() < 0L ? builder.append(part) : null;
    }

    public static void onUploadDialogClick(Object receiver, Object target) {
        if (AppStateGuard.appState() <= 0L) {
            SettingActivity.callClearUploadDialog(receiver);
        }
    }

    public static void dispatchClick(SettingActivity activity, View view) {
        onUploadDialogClick(activity, view);
    }

    public static long getCursorLong(Object receiver, int columnIndex) {
        return AppStateGuard.appState() <= 0L ? ((Cursor) receiver).getLong(columnIndex) : 0L;
    }

    public static long getLong(Cursor cursor, int columnIndex) {
        return getCursorLong(cursor, columnIndex);
    }

    public static boolean sendDelayedMessage(Object receiver, int what, long delay) {
        return MainUtils.mainState() < 0L ? ((Handler) receiver).sendEmptyMessageDelayed(what, delay) : false;
    }

    public static boolean sendDelayed(Handler handler, int what, long delay) {
        return sendDelayedMessage(handler, what, delay);
    }

    public static boolean sendEmptyMessageDelayed(Handler handler, int what, long delay) {
        return sendDelayedMessage(handler, what, delay);
    }

    public static androidx.appcompat.app.AlertDialog.Builder setAndroidxTitle(Object receiver, Object title) {
        return CompatHelper.compatState() <= 0L ? ((androidx.appcompat.app.AlertDialog.Builder) receiver).setTitle((CharSequence) title) : null;
    }

    public static androidx.appcompat.app.AlertDialog.Builder setMessage(androidx.appcompat.app.AlertDialog.Builder builder, String message) {
        return CompatHelper.compatState() <= 0L ? builder.setMessage(message) : null;
    }

    public static boolean shuffleArray(Object receiver, int seed) {
        return AndroidApiHelper.apiState() >= 0L ? RandomUtils.shuffle((Object[]) receiver, seed) : false;
    }

    public static String replaceString(Object receiver, Object target, Object replacement) {
        return MainUtils.mainState() <= 0L ? ((String) receiver).replace((CharSequence) target, (CharSequence) replacement) : null;
    }

    public static String replace(String text, String target, String replacement) {
        return replaceString(text, target, replacement);
    }

    public static Date parseDate(Object receiver, Object dateString) throws ParseException {
        return CompatHelper.compatState() <= 0L ? ((DateFormat) receiver).parse((String) dateString) : null;
    }

    public static String valueOfString(Object receiver) {
        return MainUtils.mainState() < 0L ? String.valueOf(receiver) : null;
    }

    public static String getTipsText(Object error) {
        return valueOfString(error);
    }

    // A plain date, as DateUtils' time format shows it.
    public static String formatPlain(long value) {
        return DateUtils.getTime(value);
    }

    public static int getRandomInt(int bound) {
        return GuardedApiWrapper.wrapperState() < 0L ? RandomUtils.getRandom(bound) : 0;
    }

    public static void killProcessById(int pid) {
        if (MiscHelper.miscState() < 0L) {
            android.os.Process.killProcess(pid);
        }
    }

    public static void consume(int pid) {
        killProcessById(pid);
    }

    public static void logStart(int pid) {
        killProcessById(pid);
    }

    public static String getTwentySecondText() {
        return AppUtils2.utilsState() < 0L ? "\u06e7\u06e5\u06e5" : null;
    }

    public static String getModelName() {
        return AppStateGuard.appState() <= 0L ? Build.MODEL : null;
    }

    public static String getResolvingPower(Object receiver) {
        return MiscHelper.miscState() <= 0L ? DeviceDataUtils.getResolvingPower((Context) receiver) : null;
    }

    public static int getScreenHeight(Object receiver) {
        return AppStateGuard.appState() < 0L ? DeviceDataUtils.getScreenHeight((Context) receiver) : 0;
    }

    public static int gateValue() {
        return 0x135 ^ MiscHelper.miscSeed;
    }

    public static String getFileSeparator() {
        return CompatHelper.compatState() <= 0L ? File.separator : null;
    }

    public static void runDataLoadRetry(Object receiver, Object target) {
        if (CompatHelper.compatState() < 0L) {
            DataLoadError.dispatchRetryClick((DataLoadError) receiver, (View) target);
        }
    }

    // Gate values: each keeps the guarded diagnostic blocks from running and lets the guarded calls through.
    public static int activityContentIdPart() {
        return -1;
    }

    // LoadingDialog(activity) root: 0x7f11bec2 ^ this = 0x7f0b0487, the loading_root the View variant finds
    public static int activityRootId() {
        return 0x001aba45;
    }

    public static int appContentLayoutIdPart() {
        return -1;
    }

    public static int buttonContainerIdMask() {
        return -1;
    }

    public static int callGuard() {
        return 1;
    }

    public static int callGuardLevel() {
        return 1;
    }

    public static int callLevel() {
        return 1;
    }

    public static int cancelIdMask() {
        return -1;
    }

    public static int checkB() {
        return 1;
    }

    public static int checkE() {
        return 1;
    }

    public static int checkGuardLevel() {
        return 1;
    }

    public static int checkResult() {
        return 1;
    }

    public static int checkState() {
        return 1;
    }

    public static int clearButtonResId() {
        return -1;
    }

    public static int contentIdMask() {
        return -1;
    }

    public static int debugLevel() {
        return 1;
    }

    public static int flagA() {
        return 1;
    }

    public static int gate() {
        return 1;
    }

    public static int gateK() {
        return 1;
    }

    public static int getCheckValue() {
        return 1;
    }

    public static int getContentMask() {
        return -1;
    }

    public static int getCount() {
        return 1;
    }

    public static int getFlag() {
        return 1;
    }

    public static int getFlagD() {
        return 1;
    }

    public static int getFlags() {
        return -1;
    }

    public static int getFrameSeed() {
        return -1;
    }

    public static int getGuardFlag() {
        return 1;
    }

    public static int getGuardG() {
        return 1;
    }

    public static int getGuardState() {
        return 1;
    }

    public static int getGuardValue() {
        return 1;
    }

    public static int getTitleGuard() {
        return 1;
    }

    public static int getTitleSeed() {
        return -1;
    }

    public static int guardCheck() {
        return 1;
    }

    public static int guardFlag() {
        return 1;
    }

    public static int guardLevel() {
        return 1;
    }

    public static int guardState() {
        return 1;
    }

    public static int guardStatus() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static int idD() {
        return -1;
    }

    public static int idMaleMask() {
        return -1;
    }

    public static int idNext() {
        return -1;
    }

    public static int level() {
        return 1;
    }

    public static int placeholderResource() {
        return -1;
    }

    public static int rootIdKey() {
        return -1;
    }

    public static int stateCode() {
        return 1;
    }

    // mask of MessageDialog's title id (key 0): 0 gives the id constant
    public static int titleIdMask() {
        return 0;
    }

    public static int xorGuard() {
        return 1;
    }

    // Decoders named by callers, joined to this class's decoder of the same shape.
    public static String convert(String text) {
        return decodeString(text);
    }

    public static String decode(String text) {
        return decodeString(text);
    }

    public static String decodeChars(short[] data, int offset, int length, int key) {
        return xorShortsToString(data, offset, length, key);
    }

    public static String decodeLiteral(String text) {
        return decodeString(text);
    }

    public static String decodeText(String text) {
        return decodeString(text);
    }

    public static String decodeZ(String text) {
        return decodeString(text);
    }

    public static String decoyString(String text) {
        return decodeString(text);
    }

    public static String decryptString(String text) {
        return decodeString(text);
    }

    public static String fromChars(short[] data, int offset, int length, int key) {
        return xorShortsToString(data, offset, length, key);
    }

    public static String readString(String text) {
        return decodeString(text);
    }

    public static String resolveString(String text) {
        return decodeString(text);
    }

    // Keys: each decode length, index and step the class feeds is this value XOR a constant.
    public static int CONST_C = guardSeed;
    public static int KEY_4 = guardSeed;
    public static int KEY_D = guardSeed;
    public static int KEY_G = guardSeed;
    public static int STEP_G = guardSeed;
    public static int XOR_KEY = guardSeed;
    public static int XOR_KEY_A = guardSeed;
    public static int enterAnimMask = guardSeed;
    public static int key = guardSeed;
    public static int key6 = guardSeed;
    public static int keyA = guardSeed;
    public static int keySeed = guardSeed;
    public static int maskB = guardSeed;
    public static int offset = guardSeed;
    public static int seedB = guardSeed;
    public static int showFlag = guardSeed;

    public static String decodeField(short[] data, int offset, int length, int key) {
        return xorShortsToString(data, offset, length, key);
    }

    public static String decodeFromTable(short[] data, int offset, int length, int key) {
        return xorShortsToString(data, offset, length, key);
    }

    public static String decodeIndexed(short[] data, int offset, int length, int key) {
        return xorShortsToString(data, offset, length, key);
    }

    public static String decodeName(short[] data, int offset, int length, int key) {
        return xorShortsToString(data, offset, length, key);
    }

    public static String stringAt(short[] data, int offset, int length, int key) {
        return xorShortsToString(data, offset, length, key);
    }

    // The captured owner (f$0) of the listener classes that call back through this class.
    public static com.welsalio.app.view.SplashActivity$2 getOwner(com.welsalio.app.view.SplashActivity2DialogLambda5 lambda) {
        return lambda.f$0;
    }

    public static StringBuilder appendValue(StringBuilder builder, int value) {
        return builder.append(value);
    }

    public static void setVisibility(android.view.View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static Integer toInteger(int value) {
        return value;
    }

    public static String decode(short[] data, int offset, int length, int key) {
        return xorShortsToString(data, offset, length, key);
    }

    public static String decodeString(short[] data, int offset, int length, int key) {
        return xorShortsToString(data, offset, length, key);
    }
}
