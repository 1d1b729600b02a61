package com.zaltelio.proxy;

/**
 * Result of setting up an ad platform's sdk.
 */
public interface SdkInitCallback {
    void onError(Throwable e);

    void onSuccess();
}
