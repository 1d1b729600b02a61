package com.welsalio.app.dkplayer.app;

/**
 * Guard value for CallGuardUtils' wrappers.
 */
public class AppStateGuard {
    public static long appState() {
        return -1L;
    }
}
