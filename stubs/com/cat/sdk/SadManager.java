// Stand-in for the AdMore ad SDK (com.cat.sdk): set-up always succeeds and only keeps its values.
package com.cat.sdk;

import android.content.Context;

public class SadManager {
    private static final SadManager INSTANCE = new SadManager();
    public boolean log;
    public String appId;

    public static SadManager getInstance() {
        return INSTANCE;
    }

    public void setLog(Context context, boolean enabled) {
        log = enabled;
    }

    public void initAd(Context context, String id) {
        appId = id;
    }
}
