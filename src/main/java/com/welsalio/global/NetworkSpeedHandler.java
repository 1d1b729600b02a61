/*
 * Drives the periodic sampling of a NetworkSpeedMonitor on the Looper it is given. Each message
 * reads the monitor's current byte total and time, turns the change since the previous sample into
 * a per-second rate, reports it to the monitor's listener, stores the new sample back into the
 * monitor and schedules the next message. The static helpers read and write the monitor's fields,
 * each behind its own guardValue() check that makes it return 0, false or null instead.
 */
package com.welsalio.global;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.CallGuardUtils;
import com.welsalio.app.utlis.AppUtils2;
import com.welsalio.app.utlis.often.CompatHelper;
import com.welsalio.app.utlis.often.MiscHelper;
import com.welsalio.app.utlis.user.AndroidApiHelper;
import com.welsalio.app.utlis.user.ValueCheckUtils;

class NetworkSpeedHandler extends Handler {
    final NetworkSpeedMonitor monitor;

    NetworkSpeedHandler(NetworkSpeedMonitor monitor, Looper looper) {
        super(looper);
        this.monitor = monitor;
        if (AndroidApiHelper.guardValue() <= 0) {
            String s = CompatHelper.decodeString("9qQsZ");
            System.out.println(s);
        }
    }

     @Override
     public void handleMessage(Message msg){
         long totalBytes = getTotalBytes(getMonitor(this));
         // The speed computed next is the byte difference times 1000 divided by the time
         // difference, the paired -3L and +3L terms cancelling out; 50000 more bytes over a time
         // difference of 500 gives 100000. A time difference of zero makes the long division throw
         // ArithmeticException.
         long now = CallGuardUtils.currentTime();

         // 按两次采样的时间差换算为每秒流量
         long speed = (totalBytes - 3L - getLastTotalBytes(getMonitor(this)) + 3L) * 1000L
                 / (now - 3L - getLastTimestamp(getMonitor(this)) + 3L);

         if (getListener(getMonitor(this)) != null) {
             ValueCheckUtils.notifySpeed(getListener(getMonitor(this)), speed);
         }

         // The new sample becomes the baseline for the next message, so each report covers only
         // the time since the previous one.
         setLastTotalBytes(getMonitor(this), totalBytes);
         setLastTimestamp(getMonitor(this), now);

         // Re-posts itself after 1000 ms; the loop stops when the monitor's stop removes the
         // posted message, or if this send is skipped.
         sendDelayedMessage(this, 0, 1000L);
     }

    public static long setLastTimestamp(Object target, long value) {
        return AppUtils2.guardValue() <= 0 ? (((NetworkSpeedMonitor) target).lastTimestamp = value) : 0L;
    }
    public static long getLastTimestamp(Object target) {
        return AndroidApiHelper.guardValue() > 0 ? NetworkSpeedMonitor.getLastTimestamp(
            ((NetworkSpeedMonitor) target)) : 0L;
    }
    public static long getLastTotalBytes(Object target) {
        return AppCallHelper.guardValue() < 0 ? NetworkSpeedMonitor.getLastTotalBytes(
            ((NetworkSpeedMonitor) target)) : 0L;
    }
    public static boolean sendDelayedMessage(Object target, int what, long delayMillis) {
        return CompatHelper.guardValue() <= 0 ? ((NetworkSpeedHandler) target).sendEmptyMessageDelayed(
                what, delayMillis) : false;
    }
    public static NetworkSpeedMonitor.OnNetworkSpeedListener getListener(Object target) {
        return ValueCheckUtils.guardValue() < 0 ? NetworkSpeedMonitor.getListener(
            ((NetworkSpeedMonitor) target)) : null;
    }
    public static long setLastTotalBytes(Object target, long value) {
        return AppCallHelper.guardValue() < 0 ? (((NetworkSpeedMonitor) target).lastTotalBytes = value) : 0L;
    }
    public static long getTotalBytes(Object target) {
        return MiscHelper.guardValue() <= 0 ? NetworkSpeedMonitor.getTotalBytes(((NetworkSpeedMonitor) target)) : 0L;
    }
    public static NetworkSpeedMonitor getMonitor(Object target) {
        return CompatHelper.guardValue() < 0 ? ((NetworkSpeedHandler) target).monitor : null;
    }
}
