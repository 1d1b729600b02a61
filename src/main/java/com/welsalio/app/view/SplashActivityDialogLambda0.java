/*
 * Holds a SplashActivity and forwards each dialog button press, with the dialog and button index,
 * to AndroidApiHelper.dispatchDialog. It uses the owner from AppCallHelper.getOwner(this) and
 * applies no status test. The constructor prints a parsed double when MiscHelper.miscStatus() is
 * zero or more.
 */
package com.welsalio.app.view;

import android.content.DialogInterface;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;

public final class SplashActivityDialogLambda0 implements DialogInterface.OnClickListener {
    public final SplashActivity f$0;

    public SplashActivityDialogLambda0(SplashActivity splashActivity) {
        this.f$0 = splashActivity;
        if (MiscHelper.miscStatus() >= 0) {
            Double d = Double.valueOf(MiscHelper.decodeText("b0o"));
            System.out.println(d);
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        AndroidApiHelper.dispatchDialog(AppCallHelper.getOwner(this), dialogInterface, i);
    }
}
