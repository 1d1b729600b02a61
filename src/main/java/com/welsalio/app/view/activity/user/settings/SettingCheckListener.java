/*
 * Handles toggles of SettingActivity's personalization switch. Each change is passed to
 * AndroidApiHelper.putBoolean under a key decoded from encodedStrings. Switching it on also starts
 * AdOptimizeActivity first. The activity comes in through the constructor and is read back through
 * getActivityField, which returns null unless CallGuardUtils.guardFlag() is positive.
 */
package com.welsalio.app.view.activity.user.settings;

import android.content.Intent;
import android.widget.CompoundButton;

import com.welsalio.AdOptimizeActivity;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.global.GuardedApiWrapper;

class SettingCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Read only through getListenerStrings. Offset 0 gives the key under which the switch state is
     * stored.
     */
    private static final short[] encodedStrings = {3248, 3237, 3250, 3251, 3247, 3246, 3233, 3244, 3241, 3258, 3237, 3236, 3231, 3233, 3236, 3254, 3237, 3250, 3252, 3241, 3251, 3241, 3246, 3239};

    /**
     * 设置观察者监听
     * @param activity - 所在活动
     */
    SettingCheckListener(SettingActivity activity){
        this.activity=activity;
        if (MainUtils.guardFlag() >= 0) {
            int parseInt = Integer.parseInt(AppCallHelper.decoyString("QddefQbOxlk0BAz4DKJo"));
            System.out.println(parseInt);
        }
    }

    final SettingActivity activity;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only turning the switch on opens another screen. Turning it off just stores false.
        if (b){
            // startActivity here acts only when GuardedApiWrapper.guardFlag() is negative. The
            // Intent's context comes from getThis() on the activity.
            startActivity(getActivityField(this), new Intent(getBaseActivity(getActivityField(this)), AdOptimizeActivity.class));
        }
        SettingActivity activity = getActivityField(this);
        // The new state is stored whether or not the screen above was started.
        AndroidApiHelper.putBoolean(AppCallHelper.decodeString(getListenerStrings(), 0, MainUtils.KEY_5 ^ 0x2a6, 3264), b, activity);
    }

    public static short[] getListenerStrings() {
        if (AndroidApiHelper.guardFlag() >= 0) {
            return encodedStrings;
        }
        return null;
    }

    public static void startActivity(Object obj, Object obj2) {
        if (GuardedApiWrapper.guardFlag() < 0) {
            ((SettingActivity) obj).startActivity((Intent) obj2);
        }
    }

    public static SettingActivity getActivityField(Object obj) {
        if (CallGuardUtils.guardFlag() > 0) {
            return ((SettingCheckListener) obj).activity;
        }
        return null;
    }

    public static GlobalBaseActivity getBaseActivity(Object obj) {
        if (GuardedApiWrapper.guardFlag() <= 0) {
            Object obj2 = obj;
            return SettingActivity.getActivity((SettingActivity) obj2);
        }
        return null;
    }
}
