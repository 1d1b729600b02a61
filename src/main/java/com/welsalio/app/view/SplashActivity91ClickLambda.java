/*
 * Turns a view click into a call to SplashActivity$9$1.lambdaSkip with the outer listener returned
 * by AppCallHelper.getOwner(this). Unlike the other adapters, invoke requires a strictly positive
 * AndroidApiHelper.apiStatus(), so a status of zero or below leaves the click unhandled.
 */
package com.welsalio.app.view;

import android.view.View;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;

public final class SplashActivity91ClickLambda implements View.OnClickListener {
    public final SplashActivity$9$1 f$0;

    public SplashActivity91ClickLambda(SplashActivity$9$1 outer) {
        this.f$0 = outer;
        if (MiscHelper.miscStatus() >= 0) {
            Long l = Long.valueOf(AppCallHelper.decodeText("YIEbyTaetQB5wRdmeSiqL1cqUcVip"));
            System.out.println(l);
        }
    }

    // Runs the captured lambda body on the outer listener.
    public static void invoke(Object outer, Object view) {
        if (AndroidApiHelper.apiStatus() > 0) {
            SplashActivity$9$1.lambdaSkip((SplashActivity$9$1) outer, (View) view);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        invoke(AppCallHelper.getOwner(this), view);
    }
}
