package com.welsalio.app.dkplayer.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.dormelor.sdk.library.DownloadDatabaseHelper;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.pojo.OSS;
import com.welsalio.app.view.services.LogService;

import downloader.core.AriaFileDownload;

/**
 * The real application, created and started by SophixStubApplication through @SophixEntry.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    /** The user settings ("ll_user_setting"), shared by the screens that read user_id and the like. */
    public static SharedPreferences sharedPreferences;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sharedPreferences = getSharedPreferences("ll_user_setting", Context.MODE_PRIVATE);
        // The default OSS built when no server list can be fetched points at the configured API.
        OSS.DEFAULT_URL = AppConfig.apiBaseUrl;
        DownloadDatabaseHelper.init(this);
        AriaFileDownload.context = this;
        LogService.init(new MyApplicationCallback(this));
        LogService.initService(this, getPackageName());
    }

    /** Body of the LogService callback: keeps the latest log line of the process. */
    public static void _lambda$Yaxut7plDMLmQ3xB_Ed5h_HztkY(MyApplication application, String line) {
        application.lastLogLine = line;
    }

    private String lastLogLine;
}
