/*
 * Click listener holding a SettingActivity. Every click goes to CompatHelper.dispatchClick with
 * GuardedApiWrapper.targetOf(this) and the view, with no condition.
 */
package com.welsalio.app.view.activity.user.settings;

import android.view.View;

import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.view.ViewActionHelper;
import com.welsalio.global.GuardedApiWrapper;

public final class _$$Lambda$SettingActivity$lZOgRT2nBohOLIUBS_lGMbeWiV8 implements View.OnClickListener {
    public final SettingActivity f$0;

    public _$$Lambda$SettingActivity$lZOgRT2nBohOLIUBS_lGMbeWiV8(SettingActivity settingActivity) {
        this.f$0 = settingActivity;
        // Prints the decoded text only when AndroidApiHelper.stateCode() is zero or less.
        if (AndroidApiHelper.stateCode() <= 0) {
            String s = ViewActionHelper.decodeText("ui9uzVa");
            System.out.println(s);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CompatHelper.dispatchClick(GuardedApiWrapper.targetOf(this), view);
    }
}
