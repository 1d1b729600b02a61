/*
 * Start order: onInitView stores the context and the ad container, then init builds
 * GrayscaleHandler with $1 and $2 and either calls next or shows the consent dialog. next asks
 * UniqueId for the device id with $4, which requests the OSS or the configuration. $2 hands the
 * configuration to getConfigure, which stores it, syncs the bullet-comment sources, runs the
 * manufacturer promotions and fetches the ad. The fields grayscaleHandler, currentOSS, context,
 * task and isSkip are shared with the nested callback classes through the access$ methods. $8, $9
 * and $9$1 all leave for BaseActivity through toIndex.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import protect.ApkFxProtect;
import apkfxdcc0.hidden.Hidden0;

import com.dormelor.sdk.library.GsonProvider;
import com.google.gson.Gson;
import com.welsalio.app.utlis.PreferenceHelper;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.ad.AdInfo;
import com.welsalio.app.api.pojo.OSS;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MessageDialog;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.view.other.AlertDialog;
import com.hjmore.wallpaper.R;
import com.dormelor.sdk.library.WindowFlagConfig;
import com.dormelor.sdk.library.ot;
import com.welsalio.ad.AdManager;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.pojo.DanmakuSourceItem;
import com.welsalio.global.MainThreadHandler;
import com.welsalio.global.UniqueId;
import com.welsalio.global.utils.AppCloser;
import com.welsalio.global.GuardedApiWrapper;
import com.welsalio.manufacturer.ManufacturerPromotionFactory;
import com.welsalio.manufacturer.ManufacturerPromotionStrategy;
import com.taobao.sophix.SophixManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * Splash screen activity: asks once for consent to the privacy policy, fetches the server
 * configuration through GrayscaleHandler and the nested callbacks, shows the splash ad slot and
 * opens the main screen. The helpers no Java line calls are native.
 */
public class SplashActivity extends GlobalBaseActivity {
    private static final short[] short__2 = null;
    /**
     * Container the splash ad renders into. onInitView sets it before init, so fetchSplashAD can
     * pass it to AdInfo.
     */
    private FrameLayout adContainer;
    /**
     * onInitView sets it to this activity; $2 reads it through access$400 as the dialog context.
     */
    private SplashActivity context;
    /**
     * OSS stored by $1.onSuccess and read by $2 and $4; whether it is set decides if $4 requests
     * the OSS or goes straight to requestMacCms.
     */
    private OSS currentOSS;
    /**
     * Created in init; $1, $2 and $4 reach it through access$000.
     */
    private GrayscaleHandler grayscaleHandler;
    /**
     * Kept so the agree and refuse buttons and onDestroy can dismiss it; it is null until
     * showPrivacyPolicyDialog runs.
     */
    private AlertDialog privacyPolicyDialog;
    private MessageDialog tipsDialog;
    /**
     * One-element array filled in the constructor.
     */
    private String[] permissions;
    /**
     * false until the first $9.onCompleted; the next completion then opens the main screen.
     */
    private boolean isSkip;
    /**
     * Created once in the constructor. The same instance is posted in fetchSplashAD and removed in
     * toIndex and onDestroy, and removeCallbacks needs that same instance to find it.
     */
    private Runnable task;
    /**
     * true from onResume until onPause.
     */
    private boolean isVisible;
    private boolean adClick;
    /**
     * Preference key in ll_user_setting. agreePrivacyPolicy writes it and init reads it, so both
     * must use this constant.
     */
    private static final String PRIVACY_AGREED = "privacy_agreed";
    /**
     * Preference key that holds the JSON source list written in initLocalDanmakuSource.
     */
    private static final String DANMAKU_SOURCES = "danmaku_source_list";
    /**
     * Milliseconds before task opens the main screen when the ad gives no outcome.
     */
    private static final long SPLASH_AD_TIMEOUT = 5000;

    // Registers the native method bodies of this class when it loads.
    static {
        ApkFxProtect.registerNativesForClass(3, SplashActivity.class);
        Hidden0.special_clinit_3_00(SplashActivity.class);
    }

