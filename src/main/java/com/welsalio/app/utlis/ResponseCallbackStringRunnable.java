/*
 * Runnable that pairs an HTTP callback with a String value. When executed, it reads both back
 * through AppCallHelper.getCallback and AppCallHelper.getString and hands them to
 * CompatHelper.invokeStringResult. Constructing it delivers nothing; the callback is reached only
 * when run is invoked, on the thread that invokes it.
 */
package com.welsalio.app.utlis;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;

public final class ResponseCallbackStringRunnable implements Runnable {

    public final String s;

    public final HttpUtil.ResponseCallback callback;

    public ResponseCallbackStringRunnable(HttpUtil.ResponseCallback callback, String value) {
        this.callback = callback;
        this.s = value;

        if (CompatHelper.checkFlag() >= 0) {
            Double decoded = Double.valueOf(AndroidApiHelper.decodeString("pCYSHdAoYC7KCeufw03B"));
            System.out.println(decoded);
        }
    }

    @Override
    public void run() {
        CompatHelper.invokeStringResult(AppCallHelper.getCallback(this), AppCallHelper.getString(this));
    }
}
