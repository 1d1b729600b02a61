// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): SDK constants.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    /** The scene an ad is shown in. */
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
