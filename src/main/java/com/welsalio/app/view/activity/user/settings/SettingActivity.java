/*
 * Builds a settings screen. onInitView wires the back button, creates the network service and the
 * loading dialog, then runs init, which finds the personalization switch and the RecyclerView and
 * binds seven SettingItem rows through SettingAdapter. A tap on a row goes to openSettingItem,
 * which either starts a version request answered by SettingUpdateCallback or opens a sub-settings
 * screen. A tap on a row's title goes to checkUpdate, which counts toward, or clears, a stored
 * hidden-function flag. Most static helpers act only when some helper class's guardFlag() passes a
 * sign test, and otherwise return null, 0 or false. All text comes from decodeString calls over
 * the short arrays, given an offset, a key and a seed.
 */
package com.welsalio.app.view.activity.user.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.dormelor.sdk.library.ot;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.AppConfig;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.obj.Version;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.LoadingDialog;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.app.view.activity.user.module.AppIntroduceActivity;
import com.welsalio.app.view.activity.user.settings.function.DanmakuSettingActivity;
import com.welsalio.app.view.activity.user.settings.function.DarkModeActivity;
import com.welsalio.app.view.activity.user.settings.function.ScreenSettingActivity;
import com.welsalio.app.view.activity.user.settings.function.SearchSettingActivity;
import com.welsalio.app.view.activity.user.settings.function.VideoSettingActivity;
import com.welsalio.global.GuardedApiWrapper;
import com.welsalio.global.colorful.ThemeBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;
import retrofit2.Call;
import retrofit2.Callback;

public class SettingActivity extends GlobalBaseActivity {

    /**
     * Source array for every decodeString call made by the activity itself, read only through
     * getEncodedStrings. Each call picks its own start offset, such as 0, 18, 24, 110 or 153, so
     * adding or removing values shifts every later text.
     */
    private static final short[] ENCODED_STRINGS = {615, 628, 623, 610, 629, 616, 622, 623, 606, 617, 616, 613, 612, 606, 615,
            621, 608, 614, 23154, 20829, -27678, -32579, 22509, -31345, 30271, 25435, 19350, 25624, 376, 359, 377, 359,
            383, -29489, -25192, 24996, 24631, -29001, 31335, 22802, 22654, -29291, 31045, 27401, 21971, -32222, 30450,
            -26629, 25883, 18943, 21502, 29046, 25959, 23485, 28115, 22781, 24772, 31226, -28826, 31670, 25202, 26917,
            24535, 21302, -32267, 29989, 28247, 30569, 22740, -30026, -31195, 31370, 25696, 18589, 26518, -30699, 24646,
            21864, -29692, 30932, 2043, 2026, 2026, 28990, 18817, -24798, 2663, 2674, 2661, 2660, 2680, 2681, 2678,
            2683, 2686, 2669, 2674, 2675, 2632, 2678, 2675, 2657, 2674, 2661, 2659, 2686, 2660, 2686, 2681, 2672, 26366,
            28934, 25698, -940, 2334, 2334, 2334, 2334, 2378, 2346, 2346, 2378, 2307, 2307, 2375, 2351, 2351, 2397,
            2314, 2314, 27651, 28487, 28417, -24829, -2579, 2293, 2281, 2281, 2285, 2286, 2215, 2226, 2226, 2220, 2223,
            2218, 2227, 2221, 2227, 2221, 2227, 2220, 2226, 2316, 2307, 2313, 2335, 2306, 2308, 2313, 2371, 2308, 2307,
            2329, 2312, 2307, 2329, 2371, 2316, 2318, 2329, 2308, 2306, 2307, 2371, 2363, 2340, 2344, 2362};

    /**
     * Source array for the adapter's decodeString calls, reached through getEncodedAdapterStrings
     * at offsets 0, 18, 24, 59, 64 and 68.
     */
    private static final short[] ADAPTER_STRINGS = {1361, 1346, 1369, 1364, 1347, 1374, 1368, 1369, 1384, 1375, 1374, 1363,
            1362, 1384, 1361, 1371, 1366, 1360, 23343, -24655, -25396, -28781, 22723, -30047, 23456, 25226, 19805,
            30474, 19471, 25899, 19673, 19831, 21329, 19628, 21415, 22939, 29914, 21329, 29862, -26676, -25926, 552,
            -30251, 20968, 26580, -32138, 32473, 24627, 19662, 526, 24627, 19662, 19768, 24095, 24009, 23334, 30244,
            515, 552, 3312, 3309, 3312, 3304, 3297, -30119, 30454, 26652, 17633, 1850, 1846, 1847, 1837, 1852, 1847,
            1837};

    /**
     * Shown by openSettingItem case 0 just before the version request is queued.
     * SettingUpdateCallback dismisses it in both success and error through getLoading.
     */
    private LoadingDialog loading;
    /**
     * Its checked state is loaded from a stored boolean in init. After that, SettingCheckListener
     * writes every change back.
     */
    private Switch individuation;
    /**
     * The list is filled in init and registered with the theme builder through
     * getSettingContentOf.
     */
    private RecyclerView settingContent;


    /**
     * Created in onInitView before init runs. openSettingItem needs it to build the version call.
     */
    NetWorkService api;

    /**
     * Null until SettingUpdateCallback stores a response here. showUploadDialog and the confirm
     * handler read it through getVersion.
     */
    Version version;

    /**
     * Starts as true. SettingUpdateCallback sets it to false when isVersionSame reports false for
     * the response, and sets it back to true otherwise.
     */
    @SuppressWarnings("FieldCanBeLocal")
    boolean isUpdateVersion=true;

