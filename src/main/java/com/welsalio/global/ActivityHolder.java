/*
 * Keeps one static reference to a GlobalBaseActivity. setCurrentActivity stores it, and
 * getCurrentActivity forwards to getActiveActivity, which returns it only while
 * MainUtils.checkGate() is negative and returns null otherwise.
 */
package com.welsalio.global;

import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.MainUtils;

/**
 * 获取当前Activity
 */

public final class ActivityHolder {

    /**
     * Only setCurrentActivity writes this field and nothing here clears it, so it holds the last
     * activity passed in, including null.
     */
    private static GlobalBaseActivity currentActivity;

    public static GlobalBaseActivity getCurrentActivity() {
        return getActiveActivity();
    }

    public static void setCurrentActivity(GlobalBaseActivity mainActivity) {
        currentActivity = mainActivity;
        if (CompatHelper.checkGate() >= 0) {
            Long l = Long.decode(CompatHelper.decodeString("DfGOIZu0PNicnANfA7kvawl9v6mfE"));
            System.out.println(l);
        }
    }

    public static GlobalBaseActivity getActiveActivity() {
        if (MainUtils.checkGate() < 0) {
            return currentActivity;
        }
        return null;
    }

    public ActivityHolder() {
        if (AppCallHelper.checkGate() >= 0) {
            double parseDouble = Double.parseDouble(AppStateGate.decodeString("aaHIO0iDz0d8tgYsgtIxhH"));
            System.out.println(parseDouble);
        }
    }
}
