// Stand-in for WebRTC (org.webrtc): constraints for an offer or answer (none are used).
package org.webrtc;

public class MediaConstraints {
}
