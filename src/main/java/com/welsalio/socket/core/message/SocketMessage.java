package com.welsalio.socket.core.message;

/**
 * Chat messages of a watch-together room. Type 10001 is text, 10002 a tip line, 10003 an image
 * (body holds its bytes).
 */
public class SocketMessage {

    public static class Message {
        public int type;
        public long time;
        public boolean isSelf;
        public String userName;
        public String text;
        public byte[] body;
    }

    /**
     * Builds a message body: new Builder().buildTextMessage().setText(text).build().
     */
    public static class Builder {
        private final Message message = new Message();

        public Builder buildTextMessage() {
            message.type = 10001;
            return this;
        }

        public Builder setText(String text) {
            message.text = text;
            return this;
        }

        public Message build() {
            message.time = System.currentTimeMillis();
            return message;
        }
    }
}
