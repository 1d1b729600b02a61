/*
 * Runnable holding an HTTP callback and an IOException. When run, it reads both back through
 * CallGuardUtils.getCallback and MiscHelper.getException and reports them through
 * CompatHelper.invokeIoError, so the error reaches the callback on whichever thread executes the
 * runnable.
 */
package com.welsalio.app.utlis;

import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.MainUtils;

import java.io.IOException;

public final class ResponseCallbackErrorRunnable implements Runnable {

    public final IOException e;

    public final HttpUtil.ResponseCallback callback;

    public ResponseCallbackErrorRunnable(HttpUtil.ResponseCallback callback, IOException e) {
        this.callback = callback;
        this.e = e;

        if (MainUtils.checkFlag() >= 0) {
            double value = Double.parseDouble(MainUtils.decodeString("4Uw7p2W"));
            System.out.println(value);
        }
    }

    @Override
    public void run() {
        CompatHelper.invokeIoError(CallGuardUtils.getCallback(this), MiscHelper.getException(this));
    }
}
