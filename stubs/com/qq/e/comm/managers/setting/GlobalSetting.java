// Stand-in for the GDT ad SDK (com.qq.e): global settings, only kept.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static int channel;

    public static void setChannel(int value) {
        channel = value;
    }
}
