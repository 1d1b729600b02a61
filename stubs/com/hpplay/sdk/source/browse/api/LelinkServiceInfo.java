// Stand-in for the Lelink casting SDK (com.hpplay.sdk.source): a cast target device.
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private final String name;

    public LelinkServiceInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