    public SplashActivity() {
        // Decodes one text from the table that _۟ۢۥ۟ۤ returns.
        String permission = CompatHelper.decodeIndexed(_۟ۢۥ۟ۤ(), 0, MiscHelper.mask ^ 0x396, 408);
        String[] list = new String[1];
        // The array has one slot, so the mask expression must give 0 or this line throws
        // ArrayIndexOutOfBoundsException.
        list[GuardedApiWrapper.mask ^ 0xcb] = permission;
        permissions = list;
        isSkip = false;
        // task is made here, so it exists before any call that posts or removes it.
        task = new SplashActivity$8(this);
        isVisible = true;
        adClick = false;
        if (ViewActionHelper.checkState() <= 0) {
            Integer integer = Integer.valueOf(AppUtils2.decodeText("tR"));
            System.out.println(integer);
        }
    }

    /**
     * Static accessors for the nested callback classes; those whose names end in 02 assign the
     * field and return the new value.
     */
    static GrayscaleHandler access$000(SplashActivity activity) {
        return activity.grayscaleHandler;
    }

    static OSS access$100(SplashActivity activity) {
        return activity.currentOSS;
    }

    static OSS access$102(SplashActivity activity, OSS oss) {
        return activity.currentOSS = oss;
    }

    static void access$200(SplashActivity activity) {
        activity.next();
    }

    static void access$300(SplashActivity activity, BackstageConfig config) {
        activity.getConfigure(config);
    }

    static SplashActivity access$400(SplashActivity activity) {
        return activity.context;
    }

    static void access$500(SplashActivity activity) {
        activity.toIndex();
    }

    static Runnable access$600(SplashActivity activity) {
        return activity.task;
    }

    static boolean access$700(SplashActivity activity) {
        return activity.isSkip;
    }

    static boolean access$802(SplashActivity activity, boolean value) {
        return activity.isSkip = value;
    }

    /** Remembers the consent, so the dialog is asked only once, and goes on with the start. */
    private void agreePrivacyPolicy() {
        // apply writes asynchronously. init reads the same file name and key, so a change must be
        // made in both places.
        getSharedPreferences("ll_user_setting", MODE_PRIVATE).edit().putBoolean(PRIVACY_AGREED, true).apply();
        // The dialog is dismissed before next starts the device id request.
        privacyPolicyDialog.dismiss();
        next();
    }

    /**
     * Asks the configured supplier for the splash ad. The task opens the index screen if no ad
     * outcome arrives in time; the listener ($9) cancels it on any outcome.
     */
    private void fetchSplashAD() {
        // The timeout is posted before the request, so even an immediate ad callback finds a task
        // to cancel.
        MainThreadHandler.postDelayed(task, SPLASH_AD_TIMEOUT);
        // AdInfo.Buildr carries the container set in onInitView and a new $9 listener.
        AdManager.splashAd(new AdInfo.Buildr(this).setContainer(adContainer).setListener(new SplashActivity$9(this)).build());
    }

    /** Keeps the configuration the server sent for every screen to read. */
    private void getConfigure(BackstageConfig config) {
        // Stored even when null, replacing any earlier config.
        AppConfig.backstageConfig = config;
        if (config != null) {
            // A missing feedback block stores null rather than keeping the old value.
            ot.s = config.feedback == null ? null : config.feedback.type;
            // Each block is copied only when present; an absent block leaves the earlier values in
            // WindowFlagConfig.
            if (config.notice != null) {
                WindowFlagConfig.noticeState = config.notice.status;
                WindowFlagConfig.noticeText = config.notice.comment_text;
            }
            if (config.user != null) {
                WindowFlagConfig.shareRule = config.user.share_rule;
                WindowFlagConfig.invitationContent = config.user.invitation_rule;
                WindowFlagConfig.invitationEnabled = config.user.status;
            }
            // Look_together_status is inverted below: 0 stores 1 in both togetherSwitch and ot.G,
            // and any other value stores 0.
            if (config.other != null) {
                WindowFlagConfig.contactInfo = config.other.contact;
                WindowFlagConfig.rankingImageUrl = config.other.ranking_pic;
                WindowFlagConfig.sniffingEnabled = config.other.bag_grabbing_status;
                ot.x = config.other.contact;
                // 同播开关,0开
                ot.G = WindowFlagConfig.togetherSwitch = config.other.Look_together_status == 0 ? 1 : 0;
            }
        }
        // Runs for a null config too, so the promotions and the ad fetch still happen.
        getConfigureAfter(config);
    }

