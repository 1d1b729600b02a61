/*
 * Captures a SplashActivity and a RelativeLayout. On every click it passes them back through
 * AppUtils2.getOwner(this) and AppUtils2.getLayout(this) to CompatHelper.dispatchClick, together
 * with the view. The only conditional work is in the constructor, which prints a parsed double
 * when CallGuardUtils.guardStatus() is zero or less.
 */
package com.welsalio.app.view;

import android.view.View;
import android.widget.RelativeLayout;

import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;

public final class SplashActivityClickLambda3 implements View.OnClickListener {
    public final SplashActivity f$0;
    public final RelativeLayout f$1;

    public SplashActivityClickLambda3(SplashActivity splashActivity, RelativeLayout relativeLayout) {
        this.f$0 = splashActivity;
        this.f$1 = relativeLayout;
        if (CallGuardUtils.guardStatus() <= 0) {
            Double d = Double.valueOf(CallGuardUtils.decodeText("tamdkCiEf6fjX0bEgou24oswPObj2"));
            System.out.println(d);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CompatHelper.dispatchClick(AppUtils2.getOwner(this), AppUtils2.getLayout(this), view);
    }
}
