package com.welsalio.app.sdk;

import android.content.Context;

/**
 * A third-party sdk that SDKRegistry sets up when the app starts.
 */
public interface SDKManager {

    void init(Context context);
}
