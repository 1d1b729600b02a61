/*
 * Click listener built from a SettingActivity.SettingAdapter and an int. It forwards a click to
 * SettingActivity.dispatchOpen when CompatHelper.stateCode() is zero or less. The adapter and
 * position given to invoke come from ViewActionHelper.targetOf and AppUtils2.positionOf called on
 * this listener, not from the fields here.
 */
package com.welsalio.app.view.activity.user.settings;

import android.view.View;

import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

public final class _$$Lambda$SettingActivity$a$bWX35I8DxzD5zdcJnIegNOK0f_M implements View.OnClickListener {
    /**
     * Hold the constructor's arguments. They are public and final, so code outside this class can
     * read them.
     */
    public final SettingActivity.SettingAdapter f$0;
    public final int f$1;

    public _$$Lambda$SettingActivity$a$bWX35I8DxzD5zdcJnIegNOK0f_M(SettingActivity.SettingAdapter settingAdapter, int i) {
        this.f$0 = settingAdapter;
        this.f$1 = i;
        if (AppUtils2.stateCode() >= 0) {
            Long l = Long.valueOf(CallGuardUtils.decodeText("wHdZ5jw2"));
            System.out.println(l);
        }
    }

    public static void invoke(Object adapter, int position, Object view) {
        // This check is less-than-or-equal, the opposite direction from the checks that guard the
        // forwards in the other listeners.
        if (CompatHelper.stateCode() <= 0) {
            SettingActivity.dispatchOpen((SettingActivity.SettingAdapter) adapter, position, (View) view);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        invoke(ViewActionHelper.targetOf(this), AppUtils2.positionOf(this), view);
        // Runs after invoke whether or not the click was forwarded.
        if (GuardedApiWrapper.stateCode() >= 0) {
            Double d = Double.valueOf(AndroidApiHelper.decodeText("DZ8faKsqt"));
            System.out.println(d);
        }
    }
}
