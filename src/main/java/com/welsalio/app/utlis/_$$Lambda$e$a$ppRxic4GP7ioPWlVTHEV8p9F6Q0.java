/*
 * Runnable that holds a HttpUtil.ResponseCallback and a ResponseBody, and when run passes both to
 * ResponseCallback.handleBody, so that call happens on whichever thread runs it.
 */
package com.welsalio.app.utlis;

import okhttp3.ResponseBody;

public final class _$$Lambda$e$a$ppRxic4GP7ioPWlVTHEV8p9F6Q0 implements Runnable {
    public final HttpUtil.ResponseCallback f$0;
    public final ResponseBody f$1;

    public _$$Lambda$e$a$ppRxic4GP7ioPWlVTHEV8p9F6Q0(HttpUtil.ResponseCallback callback, ResponseBody body) {
        this.f$0 = callback;
        this.f$1 = body;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The callback is the first argument and the body the second, in the same order the
        // constructor takes them.
        ResponseCallback.handleBody(this.f$0, this.f$1);
    }
}
