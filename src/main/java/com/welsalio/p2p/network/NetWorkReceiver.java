/*
 * Broadcast receiver that reads the current network type with NetworkUtils on each delivery and
 * passes it to every listener registered in NetWorkMonitor.
 */
package com.welsalio.p2p.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class NetWorkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NetWorkMonitor.NetWorkType netWorkType = NetworkUtils.getNetworkState(context);
        // The connected flag is whatever isMobileNetwork returns for the detected type.
        boolean connected = NetworkUtils.isMobileNetwork(netWorkType);
        List<NetWorkMonitor.OnNetWorkListener> listeners = NetWorkMonitor.getListeners();
        // The loop indexes the live list, so a listener added during it is also called.
        for (int i = 0; i < listeners.size(); i++) {
            NetWorkMonitor.OnNetWorkListener listener = listeners.get(i);
            listener.onChange(connected, netWorkType);
        }
    }
}
