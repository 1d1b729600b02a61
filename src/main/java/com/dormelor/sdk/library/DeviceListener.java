package com.dormelor.sdk.library;

import android.os.Handler;

import org.fourthline.cling.model.meta.b;

/**
 * Told of each device UpnpServiceManager finds; passes it to the handler as message 0.
 */
public class DeviceListener {
    private final Handler handler;

    public DeviceListener(Handler handler) {
        this.handler = handler;
    }

    public void deviceAdded(b device) {
        handler.obtainMessage(0, new DeviceMessage(device)).sendToTarget();
    }
}
