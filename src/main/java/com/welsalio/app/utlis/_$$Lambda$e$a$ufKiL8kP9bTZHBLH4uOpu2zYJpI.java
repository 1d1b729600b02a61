/*
 * Runnable that holds a HttpUtil.ResponseCallback and a result string, and when run passes both to
 * a static method on ResponseCallback, so the result reaches the callback on whichever thread runs
 * it.
 */
package com.welsalio.app.utlis;

public final class _$$Lambda$e$a$ufKiL8kP9bTZHBLH4uOpu2zYJpI implements Runnable {
    public final HttpUtil.ResponseCallback f$0;
    public final String f$1;

    public _$$Lambda$e$a$ufKiL8kP9bTZHBLH4uOpu2zYJpI(HttpUtil.ResponseCallback callback, String result) {
        this.f$0 = callback;
        this.f$1 = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ResponseCallback._lambda$ufKiL8kP9bTZHBLH4uOpu2zYJpI(this.f$0, this.f$1);
    }
}
