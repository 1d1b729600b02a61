/*
 * Keeps at most one NetWorkStateReceiver registered for connectivity broadcasts.
 */
package com.welsalio.app.utlis;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.welsalio.app.receiver.NetWorkStateReceiver;

/**
 * Registers one NetWorkStateReceiver for connectivity changes and unregisters it.
 */
public class NetWorkUtils {
    /**
     * A null value means no receiver is registered.
     */
    private static NetWorkStateReceiver receiver;

    public static void registerNetWorkReceiver(Context context) {
        // A repeated register call is ignored, so unregister has exactly one receiver to remove.
        if (receiver != null) return;
        receiver = new NetWorkStateReceiver();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unRegisterNetWorkReceiver(Context context) {
        if (receiver == null) return;
        context.unregisterReceiver(receiver);
        // Clearing the field lets a later register call create a new receiver.
        receiver = null;
    }
}
