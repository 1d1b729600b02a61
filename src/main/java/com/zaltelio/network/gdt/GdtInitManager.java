/*
 * Once a start succeeds, the started flag makes every later initSDK call report success at once
 * without touching the library. A failed start leaves the flag false, so the next call tries
 * again.
 */
package com.zaltelio.network.gdt;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.zaltelio.proxy.AdRequestInfo;
import com.zaltelio.proxy.SdkInitCallback;

/**
 * Sets up the GDT (广点通) sdk with the request's app id, once.
 */
public class GdtInitManager {
    private static final GdtInitManager INSTANCE = new GdtInitManager();
    private boolean started;

    public static GdtInitManager getInstance() {
        return INSTANCE;
    }

    public String getName() {
        return "广点通";
    }

    public void initSDK(Context context, AdRequestInfo adRequestInfo, SdkInitCallback callback) {
        if (started) {
            callback.onSuccess();
            return;
        }
        // The app id comes from the request's platform slot. start then reports through the
        // listener, which may happen after this call has returned.
        GDTAdSdk.initWithoutStart(context, adRequestInfo.adConfig.appId);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                started = true;
                callback.onSuccess();
            }

            @Override
            public void onStartFailed(Exception e) {
                callback.onError(e);
            }
        });
    }
}
