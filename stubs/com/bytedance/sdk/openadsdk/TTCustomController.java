// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): what the app lets the SDK read.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public abstract boolean isCanUseLocation();

    public abstract String getDevOaid();

    public abstract boolean isCanUseWifiState();

    public abstract boolean alist();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseAndroidId();
}
