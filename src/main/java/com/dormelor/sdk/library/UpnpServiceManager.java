/*
 * Keeps one shared registry of device listeners. Each listener added is at once given every device
 * DlnaManager currently lists, and closing the service drops all listeners.
 */
package com.dormelor.sdk.library;

import android.app.Application;

import com.dongao.dlna.DlnaManager;

import org.fourthline.cling.model.meta.b;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds cast devices: each listener added is told of every device DlnaManager knows.
 */
public final class UpnpServiceManager {
    private static final UpnpServiceManager instance = new UpnpServiceManager();
    private final List<DeviceListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Returns the single instance made when the class loads; no new object is created.
     */
    public static UpnpServiceManager newInstance() {
        return instance;
    }

    public void addListener(DeviceListener listener) {
        listeners.add(listener);
        // Replays the devices already known, so a listener added late still gets those found
        // before it.
        for (b device : DlnaManager.getDevices()) {
            listener.deviceAdded(device);
        }
    }

    public void removeListener(DeviceListener listener) {
        listeners.remove(listener);
    }

    public void closeUpnpService(Application context) {
        listeners.clear();
    }
}
