/*
 * Gives empty bodies to seven P2PPeerConnection listener callbacks, from signaling-state changes
 * to data-channel open, so a subclass overrides only the events it handles.
 */
package com.welsalio.p2p.listener;

import com.welsalio.p2p.core.P2PPeerConnection;

import org.webrtc.PeerConnection;

public abstract class PeerConnectionListenerAdapter implements P2PPeerConnection.OnP2PPeerConnectionListener {

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onClosed() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onConnection() {

    }

    @Override
    public void onDataChannelOpen() {

    }
}
