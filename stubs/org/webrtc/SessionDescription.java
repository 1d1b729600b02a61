// Stand-in for WebRTC (org.webrtc): an offer or answer; its text names the in-process peer that made it.
package org.webrtc;

public class SessionDescription {
    public enum Type {
        OFFER, ANSWER
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
