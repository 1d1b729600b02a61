/*
 * Forwards a dialog button press to the static SplashActivity$2.lambdaQuit, which takes only the
 * dialog and button index, so one shared INSTANCE serves every dialog. invoke calls it only when
 * MiscHelper.miscStatus() is below zero. The private constructor runs once, to create INSTANCE,
 * and may print a parsed long.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;

import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.ValueCheckUtils;

public final class SplashActivity2DialogLambda2 implements DialogInterface.OnClickListener {
    public static final SplashActivity2DialogLambda2 INSTANCE = new SplashActivity2DialogLambda2();

    private SplashActivity2DialogLambda2() {
        if (CallGuardUtils.guardStatus() <= 0) {
            Long l = Long.valueOf(ValueCheckUtils.decodeText("0ahaeawzA1CNdJAiTF29rJl246c"));
            System.out.println(l);
        }
    }

    // Runs the captured lambda body for the dialog.
    public static void invoke(Object dialogInterface, int i) {
        if (MiscHelper.miscStatus() < 0) {
            SplashActivity$2.lambdaQuit((DialogInterface) dialogInterface, i);
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        invoke(dialogInterface, i);
    }
}
