// Stand-in for the dongao DLNA library (com.dongao.dlna): knows only the devices a test or the start command registers with addDevice, and the one chosen for casting.
package com.dongao.dlna;

import org.fourthline.cling.model.meta.b;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DlnaManager {
    private static final DlnaManager INSTANCE = new DlnaManager();
    private static final List<b> DEVICES = new CopyOnWriteArrayList<>();
    private final DeviceDisplay deviceDisplay = new DeviceDisplay();

    public static DlnaManager getInstance() {
        return INSTANCE;
    }

    /** Makes a device findable by searches. */
    public static void addDevice(b device) {
        DEVICES.add(device);
    }

    public static List<b> getDevices() {
        return DEVICES;
    }

    public DeviceDisplay getDeviceDisplay() {
        return deviceDisplay;
    }
}
