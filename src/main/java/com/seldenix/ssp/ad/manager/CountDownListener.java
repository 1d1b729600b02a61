/*
 * Callbacks a countdown timer sends on each tick and at its end.
 */
package com.seldenix.ssp.ad.manager;

/**
 * 倒计时回调
 */
public interface CountDownListener {
    void onTick(long millisUntilFinished);

    void onFinish();
}
