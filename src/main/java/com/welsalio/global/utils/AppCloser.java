/*
 * Ends the app by finishing every activity through GlobalBaseActivity, then killing its own
 * process.
 */
package com.welsalio.global.utils;

import android.os.Process;

import com.welsalio.GlobalBaseActivity;

/**
 * 关闭应用
 */
public class AppCloser {

    public static void closeApp() {
        GlobalBaseActivity.finishAll();
        Process.killProcess(Process.myPid());
    }
}
