package com.dormelor.sdk.library;

import org.fourthline.cling.model.meta.b;

/**
 * A device found by a search, as ScreenCastManager's handler receives it.
 */
public class DeviceMessage {
    private final b device;

    public DeviceMessage(b device) {
        this.device = device;
    }

    public b getDevice() {
        return device;
    }

    public String getDetailsMsg() {
        return device.name + " (" + device.getType().getType() + ")";
    }
}
