package com.welsalio.p2p.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the active network's type for NetWorkReceiver.
 */
public class NetworkUtils {

    public static NetWorkMonitor.NetWorkType getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetWorkMonitor.NetWorkType.NETWORK_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetWorkMonitor.NetWorkType.NETWORK_WIFI
                : NetWorkMonitor.NetWorkType.NETWORK_MOBILE;
    }

    /**
     * Whether there is a network at all; NetWorkReceiver hands this on as "connected".
     */
    public static boolean isMobileNetwork(NetWorkMonitor.NetWorkType type) {
        return type != NetWorkMonitor.NetWorkType.NETWORK_NONE;
    }
}
