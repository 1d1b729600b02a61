/*
 * Holds a SplashActivity and forwards each dialog press to MiscHelper.dispatchDialog using the
 * owner from AppCallHelper.getOwner(this). The dispatch is unconditional and comes first.
 * Afterwards onClick parses and prints a double only when CallGuardUtils.guardStatus() is zero or
 * less, so a parse failure there cannot stop the press being delivered.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.MiscHelper;

public final class SplashActivityDialogLambda3 implements DialogInterface.OnClickListener {
    public final SplashActivity f$0;

    public SplashActivityDialogLambda3(SplashActivity splashActivity) {
        this.f$0 = splashActivity;
        if (MiscHelper.miscStatus() >= 0) {
            Float f = Float.valueOf(ViewActionHelper.decodeText("p2NbEZ"));
            System.out.println(f);
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MiscHelper.dispatchDialog(AppCallHelper.getOwner(this), dialogInterface, i);
        if (CallGuardUtils.guardStatus() <= 0) {
            Double d = Double.valueOf(AppUtils2.readText("E8uDgeq"));
            System.out.println(d);
        }
    }
}