    private void getConfigureAfter(BackstageConfig config) {
        // Without danmuku_ids, the stored source list is left as it is.
        if (config != null && config.danmuku_ids != null) {
            initLocalDanmakuSource(config.danmuku_ids);
        }
        // Runs execute for every promotion type with the application context, before the ad is
        // fetched.
        for (ManufacturerPromotionFactory.Type type : ManufacturerPromotionFactory.getTypeAll()) {
            ManufacturerPromotionFactory.getManufacturerPromotion(type).execute(getApplicationContext());
        }
        // Last step of the start; the ad listener or the timeout then leads to toIndex.
        fetchSplashAD();
    }

    /** Asks for consent once; with consent given the start goes on. */
    private void init() {
        // Built before the branch, so next, whether it runs now or after consent, finds the
        // handler in place.
        grayscaleHandler = new GrayscaleHandler(this, new SplashActivity$1(this), new SplashActivity$2(this));
        // The default is false, so a first start always shows the dialog.
        if (getSharedPreferences("ll_user_setting", MODE_PRIVATE).getBoolean(PRIVACY_AGREED, false)) {
            next();
        } else {
            showPrivacyPolicyDialog();
        }
    }

    /**
     * Brings the local source list (danmaku_source_list, ordered in the bullet-comment settings)
     * in line with the configured sources: a new source comes with its configured sort, a source
     * no longer configured is dropped, and the user's priorities stay.
     */
    private void initLocalDanmakuSource(List<BackstageConfig.Danmaku> danmakuList) {
        // Gson returns null for the empty default, which the saved != null test below handles.
        List<DanmakuSourceItem> saved = GsonProvider.get().fromJson(PreferenceHelper.getString(DANMAKU_SOURCES, "", this), new SplashActivity$5(this).getType());
        // A fresh list, so sources no longer configured are not carried over.
        List<DanmakuSourceItem> items = new ArrayList<>();
        for (BackstageConfig.Danmaku danmaku : danmakuList) {
            // Id, sort, icon and name come from the server; only priority is taken from a saved
            // entry.
            DanmakuSourceItem item = new DanmakuSourceItem(danmaku.id, danmaku.sort, danmaku.icon, danmaku.name);
            // Scans every saved entry, so if two share an id the later one's priority wins.
            // Example: configured A and B, with saved A (priority 3) and C, gives A with priority
            // 3, B with the constructor's priority, and no C.
            for (int i = 0; saved != null && i < saved.size(); i++) {
                // Saved entries without an id never match.
                if (saved.get(i).id != null && saved.get(i).id.equals(danmaku.id)) {
                    item.priority = saved.get(i).priority;
                }
            }
            items.add(item);
        }
        // Replaces the stored list with the merged one.
        PreferenceHelper.putString(DANMAKU_SOURCES, GsonProvider.get().toJson(items), this);
    }

    static native void _lambda$getConfigureAfter$6(String value);

    /** Gets the device id, then the server configuration ($4 goes on either way). */
    private void next() {
        // Each call makes a new $4. init and $1.onSuccess both call this, and on the second call
        // currentOSS is already set.
        UniqueId.obtainDeviceId(this, new SplashActivity$4(this));
    }

    private native void privacyUser();

