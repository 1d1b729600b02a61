// Stand-in for the dongao DLNA library (com.dongao.dlna): holds the device chosen for casting (none until one is set).
package com.dongao.dlna;

import org.fourthline.cling.model.meta.b;

public class DeviceDisplay {
    private volatile b device;

    public b getDevice() {
        return device;
    }

    public void setDevice(b d) {
        device = d;
    }
}
