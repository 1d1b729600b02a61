/*
 * Holds app-wide settings and session state as mutable static fields that any code can read or
 * reassign, with no synchronization. Static initializers run once, in textual order, so apiBaseUrl
 * must stay above the fields built from it. Those derived defaults keep the first value of
 * apiBaseUrl even after apiBaseUrl is reassigned.
 */
package com.welsalio.app;

import com.welsalio.AppType;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.api.pojo.user.User;

import java.util.Collections;
import java.util.List;

/**
 * 全局配置
 */
public class AppConfig {

    /**
     * API 地址。默认值可由系统属性 "welsalio.api.base" 覆盖；启动时服务器切换会改写它。
     */
    public static String apiBaseUrl = System.getProperty("welsalio.api.base", "http://127.0.0.1:8080/");

    // 获取 OSS（服务器列表与提示）的地址，依次尝试
    public static List<String> ossUrls = Collections.singletonList(apiBaseUrl + "oss");

    // 备用地址，服务器切换时与 apiBaseUrl 一起改写
    public static String apiBackupUrl = apiBaseUrl;

    // 开发接口地址
    public static String devApiUrl = apiBaseUrl;

    // 版本检查所用的服务器编号
    public static String serverId = "1";

    /**
     * Null until some caller assigns it; nothing here sets it.
     */
    public static AppType appType;

    // 历史记录 / 搜索记录数据库名
    public static String storageType = "history";
    public static String searchType = "search";

    // 主题色
    public static final int DEFAULT_THEME_COLOR = 0xff3cabea;
    /**
     * The working value starts at the default, and reassigning it leaves DEFAULT_THEME_COLOR
     * unchanged.
     */
    public static int themeColor = DEFAULT_THEME_COLOR;

    // 滑动验证码所用的图片
    public static final String[] DEFAULT_BANNER_URLS = {
            apiBaseUrl + "captcha/1.jpg",
            apiBaseUrl + "captcha/2.jpg",
            apiBaseUrl + "captcha/3.jpg"
    };
    /**
     * This field points at the same array object as DEFAULT_BANNER_URLS, so writing an element
     * through either name changes both. Reassign the field to use other images.
     */
    public static String[] captchaImageUrls = DEFAULT_BANNER_URLS;

    // 后台配置
    public static BackstageConfig backstageConfig;

    // 当前登录用户，未登录为 null
    public static User user;

    // 青少年模式
    public static boolean isTeenMode = false;

    public static boolean isFirstLaunch = false;

    public static boolean enableFeature = true;

    public static boolean debugPanelActive = false;

    // 播放失败重试次数
    public static int retryCount = 0;

    // 最近一次获取的 OAID
    public static String lastPhone;

    // 设备唯一 id
    public static String pendingAction;
}
