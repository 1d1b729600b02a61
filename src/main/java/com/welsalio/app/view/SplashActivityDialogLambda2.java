/*
 * Holds a SplashActivity and passes each dialog press to CallGuardUtils.dispatchDialogChoice, not
 * dispatchDialog, with the owner from GuardedApiWrapper.getOwner(this) and the dialog and index
 * unchanged. Construction may print a parsed int when GuardedApiWrapper.guardStatus() is zero or
 * more.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.global.GuardedApiWrapper;

public final class SplashActivityDialogLambda2 implements DialogInterface.OnClickListener {
    public final SplashActivity f$0;

    public SplashActivityDialogLambda2(SplashActivity splashActivity) {
        this.f$0 = splashActivity;
        if (GuardedApiWrapper.guardStatus() >= 0) {
            int parseInt = Integer.parseInt(AppCallHelper.decodeText("nrYiKKsCy9J9anvCwccU"));
            System.out.println(parseInt);
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        CallGuardUtils.dispatchDialogChoice(GuardedApiWrapper.getOwner(this), dialogInterface, i);
    }
}
