package com.zaltelio.proxy;

/**
 * What AutoPlayManager asks of an auto-playing ad video.
 */
public interface PlayerController {
    /**
     * covered is true when the player is hidden behind something or scrolled away.
     */
    void onCoverState(Boolean covered);

    boolean canPlay();

    int getPlayState();

    /**
     * Height of the part on screen, 0 when not shown.
     */
    int getShowHeight();

    AutoPlayVideoPlayer getUBiXVideoPlayer();

    void onVideoPause();
}
