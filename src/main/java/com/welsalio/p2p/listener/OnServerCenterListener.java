package com.welsalio.p2p.listener;

import com.welsalio.p2p.core.P2PPeerConnection;

public interface OnServerCenterListener {

    /**
     * 接收到对端的offer消息
     *
     * @param sendId 发送者ID
     * @param sdp    发送的OFFER
     */
    void onOffer(String sendId, String sdp);

    /**
     * 接收到对端的answer消息
     *
     * @param sendId 发送者ID
     * @param sdp    发送的ANSWER
     */
    void onAnswer(String sendId, String sdp);

    /**
     * 接收到对端的ice消息
     *
     * @param sendId 发送者ID
     * @param ice    发送的ICE
     */
    void onIce(String sendId, String ice);


    /**
     * 重连的消息
     *
     * @param state
     */
    void onReConnect(P2PPeerConnection.ReConnectState state);

}
