// Stand-in for the dongao DLNA library (com.dongao.dlna): playback control of one device; each call is recorded on the device.
package com.dongao.dlna.moduls.avtransport.bll;

import android.os.Handler;
import android.os.Looper;

import org.fourthline.cling.model.meta.b;

public class MediaControlBiz {
    public interface GetScreenInfoListener {
        void onResult(Object value);
    }

    public final b device;

    public MediaControlBiz(b device, Handler handler, long id) {
        this.device = device;
    }

    /** Sets the media and starts it playing. */
    public void setPlayUri(String url) {
        device.url = url;
        device.state = "PLAYING";
    }

    public void play() {
        device.state = "PLAYING";
    }

    /** As on a renderer, a stopped device can't be paused. */
    public void pause() {
        if (!"STOPPED".equals(device.state)) {
            device.state = "PAUSED";
        }
    }

    public void stop() {
        device.state = "STOPPED";
    }

    public void seek(int progress) {
        device.position = progress;
    }

    public void seek(String target, int value) {
        device.seekTarget = target;
        device.position = value;
    }

    public void setMute(boolean mute) {
        device.mute = mute;
    }

    public void setVolume(int volume) {
        device.volume = volume;
    }

    public void getMute(GetScreenInfoListener listener) {
        boolean mute = device.mute;
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(mute));
    }

    public void getVolume(GetScreenInfoListener listener) {
        int volume = device.volume;
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(volume));
    }
}
