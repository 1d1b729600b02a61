/*
 * Forwards a dialog button press to SplashActivity$2.lambdaDownload, with the outer listener taken
 * from CallGuardUtils.getOwner(this). invoke calls it only when AppUtils2.utilStatus() is below
 * zero, so a zero or positive status means the press reaches no handler.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;

import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.MiscHelper;

public final class SplashActivity2DialogLambda5 implements DialogInterface.OnClickListener {
    public final SplashActivity$2 f$0;

    public SplashActivity2DialogLambda5(SplashActivity$2 outer) {
        this.f$0 = outer;
        if (MiscHelper.miscStatus() >= 0) {
            // Double.valueOf throws NumberFormatException on text that is not a number.
            Double d = Double.valueOf(MiscHelper.decodeText("ns5s1XM8JOXRmWGo9YcbpperVkt"));
            System.out.println(d);
        }
    }

    // Runs the captured lambda body on the outer listener.
    public static void invoke(Object outer, Object dialogInterface, int i) {
        if (AppUtils2.utilStatus() < 0) {
            // outer must be a SplashActivity$2, or the cast throws ClassCastException before the
            // handler runs.
            SplashActivity$2.lambdaDownload((SplashActivity$2) outer, (DialogInterface) dialogInterface, i);
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        invoke(CallGuardUtils.getOwner(this), dialogInterface, i);
    }
}
