/*
 * Forwards a dialog button press to SplashActivity$2.lambdaTips with the outer listener obtained
 * from AppUtils2.getOwner(this), passing the dialog and button index through unchanged. invoke
 * calls the handler only when GuardedApiWrapper.guardStatus() is strictly negative, so a status of
 * zero skips it. After that, invoke may print a decoded long when CompatHelper.compatStatus() is
 * zero or more.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;

import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.global.GuardedApiWrapper;

public final class SplashActivity2DialogLambda1 implements DialogInterface.OnClickListener {
    public final SplashActivity$2 f$0;

    public SplashActivity2DialogLambda1(SplashActivity$2 outer) {
        this.f$0 = outer;
        if (CompatHelper.compatStatus() >= 0) {
            double parseDouble = Double.parseDouble(GuardedApiWrapper.readText("I7"));
            System.out.println(parseDouble);
        }
    }

    // Runs the captured lambda body on the outer listener.
    public static void invoke(Object outer, Object dialogInterface, int i) {
        if (GuardedApiWrapper.guardStatus() < 0) {
            SplashActivity$2.lambdaTips((SplashActivity$2) outer, (DialogInterface) dialogInterface, i);
        }
        if (CompatHelper.compatStatus() >= 0) {
            // Long.decode treats a leading 0 as octal and 0x or # as hex, so the printed value
            // depends on the text's prefix.
            Long l = Long.decode(CompatHelper.decodeText("AiOwIXE5IRUJw"));
            System.out.println(l);
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        invoke(AppUtils2.getOwner(this), dialogInterface, i);
    }
}
