// Stand-in for the Lelink casting SDK (com.hpplay.sdk.source): records the play state it is told (PLAYING or PAUSED); nothing is cast.
package com.hpplay.sdk.source.api;

public class LelinkSourceSDK {
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    public volatile String state = "PLAYING";

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public void pause() {
        state = "PAUSED";
    }

    public void resume() {
        state = "PLAYING";
    }
}
