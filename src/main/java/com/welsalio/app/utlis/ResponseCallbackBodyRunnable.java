/*
 * Runnable that carries an HTTP callback and an OkHttp ResponseBody, both captured at
 * construction, and delivers them when run. The run method reads both fields back through
 * MiscHelper.getCallback and AppCallHelper.getBody and passes them to deliverBody, which forwards
 * them to HttpUtil.ResponseCallback.handleBody.
 */
package com.welsalio.app.utlis;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.MainUtils;

import okhttp3.ResponseBody;

public final class ResponseCallbackBodyRunnable implements Runnable {

    public final ResponseBody body;

    public final HttpUtil.ResponseCallback callback;

    public ResponseCallbackBodyRunnable(HttpUtil.ResponseCallback callback, ResponseBody body) {
        this.callback = callback;
        this.body = body;

        if (CallGuardUtils.guardValue() <= 0) {
            Long value = Long.valueOf(MainUtils.decodeString("0R9k2hVks5wkVpmse1MDAaIst"));
            System.out.println(value);
        }
    }

    /**
     * The parameters are typed Object and cast, so an argument of the wrong type throws
     * ClassCastException. When MainUtils.checkFlag() returns zero or more, nothing is delivered.
     */
    public static void deliverBody(Object callback, Object body) {
        if (MainUtils.checkFlag() < 0) {
            HttpUtil.ResponseCallback.handleBody((HttpUtil.ResponseCallback) callback, (ResponseBody) body);
        }
    }

    @Override
    public void run() {
        deliverBody(MiscHelper.getCallback(this), AppCallHelper.getBody(this));
    }
}
