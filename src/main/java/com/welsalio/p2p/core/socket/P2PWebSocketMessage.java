/*
 * Data object for one signaling message, turned to and from JSON with Gson by SocketServiceCentre.
 * sendId and receiveId carry device IDs, messageType a MessageType code, and body the SDP, ICE
 * candidate or JSON user list. role is filled for outgoing reconnect requests, while state is read
 * from incoming reconnect messages.
 */
package com.welsalio.p2p.core.socket;

public class P2PWebSocketMessage {

    /**
     * 发送者
     */
    private String sendId;
    /**
     * 接收者
     */
    private String receiveId;
    /**
     * 消息类型
     */
    private int messageType;
    /**
     * 消息
     */
    private String body;
    /**
     * 角色
     */
    private int role;
    /**
     * P2P 的状态
     */
    private int state;


    /**
     * Used for reconnect requests: body stays null and state stays 0.
     */
    public P2PWebSocketMessage(String sendId, String receiveId, int messageType, int role) {
        this.sendId = sendId;
        this.receiveId = receiveId;
        this.messageType = messageType;
        this.role = role;
    }

    /**
     * Used for offer, answer and ICE messages; role and state stay 0.
     */
    public P2PWebSocketMessage(String sendId, String receiveId, int messageType, String body) {
        this.sendId = sendId;
        this.receiveId = receiveId;
        this.messageType = messageType;
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public int getRole() {
        return role;
    }

    public String getSendId() {
        return sendId;
    }

    public int getState() {
        return state;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The body is printed in full, so an SDP makes this string long.
     */
    @Override
    public String toString() {
        return "P2PWebSocketMessage{" +
                "sendId='" + sendId + '\'' +
                ", receiveId='" + receiveId + '\'' +
                ", messageType=" + messageType +
                ", body='" + body + '\'' +
                ", role=" + role +
                ", state=" + state +
                '}';
    }
}
