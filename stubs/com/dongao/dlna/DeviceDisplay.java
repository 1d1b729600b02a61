// Stand-in for the dongao DLNA library (com.dongao.dlna): the device chosen for casting (none here).
package com.dongao.dlna;

import org.fourthline.cling.model.meta.b;

public class DeviceDisplay {
    public b getDevice() {
        return null;
    }
}
