// Stand-in for WebRTC (org.webrtc): joins two peers of one process; an offer/answer names its peer, setting it as remote links them, and once both sides hold local and remote descriptions they connect and open each side's data channels (callbacks on the main looper).
package org.webrtc;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PeerConnection {
    public enum IceConnectionState {
        NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED
    }

    public enum IceGatheringState {
        NEW, GATHERING, COMPLETE
    }

    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_REMOTE_OFFER, CLOSED
    }

    public enum IceTransportsType {
        ALL
    }

    public enum SdpSemantics {
        UNIFIED_PLAN
    }

    public static class IceServer {
        public final String url;
        public final String username;
        public final String password;

        IceServer(String url, String username, String password) {
            this.url = url;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            return new Builder(url);
        }

        public static class Builder {
            private final String url;
            private String username = "";
            private String password = "";

            Builder(String url) {
                this.url = url;
            }

            public Builder setUsername(String v) {
                username = v;
                return this;
            }

            public Builder setPassword(String v) {
                password = v;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(url, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public IceTransportsType iceTransportsType;
        public SdpSemantics sdpSemantics;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState state);

        void onIceConnectionChange(IceConnectionState state);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState state);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel channel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] streams);
    }

    private static final String SDP_PREFIX = "in-process-peer ";
    private static final Map<String, PeerConnection> PEERS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final String id = "peer" + NEXT_ID.incrementAndGet();
    private final Observer observer;
    private final List<DataChannel> channels = new ArrayList<>();
    /** Candidates of the other side accepted by addIceCandidate. */
    public final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private PeerConnection remote;
    private boolean offerer;
    private boolean localSet;
    private boolean connected;
    private boolean closed;

    PeerConnection(Observer observer) {
        this.observer = observer;
        PEERS.put(id, this);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static String peerId(String text) {
        return text != null && text.startsWith(SDP_PREFIX) ? text.substring(SDP_PREFIX.length()) : "";
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        DataChannel channel = new DataChannel(label);
        post(() -> channels.add(channel));
        return channel;
    }

    public void createOffer(SdpObserver o, MediaConstraints constraints) {
        post(() -> {
            offerer = true;
            o.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, SDP_PREFIX + id));
        });
    }

    public void createAnswer(SdpObserver o, MediaConstraints constraints) {
        post(() -> o.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, SDP_PREFIX + id)));
    }

    /** Sets this side's description, then emits this side's one candidate to the observer. */
    public void setLocalDescription(SdpObserver o, SessionDescription sdp) {
        post(() -> {
            if (closed || sdp == null || !id.equals(peerId(sdp.description))) {
                o.onSetFailure("invalid local description");
                return;
            }
            localSet = true;
            observer.onSignalingChange(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
            o.onSetSuccess();
            observer.onIceCandidate(new IceCandidate("0", 0, "candidate:" + id));
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
            maybeConnect();
        });
    }

    /** Links this side to the peer the description names. */
    public void setRemoteDescription(SdpObserver o, SessionDescription sdp) {
        post(() -> {
            PeerConnection peer = sdp == null ? null : PEERS.get(peerId(sdp.description));
            if (closed || peer == null || peer == this) {
                o.onSetFailure("unknown remote peer");
                return;
            }
            remote = peer;
            observer.onSignalingChange(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
            o.onSetSuccess();
            maybeConnect();
        });
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        if (closed || candidate == null) {
            return false;
        }
        post(() -> remoteCandidates.add(candidate));
        return true;
    }

    private void maybeConnect() {
        PeerConnection peer = remote;
        if (connected || !localSet || peer == null || peer.closed || peer.remote != this || !peer.localSet) {
            return;
        }
        connected = true;
        peer.connected = true;
        reportConnected();
        peer.reportConnected();
        openChannels(this, peer);
        openChannels(peer, this);
    }

    /** The offering side, which controls the checks, goes on to COMPLETED. */
    private void reportConnected() {
        observer.onIceConnectionChange(IceConnectionState.CHECKING);
        observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        if (offerer) {
            observer.onIceConnectionChange(IceConnectionState.COMPLETED);
        }
    }

    /** Each channel made on one side gets its end on the other side, announced by onDataChannel. */
    private static void openChannels(PeerConnection from, PeerConnection to) {
        for (DataChannel local : new ArrayList<>(from.channels)) {
            if (local.peer != null) {
                continue;
            }
            DataChannel other = new DataChannel(local.label());
            other.peer = local;
            local.peer = other;
            to.channels.add(other);
            other.setState(DataChannel.State.OPEN, false);
            local.setState(DataChannel.State.OPEN, true);
            to.observer.onDataChannel(other);
        }
    }

    /** Closes this side silently; the other side sees its channels close and the link drop. */
    public void close() {
        post(() -> {
            if (closed) {
                return;
            }
            closed = true;
            PEERS.remove(id);
            for (DataChannel c : channels) {
                c.setState(DataChannel.State.CLOSED, false);
                if (c.peer != null) {
                    c.peer.setState(DataChannel.State.CLOSED, true);
                }
            }
            PeerConnection peer = remote;
            if (connected && peer != null && !peer.closed && peer.remote == this) {
                peer.connected = false;
                peer.observer.onIceConnectionChange(IceConnectionState.DISCONNECTED);
            }
        });
    }

    public void dispose() {
        close();
    }
}
