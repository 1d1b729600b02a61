// Stand-in for the AdMore ad SDK's ad slots (com.cat.sdk): every load answers "no ad" on the main looper.
package com.cat.sdk.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SadAd {
    public static final int NO_FILL = 40004;
    private final Listener listener;

    public SadAd(Context context, String slotId, Listener listener) {
        this.listener = listener;
    }

    /** Loads the slot and shows it in container (null for full-screen slots). */
    public void loadAndShow(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(NO_FILL, "no ad (no fill)"));
    }

    public interface Listener {
        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onAdFailed(int code, String msg);
    }
}
