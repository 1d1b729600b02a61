/*
 * Forwards a dialog button press to SplashActivity$2.lambdaRetry with the outer listener from
 * AppUtils2.getOwner(this). invoke runs the handler when CompatHelper.compatStatus() is zero or
 * less. After invoke returns, onClick may parse and print a long under
 * AndroidApiHelper.apiStatus(), so that print follows the retry handler rather than preceding it.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;

public final class SplashActivity2DialogLambda4 implements DialogInterface.OnClickListener {
    public final SplashActivity$2 f$0;

    public SplashActivity2DialogLambda4(SplashActivity$2 outer) {
        this.f$0 = outer;
        if (AppCallHelper.helperStatus() >= 0) {
            Double d = Double.valueOf(ViewActionHelper.decodeText("jC56DHtwoF4cXx1GAcb1g"));
            System.out.println(d);
        }
    }

    // Runs the captured lambda body on the outer listener.
    public static void invoke(Object outer, Object dialogInterface, int i) {
        if (CompatHelper.compatStatus() <= 0) {
            SplashActivity$2.lambdaRetry((SplashActivity$2) outer, (DialogInterface) dialogInterface, i);
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        invoke(AppUtils2.getOwner(this), dialogInterface, i);
        if (AndroidApiHelper.apiStatus() <= 0) {
            // Long.parseLong accepts only an optional sign and decimal digits; other text throws
            // NumberFormatException out of onClick.
            long parseLong = Long.parseLong(CallGuardUtils.decodeText("Q1rF2gtC366uvAUY"));
            System.out.println(parseLong);
        }
    }
}
