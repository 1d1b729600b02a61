/*
 * Outgoing room frame, built field by field by its Builder, which sets the sender to this device's
 * id at construction. Its fields are public so Gson can write and read them as JSON.
 */
package com.welsalio.socket.core.message;

import android.content.Context;

import com.welsalio.app.utlis.DeviceDataUtils;

/**
 * A text frame the client sends to the room server: message type, option (range, type, sender)
 * and the message body.
 */
public class AndroidClientWebSocketMessage {
    public int messageType;
    public Option option;
    public SocketMessage.Message body;

    public static class Option {
        public int range;
        public int type;
        public String userId;
    }

    public static class Builder {
        /**
         * One message per builder: build() returns this same instance, so setters called after
         * build still change the message already returned.
         */
        private final AndroidClientWebSocketMessage message = new AndroidClientWebSocketMessage();

        /** The sender is this device's id. */
        public Builder(Context context) {
            message.option = new Option();
            message.option.userId = DeviceDataUtils.getDeviceId(context);
        }

        public Builder setMessageType(int messageType) {
            message.messageType = messageType;
            return this;
        }

        public Builder setOptionRange(int range) {
            message.option.range = range;
            return this;
        }

        public Builder setOptionType(int type) {
            message.option.type = type;
            return this;
        }

        public Builder setBody(SocketMessage.Message body) {
            message.body = body;
            return this;
        }

        public AndroidClientWebSocketMessage build() {
            return message;
        }
    }
}
