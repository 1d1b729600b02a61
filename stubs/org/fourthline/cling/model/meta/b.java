// Stand-in for Cling's DLNA device (org.fourthline.cling.model.meta, obfuscated name b): a cast target that records what it is told to play.
package org.fourthline.cling.model.meta;

public class b {
    public final String name;
    private final DeviceType type;
    /** What the casting calls set: the media URL, the play state, the last seek, volume and mute. */
    public volatile String url;
    public volatile String state = "STOPPED";
    public volatile int position;
    public volatile String seekTarget;
    public volatile int volume;
    public volatile boolean mute;

    public b(String name, String deviceType) {
        this.name = name;
        this.type = new DeviceType(deviceType);
    }

    public DeviceType getType() {
        return type;
    }

    public static class DeviceType {
        private final String type;

        DeviceType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
