/*
 * Shared, stateless adapter from a dialog button press to the static SplashActivity$2.lambdaClose;
 * invoke calls it only when CompatHelper.compatStatus() is negative, so zero or above leaves the
 * press unhandled.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.CompatHelper;

public final class SplashActivity2DialogLambda3 implements DialogInterface.OnClickListener {
    public static final SplashActivity2DialogLambda3 INSTANCE = new SplashActivity2DialogLambda3();

    private SplashActivity2DialogLambda3() {
        if (CallGuardUtils.guardStatus() <= 0) {
            // Runs once, while INSTANCE is created; a NumberFormatException from Long.decode here
            // surfaces as ExceptionInInitializerError on first use of the class.
            Long l = Long.decode(AppCallHelper.decodeText("xzvvRNNFpfe7"));
            System.out.println(l);
        }
    }

    // Runs the captured lambda body for the dialog.
    public static void invoke(Object dialogInterface, int i) {
        if (CompatHelper.compatStatus() < 0) {
            SplashActivity$2.lambdaClose((DialogInterface) dialogInterface, i);
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        invoke(dialogInterface, i);
    }
}
