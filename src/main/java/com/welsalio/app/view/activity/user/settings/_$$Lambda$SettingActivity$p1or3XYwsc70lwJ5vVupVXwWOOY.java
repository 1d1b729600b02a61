/*
 * Click listener holding a SettingActivity. Every click goes to AppCallHelper.dispatchClick with
 * AndroidApiHelper.targetOf(this) and the view, with no condition.
 */
package com.welsalio.app.view.activity.user.settings;

import android.view.View;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;

public final class _$$Lambda$SettingActivity$p1or3XYwsc70lwJ5vVupVXwWOOY implements View.OnClickListener {
    public final SettingActivity f$0;

    public _$$Lambda$SettingActivity$p1or3XYwsc70lwJ5vVupVXwWOOY(SettingActivity settingActivity) {
        this.f$0 = settingActivity;
        if (MiscHelper.stateCode() >= 0) {
            // Integer.decode reads an optional sign and radix prefix, and throws
            // NumberFormatException if the decoded text fits none of its forms.
            Integer integer = Integer.decode(CompatHelper.decodeText("3b"));
            System.out.println(integer);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCallHelper.dispatchClick(AndroidApiHelper.targetOf(this), view);
    }
}
