// Stand-in for the GDT ad SDK (com.qq.e): an interstitial that never gets an ad; loadAD answers "no ad" on the main looper.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(AdError.noFill()));
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show() {
    }

    public void destroy() {
    }
}
