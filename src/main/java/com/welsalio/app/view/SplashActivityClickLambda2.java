/*
 * Captures a SplashActivity and a RelativeLayout so a click can reach
 * AndroidApiHelper.dispatchClick with both. onClick recovers them through
 * ValueCheckUtils.getActivity(this) and MiscHelper.getLayout(this) and adds the clicked view. No
 * status test guards the dispatch. The constructor may print a parsed float when
 * ValueCheckUtils.checkStatus() is zero or more.
 */
package com.welsalio.app.view;

import android.view.View;
import android.widget.RelativeLayout;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.ValueCheckUtils;

public final class SplashActivityClickLambda2 implements View.OnClickListener {
    public final SplashActivity f$0;
    public final RelativeLayout f$1;

    public SplashActivityClickLambda2(SplashActivity splashActivity, RelativeLayout relativeLayout) {
        this.f$0 = splashActivity;
        this.f$1 = relativeLayout;
        if (ValueCheckUtils.checkStatus() >= 0) {
            Float f = Float.valueOf(AppCallHelper.decodeText("JfsWVU"));
            System.out.println(f);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AndroidApiHelper.dispatchClick(ValueCheckUtils.getActivity(this), MiscHelper.getLayout(this), view);
    }
}
