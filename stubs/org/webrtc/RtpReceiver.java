// Stand-in for WebRTC (org.webrtc): a media track receiver (no media is carried).
package org.webrtc;

public class RtpReceiver {
}
