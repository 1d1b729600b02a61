// Stand-in for the Lelink casting SDK (com.hpplay.sdk.source): a browse finds the devices a test registers with addDevice; connect, startPlayMedia, pause, resume, seekTo and stopPlay are recorded on the connected device (nothing is cast).
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LelinkSourceSDK {
    public static final int MEDIA_TYPE_VIDEO = 102;
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private static final List<LelinkServiceInfo> DEVICES = new CopyOnWriteArrayList<>();
    public volatile String state = "PLAYING";
    private volatile IBrowseListener browseListener;
    private volatile LelinkServiceInfo connected;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    /** Makes a device findable by browses. */
    public static void addDevice(LelinkServiceInfo device) {
        DEVICES.add(device);
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    /** Reports the registered devices to the browse listener at once. */
    public void startBrowse() {
        if (browseListener != null) {
            browseListener.onBrowse(IBrowseListener.BROWSE_SUCCESS, new ArrayList<>(DEVICES));
        }
    }

    public void stopBrowse() {
    }

    public void connect(LelinkServiceInfo device) {
        connected = device;
    }

    /** Hands the connected device the media address and starts it playing. */
    public void startPlayMedia(String url, int mediaType, boolean isLocalFile) {
        state = "PLAYING";
        if (connected != null) {
            connected.url = url;
            connected.state = state;
        }
    }

    public void pause() {
        setState("PAUSED");
    }

    public void resume() {
        setState("PLAYING");
    }

    /** Moves the connected device to the position given in seconds. */
    public void seekTo(int position) {
        if (connected != null) {
            connected.position = position;
        }
    }

    public void stopPlay() {
        setState("STOPPED");
    }

    private void setState(String value) {
        state = value;
        if (connected != null) {
            connected.state = value;
        }
    }
}
