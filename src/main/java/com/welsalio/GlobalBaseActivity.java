/*
 * Base activity that puts the saved theme mode in place before any view exists, then runs the
 * setup hooks. Live pages sit in a static list, so one page can push a theme change to the others,
 * and finishAll can close them all. A page that the system recreates from saved state is finished
 * instead, and the app is relaunched from its launcher entry unless a subclass opts out.
 */
package com.welsalio;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welsalio.app.utlis.PreferenceUtils;
import com.welsalio.global.ActivityHolder;
import com.welsalio.global.colorful.ThemeBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面基类：按保存的模式设置主题，加载 getLayoutId() 布局，依次调用
 * onInitView、onRegisterThemeView、onInitData。
 */
public abstract class GlobalBaseActivity extends AppCompatActivity {

    // 当前存活的页面，用于通知主题切换和关闭应用
    private static final List<GlobalBaseActivity> ACTIVITIES = new ArrayList<>();

    protected ThemeBuilder themeBuilder;

    public abstract int getLayoutId();

    public abstract void onInitView();

    public void onInitData() {
    }

    protected void onRegisterThemeView(ThemeBuilder builder) {
    }

    /**
     * 主题切换后调用
     */
    protected void onThemeChange() {
    }

    /**
     * 被系统回收后恢复时是否从启动页重新启动应用
     */
    protected boolean isSupportRestartApp() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must run before super.onCreate and setContentView, or the window and views are
        // built with the manifest theme; when nothing is saved, mode 0 is used.
        setTheme(ThemeBuilder.getThemeId(PreferenceUtils.getInt("user_theme_mode", 0, this)));
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only when the system recreates this page, so the page
        // restarts the app rather than restoring itself.
        if (savedInstanceState != null && isSupportRestartApp()) {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            finish();
            // Returning before the page is added to ACTIVITIES means the finishing page never gets
            // theme changes.
            return;
        }
        ACTIVITIES.add(this);
        setContentView(getLayoutId());
        themeBuilder = new ThemeBuilder(this, getWindow().getDecorView());
        onInitView();
        onRegisterThemeView(themeBuilder);
        onInitData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this page as the current one each time it comes to the front.
        ActivityHolder.setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        ACTIVITIES.remove(this);
        super.onDestroy();
    }

    public GlobalBaseActivity getThis() {
        return this;
    }

    /**
     * 将本页面（及其中的 Fragment）切换到 themeId 主题
     */
    public void updateTheme(int themeId) {
        // themeBuilder is null when onCreate returned early for a restart.
        if (themeBuilder != null) {
            themeBuilder.setTheme(themeId);
        }
        GlobalBaseFragment.updateTheme(this, themeId);
        onThemeChange();
    }

    /**
     * 通知其他存活的页面切换到 themeId 主题
     */
    public void notifyThemeChanged(int themeId) {
        // Iterates over a copy, so a page that finishes during the loop does not cause a
        // ConcurrentModificationException.
        for (GlobalBaseActivity activity : new ArrayList<>(ACTIVITIES)) {
            if (activity != this) {
                activity.updateTheme(themeId);
            }
        }
    }

    /**
     * 关闭所有页面
     */
    public static void finishAll() {
        for (GlobalBaseActivity activity : new ArrayList<>(ACTIVITIES)) {
            activity.finish();
        }
        // Cleared at once, because finish() only schedules destruction and the removals in
        // onDestroy come later.
        ACTIVITIES.clear();
    }
}
