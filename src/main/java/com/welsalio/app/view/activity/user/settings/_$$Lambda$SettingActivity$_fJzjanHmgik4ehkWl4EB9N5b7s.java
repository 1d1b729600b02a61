/*
 * Click listener with one shared INSTANCE. It forwards a click to
 * SettingActivity._lambda$showUploadDialog$1 when CallGuardUtils.stateCode() is zero or more. The
 * constructor and onClick each also turn a decoded text into a number and print it when a
 * different stateCode check passes.
 */
package com.welsalio.app.view.activity.user.settings;

import android.view.View;

import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.user.MainUtils;
import com.welsalio.app.view.ViewActionHelper;

public final class _$$Lambda$SettingActivity$_fJzjanHmgik4ehkWl4EB9N5b7s implements View.OnClickListener {
    /**
     * The constructor is private, so this field holds the only instance.
     */
    public static final _$$Lambda$SettingActivity$_fJzjanHmgik4ehkWl4EB9N5b7s INSTANCE = new _$$Lambda$SettingActivity$_fJzjanHmgik4ehkWl4EB9N5b7s();

    private _$$Lambda$SettingActivity$_fJzjanHmgik4ehkWl4EB9N5b7s() {
        if (ViewActionHelper.stateCode() <= 0) {
            Float f = Float.valueOf(AppStateGate.decodeText("3LuB23bCmd7CD1gxeDCUtNR8sL3"));
            System.out.println(f);
        }
    }

    public static void invoke(Object view) {
        // When stateCode is negative the click is dropped.
        if (CallGuardUtils.stateCode() >= 0) {
            SettingActivity._lambda$showUploadDialog$1((View) view);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        invoke(view);
        // Runs after the forward. Float.parseFloat throws NumberFormatException for text it cannot
        // parse, and that would leave onClick.
        if (MainUtils.stateCode() >= 0) {
            float parseFloat = Float.parseFloat(AppUtils2.decodeText("OOfw1jmZGnQPoKEY2tBOXyBfTbN"));
            System.out.println(parseFloat);
        }
    }
}
