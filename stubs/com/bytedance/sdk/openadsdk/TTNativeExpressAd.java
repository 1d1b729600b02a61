// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): a loaded express ad (never made, since no ad is ever filled).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    void render();

    void setExpressInteractionListener(AdInteractionListener listener);

    void destroy();

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdDismiss();

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
