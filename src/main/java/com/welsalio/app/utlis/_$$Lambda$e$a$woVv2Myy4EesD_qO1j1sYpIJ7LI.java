/*
 * Runnable that holds only a HttpUtil.ResponseCallback and, when run, hands it to a static method
 * on ResponseCallback, on whichever thread runs it.
 */
package com.welsalio.app.utlis;

public final class _$$Lambda$e$a$woVv2Myy4EesD_qO1j1sYpIJ7LI implements Runnable {
    public final HttpUtil.ResponseCallback f$0;

    public _$$Lambda$e$a$woVv2Myy4EesD_qO1j1sYpIJ7LI(HttpUtil.ResponseCallback callback) {
        this.f$0 = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ResponseCallback._lambda$woVv2Myy4EesD_qO1j1sYpIJ7LI(this.f$0);
    }
}
