/*
 * Holds a SplashActivity and hands each dialog button press to CallGuardUtils.dispatchDialog,
 * taking the owner from ValueCheckUtils.getOwner(this) and passing the dialog and button index
 * through unchanged. The dispatch has no gate; only the constructor's integer print depends on
 * AppStateGate.checkState() being zero or more.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;

import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.user.ValueCheckUtils;

public final class SplashActivityDialogLambda1 implements DialogInterface.OnClickListener {
    public final SplashActivity f$0;

    public SplashActivityDialogLambda1(SplashActivity splashActivity) {
        this.f$0 = splashActivity;
        if (AppStateGate.checkState() >= 0) {
            Integer integer = Integer.valueOf(AppUtils2.readText("TomVvU02850VQdn4m4sJUF"));
            System.out.println(integer);
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        CallGuardUtils.dispatchDialog(ValueCheckUtils.getOwner(this), dialogInterface, i);
    }
}
