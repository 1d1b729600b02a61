/*
 * Defines the contract for one peer-to-peer link: its state, role and reconnect enums, the calls
 * that start and query the link, and the listener that reports its lifecycle. The role and
 * reconnect enums each have a pair of static getType methods that convert to and from int codes.
 * An unknown code maps back to STABLE.
 */
package com.welsalio.p2p.core;

import org.webrtc.PeerConnection;

/**
 * P2P 连接
 */
public interface P2PPeerConnection {
    /**
     * P2P连接状态
     */
    enum P2PPeerConnectionState {
        STABLE("未连接"),
        CONNECTED("正在尝试连接"),
        SUCCESS("连接成功"),
        ERROR("连接失败"),
        DISCONNECTED("连接中断"),
        CLOSED("连接关闭");

        P2PPeerConnectionState(String state) {
        }
    }

    /**
     * Peer 当前准备的连接角色
     */
    enum PeerRole {
        STABLE("空"),
        OFFER("邀请人"),
        ANSWER("被邀请人");

        PeerRole(String role) {
        }

        /**
         * OFFER encodes as 1 and ANSWER as 2. STABLE and null both give -1, because neither equals
         * OFFER or ANSWER.
         */
        public static int getType(PeerRole peerRole) {
            if (peerRole == OFFER) return 1;
            else if (peerRole == ANSWER) return 2;
            else return -1;
        }

        /**
         * 1 decodes to OFFER and 2 to ANSWER. Every other code gives STABLE, so STABLE round-trips
         * through -1, and a code such as 5 also becomes STABLE.
         */
        public static PeerRole getType(int peerId) {
            if (peerId == 1) return OFFER;
            else if (peerId == 2) return ANSWER;
            else return STABLE;
        }
    }

    /**
     * 重连节点状态
     */
    enum ReConnectState {
        STABLE("无状态"),
        RECONNECT("发送重连"),
        WAIT("等待重连"),
        DISCONNECT("对方设备已断开"),
        CONNECT_AND_DISCONNECT("对方还处于连接中但已经断开");

        ReConnectState(String state) {
        }

        /**
         * DISCONNECT encodes as -1, RECONNECT as 1, WAIT as 2 and CONNECT_AND_DISCONNECT as 3.
         * STABLE or null falls through to 0.
         */
        public static int getType(ReConnectState reConnectState) {
            if (reConnectState == DISCONNECT) return -1;
            else if (reConnectState == RECONNECT) return 1;
            else if (reConnectState == WAIT) return 2;
            else if (reConnectState == CONNECT_AND_DISCONNECT) return 3;
            else return 0;
        }

        /**
         * This decodes the codes written by the method above. Any unlisted int, such as 0 or 7,
         * gives STABLE, so every constant survives a round trip.
         */
        public static ReConnectState getType(int state) {
            if (state == -1) return DISCONNECT;
            else if (state == 1) return RECONNECT;
            else if (state == 2) return WAIT;
            else if (state == 3) return CONNECT_AND_DISCONNECT;
            else return STABLE;
        }
    }

    /**
     * P2P连接初始化 发送offer
     */
    void connect();

    /**
     * 设置P2P连接监听
     *
     * @param listener P2P连接监听
     */
    void setOnP2PPeerConnectionListener(OnP2PPeerConnectionListener listener);


    /**
     * In WebRtcPeerConnection this is true only in the SUCCESS state, so CONNECTED alone does not
     * count.
     */
    boolean isConnected();

    /**
     * 获取 P2P 当前连接的唯一ID
     *
     * @return UID
     */
    String getUID();

    /**
     * 获取 当前发送邀请的角色
     *
     * @return 邀请的角色
     */
    PeerRole getRole();

    /**
     * 获取 当前P2P连接的状态
     * P2PPeerConnectionState
     *
     * @return 连接状态
     */
    P2PPeerConnectionState getState();

    /**
     * 获取连接管道
     *
     * @return 连接管道
     */
    P2PDataChannel getDataChannel();

    /**
     * P2P连接监听
     */
    interface OnP2PPeerConnectionListener {
        /**
         * 连接已建立
         */
        void onConnection();

        /**
         * 连接成功
         */
        void onSuccess();

        /**
         * 连接错误
         */
        void onError(String error);

        /**
         * 连接已断开
         */
        void onDisconnected();

        /**
         * 连接已关闭
         */
        void onClosed();

        /**
         * 连接信号通道已改变
         */
        void onSignalingChange(PeerConnection.SignalingState state);

        /**
         * 管道已打开
         */
        void onDataChannelOpen();

    }
}
