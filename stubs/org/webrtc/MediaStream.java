// Stand-in for WebRTC (org.webrtc): a media stream (no media is carried).
package org.webrtc;

public class MediaStream {
}
