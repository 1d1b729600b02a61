package com.welsalio.p2p.core;

import com.welsalio.p2p.listener.OnServerCenterListener;

/**
 * P2P 服务中心
 */
public interface P2PServiceCentre {

    /**
     * 发送Offer
     *
     * @param offerID 连接ID
     * @param offer   代表offer SDP
     */
    void sendOffer(String offerID, String offer);

    /**
     * 发送 offer 回执
     *
     * @param answerID 连接ID
     * @param answer   代表answer SDP
     */
    void sendAnswer(String answerID, String answer);

    /**
     * 发送 ice
     *
     * @param uid 连接ID
     * @param ice ice SDP
     */
    void sendIce(String uid, String ice);

    /**
     * 请求远端对方是否可以重连
     *
     * @param uid  对方的UID
     * @param role 角色
     */
    void enquireReconnect(String uid, P2PPeerConnection.PeerRole role);

    /**
     * Registers the signaling callbacks for one peer ID. WebRtcPeerConnection registers with its
     * own uid when it is constructed.
     */
    void setOnServerCenterListener(String peerID, OnServerCenterListener l);
}
