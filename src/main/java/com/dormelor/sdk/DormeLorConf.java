package com.dormelor.sdk;

/**
 * The SDK's device facts used to fill ad monitoring macros. Unknown values stay "".
 */
public class DormeLorConf {
    public static final DeviceInfo deviceInfo = new DeviceInfo();

    public static class DeviceInfo {
        public String mac = "";
        public String androidId = "";
        public String imei = "";
        public String oaid = "";
    }
}
