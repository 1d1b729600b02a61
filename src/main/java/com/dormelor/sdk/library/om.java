package com.dormelor.sdk.library;

import android.content.Context;

import com.welsalio.app.sdk.SDKManager;

/**
 * The default play SDK that SDKRegistry registers under "play_sdk".
 */
public class om implements SDKManager {

    @Override
    public void init(Context context) {
        // Nothing in the app shows what the play SDK sets up, so there is nothing to do here.
    }
}
