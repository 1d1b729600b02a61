// Stand-in for the dongao DLNA library (com.dongao.dlna): finds no devices, so none is chosen for casting.
package com.dongao.dlna;

import org.fourthline.cling.model.meta.b;

import java.util.Collections;
import java.util.List;

public class DlnaManager {
    private static final DlnaManager INSTANCE = new DlnaManager();
    private final DeviceDisplay deviceDisplay = new DeviceDisplay();

    public static DlnaManager getInstance() {
        return INSTANCE;
    }

    public static List<b> getDevices() {
        return Collections.emptyList();
    }

    public DeviceDisplay getDeviceDisplay() {
        return deviceDisplay;
    }
}
