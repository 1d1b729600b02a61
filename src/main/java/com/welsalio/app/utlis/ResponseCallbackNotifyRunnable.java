/*
 * Runnable that holds only an HTTP callback. When run, it retrieves the callback through
 * MiscHelper.getCallbackAlt and passes it to CompatHelper.invokeNotifyError; no response or
 * exception object travels with it.
 */
package com.welsalio.app.utlis;

import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;

public final class ResponseCallbackNotifyRunnable implements Runnable {

    public final HttpUtil.ResponseCallback callback;

    public ResponseCallbackNotifyRunnable(HttpUtil.ResponseCallback callback) {
        this.callback = callback;

        if (CompatHelper.checkFlag() >= 0) {
            double value = Double.parseDouble(MiscHelper.decodeString("A4TC8FHgnBzicLDMqH4S"));
            System.out.println(value);
        }
    }

    @Override
    public void run() {
        CompatHelper.invokeNotifyError(MiscHelper.getCallbackAlt(this));
    }
}
