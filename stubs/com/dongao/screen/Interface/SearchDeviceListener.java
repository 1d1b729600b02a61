// Stand-in for the dongao DLNA library (com.dongao.screen): told of each device a search finds.
package com.dongao.screen.Interface;

public interface SearchDeviceListener {
    void addDevice(Object device);
}
