package com.welsalio.videoplayer.controller;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import com.welsalio.videoplayer.player.VideoView;

/**
 * What a component may do with the player and its controller.
 */
public class ControlWrapper {

    private final VideoView player;
    private final GestureVideoController controller;

    public ControlWrapper(VideoView player, GestureVideoController controller) {
        this.player = player;
        this.controller = controller;
    }

    public void start() {
        player.start();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public boolean isFullScreen() {
        return player.isFullScreen();
    }

    public void stopFullScreen() {
        player.stopFullScreen();
    }

    public void startProgress() {
        controller.startProgress();
    }

    public void stopProgress() {
        controller.stopProgress();
    }

    /**
     * True when the window the controller is shown in reports a display cutout.
     */
    public boolean hasCutout() {
        return getCutout() != null;
    }

    /**
     * Height of the cutout at the top in px, 0 without one.
     */
    public int getCutoutHeight() {
        DisplayCutout cutout = getCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    private DisplayCutout getCutout() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return null;
        WindowInsets insets = controller.getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
