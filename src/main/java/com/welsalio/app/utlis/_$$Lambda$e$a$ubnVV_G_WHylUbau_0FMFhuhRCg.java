/*
 * Runnable that holds a HttpUtil.ResponseCallback and an IOException, and when run passes both to
 * a static method on ResponseCallback, so a failed request is reported on whichever thread runs
 * it.
 */
package com.welsalio.app.utlis;

import java.io.IOException;

public final class _$$Lambda$e$a$ubnVV_G_WHylUbau_0FMFhuhRCg implements Runnable {
    public final HttpUtil.ResponseCallback f$0;
    public final IOException f$1;

    public _$$Lambda$e$a$ubnVV_G_WHylUbau_0FMFhuhRCg(HttpUtil.ResponseCallback callback, IOException e) {
        this.f$0 = callback;
        this.f$1 = e;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ResponseCallback._lambda$ubnVV_G_WHylUbau_0FMFhuhRCg(this.f$0, this.f$1);
    }
}