    private void showPrivacyPolicyDialog() {
        // Not cancelable, so the dialog closes only through the agree or refuse button or
        // onDestroy.
        privacyPolicyDialog = new AlertDialog.Builder(this).setContentView(R.layout.privacy_policy_dialog).setCancelable(false)
                .setOnClickListener(R.id.privacy_agree, this::_lambda$showPrivacyPolicyDialog$2$SplashActivity)
                .setOnClickListener(R.id.privacy_refuse, this::_lambda$showPrivacyPolicyDialog$3$SplashActivity).create();
        privacyPolicyDialog.show();
    }

    /** Opens the main screen once and closes the splash. */
    private void toIndex() {
        // Guards against a second call, since the timeout, an ad error, a completed ad and the
        // skip click can all arrive here.
        if (isFinishing()) {
            return;
        }
        // Removes a still-pending timeout so it cannot run after the main screen opens.
        MainThreadHandler.removeCallbacks(task);
        startActivity(new Intent(this, BaseActivity.class));
        // finish makes isFinishing true, so later calls return at the guard.
        finish();
    }

    private native void umpingConfig();

    public static native String[] _۟۟۟ۢ۟(Object target);

    public static native List _ۣۣ۟۟۠();

    public static native void _۟۟ۤ۟ۢ(Object target, Object first, Object second);

    public static native void _۟۟ۥۣۡ(boolean flag);

    public static native String _ۣ۟۟ۧۤ(Object target);

    public static native Type _۟۟ۧۤۤ(Object target);

    public static native int _۟۟ۧۨۢ(Object target);

    public static native String _۟۠۟ۤ۠(Object target);

    public static native List _۟۠۠ۦۤ(Object target);

    public static native String _۟۠ۢۥ(Object target);

    public static native int _ۣ۟۠ۡۦ();

    public static native int _۟۠ۤۡۡ(Object target);

    public static native AutoSizeConfig _۟۠ۦۣۨ();

    public static native int _۟۠ۦۤ(Object target);

    public static native ManufacturerPromotionStrategy _ۣ۟ۡ۟ۨ(Object target);

    public static native int _۟ۡۢۤ();

    public static native String _ۣۣ۟ۡ۠(Object target);

    public static native Runnable _ۣۣ۟ۡۧ(Object target);

    public static native boolean _ۣ۟ۡۧۥ();

    public static native AutoSizeConfig _ۣ۟ۡۤ۠(Object target, boolean flag);

    public static native void _۟ۡۦۢۧ(Object target, Object arg);

    public static native int _۟ۢ۟۠ۢ(Object target);

    public static native List _۟ۢ۠ۢۡ(Object target);

    public static native boolean _۟ۢۡ۟ۥ(Object target);

    public static native BackstageConfig.FeedbackConfig _۟ۢۢ۟ۥ(Object target);

    public static native void _ۣ۟ۢۨۥ();

    public static short[] _۟ۢۥ۟ۤ() {
        // An empty (all zero) table of the length the constructor reads.
        return new short[MiscHelper.mask ^ 0x396];
    }

    public static native void _۟ۢۦۤۦ(boolean flag);

    public static native int _۟ۢۦۥۧ(Object target);

    public static native void _ۣ۟۟ۨۥ(Object target, Object arg);

    public static native String _ۣۣ۟ۥ(Object target);

    public static native AlertDialog.Builder _ۣۣ۟ۨ۠(Object target);

    public static native void _ۣ۟ۤۥۥ(Object target);

    public static native int _ۣ۟ۧ۠ۧ(Object target);

    public static native void _ۣ۟ۧۢۢ(Object target);

    public static native void _۟ۤ۠ۡ۟(Object target);

    public static native int _۟ۤ۠ۦۧ(Object target);

    public static native int _۟ۤۡۧۡ(Object target, Object arg);

    public static native OSS _۟ۤۤ۠ۨ(Object target);

    public static native void _۟ۤۤۥ(Object target);

    public static native List _۟ۤۦۧ۠(Object target);

