/*
 * Click listener holding a SettingActivity. onClick always passes MainUtils.targetOf(this) and the
 * clicked view to CallGuardUtils.dispatchClick, then prints a decoded number when
 * GuardedApiWrapper.stateCode() is zero or more.
 */
package com.welsalio.app.view.activity.user.settings;

import android.view.View;

import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

public final class _$$Lambda$SettingActivity$bwLBDLqWvR_uDVB3CE5blcKdO1I implements View.OnClickListener {
    public final SettingActivity f$0;

    public _$$Lambda$SettingActivity$bwLBDLqWvR_uDVB3CE5blcKdO1I(SettingActivity settingActivity) {
        this.f$0 = settingActivity;
        if (AppStateGate.stateCode() >= 0) {
            // Integer.decode also accepts a sign and a 0x, # or leading-zero octal prefix, unlike
            // the decimal-only Integer.valueOf used in onClick.
            Integer integer = Integer.decode(CompatHelper.decodeText("DAytEnGwhGKMugdpdsIxUhETbhd"));
            System.out.println(integer);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The forward has no condition, so every click reaches dispatchClick.
        CallGuardUtils.dispatchClick(MainUtils.targetOf(this), view);
        if (GuardedApiWrapper.stateCode() >= 0) {
            Integer integer = Integer.valueOf(ViewActionHelper.decodeText("7tBt38"));
            System.out.println(integer);
        }
    }
}
