package com.zaltelio.proxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the auto-playing ad videos by ad code. A player registered while auto play is on is told
 * at once whether it is covered, so it starts or waits.
 */
public class AutoPlayManager {
    private static final AutoPlayManager INSTANCE = new AutoPlayManager();
    private final Map<String, PlayerController> listeners = new HashMap<>();
    private final Map<String, PlayerController> bindings = new HashMap<>();
    private boolean autoEnabled;
    private boolean forceAutoPlay;

    public static AutoPlayManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(PlayerController player, String adCode) {
        listeners.put(adCode, player);
        bindings.put(adCode, player);
        if (autoEnabled || forceAutoPlay) {
            player.onCoverState(!player.canPlay());
        }
    }

    public synchronized void removeListener(PlayerController player, String adCode) {
        listeners.remove(adCode, player);
    }

    public synchronized void clearBinding(PlayerController player, String adCode) {
        bindings.remove(adCode, player);
    }

    public void setAutoEnabled(boolean autoEnabled) {
        this.autoEnabled = autoEnabled;
    }

    public void setForceAutoPlay(boolean forceAutoPlay) {
        this.forceAutoPlay = forceAutoPlay;
    }
}
