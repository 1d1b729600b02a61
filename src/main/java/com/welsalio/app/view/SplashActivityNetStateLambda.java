/*
 * Adapts NetWorkStateReceiver's state-change callback to the static
 * SplashActivity._lambda$getConfigureAfter$6 through one shared, stateless INSTANCE. onChange
 * passes the state string to invoke, which calls the handler only when AppStateGate.checkState()
 * is below zero; at zero or above the change is ignored.
 */
package com.welsalio.app.view;

import com.welsalio.app.dkplayer.app.AppCallHelper;
import com.welsalio.app.dkplayer.app.AppStateGate;
import com.welsalio.app.receiver.NetWorkStateReceiver;

public final class SplashActivityNetStateLambda implements NetWorkStateReceiver.NetStateListener {
    public static final SplashActivityNetStateLambda INSTANCE = new SplashActivityNetStateLambda();

    private SplashActivityNetStateLambda() {
        if (AppCallHelper.helperStatus() >= 0) {
            String s = AppCallHelper.decodeText("nTltqjJkIdDykNrLpJ");
            System.out.println(s);
        }
    }

    // Runs the captured lambda body for the network state change.
    public static void invoke(Object state) {
        if (AppStateGate.checkState() < 0) {
            SplashActivity._lambda$getConfigureAfter$6((String) state);
        }
    }

    @Override // com.welsalio.app.receiver.NetWorkStateReceiver.NetStateListener
    public final void onChange(String str) {
        invoke(str);
    }
}
