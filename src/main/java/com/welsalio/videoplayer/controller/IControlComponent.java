package com.welsalio.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

/**
 * A piece of the controller's UI. The controller hands it the ControlWrapper and passes on play
 * state (VideoView.STATE_*), player state (VideoView.PLAYER_*), visibility and progress.
 */
public interface IControlComponent {

    void attach(ControlWrapper controlWrapper);

    /**
     * The view added to the controller; a component is normally that view itself.
     */
    default View getView() {
        return (View) this;
    }

    void onVisibilityChanged(boolean isVisible, Animation anim);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    /**
     * Both values in milliseconds.
     */
    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
