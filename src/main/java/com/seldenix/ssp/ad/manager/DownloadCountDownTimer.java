package com.seldenix.ssp.ad.manager;

import android.os.CountDownTimer;

/**
 * 下载超时倒计时: tells its listener each tick and when the time is up.
 */
public class DownloadCountDownTimer extends CountDownTimer {
    private CountDownListener listener;
    private volatile boolean finish;

    public DownloadCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setCountDownListener(CountDownListener listener) {
        this.listener = listener;
    }

    /**
     * True once the time ran out.
     */
    public boolean isFinish() {
        return finish;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) listener.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        finish = true;
        if (listener != null) listener.onFinish();
    }
}
