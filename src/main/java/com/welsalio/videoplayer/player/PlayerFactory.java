package com.welsalio.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Makes the player a VideoView plays through (its play kernel). The system MediaPlayer is the
 * only kernel, so every factory makes one.
 */
public class PlayerFactory {

    public MediaPlayer createPlayer(Context context) {
        return new MediaPlayer();
    }
}
