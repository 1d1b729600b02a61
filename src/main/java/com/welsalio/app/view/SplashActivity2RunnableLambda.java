/*
 * Wraps a call to SplashActivity$2.lambdaShowTips as a Runnable, carrying the outer listener and
 * one extra object. run gets both back through AppCallHelper.getOwner and AndroidApiHelper.getArg,
 * each given this instance. invoke calls the handler only when ValueCheckUtils.checkStatus() is
 * zero or below. run then tests the same status for its print, so at zero both the handler and the
 * print run.
 */
package com.welsalio.app.view;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.ValueCheckUtils;
import com.welsalio.global.GuardedApiWrapper;

public final class SplashActivity2RunnableLambda implements Runnable {
    public final SplashActivity$2 f$0;
    public final Object f$1;

    public SplashActivity2RunnableLambda(SplashActivity$2 outer, Object obj) {
        this.f$0 = outer;
        this.f$1 = obj;
        if (GuardedApiWrapper.guardStatus() >= 0) {
            float parseFloat = Float.parseFloat(AndroidApiHelper.decodeText("JL8BJwlp"));
            System.out.println(parseFloat);
        }
    }

    // Runs the captured lambda body on the outer listener.
    public static void invoke(Object outer, Object obj) {
        if (ValueCheckUtils.checkStatus() <= 0) {
            SplashActivity$2.lambdaShowTips((SplashActivity$2) outer, obj);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        invoke(AppCallHelper.getOwner(this), AndroidApiHelper.getArg(this));
        if (ValueCheckUtils.checkStatus() >= 0) {
            Float f = Float.valueOf(ValueCheckUtils.decodeText("WjxNO"));
            System.out.println(f);
        }
    }
}
