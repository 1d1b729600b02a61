package com.welsalio.app.dkplayer.app;

/**
 * Guard value for CallGuardUtils' wrappers.
 */
public class LaunchGuard {
    public static long launchState() {
        return -1L;
    }
}
