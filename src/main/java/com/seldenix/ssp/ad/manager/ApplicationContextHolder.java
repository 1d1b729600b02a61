package com.seldenix.ssp.ad.manager;

import android.content.Context;

import com.welsalio.app.dkplayer.app.MyApplication;

/**
 * Gives the SSP classes the application context.
 */
public class ApplicationContextHolder {
    private static final ApplicationContextHolder INSTANCE = new ApplicationContextHolder();

    public static ApplicationContextHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Null before the application has been created.
     */
    public Context getApplicationContext() {
        MyApplication app = MyApplication.getInstance();
        return app == null ? null : app.getApplicationContext();
    }
}
