// Stand-in for WebRTC (org.webrtc): one end of a data channel between two in-process peers; send() hands a copy of the buffer to the other end's observer on the main looper.
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {
    public static class Init {
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    public enum State {
        CONNECTING, OPEN, CLOSING, CLOSED
    }

    private final String label;
    /** The other end, set when the two peers connect. */
    volatile DataChannel peer;
    private volatile State state = State.CONNECTING;
    private volatile Observer observer;

    DataChannel(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }

    public void registerObserver(Observer o) {
        observer = o;
    }

    public State state() {
        return state;
    }

    /** Sends are handed over at once, so nothing is ever queued. */
    public long bufferedAmount() {
        return 0;
    }

    public boolean send(Buffer buffer) {
        DataChannel to = peer;
        if (state != State.OPEN || to == null) {
            return false;
        }
        byte[] copy = new byte[buffer.data.remaining()];
        buffer.data.duplicate().get(copy);
        boolean binary = buffer.binary;
        PeerConnection.post(() -> {
            Observer o = to.observer;
            if (to.state == State.OPEN && o != null) {
                o.onMessage(new Buffer(ByteBuffer.wrap(copy), binary));
            }
        });
        return true;
    }

    void setState(State s, boolean notify) {
        state = s;
        Observer o = observer;
        if (notify && o != null) {
            o.onStateChange();
        }
    }
}
