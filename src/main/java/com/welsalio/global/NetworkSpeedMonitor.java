/*
 * Measures network throughput for a listener by sampling a byte counter at intervals. The
 * constructor stores the context and listener and, through startIfAllowed, records a first sample
 * and posts the first message to a NetworkSpeedHandler. From then on that handler updates
 * lastTotalBytes and lastTimestamp and reports each rate. stop() clears the handler's queue to end
 * the loop.
 */
package com.welsalio.global;

import android.content.Context;

import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.ValueCheckUtils;

public class NetworkSpeedMonitor {
    private Context context;
    private OnNetworkSpeedListener listener;
    private NetworkSpeedHandler handler;

    /**
     * Package-private so NetworkSpeedHandler can write each new sample directly; together with
     * lastTotalBytes it is the baseline the next rate is measured from.
     */
    long lastTimestamp = 0;
    long lastTotalBytes = 0;

    public NetworkSpeedMonitor(Context context, OnNetworkSpeedListener listener) {
        this.context = context;
        this.listener = listener;
        startIfAllowed(this);
        if (MiscHelper.guardValue() >= 0) {
            Float f = Float.valueOf(MiscHelper.decodeString("s8yq4TraKhv5codq"));
            System.out.println(f);
        }
    }

    public static void startIfAllowed(Object target) {
        if(AppUtils2.guardValue() < 0) {
            ((NetworkSpeedMonitor) target).start();
        }
    }

    private void start() {
        lastTotalBytes = getTotalBytes(this);
        lastTimestamp = CallGuardUtils.currentTime();

        // The handler is kept in a field so stop() can clear its pending message; if
        // startIfAllowed skipped start(), handler stays null and stop() does nothing.
        CallGuardUtils.sendDelayed(handler = new NetworkSpeedHandler(this, AppUtils2.mainLooper()), 0,
                AppStateGate.delayMask ^ 0xfffffffffffffe8dL);
    }

    /**
     * Ends the sampling, e.g. when the screen that made this monitor closes.
     */
    public void stop() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private long readTotalBytes() {
        // Reads the traffic byte count for the stored context through CallGuardUtils.trafficBytes,
        // then passes it through ValueCheckUtils.convert and MiscHelper.normalize before it is
        // used as a sample.
        return MiscHelper.normalize(ValueCheckUtils.convert(CallGuardUtils.trafficBytes(getContext(this))));
    }

    public interface OnNetworkSpeedListener {
        void onNetworkSpeedChanged(long speed);
    }
    public static Context getContext(Object target) {
        return AndroidApiHelper.guardValue() >= 0 ? ((NetworkSpeedMonitor) target).context : null;
    }

    public static OnNetworkSpeedListener getListener(Object target) {
       return AppUtils2.guardValue() <= 0 ? ((NetworkSpeedMonitor) target).listener : null;
    }

    public static long getLastTimestamp(Object target) {
        return AppStateGate.guardValue() < 0 ? ((NetworkSpeedMonitor) target).lastTimestamp : 0L;
    }

    public static long getLastTotalBytes(Object target) {
        return GuardedApiWrapper.guardValue() < 0 ? ((NetworkSpeedMonitor) target).lastTotalBytes : 0L;
    }

    public static long getTotalBytes(Object target) {
        return MiscHelper.guardValue() < 0 ? ((NetworkSpeedMonitor) target).readTotalBytes() : 0L;
    }
}