    /**
     * Counts title taps within this activity instance only. It is kept in memory, not stored, so a
     * new screen starts again from zero.
     */
    private int hideFunctionCount=0;

    public SettingActivity() {
        // Runs only when AndroidApiHelper.guardFlag() is at most zero. Integer.decode throws
        // NumberFormatException for a string it cannot parse, and that would stop construction.
        if (AndroidApiHelper.guardFlag() <= 0) {
            Integer integer = Integer.decode(AppStateGate.decoyString("EKAstzuklI4qVL"));
            System.out.println(integer);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout id is a constant XORed with AppCallHelper.KEY_3, so a different key selects a
        // different resource.
        return 0x7f0e001a ^ AppCallHelper.KEY_3;
    }

    @Override
    public void onInitView() {
        // view ids are derived from these codes at runtime
        int i = getCallCode(AppUtils2.backButtonSeed());
        // Because 0x80f4ff0d is the bitwise complement of 0x7f0b00f2, this expression equals i ^
        // 0x7f0b00f2. The next form, i1 & ~i2 | ~i1 & i2, equals i1 ^ i2, so the back-button id is
        // seed code ^ 0x7f0b00f2 ^ mask code. For example, if both codes are 0, the id is
        // 0x7f0b00f2.
        int i1 = ~i & 0x7f0b00f2 | 0x80f4ff0d & i;
        int i2 = getCallCode(AppUtils2.backButtonMask());
        // The back button finishes the screen through callFinish, which calls finish() only when
        // CallGuardUtils.guardFlag() is positive.
        AppUtils2.setOnClickListener(findView(this, i1 & ~i2 | ~i1 & i2), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callFinish(SettingActivity.this);
            }
        });

        // The service must exist before the first row is tapped, because openSettingItem passes it
        // to createCall.
        api= createApi();

        loading=new LoadingDialog(this);


