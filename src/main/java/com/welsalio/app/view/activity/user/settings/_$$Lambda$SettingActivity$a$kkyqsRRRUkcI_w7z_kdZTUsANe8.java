/*
 * Click listener built from a SettingActivity.SettingAdapter and an int. invoke forwards a click
 * to SettingActivity.dispatchCheck only when CallGuardUtils.stateCode() is strictly positive. The
 * adapter and position it passes come from CompatHelper.targetOf and AndroidApiHelper.positionOf
 * called on this listener.
 */
package com.welsalio.app.view.activity.user.settings;

import android.view.View;

import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;

public final class _$$Lambda$SettingActivity$a$kkyqsRRRUkcI_w7z_kdZTUsANe8 implements View.OnClickListener {
    public final SettingActivity.SettingAdapter f$0;
    public final int f$1;

    public _$$Lambda$SettingActivity$a$kkyqsRRRUkcI_w7z_kdZTUsANe8(SettingActivity.SettingAdapter settingAdapter, int i) {
        this.f$0 = settingAdapter;
        this.f$1 = i;
        if (MainUtils.stateCode() >= 0) {
            Float f = Float.valueOf(AndroidApiHelper.decodeText("uKOGyP"));
            System.out.println(f);
        }
    }

    public static void invoke(Object adapter, int position, Object view) {
        // A stateCode of exactly zero drops the click here, because the test is strictly greater
        // than zero.
        if (CallGuardUtils.stateCode() > 0) {
            SettingActivity.dispatchCheck((SettingActivity.SettingAdapter) adapter, position, (View) view);
        }
        // This check runs whether or not the forward happened. Long.valueOf throws
        // NumberFormatException if the decoded text is not a valid long.
        if (AppUtils2.stateCode() >= 0) {
            Long l = Long.valueOf(CompatHelper.decodeText("q64WGkuzXbTWbS2TH5N3bS9q2"));
            System.out.println(l);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        invoke(CompatHelper.targetOf(this), AndroidApiHelper.positionOf(this), view);
    }
}
