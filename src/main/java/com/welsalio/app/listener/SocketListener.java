package com.welsalio.app.listener;

import java.nio.ByteBuffer;

import org.java_websocket.handshake.ServerHandshake;

/**
 * Receives the events of a WebSocket client: connected, text and binary messages, errors and
 * close.
 */
public interface SocketListener {

    void onSuccess(ServerHandshake serverHandshake);

    void onMessage(String message);

    void onMessage(ByteBuffer bytes);

    void onError(Exception e);

    void onClose(int code, String reason, boolean remote);
}
