/*
 * Holds a SplashActivity and sends every click, unconditionally, to
 * GuardedApiWrapper.dispatchClick with the owner from GuardedApiWrapper.getOwner(this). After the
 * dispatch, onClick may parse and print a double when CallGuardUtils.guardStatus() is zero or
 * less.
 */
package com.welsalio.app.view;

import android.view.View;

import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.global.GuardedApiWrapper;

public final class SplashActivityClickLambda1 implements View.OnClickListener {
    public final SplashActivity f$0;

    public SplashActivityClickLambda1(SplashActivity splashActivity) {
        this.f$0 = splashActivity;
        // Float.valueOf throws NumberFormatException on non-numeric text, which aborts
        // construction.
        if (AndroidApiHelper.apiStatus() <= 0) {
            Float f = Float.valueOf(AndroidApiHelper.decodeText("s0m4neJVrDo2INIbq"));
            System.out.println(f);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GuardedApiWrapper.dispatchClick(GuardedApiWrapper.getOwner(this), view);
        if (CallGuardUtils.guardStatus() <= 0) {
            // A NumberFormatException here escapes onClick only after dispatchClick has already
            // run, so the click is still delivered.
            Double d = Double.valueOf(CompatHelper.decodeText("XoTQA1Lqm2QgYPWHt"));
            System.out.println(d);
        }
    }
}
