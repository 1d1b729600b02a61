/*
 * Maps the monitor's network type to a label: "无连接" (no connection) for none, "WIFI" for Wi-Fi,
 * and "移动流量" (mobile data) for any other type.
 */
package com.welsalio.app.utlis.user;

import android.content.Context;

import com.welsalio.p2p.network.NetWorkMonitor;
import com.welsalio.p2p.network.NetworkUtils;

/**
 * Names the active network for NetWorkStateReceiver's listeners.
 */
public class NetworkStateUtil {

    public static String getNetworkState(Context context) {
        NetWorkMonitor.NetWorkType type = NetworkUtils.getNetworkState(context);
        if (type == NetWorkMonitor.NetWorkType.NETWORK_NONE) {
            return "无连接";
        }
        return type == NetWorkMonitor.NetWorkType.NETWORK_WIFI ? "WIFI" : "移动流量";
    }
}