    public static native int _۟ۤۧ۠۠(Object target);

    public static native String _۟ۤۧۦۣ(Object target);

    public static native String _۟ۤۧۧۧ(Object target);

    public static native String _۟ۤۧۨۧ(Object target);

    public static native void _۟ۤۨۤۥ(Object target, Object arg, int value);

    public static native AdInfo.Buildr _۟ۥۡ۟۠(Object target, Object arg);

    public static native BackstageConfig.NoticeConfig _۟ۥۢۤ۠(Object target);

    public static native AdInfo _۟ۥۣۤۤ(Object target);

    public static native SplashActivity _۟ۥۦۤۤ(Object target);

    public static native String _۟ۥۦۥۤ(Object target);

    public static native String _۟ۥۧۤ۠(Object target);

    public static native void _۟ۥۧۦ۠(boolean flag);

    public static native int _۟ۦ۟ۢ۟();

    public static native BackstageConfig _۟ۦ۠ۦۡ();

    public static native void _۟ۦ۠ۧۨ(Object target);

    public static native List _۟ۦۡ۟۠(Object target);

    public static native String _۟ۦۦۨۤ(Object target);

    public static native boolean _۟ۧ۟ۡ۠(Object target);

    public static native void _ۣ۟ۧۨ(Object target, Object arg);

    public static native AlertDialog.Builder _۟ۧۤ۟(Object target, int value, Object arg);

    public static native int _۟ۧۤۧ۟(Object target);

    public static native String _۟ۧۥۢۤ(Object target, Object arg);

    public static native List _۠۠ۡ۠(Object target);

    public static native int _۠ۢۡۧ();

    public static native int _۠ۢۥۧ(Object target);

    public static native void _۠ۤۦۨ(Object target);

    public static native String _۠ۥۣۦ(Object target);

    public static native MessageDialog _۠ۥۥۡ(Object target);

    public static native int _۠ۥۥۥ(Object target);

    public static native int _۠ۨۡۥ(Object target);

    public static native String _۠ۨۤۨ(Object target);

    public static native int _ۣۡۡۡ(Object target);

    public static native int _ۡۡۤ۟(Object target);

    public static native void _ۣۡۢۢ(Object target, Object arg, int value);

    public static native int _ۡۢۢۥ();

    public static native Window _ۡۥۥۤ(Object target);

    public static native PackageManager _ۡۦۢ۠(Object target);

    public static native void _ۡۧۤ(Object target);

    public static native AlertDialog _ۡۨ۟ۤ(Object target);

    public static native int _ۣۡۨۡ(Object target);

    public static native String _ۢ۟ۦ۟(Object target);

    public static native void _ۢۢ۠۟(Object target, Object arg);

    public static native FrameLayout _ۢۢۡۨ(Object target);

    public static native int _ۢۤۤۡ();

    public static native void _ۢۦۦۡ(boolean flag);

    public static native void _ۢۨۤۦ(Object target, Object arg);

    public static native AlertDialog.Builder _ۣۣۡۤ(Object target, boolean flag);

    public static native int _ۣۥۡۧ(Object target);

    public static native void _ۣۦ۟ۥ(Object target);

    public static native void _ۣۦۥ۠(Object target);

    public static native int _ۣۨۤ۟(Object target);

    public static native AdInfo.Buildr _ۣۣۨۤ(Object target, Object arg);

    public static native String _ۤۡۢۡ(Object target);

    public static native void _ۣۤۢۢ(Object target);

    public static native MessageDialog _ۣۤ۟۠(Object target, Object arg);

    public static native Object _ۤۤۥۡ(Object target, Object first, Object second);

    public static native boolean _ۤۦۤۢ(Object target);

    public static native int ۥۣ۟ۤ(Object target);

    public static native String ۥۣۢۨ(Object target);

    public static native int ۥۣۤ۠(Object target);

    public static native int ۥۣۣۤ(Object target);

    public static native BackstageConfig.AppConfig ۥۤۢۡ(Object target);

