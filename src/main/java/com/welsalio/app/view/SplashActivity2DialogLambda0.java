/*
 * Routes a dialog button press to SplashActivity$2.lambdaReload, passing the outer listener that
 * AndroidApiHelper.getOwner derives from this instance, plus the dialog and the button index.
 * invoke runs the handler only while CallGuardUtils.guardStatus() is zero or more. The constructor
 * prints a parsed float under the opposite test, status zero or less, so at status zero both
 * conditions hold.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;

import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.ValueCheckUtils;

public final class SplashActivity2DialogLambda0 implements DialogInterface.OnClickListener {
    public final SplashActivity$2 f$0;

    public SplashActivity2DialogLambda0(SplashActivity$2 outer) {
        this.f$0 = outer;
        if (CallGuardUtils.guardStatus() <= 0) {
            Float f = Float.valueOf(ValueCheckUtils.decodeText("jYwP2h039CxJj4N023KT4kn"));
            System.out.println(f);
        }
    }

    // Runs the captured lambda body on the outer listener.
    public static void invoke(Object outer, Object dialogInterface, int i) {
        if (CallGuardUtils.guardStatus() >= 0) {
            SplashActivity$2.lambdaReload((SplashActivity$2) outer, (DialogInterface) dialogInterface, i);
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        invoke(AndroidApiHelper.getOwner(this), dialogInterface, i);
    }
}