        // init runs only when AppStateGate.guardFlag() is negative. When it does not run, the
        // switch, the list and its rows stay unset.
        callInit(this);
        if (AppStateGate.guardFlag() >= 0) {
            Integer integer = Integer.decode(CallGuardUtils.decoyString("Vafexz4dMEEdR9KSOzW8XmFybzSY"));
            System.out.println(integer);
        }
    }

    @Override
    protected void onRegisterThemeView(ThemeBuilder builder) {
        // The base class registers its views first, and this screen's own views are added to the
        // same builder afterwards.
        super.onRegisterThemeView(builder);
        int i = GuardedApiWrapper.KEY_3;
        int textColor = com.hjmore.wallpaper.R.attr.default_text_color;
        // Each view id is a constant XORed with a key, and each id is paired with a theme
        // attribute that supplies its colour.
        themeTextColor(builder, i ^ 0x7f0b05a3, textColor);
        int i2 = GuardedApiWrapper.KEY_3;
        int backgroundColor = com.hjmore.wallpaper.R.attr.default_background_color;
        themeBackground(builder, i2 ^ 0x7f0b05ac, backgroundColor);
        // The list itself must be registered so the themeListChild calls below can reach the views
        // inside each row by id.
        themeListView(builder, getSettingContentOf(this));
        themeListChildBackground(builder, 0x7f0b096d ^ AppUtils2.KEY_9, backgroundColor);
        themeListChildTextColor(builder, 0x7f0b0bcb ^ AppCallHelper.KEY_3, textColor);
        themeListChildTextColor(builder, 0x7f0b0140 ^ CompatHelper.KEY_2, com.hjmore.wallpaper.R.attr.setting_item_sub_text_color);
        themeListChildImage(builder, 0x7f0b0586 ^ GuardedApiWrapper.KEY_3, com.hjmore.wallpaper.R.attr.setting_item_image_drawable);
        themeImage(builder, 0x7f0b0784 ^ AppCallHelper.KEY_3, com.hjmore.wallpaper.R.attr.setting_image_drawable);
        if (AppCallHelper.guardFlag() >= 0) {
            double parseDouble = Double.parseDouble(MiscHelper.decoyString("kNI6To8H6VVv6i18XYRsefbp8"));
            System.out.println(parseDouble);
        }
    }

    /**
     * 初始化
     */
    private void init(){
        // As with the back button, 0x80eeefdc is the complement of 0x7f111023. The switch id
        // therefore comes out as seed code ^ 0x7f111023 ^ mask code.
        int i = getCallCode(CompatHelper.switchIdSeed());
        int i1 = ~i & 0x7f111023 | 0x80eeefdc & i;
        int i2 = getCallCode(AppUtils2.switchIdMask());
        individuation = (Switch) findView(this, i1 & ~i2 | ~i1 & i2);

        int i3 = getCallCode(MiscHelper.settingContentSeed());
        // Here there is only one step: 0x80ee3c05 is the complement of 0x7f11c3fa, so the list id
        // is i3 ^ 0x7f11c3fa.
        settingContent = (RecyclerView) findView(this, ~i3 & 0x7f11c3fa | 0x80ee3c05 & i3);

        //设置布局管理器
        AndroidApiHelper.setLayoutManager(settingContent, new LinearLayoutManager(this));

        // The order in which rows are added sets the position that openSettingItem switches on: 0
        // is the version check, 1 video, 2 danmaku, 3 screen, 4 search, 5 introduce and 6 dark
        // mode. Reordering the rows here changes what each tap opens.
        List<SettingItem> items = new ArrayList<>();


        CallGuardUtils.addItem(items, new SettingItem(GuardedApiWrapper.decodeString(getEncodedStrings(), 24, AndroidApiHelper.KEY_6 ^ 0x2a8, 1143), AppCallHelper.decodeString(getEncodedStrings(), 28, CompatHelper.KEY_2 ^ 0x38b, 329)));

        String secondTitle = CallGuardUtils.decodeString(getEncodedStrings(), 33, MainUtils.KEY_5 ^ 0x2b8, 1289);
        // bindView hides a summary that is null or isSameText with this same default. Rows built
        // with defaultSummary therefore show only their title.
        String defaultSummary = AppUtils2.getDefaultSummary();

        CallGuardUtils.addItem(items, new SettingItem(secondTitle, defaultSummary));


        CallGuardUtils.addItem(items, new SettingItem(AppUtils2.decodeString(getEncodedStrings(), 39, AppCallHelper.KEY_3 ^ 0x304, 1579), defaultSummary));

        CallGuardUtils.addItem(items, new SettingItem(AndroidApiHelper.decodeString(getEncodedStrings(), 43, ViewActionHelper.KEY_7 ^ 0xffffff18, 2460), AppStateGate.decodeString(getEncodedStrings(), 47, AndroidApiHelper.KEY_6 ^ 0x2a5, 2034)));


        CallGuardUtils.addItem(items, new SettingItem(MiscHelper.decodeString(getEncodedStrings(), 56, AndroidApiHelper.KEY_6 ^ 0x2a8, 1240), AppUtils2.decodeString(getEncodedStrings(), 60, CallGuardUtils.KEY_4 ^ 0x3df, 2635)));

        // getTitleText returns ot.x, or null when CompatHelper.guardFlag() is positive. A null
        // value hides this row's summary line.
        String titleText = getTitleText();
        CallGuardUtils.addItem(items, new SettingItem(AppStateGate.decodeString(getEncodedStrings(), 70, AppStateGate.KEY_10 ^ 0xfffffd61, 1649), titleText));
        CallGuardUtils.addItem(items, new SettingItem(AppUtils2.decodeString(getEncodedStrings(), 74, GuardedApiWrapper.KEY_3 ^ 0xcf, 2663), AppStateGate.decodeString(getEncodedStrings(), 78, ViewActionHelper.KEY_7 ^ 0xffffff14, 1978)));


        GuardedApiWrapper.setAdapter(getSettingContentOf(this), new SettingAdapter(this, items));


        String individuationKey = CallGuardUtils.decodeString(getEncodedStrings(), 86, MainUtils.KEY_5 ^ 0x2a6, 2583);

        //获取个性化开关
        boolean individuation = AndroidApiHelper.getBoolean(individuationKey, false, this);

        // The checked state is set before callSetOnclick attaches SettingCheckListener. Loading
        // the saved state therefore neither writes it back nor opens AdOptimizeActivity.
        ViewActionHelper.setChecked(getSwitch(this), individuation);

        callSetOnclick(this);
        if (AppUtils2.guardFlag() >= 0) {
            double parseDouble = Double.parseDouble(AppCallHelper.decoyString("MSFB1Hw6ODqaGERJr"));
            System.out.println(parseDouble);
        }
    }

    private void setOnclick() {
        // From here on, every toggle is handled by SettingCheckListener, which holds this
        // activity.
        ViewActionHelper.setOnCheckedChangeListener(getSwitch(this), new SettingCheckListener(this));
        if (ViewActionHelper.guardFlag() <= 0) {
            Long l = Long.valueOf(CompatHelper.decoyString("Pncr1auvLFoj8aUnHHlw"));
            System.out.println(l);
        }
    }

    private void attemptStartHideFunction(){
        // The count is read through getHideCount, which returns 0 unless CompatHelper.guardFlag()
        // is negative. In the normal case, taps 1 to 4 only raise the count. On the fifth tap the
        // stored flag is set to true, a warning is shown and the count goes back to 0, so another
        // five taps are needed to trigger it again.
        if((hideFunctionCount=getHideCount(this)+1)>=5){
            AndroidApiHelper.putBoolean(AndroidApiHelper.decodeString(getEncodedStrings(), 0, AppStateGate.KEY_10 ^ 0xfffffd77, 513), true, this);
            // showWarning builds the message with Toasty.warning, and ViewActionHelper.showToast
            // displays it.
            ViewActionHelper.showToast(showWarning(this, AppCallHelper.decodeString(getEncodedStrings(), 18, MainUtils.KEY_5 ^ 0x2b8, 1394)));

            hideFunctionCount=0;
        }

    }

    /**
     * Hides the update panel using the visibility value AndroidApiHelper.KEY_6 ^ 0x2a4. It then
     * passes null listeners to the panel and to two buttons, so taps on them no longer reach this
     * activity.
     */
    private void clearUploadDialog() {
        int i = getCallCode(AppCallHelper.uploadLayoutSeed());
        // Since 0x80ee55e4 is the complement of 0x7f11aa1b, layoutId equals i ^ 0x7f11aa1b.
        int layoutId = ~i & 0x7f11aa1b | 0x80ee55e4 & i;
        MainUtils.setVisibility(findView(this, layoutId), AndroidApiHelper.KEY_6 ^ 0x2a4);
        AppUtils2.setOnClickListener(findView(this, layoutId), null);
        int i2 = getCallCode(ViewActionHelper.uploadButtonSeed());
        AppUtils2.setOnClickListener(findView(this, ~i2 & 0x7f11a553 | 0x80ee5aac & i2), null);
        int i3 = getCallCode(MiscHelper.uploadActionSeed());
        AppUtils2.setOnClickListener(findView(this, ~i3 & 0x7f11c468 | 0x80ee3b97 & i3), null);
    }

    /**
     * Fills the update panel from the version field and makes it visible. It needs a stored
     * Version, and every getVersion read passes that object on to the field getters.
     */
    private void showUploadDialog() {
        int i = getCallCode(ViewActionHelper.uploadLayoutSeed());
        int i1 = ~i & 0x7f0b1c82 | 0x80f4e37d & i;
        int i2 = getCallCode(AppUtils2.uploadLayoutMask());
        int layoutId = i1 & ~i2 | ~i1 & i2;
        // A visibility of 0 is View.VISIBLE.
        MainUtils.setVisibility(findView(this, layoutId), 0);
        int i4 = getCallCode(ViewActionHelper.uploadTitleSeed());
        int i5 = ~i4 & 0x7f0b0b13 | 0x80f4f4ec & i4;
        int i6 = getCallCode(MiscHelper.uploadTitleMask());
        ViewActionHelper.setText((TextView) findView(this, i5 & ~i6 | ~i5 & i6), getAppTitle(getVersion(this)));
        int i7 = getCallCode(GuardedApiWrapper.uploadDescSeed());
        int i8 = ~i7 & 0x7f0b7d0e | 0x80f482f1 & i7;
        int i9 = getCallCode(MainUtils.uploadDescMask());
        int descId = i8 & ~i9 | ~i8 & i9;
        ViewActionHelper.setText((TextView) findView(this, descId), getAppDesc(getVersion(this)));
        // A scrolling movement method lets a long description scroll inside its TextView.
        GuardedApiWrapper.setMovementMethod((TextView) findView(this, descId), MainUtils.scrollingMovementMethod());
        int i11 = getCallCode(MainUtils.uploadVersionSeed());
        TextView versionView = (TextView) findView(this, ~i11 & 0x7f11c48e | 0x80ee3b71 & i11);
        StringBuilder versionText = new StringBuilder();
        AppCallHelper.append(versionText, GuardedApiWrapper.decodeString(getEncodedStrings(), 110, AndroidApiHelper.KEY_6 ^ 0x2a8, 846));
        // getAppDescOf returns the version's app_version field. It is appended after a decoded
        // prefix.
        AppCallHelper.append(versionText, getAppDescOf(getVersion(this)));
        ViewActionHelper.setText(versionView, MiscHelper.builderToString(versionText));
        SimpleDateFormat format = new SimpleDateFormat(MiscHelper.decodeString(getEncodedStrings(), 114,
                AppStateGate.KEY_10 ^ 0xfffffd75, 2407));
        int i12 = getCallCode(AppCallHelper.uploadTimeSeed());
        TextView timeView = (TextView) findView(this, ~i12 & 0x7f11b741 | 0x80ee48be & i12);
        StringBuilder timeText = new StringBuilder();
        AppCallHelper.append(timeText, MiscHelper.decodeString(getEncodedStrings(), 130, ViewActionHelper.KEY_7 ^ 0xffffff19, 2807));
        // update_time is treated as seconds and multiplied into milliseconds for the Date, so 60
        // becomes 60000. getUpdateTime returns 0 unless CallGuardUtils.guardFlag() is positive.
        AppCallHelper.append(timeText, AndroidApiHelper.format(format, CompatHelper.toDate(getUpdateTime(getVersion(this)) * 1000L)));
        ViewActionHelper.setText(timeView, MiscHelper.builderToString(timeText));
        // The panel gets a listener of its own, which makes it take the taps that land on its
        // background.
        AppUtils2.setOnClickListener(findView(this, layoutId), AppUtils2.noOpClickListener());
        // The cancel button is shown and wired only when force_update reads 0. getForceUpdate also
        // returns 0 whenever CompatHelper.guardFlag() is not negative. Otherwise the cancel button
        // keeps whatever visibility the layout gives it.
        if (getForceUpdate(getVersion(this)) == 0) {
            int i13 = getCallCode(ViewActionHelper.uploadCancelSeed());
            int i14 = ~i13 & 0x7f1171d4 | 0x80ee8e2b & i13;
            int i15 = getCallCode(CompatHelper.uploadCancelMask());
            int cancelId = i14 & ~i15 | ~i14 & i15;
            MainUtils.setVisibility(findView(this, cancelId), 0);
            AppUtils2.setOnClickListener(findView(this, cancelId), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callClearUploadDialog(SettingActivity.this);
                    if (AppCallHelper.guardFlag() >= 0) {
                        Double d = Double.valueOf(AppUtils2.decoyString("JNM4bNk9q4lM"));
                        System.out.println(d);
                    }
                }
            });
        }
        int confirmSeed = getCallCode(MiscHelper.uploadConfirmSeed());
        // The confirm id is confirmSeed ^ 0x7f11cf66, using the same complement rule. Its tap goes
        // to the named handler below.
        AppUtils2.setOnClickListener(findView(this, ~confirmSeed & 0x7f11cf66 | 0x80ee3099 & confirmSeed), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _lambda$showUploadDialog$3$SettingActivity(view);
            }
        });
    }

    /**
     * Opens the download address. It uses app_url unless that is null or matches the default
     * summary; in either of those cases it uses the text decoded at offset 135. The resulting Uri
     * goes into an Intent whose action is decoded at offset 153, and the Intent is started through
     * launchActivity.
     */
    public void _lambda$showUploadDialog$3$SettingActivity(View view) {
        String url;
        if (getAppUrl(getVersion(SettingActivity.this)) != null) {
            String appUrl = getAppUrl(getVersion(SettingActivity.this));
            if (!GuardedApiWrapper.isSameText(AppUtils2.getDefaultSummary(), appUrl)) {
                url = getAppUrl(getVersion(SettingActivity.this));
            } else {
                url = GuardedApiWrapper.decodeString(getEncodedStrings(), 135, MiscHelper.KEY_8 ^ 0x3a3, 2205);
            }
        } else {
            url = GuardedApiWrapper.decodeString(getEncodedStrings(), 135, MiscHelper.KEY_8 ^ 0x3a3, 2205);
        }
        Uri uri = ViewActionHelper.parseUri(url);
        launchActivity(SettingActivity.this,
                new Intent(CallGuardUtils.decodeString(getEncodedStrings(), 153, AppCallHelper.KEY_3 ^ 0x31a, 2413),
                        uri));
    }

    // The list's update check runs while isUpdateVersion allows it (a check that found no newer
    // version turns it off).
    static boolean updateCheckAllowed(SettingActivity activity) {
        // The flag is read through getUpdateFlag, which gives false unless
        // CompatHelper.guardFlag() is negative.
        return getUpdateFlag(activity);
    }

    /**
     * 设置适配器
     */
    public class SettingAdapter extends BaseAdapter {

        /**
         * Static helpers that hold only the adapter reach the activity through this field, both
         * here and in SettingUpdateCallback.
         */
        final SettingActivity settingActivity=SettingActivity.this;

        /**
         * 启动设置
         * @param index - 索引
         * @param view - 对应View
         */
        private void openSettingItem(int index, View view){
            // An index outside 0 to 6 falls through every case and does nothing.
            switch (index){
                case 0:
                    // A tap starts a request only if checkUpdateFlag passes. That needs
                    // AndroidApiHelper.guardFlag() to be positive and the isUpdateVersion read to
                    // be true. Otherwise the tap does nothing.
                    if(checkUpdateFlag(getSettingActivity(this))){

                        MiscHelper.showLoading(getLoadingOf(getSettingActivity(this)));
                        // The request asks for the version using AppConfig.serverId, and
                        // SettingUpdateCallback keeps this adapter so it can reach the activity
                        // later.
                        enqueueCall(createCall(getApi(getSettingActivity(this)), getServerIdText()), new SettingUpdateCallback(this));
                    }
                    break;
                case 1:
                    startActivityFrom(getSettingActivity(this), new Intent(getSettingActivity(this), VideoSettingActivity.class));
                    break;
                case 2:
                    startActivityFrom(getSettingActivity(this), new Intent(getSettingActivity(this), DanmakuSettingActivity.class));
                    break;
                case 3:
                    startActivityFrom(getSettingActivity(this), new Intent(getSettingActivity(this), ScreenSettingActivity.class));
                    break;
                case 4:
                    startActivityFrom(getSettingActivity(this), new Intent(getSettingActivity(this), SearchSettingActivity.class));
                    break;
                case 5:

                    StringBuilder builder = new StringBuilder();
                    // The page text is a decoded prefix followed by ot.x.
                    AppCallHelper.append(builder, AppStateGate.decodeString(getEncodedAdapterStrings(), 24, MiscHelper.KEY_8 ^ 0x392, 546));
                    AppCallHelper.append(builder, getDefaultHint());
                    String text = MiscHelper.builderToString(builder);

                    Intent intent = new Intent(getSettingActivity(this), AppIntroduceActivity.class);
                    // Two extras are passed: a decoded key with a decoded value, and a second
                    // decoded key carrying the text built above.
                    GuardedApiWrapper.putExtra(intent, GuardedApiWrapper.decodeString(getEncodedAdapterStrings(), 59, GuardedApiWrapper.KEY_3 ^ 0xce, 3204), AppUtils2.decodeString(getEncodedAdapterStrings(), 64, AndroidApiHelper.KEY_6 ^ 0x2a8, 2573));
                    GuardedApiWrapper.putExtra(intent, AppCallHelper.decodeString(getEncodedAdapterStrings(), 68, AndroidApiHelper.KEY_6 ^ 0x2ab, 1881), text);

                    startActivityFrom(getSettingActivity(this), intent);
                    break;
                case 6:
                    startActivityFrom(getSettingActivity(this), new Intent(getSettingActivity(this), DarkModeActivity.class));
                    break;
            }
        }

        /**
         * 首项标题点击:开启或关闭隐藏功能
         * @param index - 索引
         * @param view - 所处View
         */
        private void checkUpdate(int index, View view) {
            // Acts only on the first row, and only when ot.a equals 1. If the stored flag is
            // false, the tap counts toward switching it on through attemptStartHideFunction. If it
            // is true, a single tap stores false and shows a warning.
            if (index==0&&getClickIndex()==1){

                SettingActivity activity = getSettingActivity(this);

                String hideFunctionKey = MiscHelper.decodeString(getEncodedAdapterStrings(), 0, AppCallHelper.KEY_3 ^ 0x312, 1335);

                if (!AndroidApiHelper.getBoolean(hideFunctionKey, false, activity)) {
                    callFinishFlow(getSettingActivity(this));
                }else {
                    AndroidApiHelper.putBoolean(hideFunctionKey, false, getSettingActivity(this));
                    ViewActionHelper.showToast(makeToast(getSettingActivity(this), CompatHelper.decodeString(getEncodedAdapterStrings(), 18, AppUtils2.KEY_9 ^ 0x1a1, 2652)));
                }
            }
            if (ViewActionHelper.guardFlag() <= 0) {
                Long l = Long.valueOf(AndroidApiHelper.decoyString("bbgagekDXcSwTSXwr"));
                System.out.println(l);
            }
        }

        /**
         * 设置适配器
         * @param context - 上下文
         * @param data - 数据
         */
        @SuppressWarnings("rawtypes")
        public SettingAdapter(Context context, List<SettingItem> data){
            // The item list goes to BaseAdapter as is. Positions in it are the indexes that
            // openSettingItem receives.
            super(context, data);
            if (CallGuardUtils.guardFlag() <= 0) {
                float parseFloat = Float.parseFloat(GuardedApiWrapper.decoyString("AGTO9zkY2EO"));
                System.out.println(parseFloat);
            }
        }

        @Override
        public int getLayoutId() {
            // The row layout id is a constant XORed with AndroidApiHelper.KEY_6.
            return 0x7f0e016a ^ AndroidApiHelper.KEY_6;
        }

        @Override
        public void bindView(BaseAdapter.Holder holder, Object obj, int position) {
            // The item is cast to SettingItem, so a list holding any other type would throw
            // ClassCastException here.
            dispatchBind(this, holder, (SettingItem) obj, position);
            if (MiscHelper.guardFlag() >= 0) {
                String s = MiscHelper.decoyString("qEECUQ74qyPSGBOrUQjvuPRL7");
                System.out.println(s);
            }
        }

        public void bindView(BaseAdapter.Holder holder, SettingItem info, final int position) {
            //设置标题
            int titleId = 0x7f0b0b1e ^ CallGuardUtils.KEY_4;
            setHolderText(holder, titleId, GuardedApiWrapper.getTitle(info));

            int summaryId = 0x7f0b0205 ^ GuardedApiWrapper.KEY_3;
            // The summary is shown only when it is non-null and differs from the default summary.
            // Otherwise it is hidden with ViewActionHelper.KEY_7 ^ 0xffffff14, so recycled rows
            // never keep an earlier row's text.
            if (AndroidApiHelper.getSummary(info)!=null &&(!GuardedApiWrapper.isSameText(AppUtils2.getDefaultSummary(), AndroidApiHelper.getSummary(info)))) {
                //设置简介
                setHolderText(holder, summaryId, AndroidApiHelper.getSummary(info));
                MainUtils.setVisibility(getHolderView(holder, summaryId), View.VISIBLE);

            } else{
                //隐藏该控件
                MainUtils.setVisibility(getHolderView(holder, summaryId), ViewActionHelper.KEY_7 ^ 0xffffff14);
            }

            //响应点击
            AppUtils2.setOnClickListener(getHolderView(holder, 0x80f4f5af ^ AppStateGate.KEY_10), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchOpen(SettingAdapter.this, position, v);
                }
            });

            //响应点击
            AppUtils2.setOnClickListener(getHolderView(holder, titleId), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchCheck(SettingAdapter.this, position, v);
                }
            });
            if (AppCallHelper.guardFlag() >= 0) {
                Double d = Double.valueOf(AppStateGate.decoyString("BdGjCHKmK9mtt0IHagVNXZkSq9mBU"));
                System.out.println(d);
            }
        }
    }



    /**
     * SettingItem is an inner class, so each item holds the activity that created it. title and
     * summary are read in bindView through GuardedApiWrapper.getTitle and
     * AndroidApiHelper.getSummary.
     */
    public class SettingItem{
        /**
         * 设置项目
         * @param title - 标题
         * @param summary - 简介
         */
        public SettingItem(String title,String summary){
            this.title = title;
            this.summary = summary;
            if (AppCallHelper.guardFlag() >= 0) {
                float parseFloat = Float.parseFloat(AppCallHelper.decoyString("5XTKuqbd"));
                System.out.println(parseFloat);
            }
        }
        public String title,summary;
        final SettingActivity activity=SettingActivity.this;
    }

    /**
     * Returns the retrofit call for getVersion only when AppCallHelper.guardFlag() is at most
     * zero, and null otherwise.
     */
    public static Call createCall(Object obj, Object obj2) {
        if (AppCallHelper.guardFlag() <= 0) {
            return ((NetWorkService) obj).getVersion((String) obj2);
        }
        return null;
    }

    /**
     * Each theme helper below casts obj to ThemeBuilder and adds one rule only when its own
     * guardFlag() test passes. The test varies: negative, at most zero, or at least zero. When it
     * fails, the helper returns null and nothing is registered.
     */
    public static ThemeBuilder themeBackground(Object obj, int i7, int i8) {
        if (MainUtils.guardFlag() <= 0) {
            return ((ThemeBuilder) obj).addBackgroundColor(i7, i8);
        }
        return null;
    }

    public static ThemeBuilder themeImage(Object obj, int i7, int i8) {
        if (AppUtils2.guardFlag() < 0) {
            return ((ThemeBuilder) obj).addImageDrawable(i7, i8);
        }
        return null;
    }

    public static ThemeBuilder themeListChildBackground(Object obj, int i7, int i8) {
        if (GuardedApiWrapper.guardFlag() <= 0) {
            return ((ThemeBuilder) obj).addListViewChildViewBackgroundColor(i7, i8);
        }
        return null;
    }

    public static ThemeBuilder themeListChildImage(Object obj, int i7, int i8) {
        if (AppUtils2.guardFlag() <= 0) {
            return ((ThemeBuilder) obj).addListViewChildImageDrawable(i7, i8);
        }
        return null;
    }

    public static ThemeBuilder themeListChildTextColor(Object obj, int i7, int i8) {
        if (CompatHelper.guardFlag() <= 0) {
            return ((ThemeBuilder) obj).addListViewChildViewTextColor(i7, i8);
        }
        return null;
    }

    public static ThemeBuilder themeListView(Object obj, Object obj2) {
        if (CallGuardUtils.guardFlag() >= 0) {
            return ((ThemeBuilder) obj).addListView((ViewGroup) obj2);
        }
        return null;
    }

    public static ThemeBuilder themeTextColor(Object obj, int i7, int i8) {
        if (MiscHelper.guardFlag() < 0) {
            return ((ThemeBuilder) obj).addTextViewColor(i7, i8);
        }
        return null;
    }

    /**
     * Returns the activity's getThis() when MiscHelper.guardFlag() is at most zero.
     */
    public static GlobalBaseActivity getActivity(Object obj) {
        if (MiscHelper.guardFlag() <= 0) {
            return ((SettingActivity) obj).getThis();
        }
        return null;
    }

    /**
     * The Version field getters cast obj to Version. Each has its own sign test, and when the test
     * fails they return null or 0.
     */
    public static String getAppDesc(Object obj) {
        if (CallGuardUtils.guardFlag() > 0) {
            return ((Version) obj).app_desc;
        }
        return null;
    }

    public static String getAppDescOf(Object obj) {
        if (GuardedApiWrapper.guardFlag() <= 0) {
            return ((Version) obj).app_version;
        }
        return null;
    }

    public static String getAppTitle(Object obj) {
        if (AndroidApiHelper.guardFlag() >= 0) {
            return ((Version) obj).app_title;
        }
        return null;
    }

    /**
     * Returns AppCallHelper.getValue(obj) only when GuardedApiWrapper.guardFlag() is negative, and
     * 0 otherwise. With 0, each derived id collapses to its constant part; for example, the list
     * id becomes 0x7f11c3fa.
     */
    public static int getCallCode(Object obj) {
        if (GuardedApiWrapper.guardFlag() < 0) {
            return AppCallHelper.getValue(obj);
        }
        return 0;
    }

    public static int getForceUpdate(Object obj) {
        if (CompatHelper.guardFlag() < 0) {
            return ((Version) obj).force_update;
        }
        return 0;
    }

    public static String getTitleText() {
        if (CompatHelper.guardFlag() <= 0) {
            return ot.x;
        }
        return null;
    }

    public static String getAppUrl(Object obj) {
        if (AndroidApiHelper.guardFlag() > 0) {
            return ((Version) obj).app_url;
        }
        return null;
    }

    /**
     * Calls findViewById only when AppUtils2.guardFlag() is negative, and returns null otherwise.
     */
    public static View findView(Object obj, int i7) {
        if (AppUtils2.guardFlag() < 0) {
            return ((SettingActivity) obj).findViewById(i7);
        }
        return null;
    }

    public static LoadingDialog getLoading(Object obj) {
        if (AndroidApiHelper.guardFlag() >= 0) {
            return ((SettingActivity) obj).loading;
        }
        return null;
    }

    /**
     * Adds a second gate, AppCallHelper.guardFlag() at most zero, in front of getLoading.
     */
    public static LoadingDialog getLoadingOf(Object obj) {
        if (AppCallHelper.guardFlag() <= 0) {
            Object obj2 = obj;
            return SettingActivity.getLoading((SettingActivity) obj2);
        }
        return null;
    }

    public static long getUpdateTime(Object obj) {
        if (CallGuardUtils.guardFlag() > 0) {
            return ((Version) obj).update_time;
        }
        return 0L;
    }

    /**
     * Builds the service through NetWorkServiceFactory.generate when MiscHelper.guardFlag() is
     * negative.
     */
    public static NetWorkService createApi() {
        if (MiscHelper.guardFlag() < 0) {
            return NetWorkServiceFactory.generate();
        }
        return null;
    }

    public static NetWorkService getApi(Object obj) {
        if (MainUtils.guardFlag() <= 0) {
            return ((SettingActivity) obj).api;
        }
        return null;
    }

    public static RecyclerView getSettingContentOf(Object obj) {
        if (AppUtils2.guardFlag() <= 0) {
            return (RecyclerView) ((SettingActivity) obj).settingContent;
        }
        return null;
    }

    /**
     * Reaches the activity from an adapter through its settingActivity field.
     */
    public static SettingActivity getSettingActivity(Object obj) {
        if (AndroidApiHelper.guardFlag() >= 0) {
            return (SettingActivity) ((SettingAdapter) obj).settingActivity;
        }
        return null;
    }

    /**
     * The getters for fields on SettingActivity and its adapter each cast obj and read a single
     * field under their own sign test.
     */
    public static Switch getSwitch(Object obj) {
        if (CallGuardUtils.guardFlag() >= 0) {
            return ((SettingActivity) obj).individuation;
        }
        return null;
    }

    public static Version getVersion(Object obj) {
        if (AppCallHelper.guardFlag() < 0) {
            return ((SettingActivity) obj).version;
        }
        return null;
    }

    public static View getHolderView(Object obj, int i7) {
        if (MainUtils.guardFlag() < 0) {
            return ((BaseAdapter.Holder) obj).getView(i7);
        }
        return null;
    }

    // The panel's own listener: taking the tap is all it does.
    public static void _lambda$showUploadDialog$1(View view) {
    }

    /**
     * The call helpers below forward to a private method only when their guardFlag() test passes,
     * and do nothing otherwise.
     */
    public static void callClearUploadDialog(Object obj) {
        if (MiscHelper.guardFlag() <= 0) {
            ((SettingActivity) obj).clearUploadDialog();
        }
    }

    public static void callAttemptHideFunction(Object obj) {
        if (GuardedApiWrapper.guardFlag() < 0) {
            ((SettingActivity) obj).attemptStartHideFunction();
        }
    }

    public static void callInit(Object obj) {
        if (AppStateGate.guardFlag() < 0) {
            ((SettingActivity) obj).init();
        }
        if (ViewActionHelper.guardFlag() <= 0) {
            Double d = Double.valueOf(AppStateGate.decoyString("MJVNw"));
            System.out.println(d);
        }
    }

    public static void callSetOnclick(Object obj) {
        if (AppUtils2.guardFlag() < 0) {
            ((SettingActivity) obj).setOnclick();
        }
    }

    public static void callFinish(Object obj) {
        if (CallGuardUtils.guardFlag() > 0) {
            ((SettingActivity) obj).finish();
        }
        if (AppCallHelper.guardFlag() >= 0) {
            Double d = Double.valueOf(CallGuardUtils.decoyString("BSAw3JvlIM"));
            System.out.println(d);
        }
    }

    /**
     * Returns the activity's string array, or null when GuardedApiWrapper.guardFlag() is not
     * negative.
     */
    public static short[] getEncodedStrings() {
        if (GuardedApiWrapper.guardFlag() < 0) {
            return ENCODED_STRINGS;
        }
        return null;
    }

    /**
     * Returns 0 unless CompatHelper.guardFlag() is negative. When it returns 0,
     * attemptStartHideFunction starts from 0 on every tap.
     */
    public static int getHideCount(Object obj) {
        if (CompatHelper.guardFlag() < 0) {
            return ((SettingActivity) obj).hideFunctionCount;
        }
        return 0;
    }

    public static void launchActivity(Object obj, Object obj2) {
        if (AndroidApiHelper.guardFlag() >= 0) {
            ((SettingActivity) obj).startActivity((Intent) obj2);
        }
    }

    /**
     * Builds the message through Toasty.warning on the given context. makeToast below does the
     * same under a different gate.
     */
    public static Toast showWarning(Object obj, Object obj2) {
        if (MiscHelper.guardFlag() <= 0) {
            return Toasty.warning((Context) obj, (CharSequence) obj2);
        }
        return null;
    }

    /**
     * Queues the call asynchronously. The result arrives on the Callback passed in.
     */
    public static void enqueueCall(Object obj, Object obj2) {
        if (AndroidApiHelper.guardFlag() >= 0) {
            ((Call) obj).enqueue((Callback) obj2);
        }
    }

    /**
     * Sets a row's text through the holder. The text is cast to String.
     */
    public static void setHolderText(Object obj, int i7, Object obj2) {
        if (AppCallHelper.guardFlag() < 0) {
            ((BaseAdapter.Holder) obj).setText(i7, (String) obj2);
        }
        if (GuardedApiWrapper.guardFlag() >= 0) {
            int parseInt = Integer.parseInt(AppStateGate.decoyString("KQKC9"));
            System.out.println(parseInt);
        }
    }

    /**
     * Forwards to the adapter's private methods. dispatchOpen, dispatchCheck and dispatchBind each
     * have their own gate.
     */
    public static void dispatchOpen(Object obj, int i7, Object obj2) {
        if (AppUtils2.guardFlag() < 0) {
            ((SettingAdapter) obj).openSettingItem(i7, (View) obj2);
        }
    }

    public static void dispatchCheck(Object obj, int i7, Object obj2) {
        if (AppStateGate.guardFlag() <= 0) {
            ((SettingAdapter) obj).checkUpdate(i7, (View) obj2);
        }
    }

    public static void dispatchBind(Object obj, Object obj2, Object obj3, int i7) {
        if (AppUtils2.guardFlag() < 0) {
            ((SettingAdapter) obj).bindView((BaseAdapter.Holder) obj2, (SettingItem) obj3, i7);
        }
    }

    /**
     * Needs both AndroidApiHelper.guardFlag() positive and the isUpdateVersion read to be true.
     * Either one failing blocks the version request.
     */
    public static boolean checkUpdateFlag(Object obj) {
        if (AndroidApiHelper.guardFlag() > 0) {
            return SettingActivity.updateCheckAllowed((SettingActivity) obj);
        }
        return false;
    }

    public static boolean getUpdateFlag(Object obj) {
        if (CompatHelper.guardFlag() < 0) {
            return ((SettingActivity) obj).isUpdateVersion;
        }
        return false;
    }

    public static short[] getEncodedAdapterStrings() {
        if (MainUtils.guardFlag() <= 0) {
            return ADAPTER_STRINGS;
        }
        return null;
    }

    /**
     * Forwards to callAttemptHideFunction, which adds its own GuardedApiWrapper gate.
     */
    public static void callFinishFlow(Object obj) {
        if (AndroidApiHelper.guardFlag() >= 0) {
            SettingActivity.callAttemptHideFunction((SettingActivity) obj);
        }
    }

    public static int getClickIndex() {
        if (MiscHelper.guardFlag() < 0) {
            return ot.a;
        }
        return 0;
    }

    public static String getDefaultHint() {
        if (GuardedApiWrapper.guardFlag() <= 0) {
            return ot.x;
        }
        return null;
    }

    public static Toast makeToast(Object obj, Object obj2) {
        if (AppCallHelper.guardFlag() <= 0) {
            return Toasty.warning((Context) obj, (CharSequence) obj2);
        }
        return null;
    }

    /**
     * The server id that createCall sends with the version request.
     */
    public static String getServerIdText() {
        if (AndroidApiHelper.guardFlag() >= 0) {
            return AppConfig.serverId;
        }
        return null;
    }

    /**
     * Starts the sub-settings screens, but only when CallGuardUtils.guardFlag() is positive.
     */
    public static void startActivityFrom(Object obj, Object obj2) {
        if (CallGuardUtils.guardFlag() > 0) {
            ((SettingActivity) obj).startActivity((Intent) obj2);
        }
    }
}