    public static native boolean ۥۥ۟ۨ(Object target);

    public static native boolean ۥۦ۟ۦ(Object target);

    public static native String ۥۧۤ۟(Object target);

    public static native int ۥۨۥۥ(Object target);

    public static native boolean ۦۡ۟ۤ(Object target);

    public static native void ۦۡۦ(boolean flag);

    public static native int ۦۤۡۤ(Object target);

    public static native String ۦۣۤۥ(Object target);

    public static native String ۦۤۤۥ(Object target);

    public static native View ۦۥۡۡ(Object target, int value);

    public static native void ۦۧۦۧ(Object target, Object arg);

    public static native int ۦۨۤۥ(Object target);

    public static native String ۦۨۦۧ(Object target);

    public static native BackstageConfig.ShareConfig ۦۨۧ۠(Object target);

    public static native SophixManager _ۧ۠ۥۡ();

    public static native void _ۧۡۤ(Object target);

    public static native void _ۧۡۨۨ(Object target);

    public static native int _ۧۢ۠ۡ(Object target);

    public static native AlertDialog.Builder _ۣۧۢۨ(Object target, int first, int second);

    public static native Gson _ۧۥۦۣ();

    public static native String _ۧۦۣۤ(Object target);

    public static native void _ۧۦۨۦ(Object target);

    public static native AlertDialog.Builder _ۧۧۢۤ(Object target, Object arg);

    public static native String _ۧۨ۠ۦ();

    public static native void _ۧۨ۠ۨ(boolean flag);

    public static native String _ۨ۠ۡۧ(Object target);

    public static native void _ۨۢ۟(Object target);

    public static native BackstageConfig.Opinion _ۨۢۦ(Object target);

    public static native BackstageConfig.Ad _ۨۢۨۡ(Object target);

    public static native int _ۣۨۡ۠();

    public static native SharedPreferences _ۨۦۧۧ(Object target, Object arg, int value);

    public static native void _ۨۧ۠ۤ(Object target);

    public static native AlertDialog _ۨۧۢۨ(Object target);

    public static native String _ۨۨ۠۠();

    public static native GrayscaleHandler _ۨۨۨۦ(Object target);

    public native void checkAndRequestPermission();

    @Override
    public int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    protected boolean isSupportRestartApp() {
        return false;
    }

    public native void _lambda$init$0$SplashActivity(DialogInterface dialog, int which);

    public native void _lambda$init$1$SplashActivity(DialogInterface dialog, int which);

    public native void _lambda$onRequestPermissionsResult$7$SplashActivity(DialogInterface dialog, int which);

    public native void _lambda$onRequestPermissionsResult$8$SplashActivity(DialogInterface dialog, int which);

    public native void _lambda$privacyUser$4$SplashActivity(RelativeLayout layout, View view);

    public native void _lambda$privacyUser$5$SplashActivity(RelativeLayout layout, View view);

    /**
     * Bound to the agree button in showPrivacyPolicyDialog.
     */
    public void _lambda$showPrivacyPolicyDialog$2$SplashActivity(View view) {
        agreePrivacyPolicy();
    }

    /** Refusing closes the app. */
    public void _lambda$showPrivacyPolicyDialog$3$SplashActivity(View view) {
        // The dialog is dismissed first, so its window is gone before the app closes.
        privacyPolicyDialog.dismiss();
        AppCloser.closeApp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Stops a pending timeout from calling toIndex on a destroyed activity.
        MainThreadHandler.removeCallbacks(task);
        // null when consent was already given, since the dialog was never created; a dialog left
        // showing when its activity is destroyed leaks its window.
        if (privacyPolicyDialog != null) {
            privacyPolicyDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onInitView() {
        // context and adContainer must be set before init, because $2 and fetchSplashAD read them
        // later in the same start.
        context = this;
        adContainer = findViewById(R.id.splash_container);
        init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // isVisible stays false while paused and becomes true again in onResume.
        isVisible = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
    }
}
