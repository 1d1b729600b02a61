// Stand-in for the Lelink casting SDK (com.hpplay.sdk.source): a cast target device; it records the media address it is handed, its play state and the last seek.
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private final String name;
    public volatile String url;
    public volatile String state = "STOPPED";
    public volatile int position;

    public LelinkServiceInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
