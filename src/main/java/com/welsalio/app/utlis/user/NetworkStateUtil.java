package com.welsalio.app.utlis.user;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Names the active network for NetWorkStateReceiver's listeners.
 */
public class NetworkStateUtil {

    public static String getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "无连接";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "移动流量";
    }
}
