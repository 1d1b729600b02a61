package com.welsalio.socket.core.message;

/**
 * A binary frame of the room server (an image): type, option (sender, room) and the bytes.
 */
public class AndroidClientWebSocketBinaryMessage {
    private int messageType;
    private Option option;
    private long sendTime;
    private byte[] body;

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public Option getOption() {
        return option;
    }

    public void setOption(Option option) {
        this.option = option;
    }

    public long getSendTime() {
        return sendTime;
    }

    public byte[] getBody() {
        return body;
    }

    public static class Option {
        private final String userId;
        private final String roomNumber;
        private boolean self;

        public Option(String userId, String roomNumber) {
            this.userId = userId;
            this.roomNumber = roomNumber;
        }

        public String getUserId() {
            return userId;
        }

        /** True when this device sent the message. */
        public boolean isSelf() {
            return self;
        }
    }
}
