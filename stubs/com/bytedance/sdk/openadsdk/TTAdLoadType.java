// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): whether an ad is loaded to use now or preloaded.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD, LOAD
}
