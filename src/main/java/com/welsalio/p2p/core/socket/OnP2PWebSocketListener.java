/*
 * Callbacks through which SocketServiceCentre reports socket events to the app; offers and user
 * lists arrive on its Handler thread, while success, error and close come straight from the socket
 * thread.
 */
package com.welsalio.p2p.core.socket;

import com.welsalio.p2p.core.P2PPeerConnection;

import java.util.List;

import org.java_websocket.handshake.ServerHandshake;

public interface OnP2PWebSocketListener {

    /**
     * WS服务连接错误
     */
    void onError(String error);

    /**
     * 连接成功
     */
    void onSuccess(ServerHandshake serverHandshake);

    /**
     * 接收消息，P2P请求对应的参与者
     */
    void onOffer(P2PPeerConnection p2pPeerConnection);

    /**
     * 服务器断开连接
     */
    void onClose();

    /**
     * 更新连接的用户列表
     *
     * @param userList : 用户列表
     */
    void onUpdateUserList(List<String> userList);

}
