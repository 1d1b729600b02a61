/*
 * Implements the WebRTC SdpObserver callbacks as no-op bodies, so SDP create and set results are
 * ignored.
 */
package com.dormelor.sdk.library;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public class EmptySdpObserver implements SdpObserver {

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        // 空实现
    }

    @Override
    public void onSetSuccess() {
        // 空实现
    }

    @Override
    public void onCreateFailure(String s) {
        // 空实现
    }

    /**
     * Failure messages are discarded without any signal to the caller.
     */
    @Override
    public void onSetFailure(String s) {
        // 空实现
    }
}
