/*
 * Holds a SplashActivity and, on each click, passes the owner that MiscHelper.getOwner derives
 * from this listener, plus the view, to AppUtils2.dispatchClick with no status test. Construction
 * may print a parsed integer when ValueCheckUtils.checkStatus() is zero or more.
 */
package com.welsalio.app.view;

import android.view.View;

import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.ValueCheckUtils;

public final class SplashActivityClickLambda0 implements View.OnClickListener {
    public final SplashActivity f$0;

    public SplashActivityClickLambda0(SplashActivity splashActivity) {
        this.f$0 = splashActivity;
        if (ValueCheckUtils.checkStatus() >= 0) {
            Integer integer = Integer.valueOf(CallGuardUtils.decodeText("yowGA6A1we3HsGux"));
            System.out.println(integer);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppUtils2.dispatchClick(MiscHelper.getOwner(this), view);
    }
}
