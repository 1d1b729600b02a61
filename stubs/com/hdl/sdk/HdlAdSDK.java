// Stand-in for the HDL ad SDK (com.hdl.sdk): set-up always succeeds and only keeps its config.
package com.hdl.sdk;

import android.content.Context;

import com.hdl.sdk.config.HdlConfig;

public class HdlAdSDK {
    public static HdlConfig config;

    public static void initSDK(Context context, HdlConfig hdlConfig) {
        config = hdlConfig;
    }
}
